/*
 * Holds one clip's source path, dimensions, microsecond time range and optional VideoInfo, and
 * lets it pass between Android components through Parcel. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, so adding or reordering a
 * field means changing both.
 */
package com.selretix.widget.trim.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 视频片段配置
 */
data class VideoSlice(
    var sliceId: Int = 0, //id
    var videoPath: String = "",    //视频路径
    var width: Int = 0,
    var height: Int = 0,
    var begin: Long = 0,   //视频起始时间 us
    var end: Long = 0,     //视频结束时间
    var duration: Long = 0,  //视频时长
    var frameRate: Float = 0F,   //帧率

    var videoInfo: VideoInfo? = null
) : Draggable, Parcelable {

    class Creator : Parcelable.Creator<VideoSlice> {
        /**
         * 由 Parcel 重建对象
         */
        override fun createFromParcel(parcel: Parcel): VideoSlice {
            // Arguments are read in exactly the order writeToParcel writes them, and a null path
            // string becomes empty.
            return VideoSlice(
                parcel.readInt(),
                parcel.readString().orEmpty(),  // 空安全
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readFloat(),
                parcel.readParcelable(VideoSlice::class.java.classLoader)
            )
        }

        /**
         * 创建新的数组（用于批量读取）
         */
        override fun newArray(size: Int): Array<VideoSlice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which the Parcelable framework looks
         * up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VideoSlice> = Creator()
    }

    override fun describeContents(): Int = 0

    // 获取原始视频总时长（微秒）
    // 逻辑：如果有原始视频信息的 ms 级时长，转为 us；否则兜底使用当前 duration
    fun getOriginalDurationUsForTrimmingWithoutSpeed(): Long {
        // Converts the source's millisecond length to microseconds, so 2500 ms becomes 2,500,000
        // us; without VideoInfo it falls back to duration.
        return videoInfo?.let { it.durationMs * 1000 } ?: duration
    }

    // 片段时长（微秒）
    override fun getDurationUs(): Long = duration

    // 片段起止时间（微秒）
    override fun getStartTimeUs(): Long = begin
    override fun getEndTimeUs(): Long = end

    /**
     * Fixed at 1, so no speed scaling is applied anywhere this is read.
     */
    val averageSpeed: Float
        get() = 1f

    /**
     * 描述内容全部写入（Parcel 序列化核心）
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(sliceId)
            writeString(videoPath)
            writeInt(width)
            writeInt(height)
            writeLong(begin)
            writeLong(end)
            writeLong(duration)
            writeFloat(frameRate)
            writeParcelable(videoInfo,flags)
        }

    }


}
