/*
 * Carries the state of a local digital-human video job (source media paths, crop settings, render
 * flags, video size and remote URLs) between Android components through a hand-written Parcelable.
 * writeToParcel and the Parcel constructor must visit the fields in the same order, because a
 * parcel stores values without names. Nullable numbers and booleans are written as a presence int
 * (0 for null, 1 for set) followed by the value. Strings rely on writeString to carry null, and
 * isNeedAuth goes out as a bare int. ttsVoiceModel is declared outside the constructor, so it
 * never crosses a parcel.
 */
package com.selretix.component.dh.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Only constructor parameters take part in the generated equals, hashCode, toString and copy, so
 * ttsVoiceModel is left out of all of them and starts as null in any copy.
 */
data class LocalVideoInfoEntity(
    var authType: Int? = 0,
    //原始图片路径
    var originImagePath: String? = null,
    //原始视频路径
    var originVideoPath: String? = null,
    //原始音频路径
    var originAudioPath: String? = null,
    //视频合成路径
    var effectVideoPath: String? = null,
    //原始裁剪后视频路径
    var cropOriginVideoPath: String? = null,
    //原始裁剪后音频路径
    var cropOriginAudioPath: String? = null,
    //合成视频视截帧
    var effectFirstCover: String? = null,
    //本地授权视频路径
    var authVideoPath: String? = null,
    //视频宽
    var videoWidth: Int ?= 1280,
    //视频高
    var videoHeight: Int ?= 720,
    //视频时长
    var videoDuration: Long ?= 0L,
    //是否是克隆音色
    var isCloneVoice: Boolean ?= false,
    //音频降噪结果
    var audioDenoised: Int ?= 0,
    //视频等比检查Id
    var authVideoCheckId: String ?= "",
    //视频等比检查Id
    var sourceVideoCheckId: String ?= "",
    //授权视频文案Id
    var scriptTextId: String ?= "22",
    //授权视频文案Id
    var authScriptTextId: String ?= null,
    var audioMainVoiceId: String ?= "",

    var isCheckVoice: Boolean ?= false,
    // 字幕特效开关
    var isEffectOn: Boolean ?= false,
    // 滤镜特效开关
    var isFilterOn: Boolean ?= false,

    //数字人源视频模式
    var sourceMode: Int ?=0,

    //数字人源视频剪辑开始时间
    var cropStartTime: Long ?= 0L,
    //数字人源视频剪辑结束时间
    var cropEndTime: Long ?= 0L,
    var isCrop: Boolean?=false,

    var isFlap:Boolean?=false,
    var isOffscreen: Boolean?=false,
    var isPortraits: Boolean?=false,
    var isRoate270: Boolean?=false,

    var covert: String?=null,
    var videoRotation: Float? = 0f,

    var  digitalHumanId: String?="",
    var remoteAuthUrl: String?="",
    var remoteMaterialUrl: String?="",
    var remoteEffectMaterialUrl: String?="",
    var isNeedAuth: Boolean = false
):Parcelable {
    /**
     * The voice chosen for the clone on the character setup page. It lives only in this instance
     * and is not written to the parcel.
     */
    var ttsVoiceModel: RecentlyVoiceEntity? = null

    /**
     * Arguments are read by position in the primary constructor's order, mirroring writeToParcel
     * step for step, so one read out of place shifts every later field. Each nullable number reads
     * its flag first and only then its value: the ints 1, 3 give authType 3, while a lone 0 gives
     * null and reads nothing more. Every argument is passed here, so defaults such as 1280 or "22"
     * are not restored, and a field written as null comes back null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    /**
     * The write order here is the read order of the Parcel constructor, so a new field must go in
     * at the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null authType writes only the 0 flag, and the reader then skips the value read, which
        // keeps both sides aligned.
        if (authType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Kotlin cannot smart-cast a mutable class property after a null check, so the value
            // is taken with !!.
            parcel.writeInt(authType!!)
        }
        // Strings need no flag, because writeString records null itself and readString returns it.
        parcel.writeString(originImagePath)
        parcel.writeString(originVideoPath)
        parcel.writeString(originAudioPath)
        parcel.writeString(effectVideoPath)
        parcel.writeString(cropOriginVideoPath)
        parcel.writeString(cropOriginAudioPath)
        parcel.writeString(effectFirstCover)
        parcel.writeString(authVideoPath)
        if (videoWidth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videoWidth!!)
        }
        if (videoHeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videoHeight!!)
        }
        if (videoDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(videoDuration!!)
        }
        // Booleans take up to two ints: true writes 1 then 1, false writes 1 then 0, and null
        // writes 0 alone. The reader turns the second int into value != 0.
        if (isCloneVoice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCloneVoice == true) 1 else 0)
        }
        if (audioDenoised == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(audioDenoised!!)
        }
        // These five ids are written in this order to match the five readString calls that follow
        // audioDenoised in the constructor.
        parcel.writeString(authVideoCheckId)
        parcel.writeString(sourceVideoCheckId)
        parcel.writeString(scriptTextId)
        parcel.writeString(authScriptTextId)
        parcel.writeString(audioMainVoiceId)
        if (isCheckVoice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCheckVoice == true) 1 else 0)
        }
        if (isEffectOn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEffectOn == true) 1 else 0)
        }
        if (isFilterOn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFilterOn == true) 1 else 0)
        }
        if (sourceMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sourceMode!!)
        }
        // Crop times are longs, so they go through writeLong and must be read back with readLong.
        if (cropStartTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(cropStartTime!!)
        }
        if (cropEndTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(cropEndTime!!)
        }
        if (isCrop == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCrop == true) 1 else 0)
        }
        if (isFlap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFlap == true) 1 else 0)
        }
        if (isOffscreen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOffscreen == true) 1 else 0)
        }
        if (isPortraits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPortraits == true) 1 else 0)
        }
        if (isRoate270 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRoate270 == true) 1 else 0)
        }
        // covert is written without a flag, just before the flagged videoRotation.
        parcel.writeString(covert)
        if (videoRotation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(videoRotation!!)
        }
        parcel.writeString(digitalHumanId)
        parcel.writeString(remoteAuthUrl)
        parcel.writeString(remoteMaterialUrl)
        parcel.writeString(remoteEffectMaterialUrl)
        // isNeedAuth cannot be null, so it is the only boolean written without a presence flag,
        // and the reader maps any non-zero int to true.
        parcel.writeInt(if (isNeedAuth) 1 else 0)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up a static field of that name to
     * rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<LocalVideoInfoEntity> {
        override fun createFromParcel(parcel: Parcel): LocalVideoInfoEntity {
            return LocalVideoInfoEntity(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<LocalVideoInfoEntity?> {
            return arrayOfNulls(size)
        }
    }

}
