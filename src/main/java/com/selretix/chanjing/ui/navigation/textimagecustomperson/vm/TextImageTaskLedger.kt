/*
 * Holds an owner user id and a list of task id strings, and writes them to a Parcel so the ledger
 * can be rebuilt from one later.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import android.os.Parcel
import android.os.Parcelable

internal data class TextImageTaskLedger(
    val ownerUserId: Long = 0L,
    val taskIds: List<String> = emptyList(),
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(ownerUserId)
        parcel.writeStringList(taskIds)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextImageTaskLedger> = object : Parcelable.Creator<TextImageTaskLedger> {
            override fun createFromParcel(parcel: Parcel): TextImageTaskLedger {
                // Reads in the same order writeToParcel writes, the long first and then the list;
                // a null list read back becomes an empty list.
                return TextImageTaskLedger(parcel.readLong(), parcel.createStringArrayList().orEmpty())
            }

            override fun newArray(size: Int): Array<TextImageTaskLedger?> {
                return arrayOfNulls(size)
            }
        }
    }
}
