/*
 * Sends analytics and error records to the app's reporting backend on a shared IO coroutine scope,
 * through a lazily created process-wide singleton. Each public method builds or receives a
 * DBAttributes record, then launches a coroutine that collects a repository flow and logs a thrown
 * failure or a nonzero response code. Three of the methods skip the backend call when the
 * environment is Debug; reportEvent2 does not check it. reportError gathers device and error facts
 * into a map, serialises it with Gson and places the JSON in the record. reportEvent also passes
 * the record to Reporter's event log when that log is enabled.
 */
package com.selretix.chanjing.app.kit

import android.content.Context
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.repo.report.ReportRepository
import com.selretix.lib_base.environment.EnvironmentManager
import com.lannoza.reporter.Reporter
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.io.PrintWriter
import java.io.StringWriter
import java.util.UUID

/**
 * 数据上报类,使用百度,自有数据埋点
 */
class Report private constructor() {

    private val repository = ReportRepository()

    /**
     * SupervisorJob keeps one failed report coroutine from cancelling the scope, so later launches
     * still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    companion object {
        // Double-checked locking: @Volatile makes a fully built instance visible to other threads,
        // and the second null check inside synchronized stops two threads that both saw null from
        // each creating an instance.
        @Volatile
        private var sInstance: Report? = null

        // The JvmName gives this property's getter a JVM name that does not clash with the
        // explicit getInstance() function.
        val instance: Report
            @JvmName("instanceValue") get() = getInstance()

        fun getInstance(): Report {
            return sInstance ?: synchronized(this) {
                sInstance ?: Report().also { sInstance = it }
            }
        }
    }

    /**
     * For ad events, Debug only logs category, action, label and value and returns; any other
     * environment collects the flow from ReportRepository.reportAdDB on the IO dispatcher.
     */
    fun reportAdEvent(attributes: DBAttributes) {
        if (EnvironmentManager.currentEnvironment == EnvironmentManager.EnvironmentNew.Debug) {
            LogPrinter.d("Debug环境不实际调用接口: ${attributes.category}-${attributes.action}-${attributes.opt_label}-${attributes.opt_value}")
            return
        }

        scope.launch {
            // The outer try also logs exceptions that the flow's catch operator does not handle,
            // such as one thrown inside collect, so a report failure never escapes the coroutine.
            try {
                ReportRepository.reportAdDB(attributes)
                    .catch { e ->
                        LogPrinter.e("上报失败", e)
                    }
                    .collect { response ->
                        if (response != null && response.code != 0) {
                            // Only a non-null response with a code other than 0 is logged; a null
                            // response is ignored.
                            LogPrinter.d("上报返回异常: ${response.message}")
                        }
                    }
            } catch (e: Exception) {
                LogPrinter.e("上报异常", e)
            }
        }
    }

    /**
     * 专门上报错误信息
     */
    fun reportError(action: String, errCode: String, errMsg: String, e: Exception?) {
        if (EnvironmentManager.currentEnvironment == EnvironmentManager.EnvironmentNew.Debug) {
            return
        }
        val context = App.instance.applicationContext
        // uidMain is a local alias for the DeviceUtils object.
        val uidMain = DeviceUtils
        // base info
        val base = mapOf(
            "brand" to uidMain.getDeviceBrand(),
            "model" to uidMain.getDeviceModel(),
            "manufacturer" to uidMain.getDeviceManufacturer(),
            "android_version" to uidMain.getAndroidVersion(),
            "sdk_version" to uidMain.getAndroidSDK().toString(),
            "language" to uidMain.getDeviceLanguage(),
            "screen_resolution" to run {
                // The screen entry is the default display's pixel size written as width x height,
                // for example "1080x2340".
                val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val metrics = DisplayMetrics()
                wm.defaultDisplay.getMetrics(metrics)
                "${metrics.widthPixels}x${metrics.heightPixels}"
            },
            "device_id" to run {
                val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                // When ANDROID_ID is null, empty or equal to this one constant, the id stored
                // under PREF_UNIQUE_ID in the device_info preferences is used instead. It is
                // created as a random UUID and saved on first need, so later reports reuse it.
                if (id.isNullOrEmpty() || id == "9774d56d682e549c") {
                    val prefs = context.getSharedPreferences("device_info", Context.MODE_PRIVATE)
                    prefs.getString("PREF_UNIQUE_ID", null) ?: run {
                        val newId = UUID.randomUUID().toString()
                        prefs.edit().putString("PREF_UNIQUE_ID", newId).apply()
                        newId
                    }
                } else id
            }
        )

        // detail reuses three base values, substituting "" when one is null, and stamps the
        // current time in epoch milliseconds as a string.
        val detail = mapOf(
            "device" to uidMain.getFullDeviceInfo(),
            "android_version" to (base["android_version"] ?: ""),
            "sdk_version" to (base["sdk_version"] ?: ""),
            "screen_resolution" to (base["screen_resolution"] ?: ""),
            "appVersion" to "2.9.12",
            "appVersionCode" to "26112317",
            "errCode" to errCode,
            "errMsg" to errMsg,
            "time" to System.currentTimeMillis().toString()
        )

        // When an exception is given, its printed stack trace is added under stackTrace. Map plus
        // pair returns a new map and leaves detail unchanged.
        val full = if (e != null) {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            e.printStackTrace(pw)
            detail + ("stackTrace" to sw.toString())
        } else detail

        val jsonDetail = Gson().toJson(full)

        // Every error report shares the category 错误上报 and the caller's action. The JSON goes in
        // the fifth argument, and the two arguments before it are left empty.
        val attributes = DBAttributes("错误上报", action, "", "", jsonDetail)
        scope.launch {
            try {
                repository.reportDB(attributes)
                    .catch { cause ->
                        LogPrinter.e("上报失败", cause)
                    }
                    .collect { response ->
                        if (response != null && response.code != 0) {
                            LogPrinter.d("上报返回异常: ${response.message}")
                        }
                    }
            } catch (e: Exception) {
                LogPrinter.e("上报异常", e)
            }
        }
    }

    /**
     * 自有数据埋点+百度埋点
     */
    fun reportEvent(attributes: DBAttributes) {
        // This log runs before the Debug check, so it happens in every environment whenever
        // eventLogEnabled is true. Only the backend call is skipped in Debug.
        if (Reporter.eventLogEnabled) {
            Reporter.logBaiduEvent(attributes.category, Gson().toJson(attributes))
        }
        if (EnvironmentManager.currentEnvironment == EnvironmentManager.EnvironmentNew.Debug) {
            LogPrinter.d("Debug环境不实际调用接口: ${attributes.category}-${attributes.action}-${attributes.opt_label}-${attributes.opt_value}")
            return
        }

        scope.launch {
            try {
                repository.reportDB(attributes)
                    .catch { cause ->
                        LogPrinter.e("上报失败", cause)
                    }
                    .collect { response ->
                        if (response != null && response.code != 0) {
                            LogPrinter.d("上报返回异常: ${response.message}")
                        }
                    }
            } catch (e: Exception) {
                LogPrinter.e("上报异常", e)
            }
        }
    }

    /**
     * Takes the DBAttributes type from the dh utils package and sends it through
     * ReportRepository.reportDB2 without an environment check.
     */
    fun reportEvent2(attributes: com.selretix.component.dh.utils.DBAttributes) {
        scope.launch {
            try {
                ReportRepository.reportDB2(attributes)
                    .catch { cause ->
                        LogPrinter.e("上报失败", cause)
                    }
                    .collect { response ->
                        if (response != null && response.code != 0) {
                            LogPrinter.d("上报返回异常: ${response.message}")
                        }
                    }
            } catch (e: Exception) {
                LogPrinter.e("上报异常", e)
            }
        }
    }

}
