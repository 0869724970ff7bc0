/*
 * Carries a single flag between components as a Parcelable, writing and reading it by hand as an
 * int.
 */
package com.selretix.component.dh.v.beauty

import android.os.Parcel
import android.os.Parcelable

data class BeautyArgument(
    /**
     * 为true时保持禁用所有美颜特效
     */
    val isKeepDisableAllFeature: Boolean
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BeautyArgument> {
        override fun createFromParcel(parcel: Parcel): BeautyArgument {
            // Reads the int that writeToParcel wrote, and any nonzero value becomes true, so true
            // round-trips as 1 and false as 0.
            return BeautyArgument(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<BeautyArgument?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isKeepDisableAllFeature) 1 else 0)
    }
}
