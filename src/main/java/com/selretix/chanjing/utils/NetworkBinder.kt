/*
 * Binds the whole process to a requested network once it becomes available, reporting the outcome
 * through optional callbacks. BindToNetworkAsyncCallback does the binding and records the Network
 * in currentNetwork. Only this object and its nested class can set currentNetwork, and onLost
 * clears it again when the bound network goes away.
 */
package com.selretix.chanjing.utils

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import timber.log.Timber

/**
 * 网络绑定工具类
 */
object NetworkBinder {
    
    /**
     * 网络请求回调处理类
     */
    class BindToNetworkAsyncCallback(
        private val connectivityManager: ConnectivityManager,
        private val networkType: Int,
        private val onSuccess: (() -> Unit)?,
        private val onFailure: (() -> Unit)?
    ) : ConnectivityManager.NetworkCallback() {
        
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            try {
                // 保存当前网络对象
                currentNetwork = network
                
                // 绑定到网络
                val bindResult = connectivityManager.bindProcessToNetwork(network)
                // bindProcessToNetwork routes the process's new sockets through this network.
                // currentNetwork is set before the call, so it holds the network even when binding
                // fails.
                if (bindResult) {
                    // networkType only picks the log label; any value other than
                    // TRANSPORT_CELLULAR is logged as wifi.
                    Timber.i("Successfully bound to ${if (networkType == NetworkCapabilities.TRANSPORT_CELLULAR) "cellular" else "wifi"} network")
                    onSuccess?.invoke()
                } else {
                    Timber.e("Failed to bind process to network")
                    onFailure?.invoke()
                }
            } catch (e: Exception) {
                Timber.d("Exception while binding to network", e)
                onFailure?.invoke()
            }
        }
        
        override fun onLost(network: Network) {
            super.onLost(network)
            Timber.w("Network connection lost")
            // 如果丢失的是当前绑定的网络，清除引用
            if (currentNetwork == network) {
                currentNetwork = null
            }
        }
        
        override fun onUnavailable() {
            super.onUnavailable()
            Timber.w("Requested network unavailable")
            onFailure?.invoke()
        }
    }
    
    // 保存当前绑定的网络对象
    var currentNetwork: Network? = null
        private set
}
