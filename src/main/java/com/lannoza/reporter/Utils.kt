/*
 * Reads device and app facts for the reporter. The lookups that can fail fall back to
 * Constants.unKnow or an empty string instead of throwing.
 */
package com.lannoza.reporter

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import androidx.core.app.NotificationManagerCompat

internal object Utils {

    /** Epoch seconds. */
    fun currentTimestamp(): Long = System.currentTimeMillis() / 1000

    /**
     * Current display pixels as width*height, e.g. "1080*2340", so the order follows the current
     * orientation.
     */
    fun getScreenResolution(context: Context): String {
        val metrics = context.resources.displayMetrics
        return "${metrics.widthPixels}*${metrics.heightPixels}"
    }

    fun isNotificationEnable(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * No connectivity service gives Constants.unKnow and no active network gives "none". Wi-Fi is
     * checked first, so a network with both Wi-Fi and cellular transports reports "wifi".
     */
    fun getNetworkType(context: Context): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return Constants.unKnow
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "none"
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> Constants.unKnow
        }
    }

    fun getMobileOperator(context: Context): String {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // An empty name, as when there is no SIM, falls back to Constants.unKnow.
        return manager?.networkOperatorName?.takeIf { it.isNotEmpty() } ?: Constants.unKnow
    }

    fun getAppVersion(context: Context): String = try {
        // A null versionName and a missing package both give "".
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    /** The channel is the application meta-data "Chan_Channel". */
    fun getChannel(context: Context): String = try {
        // Missing meta-data, a missing key, or a value that is not a string (Bundle.getString
        // returns null for it) all give Constants.unKnow.
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString(Constants.channel_name) ?: Constants.unKnow
    } catch (e: PackageManager.NameNotFoundException) {
        Constants.unKnow
    }
}
