/*
 * Carries a video's id, name, URLs, orientation, notice-bar flag and agency status between Android
 * components by flattening it into a Parcel and rebuilding it from one.
 */
package com.selretix.chanjing.entity.project

import android.os.Parcel
import android.os.Parcelable

data class VideoPlayInfo(
    val id: String,
    val name: String,
    val videoUrl: String,
    val preview_url: String = "",
    val direction:String = "vertical",
    val showNoticeBar: Boolean = true,
    val agencyStatus: Int = 0
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so changing one order without
     * the other shifts every later value; a null string read back becomes empty, or "vertical" for
     * direction.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "vertical",
        parcel.readInt() == 1,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(videoUrl)
        parcel.writeString(preview_url)
        parcel.writeString(direction)
        // Stored as 1 or 0, and the reader treats only 1 as true.
        parcel.writeInt(if (showNoticeBar) 1 else 0)
        parcel.writeInt(agencyStatus)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up the creator through a static field named CREATOR, so the companion keeps
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<VideoPlayInfo> {
        override fun createFromParcel(parcel: Parcel): VideoPlayInfo = VideoPlayInfo(parcel)
        override fun newArray(size: Int): Array<VideoPlayInfo?> = arrayOfNulls(size)
    }
}
