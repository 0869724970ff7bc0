/*
 * Implements the item_dialog_del_audio binding: it captures the MaterialCardView root and the
 * thumbnail, then hands url to BindingAdapterKt.bindImageView. setUrl stores the value, sets dirty
 * bit 0 and requests a rebind, and invalidateAll sets bit 1. executeBindings takes and clears the
 * bits under the instance lock and loads the image if either bit was set.
 */
package com.selretix.chanjing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selretix.chanjing.BR;
import com.selretix.chanjing.ext.lib.BindingAdapterKt;
import com.google.android.material.card.MaterialCardView;

public class ItemDialogDelAudioBindingImpl extends ItemDialogDelAudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    /**
     * Replaced with bit 1 by invalidateAll in the constructor before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ItemDialogDelAudioBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // Maps two views: index 0 is the card root and index 1 the thumbnail.
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemDialogDelAudioBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ImageView) bindings[1]);
        ivThumbnail.setTag(null);
        cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read after the flags are cleared, so a setUrl that lands during this pass leaves bit 0
        // set and causes one more pass.
        String url = mUrl;
        // 0x3 covers bit 0 (setUrl) and bit 1 (invalidateAll), so the first pass always calls
        // bindImageView, even when url is null.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterKt.bindImageView(this.ivThumbnail, url, null, 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0b10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (BR.url == variableId) {
            // A non-String value for the url id fails the cast with ClassCastException.
            setUrl((String) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUrl(@Nullable String Url) {
        this.mUrl = Url;
        synchronized (this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(BR.url);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here reacts to field changes.
        return false;
    }

}
