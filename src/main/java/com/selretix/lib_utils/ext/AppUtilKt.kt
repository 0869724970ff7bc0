/*
 * Reads the app's version name from the package manager, and device details from Build and the
 * default locale.
 */
package com.selretix.lib_utils.ext

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import java.util.Locale

/**
 * 获取app版本号
 */
fun Context.getVersionName(): String {
    val context: Context = this
    val name = context.packageName
    return try {
        //空名字直接返回
        if (name.isBlank()) return "unKnown"
        // A missing package, null package info or null version name all yield unKnown.
        val packageInfo = context.packageManager.getPackageInfo(name, 0) ?: return "unKnown"
        packageInfo.versionName ?: "unKnown"
    } catch (e: PackageManager.NameNotFoundException) {
        "unKnown"
    }
}

val deviceManufacturer: String
    get() = Build.MANUFACTURER

val deviceModel: String
    get() = Build.MODEL

fun getDeviceBrand(): String {
    return Build.BRAND
}

val androidVersion: String
    get() = Build.VERSION.RELEASE

val androidSDK: Int
    get() = Build.VERSION.SDK_INT

/**
 * Uses the Locale toString form, for example en_US.
 */
val deviceLanguage: String
    get() = Locale.getDefault().toString()

fun getFullDeviceInfo(): String {
    // Joins brand and model with one space; the manufacturer is not included.
    return "${getDeviceBrand()} $deviceModel"
}
