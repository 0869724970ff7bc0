/*
 * Turns connectivity changes into a stream of NetworkUtil.NetworkType values for a callback-based
 * flow producer. It registers a NetworkCallback limited to networks with the internet capability,
 * and each callback event re-reads the current type from NetworkUtil and offers it to the channel.
 * The function then suspends in awaitClose until the collector cancels or the channel closes, and
 * at that point the callback is unregistered.
 */
package com.selretix.lib.network.v2.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// 扩展函数：观察网络状态变化
internal suspend fun ProducerScope<NetworkUtil.NetworkType>.observeNetworkState(context: Context) {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // 监听网络状态变化
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // 网络可用时，更新状态
            val networkType = NetworkUtil.getNetworkType(context)
            // trySend never suspends inside the system callback, and once the channel is closed
            // the value is dropped rather than thrown.
            trySend(networkType)
        }

        override fun onCapabilitiesChanged(net: Network, capabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(net, capabilities)
            // 网络能力更新时，更新状态
            val networkType = NetworkUtil.getNetworkType(context)
            trySend(networkType)
        }

        // Queries NetworkUtil so that losing one network still reports another network that is up.
        override fun onLost(network: Network) {
            super.onLost(network)
            // 网络断开时，更新状态
            trySend(NetworkUtil.getNetworkType(context))
        }
    }

    connectivityManager.registerNetworkCallback(
        NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build(), networkCallback
    )

    // 等待流关闭后，取消注册回调
    awaitClose {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
