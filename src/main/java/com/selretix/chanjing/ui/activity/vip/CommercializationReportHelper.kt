/*
 * Sends commercialization report events built from one shared, process-wide report data slot.
 * Callers set currentCommercializationReportData, then call reportAndToast or reportWithoutExtra.
 * Those calls turn the data's map into JSON with a Moshi instance fetched from Koin. Only when
 * that JSON is non-empty do they send a DBAttributes record through Report, plus a MobclickAgent
 * event when the event name is non-empty.
 */
package com.selretix.chanjing.ui.activity.vip

import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.entity.report.DBAttributes
import com.squareup.moshi.Moshi
import com.umeng.analytics.MobclickAgent
import org.koin.java.KoinJavaComponent

class CommercializationReportHelper {
    companion object {
        // 存储当前的 CommercializationReportData
        @JvmStatic
        var currentCommercializationReportData: com.selretix.chanjing.ui.activity.vip.CommercializationReportData? = null

        // 统一封装的上报方法
        @JvmStatic
        fun reportAndToast(eventName: String, source: String, action: String, target: String, extra: String) {
            // An empty string here covers three cases: no data set, an empty map, or a
            // serialization failure. In each case nothing is reported, including the MobclickAgent
            // event.
            val mapJson = toMapJson()
            if (mapJson.isNotEmpty()){
                // 上报DBAttributes
                val dbAttributes = DBAttributes(source, action, target, mapJson, extra)
                Report.getInstance().reportEvent(dbAttributes)

                // 上报事件，且仅当 eventName 不为空时
                if (eventName.isNotEmpty()) {
                    MobclickAgent.onEvent(App.instance, eventName, mapJson)
                }

            }
        }

        // 默认的 extra 为空字符串
        @JvmStatic
        fun reportWithoutExtra(eventName: String, source: String, action: String, target: String) {
            reportAndToast(eventName, source, action, target, "")
        }

        // 将当前 CommercializationReportData 的 map 转为 JSON，无数据时返回空字符串
        fun toMapJson(): String {
            return try {
                // Reads the shared var once, so a reset to null from elsewhere cannot land between
                // the null check and the use.
                val currentData = currentCommercializationReportData
                if (currentData != null && currentData.map.isNotEmpty()){
                    val map = currentData.map
                    // 动态获取 Moshi 实例
                    KoinJavaComponent.get<Moshi>(Moshi::class.java, null).adapter(Map::class.java).toJson(map)
                }else{
                    ""
                }
            } catch (e: Exception) {
                // Any failure, such as a Moshi lookup Koin cannot satisfy, is logged and turned
                // into an empty string, so reporting is skipped.
                e.printStackTrace()
                ""
            }
        }
    }
}
