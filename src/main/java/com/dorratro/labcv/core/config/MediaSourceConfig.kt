/*
 * Holds the settings of one media source, camera by default, and packs them into an Android Parcel
 * so the object can be passed between components. writeToParcel writes each field one after
 * another, and Creator.createFromParcel rebuilds the object by reading them back in that same
 * sequence. Any field that is added, removed or moved must therefore change in both methods
 * together.
 */
package com.dorratro.labcv.core.config

import android.os.Parcel
import android.os.Parcelable

/**
 * audioPath, originVideoPath and currentScriptTextId have no default and must be given when the
 * object is built.
 */
data class MediaSourceConfig(
    val type: MediaSourceType = MediaSourceType.TYPE_CAMERA,
    var originImageMedia: String? = null,
    var media: String = "",
    val needRecordEffectVideo: Boolean = false,
    val needRecordOriginalVideo: Boolean = false,
    val needRecordAudio: Boolean = true,
    var requestWidth: Int = 0,
    var requestHeight: Int = 0,
    val audioPath: String,
    var originVideoPath: String,
    val currentScriptTextId: String,
    val frameRate: Int = 30,
    var durationUs: Long = 0L,
    var isHasAudio: Boolean = false,
    var videoRotation: Float = 0f,
    var audioType: Int = -1,
    var digitalHumanId: String? = "",
    var remoteAuthUrl: String? = "",
    var remoteMaterialUrl: String? = "",
    var remoteEffectMaterialUrl: String? = "",
    var qualityCheckId: String? = "",
    var authCheckVideoId: String? = "",
    var audioClone: Boolean = false,
    var audioDenoised: Int? = 0,
    var convertUrl: String? = null,
) : Parcelable {

    companion object {
        /**
         * Kept as a real static field so the Android framework can find CREATOR when it rebuilds
         * this object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MediaSourceConfig> = Creator()
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by its name, and reading uses valueOf, which throws if that name no
        // longer matches a constant.
        dest.writeString(type.name)
        dest.writeString(originImageMedia)
        dest.writeString(media)
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (needRecordEffectVideo) 1 else 0)
        dest.writeInt(if (needRecordOriginalVideo) 1 else 0)
        dest.writeInt(if (needRecordAudio) 1 else 0)
        dest.writeInt(requestWidth)
        dest.writeInt(requestHeight)
        dest.writeString(audioPath)
        dest.writeString(originVideoPath)
        dest.writeString(currentScriptTextId)
        dest.writeInt(frameRate)
        dest.writeLong(durationUs)
        dest.writeInt(if (isHasAudio) 1 else 0)
        dest.writeFloat(videoRotation)
        dest.writeInt(audioType)
        dest.writeString(digitalHumanId)
        dest.writeString(remoteAuthUrl)
        dest.writeString(remoteMaterialUrl)
        dest.writeString(remoteEffectMaterialUrl)
        dest.writeString(qualityCheckId)
        dest.writeString(authCheckVideoId)
        dest.writeInt(if (audioClone) 1 else 0)
        // A presence flag comes first so that null survives the trip: null writes only 0, while a
        // value of 3 writes 1 and then 3.
        if (audioDenoised == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(audioDenoised!!)
        }
        dest.writeString(convertUrl)
    }

    class Creator : Parcelable.Creator<MediaSourceConfig> {
        override fun createFromParcel(source: Parcel): MediaSourceConfig {
            // A Parcel stores no field names, so a single skipped or extra read shifts every value
            // after it. The !! reads match fields that are non-null strings when they are written.
            return MediaSourceConfig(
                type = MediaSourceType.valueOf(source.readString()!!),
                originImageMedia = source.readString(),
                media = source.readString()!!,
                needRecordEffectVideo = source.readInt() != 0,
                needRecordOriginalVideo = source.readInt() != 0,
                needRecordAudio = source.readInt() != 0,
                requestWidth = source.readInt(),
                requestHeight = source.readInt(),
                audioPath = source.readString()!!,
                originVideoPath = source.readString()!!,
                currentScriptTextId = source.readString()!!,
                frameRate = source.readInt(),
                durationUs = source.readLong(),
                isHasAudio = source.readInt() != 0,
                videoRotation = source.readFloat(),
                audioType = source.readInt(),
                digitalHumanId = source.readString(),
                remoteAuthUrl = source.readString(),
                remoteMaterialUrl = source.readString(),
                remoteEffectMaterialUrl = source.readString(),
                qualityCheckId = source.readString(),
                authCheckVideoId = source.readString(),
                audioClone = source.readInt() != 0,
                audioDenoised = if (source.readInt() == 0) null else source.readInt(),
                convertUrl = source.readString(),
            )
        }

        override fun newArray(size: Int): Array<MediaSourceConfig?> {
            // Returns an array of the requested size with every slot null, as the Parcelable
            // contract requires.
            return arrayOfNulls(size)
        }
    }
}
