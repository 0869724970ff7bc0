/*
 * Builds analytics events for an oral-creation draft and passes them to an injected reporter. Each
 * typed track method maps its arguments to named attribute pairs and forwards them to trackEvent.
 * trackEvent prefixes the pairs with a schema version, draft id and entry source, serializes them
 * to JSON, and wraps them in a DBAttributes keyed by the event name.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import com.selretix.chanjing.ext.DBAttributes
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralStep
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The reporter defaults to a no-op, so events are built but go nowhere unless one is supplied.
 */
class OralAnalytics(
    val draftId: String,
    val entrySource: String,
    val reporter: (DBAttributes) -> Unit = {},
) {
    var step: OralStep? = null
    // serializeNulls keeps keys with null values as JSON null instead of dropping them, so every
    // event carries a fixed key set.
    val gson: Gson = GsonBuilder().serializeNulls().create()
    val trackedIds = LinkedHashSet<Any>()
    val loggedIds = LinkedHashSet<Any>()

    fun trackAiTask(
        task: String,
        isHistory: Boolean,
        hasAccountPositioning: Boolean?,
        aiTaskId: String?,
        requestId: String?,
        beanCost: Int?,
        beansEnough: Boolean?,
    ) {
        // For example, task "script" yields event "oral_ai_script"; account_positioning_known
        // separates a null (unknown) positioning from false.
        trackEvent(
            "oral_ai_$task",
            "result_source" to if (isHistory) "history" else "new",
            "has_account_positioning" to hasAccountPositioning,
            "account_positioning_known" to (hasAccountPositioning != null),
            "ai_task_id" to aiTaskId,
            "request_id" to requestId,
            "bean_cost" to beanCost,
            "beans_enough" to beansEnough,
        )
    }

    fun trackPositioningSave(result: String?, hasAccountPositioning: Boolean) {
        trackEvent(
            "oral_positioning_save",
            "has_account_positioning" to hasAccountPositioning,
            "used_example" to false,
            "example_entry_available" to false,
            "result" to result,
        )
    }

    fun trackWorkDownload(projectId: String?, result: String?) {
        // The same projectId fills both project_id and work_id.
        trackEvent("oral_work_download", "project_id" to projectId, "work_id" to projectId, "result" to result)
    }

    fun trackPersonSelect(
        personId: String?,
        figureId: String?,
        category: String?,
        isLastUsed: Boolean,
    ) {
        trackEvent(
            "oral_person_select",
            "person_id" to personId,
            "figure_id" to figureId,
            "category" to category,
            "is_last_used" to isLastUsed,
        )
    }

    // The map keeps insertion order, so base keys come first. An attr reusing a key, such as
    // "draft_id", replaces its value in place, and among duplicate attrs the last one wins.
    fun trackEvent(event: String, vararg attrs: Pair<String, Any?>) {
        val attributes =
            DBAttributes(
                id = event,
                name = event,
                description = event,
                data = "2026-11-06",
                category = "口播创作",
                action = event,
                optLabel = event,
                optValue = gson.toJson(
                    linkedMapOf<String, Any?>(
                        "schema_version" to 1,
                        "draft_id" to draftId,
                        "entry_source" to entrySource,
                    ).apply { putAll(attrs) },
                ),
            )
        // Reporting is best-effort; failures are ignored.
        runCatching { reporter(attributes) }
    }

    fun trackPackagingTool(tool: String, templateId: String?, toolAction: String) {
        trackEvent(
            "oral_packaging_tool",
            "tool" to tool,
            "template_id" to templateId,
            "tool_action" to toolAction,
        )
    }

}
