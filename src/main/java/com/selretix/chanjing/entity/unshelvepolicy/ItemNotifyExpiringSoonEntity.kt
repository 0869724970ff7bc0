/*
 * Holds one person's authorization record, read from JSON by Moshi, and makes it Parcelable so it
 * can be passed between Android components. writeToParcel writes the fields in declaration order,
 * and CREATOR.createFromParcel reads them back in that same order into the positional constructor.
 * Adding, removing or reordering a field therefore means changing both methods together. Strings
 * carry their own null marker, while the nullable Int and Long fields are written as a 0 or 1 flag
 * before the value.
 */
package com.selretix.chanjing.entity.unshelvepolicy

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 即将过期的授权书
 * */
@JsonClass(generateAdapter = true)
data class ItemNotifyExpiringSoonEntity(
    @Json(name = "person_id") val personId: String? = null,
    @Json(name = "person_name") val personName: String? = null,
    @Json(name = "agency_status") val agencyStatus: Int? = 0,
    @Json(name = "person_cover_url") val personCoverUrl: String? = null,
    @Json(name = "signing_begin") val signingBegin: Long?,
    @Json(name = "signing_end") val signingEnd: Long? = 0,
    @Json(name = "un_shelves_reason") val unShelvesReason: String? = null,
    @Json(name = "pic_url") val picUrl: String? = null,
    @Json(name = "expire_time") val expireTime: String? = null,
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(personId)
        parcel.writeString(personName)
        // nullable values are preceded by a presence flag
        if (agencyStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(agencyStatus)
        }
        parcel.writeString(personCoverUrl)
        if (signingBegin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(signingBegin)
        }
        if (signingEnd == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(signingEnd)
        }
        parcel.writeString(unShelvesReason)
        parcel.writeString(picUrl)
        parcel.writeString(expireTime)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ItemNotifyExpiringSoonEntity> {
        override fun createFromParcel(parcel: Parcel): ItemNotifyExpiringSoonEntity {
            // These reads mirror writeToParcel step for step. For example, a 0 flag for
            // agencyStatus yields null, and the next read is personCoverUrl, so one skipped or
            // extra read shifts every later field.
            return ItemNotifyExpiringSoonEntity(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ItemNotifyExpiringSoonEntity?> {
            return arrayOfNulls(size)
        }
    }
}
