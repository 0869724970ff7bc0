/*
 * Binds one reference-video row: a Video item fills the cover image and the play-count text, and a
 * click anywhere on the row is forwarded to an IReferenceVideoView control. Setting either
 * variable raises a bit in mDirtyFlags and requests a rebind. executeBindings then refreshes the
 * views for the item bit and attaches the click listener only on a full refresh. Neither variable
 * is observable, so changes inside an already-set item are not picked up until setItem is called
 * again.
 */
package com.selretix.chanjing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selretix.chanjing.R;

public class ItemReferenceVideoBindingImpl extends ItemReferenceVideoBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // img is an id-only view in slot 3; slots 1 and 2 hold the cover and the count text, and
        // slot 0 holds the root.
        sViewsWithIds.put(R.id.img, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback84;

    public ItemReferenceVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemReferenceVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never has a slot to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPlayCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback84 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It is in mask 0x5 and in the listener check, so the
                // first pass sets both the content and the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 goes to setItem and id 10 to setControl. Any other id returns false and leaves the
        // binding unchanged.
        if (22 == variableId) {
            setItem((com.selretix.chanjing.ext.net.HotSpotListDto.HotSpot.Video) variable);
        }
        else if (10 == variableId) {
            setControl((com.selretix.chanjing.ext.itf.IReferenceVideoView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.selretix.chanjing.ext.net.HotSpotListDto.HotSpot.Video Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setControl(@Nullable com.selretix.chanjing.ext.itf.IReferenceVideoView Control) {
        this.mControl = Control;
        synchronized(this) {
            // Bit 0x2 is in no mask read by executeBindings. A new control only takes effect when
            // the click handler reads mControl.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable field was registered, so it always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them under the lock so that a setter running during
            // binding schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selretix.chanjing.ext.net.HotSpotListDto.HotSpot.Video Item = mItem;
        java.lang.Long DiggCount = null;
        java.lang.String itemCoverUrl = null;
        java.lang.String itemDiggCountToWanString = null;
        int placeholderIcon = 0;

        // Mask 0x5 is the item bit or the full-refresh bit.
        if ((dirtyFlags & 0x5L) != 0) {
            if(Item!=null) {
                // read Item.coverUrl
                itemCoverUrl = Item.getCoverUrl();

                // read Item.diggCount
                DiggCount = Item.getDiggCount();
            }
            // read (Item == null ? null : Item.diggCount).toWanString
            itemDiggCountToWanString = com.selretix.chanjing.ext.XmlExtensionKt.toWanString(androidx.databinding.ViewDataBinding.safeUnbox(DiggCount));
            // placeholderIcon is set only in this branch, which is the only branch that uses it.
            placeholderIcon = R.drawable.ic_image_placeholder;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.selretix.chanjing.ext.lib.BindingAdapterKt.bindImageView(this.ivCover, itemCoverUrl, null, placeholderIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayCount, itemDiggCountToWanString);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The whole row, the root ConstraintLayout, receives the debounced click rather than
            // any single child.
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.mboundView0, mCallback84);
        }
    }
    /**
     * sourceId is not checked because mCallback84 is the only callback and uses id 1.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Item
        com.selretix.chanjing.ext.net.HotSpotListDto.HotSpot.Video Item = mItem;
        // Control
        com.selretix.chanjing.ext.itf.IReferenceVideoView Control = mControl;
        // Control != null
        boolean controlNotNull = false;



        // Control != null
        controlNotNull = (Control) != (null);
        if (controlNotNull) {



            // Item is passed as read at click time and may be null if setItem was never called or
            // was given null.
            if (Control != null) {
                // read Control.onVideoClick(Item)
                Control.onVideoClick(Item);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
