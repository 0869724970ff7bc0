package com.selretix.chanjing.repo.script

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScriptTask(
        var childTaskId: String? = null,
        @Json(name = "text")
    val text: String = "",
        @Json(name = "title")
    val title: String = "",
        @Json(name = "structure")
    val structure: String = "",           // 结构

        @Json(ignore = true)            // 不参与 JSON 解析/序列化，也不写入 Parcel
        val step: Int = 0,

        @Json(ignore = true)            // 不参与 JSON 解析/序列化，也不写入 Parcel
        val txtThink: String = "",
        var currentLocalUUID: String = "",
        val id: String? = null,               // the parent detail's id
        val isMine: Boolean = false
) : Parcelable {

    /**
     * Fields are written in the same order createFromParcel reads them back; step and txtThink are
     * skipped, so a parcel round trip resets them.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(childTaskId)
        parcel.writeString(text)
        parcel.writeString(title)
        parcel.writeString(structure)
        parcel.writeString(currentLocalUUID)
        parcel.writeString(id)
        parcel.writeInt(if (isMine) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScriptTask> {
        /**
         * Only childTaskId and id may be null here; the other four were written from non-null properties.
         */
        override fun createFromParcel(parcel: android.os.Parcel): ScriptTask {
            // step and txtThink are not parcelled and keep their defaults
            return ScriptTask(
                    childTaskId = parcel.readString(),
                    text = parcel.readString()!!,
                    title = parcel.readString()!!,
                    structure = parcel.readString()!!,
                    currentLocalUUID = parcel.readString()!!,
                    id = parcel.readString(),
                    isMine = parcel.readInt() == 1
            )
        }

        override fun newArray(size: Int): Array<ScriptTask?> {
            return arrayOfNulls(size)
        }
    }
}
