/*
 * Converts the video creation response between JSON and the sealed VideoCreateResponse by the
 * shape of the value, not by a type field. fromJson reads the whole value into plain maps and
 * lists, then picks Success, ContentWarning or VipRequired. toJson writes each case back in the
 * matching shape. Both directions build a fresh Moshi for the VipResourceItem list, so that list
 * ignores adapters registered on the calling instance.
 */
package com.selretix.chanjing.entity.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types

/**
 * 视频创建响应解析：根据 JSON 结构区分 Map（含 task_id 或 warning/forbidding）与 List（VipRequired）。
 */
class VideoCreateResponseJsonAdapter {

    @FromJson
    @Suppress("UNCHECKED_CAST")
    fun fromJson(reader: JsonReader): VideoCreateResponse {
        // Every failure is logged and rethrown as a new JsonDataException carrying only the
        // message text. This includes the JsonDataExceptions thrown below.
        try {
            // Moshi returns objects as Map, arrays as List and numbers as Double.
            val jsonValue = reader.readJsonValue()
            when (jsonValue) {
                is Map<*, *> -> {
                    val map = jsonValue as Map<String, Any?>
                    // task_id wins, so a map with both task_id and warning_msg yields Success. A
                    // null task_id falls through to the message checks.
                    if (map["task_id"] != null) {
                        // A numeric task_id fails this cast with ClassCastException, which the
                        // catch turns into JsonDataException.
                        val taskId = map["task_id"] as String?
                        return VideoCreateResponse.Success(VideoCreateSuccessData(taskId = taskId ?: ""))
                    }
                    // 内容违规/禁止使用
                    if (map["warning_msg"] != null || map["forbidding_msg"] != null) {
                        val warningValue = map["warning_msg"]
                        // An array keeps only its strings, so ["a", 1] gives ["a"]. A single
                        // string becomes a one-element list, a null stays null, and any other type
                        // gives an empty list.
                        val warningList = when (warningValue) {
                            is List<*> -> warningValue.mapNotNull { it as? String }
                            is String -> listOf(warningValue)
                            null -> null
                            else -> emptyList()
                        }
                        val forbiddingValue = map["forbidding_msg"]
                        // Same normalization as warning_msg.
                        val forbiddingList = when (forbiddingValue) {
                            is List<*> -> forbiddingValue.mapNotNull { it as? String }
                            is String -> listOf(forbiddingValue)
                            null -> null
                            else -> emptyList()
                        }
                        return VideoCreateResponse.ContentWarning(
                            warningMsg = warningList,
                            forbiddingMsg = forbiddingList
                        )
                    }
                    // A map with none of the three keys is rejected.
                    throw JsonDataException("Unknown response type: $jsonValue")
                }
                is List<*> -> {
                    val moshi = Moshi.Builder().build()
                    val adapter = moshi.adapter<List<VipResourceItem>>(
                        Types.newParameterizedType(List::class.java, VipResourceItem::class.java)
                    )
                    // Re-serializes the already parsed list to a string, then parses that string
                    // as List<VipResourceItem>.
                    val resources = adapter.fromJson(moshi.adapter(List::class.java).toJson(jsonValue)) ?: emptyList()
                    return VideoCreateResponse.VipRequired(resources)
                }
                else -> throw JsonDataException("Unknown response type: $jsonValue")
            }
        } catch (e: Exception) {
            LogPrinter.logWarning("Failed to parse VideoCreateResponse", e)
            throw JsonDataException("Failed to parse VideoCreateResponse: ${e.message}")
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: VideoCreateResponse?) {
        when (value) {
            is VideoCreateResponse.Success -> {
                writer.beginObject()
                writer.name("task_id")
                writer.value(value.data.taskId)
                writer.endObject()
            }
            is VideoCreateResponse.VipRequired -> {
                val moshi = Moshi.Builder().build()
                val adapter = moshi.adapter<List<VipResourceItem>>(
                    Types.newParameterizedType(List::class.java, VipResourceItem::class.java)
                )
                adapter.toJson(writer, value.resources)
            }
            is VideoCreateResponse.ContentWarning -> {
                // Both keys are always written, with an absent list written as an explicit null.
                // fromJson needs at least one of them non-null to choose ContentWarning.
                writer.beginObject()
                writer.name("warning_msg")
                // The elvis runs only for a null list, because let returns the non-null JsonWriter
                // from endArray.
                value.warningMsg?.let { list ->
                    writer.beginArray()
                    list.forEach { writer.value(it) }
                    writer.endArray()
                } ?: writer.nullValue()
                writer.name("forbidding_msg")
                value.forbiddingMsg?.let { list ->
                    writer.beginArray()
                    list.forEach { writer.value(it) }
                    writer.endArray()
                } ?: writer.nullValue()
                writer.endObject()
            }
            null -> writer.nullValue()
        }
    }
}
