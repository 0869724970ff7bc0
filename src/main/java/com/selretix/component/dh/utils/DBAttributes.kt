/*
 * Holds nine optional string fields that describe one event record and implements Parcelable by
 * hand. CREATOR reads the fields back in the order writeToParcel writes them, so the two lists
 * must stay aligned.
 */
package com.selretix.component.dh.utils

import android.os.Parcel
import android.os.Parcelable

data class DBAttributes(
    val id: String? = null,
    val name: String? = null,
    val description: String? = null,
    val data: String? = null,
    val category: String? = null,
    val action: String? = null,
    val opt_label: String? = null,
    val opt_value: String? = null,
    val ext: String? = null,
) :
    Parcelable {

    /**
     * The page-event form used by DhReport: pageCode names the event (name and category),
     * pageName goes to opt_label, event to opt_value and element to ext.
     */
    constructor(pageCode: String, pageName: String, event: String, element: String = "") : this(
        name = pageCode,
        category = pageCode,
        opt_label = pageName,
        opt_value = event,
        ext = element,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order fixes the parcel layout. Adding or moving a field needs the same change in
        // createFromParcel.
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(data)
        parcel.writeString(category)
        parcel.writeString(action)
        parcel.writeString(opt_label)
        parcel.writeString(opt_value)
        parcel.writeString(ext)
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written.
        return 0
    }

    /**
     * Kotlin exposes a companion named CREATOR as a static CREATOR field, which Android's
     * Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<DBAttributes> {
        override fun createFromParcel(parcel: Parcel): DBAttributes {
            // The nine positional reads fill id, name, description, data, category, action,
            // opt_label, opt_value and ext, in that order.
            return DBAttributes(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DBAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
