/*
 * Reads a create-task reply in one pass over the JSON object, collecting task_id and the two
 * message arrays, then picks the subtype: any task_id, even alongside messages, yields Success,
 * otherwise Warning. Unknown keys are skipped. Writing always throws, so only the reading
 * direction is usable when registered with Moshi.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class WorkspaceAudioTaskCreateResponseJsonAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): WorkspaceAudioTaskCreateResponse {
        // Nullable locals record which keys appeared; a repeated key replaces the earlier value.
        var taskId: String? = null
        var warningMsg: MutableList<String>? = null
        var forbiddingMsg: MutableList<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "task_id" -> taskId = reader.nextString()
                "warning_msg" -> {
                    // A JSON null is consumed and leaves the list null rather than empty.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.nextNull<Unit>()
                    } else {
                        // An empty array gives an empty list, not null.
                        warningMsg = mutableListOf()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            warningMsg.add(reader.nextString())
                        }
                        reader.endArray()
                    }
                }
                "forbidding_msg" -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.nextNull<Unit>()
                    } else {
                        forbiddingMsg = mutableListOf()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            forbiddingMsg.add(reader.nextString())
                        }
                        reader.endArray()
                    }
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        // Example: {"warning_msg":["a"]} has no task_id and becomes Warning(["a"], null), while {}
        // becomes Warning(null, null).
        return if (taskId != null) {
            WorkspaceAudioTaskCreateResponse.Success(taskId)
        } else {
            WorkspaceAudioTaskCreateResponse.Warning(
                warningMsg = warningMsg, forbiddingMsg = forbiddingMsg
            )
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: WorkspaceAudioTaskCreateResponse) {
        throw UnsupportedOperationException("WorkspaceAudioTaskCreateResponse is only deserializable")
    }
}
