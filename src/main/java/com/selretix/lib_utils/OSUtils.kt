/*
 * Reads Android system properties through reflection to report vendor UI version strings and the
 * Android release. Each lookup falls back to an empty string instead of failing.
 */
package com.selretix.lib_utils

import android.os.Build
import android.text.TextUtils

object OSUtils {
    // android.os.SystemProperties is hidden, so it is read via reflection
    fun getSystemProperty(propName: String): String {
        return try {
            val clazz = Class.forName("android.os.SystemProperties")
            // get is static, so the receiver passed to invoke is ignored, and the empty default
            // makes an unset property come back as an empty string.
            clazz.getMethod("get", String::class.java, String::class.java)
                .invoke(clazz, propName, "") as String
        } catch (ex: Exception) {
            // Any reflection or cast failure is printed and turned into an empty string.
            ex.printStackTrace()
            ""
        }
    }

    fun getMIUIVersion(): String {
        return if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))) {
            getSystemProperty("ro.miui.ui.version.name")
        } else ""
    }

    fun getEMUIVersion(): String {
        return if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))) {
            getSystemProperty("ro.build.version.emui")
        } else ""
    }

    fun getFlymeOSVersion(): String {
        // The marker is matched after lowercasing, so any letter case in the display id counts.
        return if (getSystemProperty("ro.build.display.id").lowercase().contains("flyme")) {
            getSystemProperty("ro.build.display.id")
        } else ""
    }

    fun getOS(): String {
        // No separator is added, so a release of 13 gives Android13.
        val sdkName = Build.VERSION.RELEASE
        return "Android$sdkName"
    }

}
