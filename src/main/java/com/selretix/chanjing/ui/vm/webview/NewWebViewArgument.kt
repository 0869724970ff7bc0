/*
 * Carries the url and title of the page to open, packed into a Parcel by hand.
 */
package com.selretix.chanjing.ui.vm.webview

import android.os.Parcel
import android.os.Parcelable

data class NewWebViewArgument(
    val url: String,
    val title: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<NewWebViewArgument> {
        /**
         * Fields are read in the order writeToParcel writes them, url then title. The !! throws on
         * a null string, which writeToParcel does not write, because both fields are non-null.
         */
        override fun createFromParcel(parcel: Parcel): NewWebViewArgument {
            return NewWebViewArgument(
                url = parcel.readString()!!,
                title = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NewWebViewArgument?> {
            return arrayOfNulls(size)
        }
    }
}
