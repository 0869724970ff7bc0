/*
 * Groups a title and icon with the ComposerNode children that make up one selectable effect, and
 * parcels the whole tree. An empty childNodeList marks the none entry. currentNode calls first(),
 * which throws NoSuchElementException on that entry, so check isNoneNode before using it.
 */
package com.selretix.component.dh.v.effect

import android.os.Parcel
import android.os.Parcelable

/**
 * 特效节点，包含标题、图标和子特效列表
 *
 * @property title 该节点的标题
 * @property resId 该节点的图标
 * @property childNodeList 子节点（一般而言是子效果），一般而言是多个，例如一个大眼，内部有各个参数。
 */
data class EffectNode(
    val title: String = "",
    val resId: Int = -1,
    val childNodeList: List<ComposerNode> = listOf(),
) : Parcelable {

    /**
     * 无特效，即当前效果列表是空的（滤镜里第一个是占位符）
     */
    val isNoneNode: Boolean
        get() = childNodeList.isEmpty()

    /**
     * 注意，直接使用，默认是第一个子节点。
     * 除非有多个子节点表示多个参数，否则没太多意义
     */
    val currentNode: ComposerNode
        get() = childNodeList.first()


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(resId)
        // The child count is written first so that createFromParcel knows how many ComposerNode
        // records follow, since each child writes its fields inline with no separator.
        dest.writeInt(childNodeList.size)
        childNodeList.forEach { composerNode ->
            composerNode.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<EffectNode> {
        override fun createFromParcel(parcel: Parcel): EffectNode {
            val title = parcel.readString() ?: ""
            val resId = parcel.readInt()
            val childNodeList = mutableListOf<ComposerNode>()
            val size = parcel.readInt()
            // Reads exactly size children. A count of 0 rebuilds a none node.
            repeat(size) {
                childNodeList.add(ComposerNode.CREATOR.createFromParcel(parcel))
            }
            return EffectNode(title, resId, childNodeList)
        }

        override fun newArray(size: Int): Array<EffectNode?> {
            return arrayOfNulls(size)
        }
    }

}
