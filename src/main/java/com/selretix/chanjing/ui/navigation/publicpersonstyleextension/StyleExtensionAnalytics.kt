/*
 * Builds analytics event attributes for the style-change flow. Each method copies a predefined
 * DBAttributes template and fills in either a page name or a JSON payload. Every payload goes
 * through toJson, which keeps the keys in order and drops null values. As a result, optional
 * fields such as tab type, digital person id, error code or task id vanish from the payload when
 * they are absent.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import com.selretix.chanjing.ext.DBAttributes
import com.selretix.chanjing.ext.换造型二级页曝光
import com.selretix.chanjing.ext.换造型二级页返回
import com.selretix.chanjing.ext.换造型入口点击
import com.selretix.chanjing.ext.换造型入口曝光
import com.selretix.chanjing.ext.换造型功能选择页曝光
import com.selretix.chanjing.ext.换造型任务提交终态
import com.selretix.chanjing.ext.换造型生成按钮点击
import com.google.gson.Gson

internal object StyleExtensionAnalytics {
    /**
     * A single Gson instance is shared by every event builder in this object.
     */
    val gson = Gson()

    fun entryExposure(source: String?, newBadgeVisible: Boolean): DBAttributes =
        换造型入口曝光.copy(
            aiResult = toJson(
                // A missing or blank source is reported as "unknown"
                "source" to (source?.takeIf { it.isNotBlank() } ?: "未知"),
                "new_badge_visible" to newBadgeVisible,
            ),
        )

    fun entryClick(source: String?, newBadgeVisible: Boolean): DBAttributes =
        换造型入口点击.copy(
            aiResult = toJson(
                // A missing or blank source is reported as "unknown"
                "source" to (source?.takeIf { it.isNotBlank() } ?: "未知"),
                "new_badge_visible" to newBadgeVisible,
            ),
        )

    /**
     * The page name is built from the ability's title plus a page suffix, so each ability reports
     * under its own page name.
     */
    fun secondPageExposure(ability: StyleExtensionAbility): DBAttributes =
        换造型二级页曝光.copy(
            eventPageName = "${ability.title}页面",
        )

    fun secondPageReturn(ability: StyleExtensionAbility, hasInput: Boolean): DBAttributes =
        换造型二级页返回.copy(
            eventPageName = "${ability.title}页面返回",
            aiResult = toJson("has_input" to hasInput),
        )

    fun generateClick(
        ability: StyleExtensionAbility,
        inputMode: StyleExtensionInputMode?,
        costBeans: Int
    ): DBAttributes {
        // A null input mode yields a null label, so "tab_type" is left out of the payload rather
        // than sent as null.
        val selectedTab = when (inputMode) {
            StyleExtensionInputMode.TEXT -> "文字描述"
            StyleExtensionInputMode.REFERENCE -> "参考图"
            null -> null
        }
        return 换造型生成按钮点击.copy(
            aiResult = toJson(
                "select_value" to ability.analyticsValue,
                "tab_type" to selectedTab,
                "bean_cost" to costBeans,
            ),
        )
    }

    /**
     * Negative durations are clamped to zero before serializing, so -5 becomes 0. Null ids and a
     * null error code are dropped.
     */
    fun taskSubmitResult(
        ability: StyleExtensionAbility,
        digitalPersonId: String?,
        costBeans: Int,
        result: StyleExtensionAnalyticsResult,
        durationMs: Long,
        errorCode: String?,
        taskId: String?,
    ): DBAttributes = 换造型任务提交终态.copy(
        aiResult = toJson(
            "select_value" to ability.analyticsValue,
            "digital_person_id" to digitalPersonId,
            "bean_cost" to costBeans,
            "result" to result.wireValue,
            "duration_ms" to durationMs.coerceAtLeast(0L),
            "error_code" to errorCode,
            "task_id" to taskId,
        ),
    )

    fun pageExpose(detail: StyleExtensionDetail): DBAttributes =
        换造型功能选择页曝光.copy(
            aiResult = toJson("digital_person_id" to detail.route.assetId),
        )

    /**
     * This delegates to toJson, so its output keeps the same key order and null dropping.
     */
    fun extraOf(vararg pairs: Pair<String, Any?>): String = toJson(*pairs)

    // Serializes the pairs in order, leaving out entries whose value is null
    fun toJson(vararg pairs: Pair<String, Any?>): String =
        gson.toJson(linkedMapOf(*pairs).filterValues { it != null })
}
