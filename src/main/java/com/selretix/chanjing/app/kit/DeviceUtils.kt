package com.selretix.chanjing.app.kit

import android.os.Build
import java.util.Locale

object DeviceUtils {
    /** The object itself, for callers that reach it through `instance`. */
    val instance: DeviceUtils
        get() = this

    /** Brand and model, e.g. "Google Pixel 7". */
    val fullDeviceInfo: String
        @JvmName("fullDeviceInfo") get() = getFullDeviceInfo()


    /**
     * 获取设备型号
     */
    fun getDeviceModel(): String {
        return Build.MODEL
    }

    /**
     * 获取设备品牌
     */
    fun getDeviceBrand(): String {
        return Build.BRAND
    }

    /**
     * 获取设备制造商
     */
    fun getDeviceManufacturer(): String {
        return Build.MANUFACTURER
    }

    /**
     * 获取Android版本
     */
    fun getAndroidVersion(): String {
        return Build.VERSION.RELEASE
    }

    /**
     * 获取Android SDK版本号
     */
    fun getAndroidSDK(): Int {
        return Build.VERSION.SDK_INT
    }

    /**
     * 获取设备语言
     */
    fun getDeviceLanguage(): String {
        // Locale.toString() uses underscores, such as "zh_CN", not a BCP 47 tag such as "zh-CN".
        return Locale.getDefault().toString()
    }

    /**
     * 获取完整的设备信息
     */
    fun getFullDeviceInfo(): String {
        // Brand and model are joined by one space, so brand "a" and model "b" give "a b".
        return "${getDeviceBrand()} ${getDeviceModel()}"
    }
}
