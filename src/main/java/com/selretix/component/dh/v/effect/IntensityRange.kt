/*
 * Holds the min and max of one parameter's slider, 0 to 1 by default. They are parceled as two
 * bare floats that ComposerNode embeds in its own record.
 */
package com.selretix.component.dh.v.effect

import android.os.Parcel
import android.os.Parcelable

/**
 * 强度范围类：代表当前参数强度的范围
 */
data class IntensityRange(
    val min: Float = 0.0f,
    val max: Float = 1.0f,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(min);
        dest.writeFloat(max);
    }

    companion object CREATOR : Parcelable.Creator<IntensityRange> {
        /**
         * Reads min then max, the same order writeToParcel uses. ComposerNode relies on exactly
         * two floats being consumed here.
         */
        override fun createFromParcel(parcel: Parcel): IntensityRange {
            val min = parcel.readFloat()
            val max = parcel.readFloat()
            return IntensityRange(min, max)
        }

        override fun newArray(size: Int): Array<IntensityRange?> {
            return arrayOfNulls(size)
        }
    }

}
