/*
 * Describes one sub-effect for the effects SDK and lets it travel through a Parcel. writeToParcel
 * and CREATOR.createFromParcel walk the same fields in the same order, and IntensityRange is
 * written inline as two floats. EffectNode calls both of them for each child it holds.
 */
package com.selretix.component.dh.v.effect

import android.os.Parcel
import android.os.Parcelable

/**
 * 特效SDK需要的数据格式
 * 单独一个子特效，仅包含参数，不包含类型
 *
 * @property title 该特效的名字
 * @property resId 该特效的图标
 * @property path 资源路径
 * @property keyArray 资源内目标特效的key
 * @property tagString 特效的类型
 * @property intensityArray 当前特效的各个参数强度
 * @property intensityRange 当前特效滑条的范围
 * @property defaultIntensity 当前数据的默认强度
 */
data class ComposerNode(
    val title: String = "",
    val resId: Int = -1,
    val path: String = "",
    val keyArray: Array<String> = emptyArray(),
    val tagString: String = "",
    val intensityArray: FloatArray = floatArrayOf(),
    val intensityRange: IntensityRange = IntensityRange(0f, 1f),
    val defaultIntensity: Float = 0.5f
) : Parcelable {

    val currentIntensity: Float
        get() = try {
            // Reads only the first intensity. An empty intensityArray throws, and the getter falls
            // back to 0.0f.
            intensityArray[0]
        } catch (e: Exception) {
            0.0f
        }
    val currentKey: String
        get() = try {
            // Returns the first key only. An empty keyArray yields an empty string.
            keyArray[0]
        } catch (e: Exception) {
            ""
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel exactly, since a Parcel carries no field names.
     * Swapping two writes makes every field after them read wrongly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title);
        dest.writeInt(resId);
        dest.writeString(path);
        dest.writeStringArray(keyArray);
        dest.writeString(tagString);
        dest.writeFloatArray(intensityArray);
        intensityRange.writeToParcel(dest, flags);
        dest.writeFloat(defaultIntensity);
    }

    companion object CREATOR : Parcelable.Creator<ComposerNode> {
        override fun createFromParcel(parcel: Parcel): ComposerNode {
            // Null strings and arrays read from the Parcel become empty values, so every non-null
            // constructor parameter gets a value.
            return ComposerNode(
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.createStringArray() ?: arrayOf(),
                parcel.readString() ?: "",
                parcel.createFloatArray() ?: floatArrayOf(),
                IntensityRange.CREATOR.createFromParcel(parcel),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<ComposerNode?> {
            return arrayOfNulls(size)
        }
    }

}
