/*
 * Binds a dialog layout made of a root LinearLayout and a retry TextView to an
 * ISingleActionDialogView callback. The constructor maps the two views, builds one click listener
 * and marks the binding dirty. executeBindings then attaches that listener to btnRetry through
 * setDebouncedClick. A click comes back into _internalCallbackOnClick, which reads mCallback at
 * that moment and calls onActionClicked, so setCallback only has to store the field and raise a
 * flag. mDirtyFlags is the shared state, and every read or write of it happens under
 * synchronized(this).
 */
package com.selretix.chanjing.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogRecordingDurationInvalidBindingImpl extends DialogRecordingDurationInvalidBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Collects the layout's two views into an array, with the root at index 0 and the retry button
     * at index 1, and hands it to the private constructor.
     */
    public DialogRecordingDurationInvalidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogRecordingDurationInvalidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.btnRetry.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value with 0x2 and asks for a rebind, so the first
        // executeBindings wires the retry click.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 2 is accepted. Any other id changes nothing and returns false, and a
        // value of the wrong type fails the cast.
        if (2 == variableId) {
            setCallback((com.selretix.chanjing.ext.itf.ISingleActionDialogView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable com.selretix.chanjing.ext.itf.ISingleActionDialogView Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Bit 0x1 is set here, but executeBindings acts only on 0x2, so a new callback does not
        // re-register the listener. Clicks still reach it because the handler reads mCallback when
        // the click happens.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a change made while binding runs
            // waits for the next pass. Example: after construction plus setCallback the flags are
            // 0x3, and 0x3 & 0x2 is nonzero, so the listener is attached. A later setCallback
            // leaves only 0x1, which skips this branch.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnRetry, mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.selretix.chanjing.ext.itf.ISingleActionDialogView callback = mCallback;



        // The local copy is taken once per click, so a click before any callback is set does
        // nothing.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.onActionClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
