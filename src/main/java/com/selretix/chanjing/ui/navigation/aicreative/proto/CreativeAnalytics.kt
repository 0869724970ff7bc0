/*
 * Builds analytics events for the creative workbench and hands them to reportEvent as
 * DBAttributes, with the extra properties serialized to JSON by one shared Gson instance. track
 * wraps reportCreativeEvent and adds the element's name and content. buildReferenceCounts and
 * buildSnapshotProperties turn a reference list or a CreativeSnapshot into property maps that
 * callers pass in as properties.
 */
package com.selretix.chanjing.ui.navigation.aicreative.proto

import com.selretix.chanjing.ext.DBAttributes
import com.selretix.chanjing.ext.reportEvent
import com.google.gson.Gson

internal object CreativeAnalytics {
    private val gson = Gson()

    /**
     * The event names the report, the page is its category and actionDesc describes the action;
     * actionType is the kind of action, a tap unless given.
     */
    fun reportCreativeEvent(
        event: String,
        pageName: String,
        actionDesc: String,
        properties: Map<String, Any?>? = null,
        actionType: String = "\u70b9\u51fb",
    ) {
        // Null-valued properties are left out of the serialized payload
        val payload = (properties.orEmpty() + mapOf("event_id" to event)).filterValues { it != null }
        // The event string fills both id and name. Because event_id is added after the caller's
        // properties, it overrides any event_id key they carry.
        reportEvent(
            DBAttributes(
                id = event,
                name = event,
                description = actionDesc,
                data = "2026-09-07",
                category = pageName,
                action = actionType,
                ext = gson.toJson(payload),
            )
        )
    }

    /**
     * Reports a workbench event: the element's name describes the action and the element and its
     * content go with the properties.
     */
    fun track(
        event: String,
        pageName: String,
        properties: Map<String, Any?>,
        elementName: String,
        elementContent: String,
    ) {
        // The element keys are added last, so they replace any element_name or element_content
        // already in properties; the action type stays at its default.
        reportCreativeEvent(
            event,
            pageName,
            elementName,
            properties + mapOf("element_name" to elementName, "element_content" to elementContent),
        )
    }

    /**
     * Each kind is counted separately: for two images and one video the map holds reference_count
     * 3, image_count 2, video_count 1 and digital_person_count 0.
     */
    fun buildReferenceCounts(references: List<CreativeReference>): Map<String, Int> {
        val imageCount = references.count { it.kind == CreativeReferenceKind.IMAGE }
        val videoCount = references.count { it.kind == CreativeReferenceKind.VIDEO }
        val personCount = references.count { it.kind == CreativeReferenceKind.PERSON }
        return mapOf(
            "reference_count" to references.size,
            "image_count" to imageCount,
            "video_count" to videoCount,
            "digital_person_count" to personCount,
        )
    }

    fun buildSnapshotProperties(snapshot: CreativeSnapshot): Map<String, Any?> {
        // The value type is widened to Any? so the nullable snapshot fields below can be stored;
        // reportCreativeEvent later drops the null entries.
        val base = buildReferenceCounts(snapshot.references).toMutableMap<String, Any?>()
        base["generation_type"] = snapshot.generationType.wireName
        base["model_id"] = snapshot.modelId
        base["model_name"] = snapshot.modelName
        base["model_group_code"] = snapshot.groupCode
        base["model_code"] = snapshot.modelCode
        base["creation_mode_code"] = snapshot.modeCode
        base["ratio"] = snapshot.params["aspect_ratio"]
        base["clarity"] = snapshot.params["clarity"]
        base["resolution"] = snapshot.params["clarity"]
        base["resolution_mode"] = snapshot.params["resolution_mode"]
        base["quality_mode"] = snapshot.params["quality_mode"]
        base["output_count"] = snapshot.params["number_of_images"]
        base["duration"] = snapshot.params["video_duration"]
        base["playbook_code"] = snapshot.playbookCode
        base["prompt_length"] = snapshot.prompt.toPlainText().length
        // True for any non-null playbook code, a blank one included.
        base["has_playbook"] = snapshot.playbookCode != null
        return base
    }
}
