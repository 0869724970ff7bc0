/*
 * Holds a list of permission names and an optional Bundle of extras, and makes the pair
 * Parcelable. writeToParcel and the Parcel constructor must keep the same order, list then bundle.
 * A mismatch would misread the parcel.
 */
package com.selretix.lib_utils.permission;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PermissionGroup implements Parcelable {
    /**
     * Rebuilds each instance through the Parcel constructor. newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Parcelable.Creator<PermissionGroup> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new PermissionGroup(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new PermissionGroup[size];
        }
    };
    private Bundle extra;
    private List<String> permissionList;

    public PermissionGroup() {
    }

    public PermissionGroup(List<String> permissionList, Bundle extra) {
        this.permissionList = permissionList;
        this.extra = extra;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public Bundle getExtra() {
        return this.extra;
    }

    public List<String> getPermissionList() {
        return this.permissionList;
    }

    public void setExtra(Bundle extra) {
        this.extra = extra;
    }

    public void setPermissionList(List<String> permissionList) {
        this.permissionList = permissionList;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // A null list is written as a marker that createStringArrayList reads back as null, so
        // null survives the round trip.
        parcel.writeStringList(this.permissionList);
        parcel.writeBundle(this.extra);
    }

    public PermissionGroup(Parcel parcel) {
        // Reads fields in exactly the order writeToParcel wrote them. readBundle is called without
        // a ClassLoader argument.
        this.permissionList = parcel.createStringArrayList();
        this.extra = parcel.readBundle();
    }
}
