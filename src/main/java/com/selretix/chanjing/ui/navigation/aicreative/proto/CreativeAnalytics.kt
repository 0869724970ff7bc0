package com.selretix.chanjing.ui.navigation.aicreative.proto

import com.selretix.chanjing.ext.DBAttributes
import com.selretix.chanjing.ext.reportEvent
import com.google.gson.Gson

internal object CreativeAnalytics {
    private val gson = Gson()

    /**
     * The event code names the event, the page is its category; startTime is not part of the
     * report.
     */
    fun reportCreativeEvent(
        eventCode: String,
        pageName: String,
        properties: Map<String, Any?> = emptyMap(),
        startTime: String,
        dbActionType: String = "\u70b9\u51fb",
    ) {
        // Null-valued properties are left out of the serialized payload
        val payload = (properties + mapOf("event_id" to eventCode)).filterValues { it != null }
        reportEvent(
            DBAttributes(
                id = eventCode,
                name = eventCode,
                data = "2026-09-07",
                category = pageName,
                action = dbActionType,
                ext = gson.toJson(payload),
            )
        )
    }

    /**
     * reference_count is the full list size, so it also counts any kind outside these three.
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
        val base = buildReferenceCounts(snapshot.references).toMutableMap<String, Any?>()
        base["generation_type"] = snapshot.generationType.wireName
        base["model_id"] = snapshot.modelId
        base["model_name"] = snapshot.modelName
        base["model_group_code"] = snapshot.groupCode
        base["model_code"] = snapshot.modelCode
        base["creation_mode_code"] = snapshot.modeCode
        // Absent param keys yield null here, and reportCreativeEvent drops those entries from the
        // payload.
        base["ratio"] = snapshot.params["aspect_ratio"]
        base["clarity"] = snapshot.params["clarity"]
        base["resolution"] = snapshot.params["clarity"]
        base["resolution_mode"] = snapshot.params["resolution_mode"]
        base["quality_mode"] = snapshot.params["quality_mode"]
        base["output_count"] = snapshot.params["number_of_images"]
        base["duration"] = snapshot.params["video_duration"]
        base["playbook_code"] = snapshot.playbookCode
        base["prompt_length"] = snapshot.prompt.toPlainText().length
        // A null playbook_code is dropped from the payload, so has_playbook false is what remains.
        base["has_playbook"] = snapshot.playbookCode != null
        return base
    }
}
