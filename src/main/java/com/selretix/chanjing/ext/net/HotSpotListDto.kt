/*
 * Moshi-generated adapters map the snake_case JSON of a hot-spot list onto these data classes.
 * Every property has a default, so a missing key decodes to 0, an empty string, an empty list or
 * null. Label and Video also implement Parcelable by hand. In each, writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, so adding a field means
 * changing both. HotSpot and Trend are not Parcelable, so they cannot be passed through a Parcel
 * as they stand.
 */
package com.selretix.chanjing.ext.net

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * HotSpotListDto has no members of its own. HotSpot is nested in it but does not extend it.
 */
sealed class HotSpotListDto {
    /**单个热点对象**/
    @JsonClass(generateAdapter = true)
    data class HotSpot(
        @Json(name = "id") val id: Long = 0L,
        @Json(name = "batch_no") val batchNo: String = "",
        @Json(name = "hot_type") val hotType: Int = 0,
        @Json(name = "title") val title: String = "",
        @Json(name = "hot_score") val hotScore: Long? = null,
        @Json(name = "hot_desc") val hotDesc: String? = null,
        @Json(name = "trends") val trends: List<Trend> = emptyList(),
        @Json(name = "status") val status: Int = 0,
        @Json(name = "create_time") val createTime: String = "",
        @Json(name = "update_time") val updateTime: String = "",
        @Json(name = "video_list") val videoList: List<Video> = emptyList(),
        @Json(name = "direction_list") val directionList: List<Label>? = null,
    ) {

        @JsonClass(generateAdapter = true)
        data class Label(
            @Json(name = "hot_spot_id") val hotSpotId: String = "",
            @Json(name = "label_name") val labelName: String = "",
            @Json(name = "label_second_name") val labelSecondName: String = "",
            @Json(name = "direction") val direction: String = "",
        ) : Parcelable {
            /**
             * Returning 0 declares that the parcel holds no file descriptors.
             */
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // These four strings are written in constructor order, and createFromParcel reads
                // them back positionally in that same order.
                dest.writeString(hotSpotId)
                dest.writeString(labelName)
                dest.writeString(labelSecondName)
                dest.writeString(direction)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Label> {
                    // readString gives null only if null was written. orEmpty turns that null into
                    // "" so the non-null constructor parameters still accept it.
                    override fun createFromParcel(source: Parcel) = Label(
                        source.readString().orEmpty(),
                        source.readString().orEmpty(),
                        source.readString().orEmpty(),
                        source.readString().orEmpty(),
                    )

                    override fun newArray(size: Int) = arrayOfNulls<Label>(size)
                }
            }
        }

        /**
         * Trend pairs a score with a timestamp. When the key is absent, Moshi fills both with 0.
         */
        @JsonClass(generateAdapter = true)
        data class Trend(
            @Json(name = "hot_score") val hotScore: Long = 0L,
            @Json(name = "timestamp") val timestamp: Long = 0L
        )

        @JsonClass(generateAdapter = true)
        data class Video(
            @Json(name = "id") val id: Long = 0L,
            @Json(name = "hot_spot_id") val hotSpotId: Long = 0L,
            @Json(name = "aweme_id") val awemeId: String = "",
            @Json(name = "title") val title: String = "",
            @Json(name = "video_url") val videoUrl: String = "",
            @Json(name = "cover_url") val coverUrl: String = "",
            @Json(name = "digg_count") val diggCount: Long? = null,
            @Json(name = "create_time") val createTime: String = "",
            @Json(name = "update_time") val updateTime: String = ""
        ) : Parcelable {
            override fun describeContents(): Int = 0

            /**
             * Fields are written in this order: two longs, four strings, one nullable value, two
             * strings.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeLong(id)
                dest.writeLong(hotSpotId)
                dest.writeString(awemeId)
                dest.writeString(title)
                dest.writeString(videoUrl)
                dest.writeString(coverUrl)
                // writeValue stores a type tag before the value, so a null diggCount travels as
                // null rather than being forced to a number.
                dest.writeValue(diggCount)
                dest.writeString(createTime)
                dest.writeString(updateTime)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Video> {
                    override fun createFromParcel(source: Parcel) = Video(
                        source.readLong(),
                        source.readLong(),
                        source.readString().orEmpty(),
                        source.readString().orEmpty(),
                        source.readString().orEmpty(),
                        source.readString().orEmpty(),
                        source.readValue(Long::class.java.classLoader) as Long?,
                        source.readString().orEmpty(),
                        source.readString().orEmpty(),
                    )

                    override fun newArray(size: Int) = arrayOfNulls<Video>(size)
                }
            }
        }
    }
}
