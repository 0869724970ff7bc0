/*
 * Stores the click callback and wires the dialog's cancel and confirm buttons to it. The
 * constructor takes the three views from the bindings array, creates two OnClickListener objects
 * with source ids 1 and 2, and calls invalidateAll. Its 0x2 flag makes the first executeBindings
 * attach the listeners to btnCancel and btnConfirm. _internalCallbackOnClick reads mCallback when
 * a button is pressed, so setCallback only records the value and its dirty bit without touching
 * any view. The dirty mask is read and written under synchronized(this).
 */
package com.selretix.chanjing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selretix.chanjing.ext.itf.IConfirmDialogView;

public class DialogConfirmDeleteRecordingBindingImpl extends DialogConfirmDeleteRecordingBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback81;
    private final android.view.View.OnClickListener mCallback80;

    public DialogConfirmDeleteRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 3: index 0 is the LinearLayout root, 1 is btnCancel and 2 is btnConfirm,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogConfirmDeleteRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback81 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 2);
        mCallback80 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial-pass bit, the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 matches the id setCallback passes to notifyPropertyChanged; any other id is ignored
        // and reported as false.
        if (2 == variableId) {
            setCallback((com.selretix.chanjing.ext.itf.IConfirmDialogView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable IConfirmDialogView Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so the rebind this requests leaves views
            // as they are: dirty 0x1 gives 0x1 & 0x2 = 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets hasPendingBindings report false once this pass has
            // taken the bits.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnCancel, this.mCallback80);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnConfirm, this.mCallback81);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.selretix.chanjing.ext.itf.IConfirmDialogView callback = mCallback;
                // A null callback turns the click into a no-op.
                if (callback != null) {
                    callback.onConfirmClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.selretix.chanjing.ext.itf.IConfirmDialogView callback = mCallback;
                if (callback != null) {
                    callback.onCancelClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
