/*
 * Connects the quality-poor dialog's retry TextView to an ISingleActionDialogView callback.
 * Construction maps the root LinearLayout and the button, creates a single click listener with
 * source id 1, and calls invalidateAll. The first executeBindings hands that listener to
 * setDebouncedClick on btnRetry. Clicks run _internalCallbackOnClick, which calls onActionClicked
 * on whatever callback is current. Access to mDirtyFlags is serialized on the instance monitor.
 */
package com.selretix.chanjing.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogRecordingQualityPoorBindingImpl extends DialogRecordingQualityPoorBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    /**
     * mapBindings is asked for 2 slots: the root view at index 0 and btnRetry at index 1.
     * sViewsWithIds is null because no view is looked up by id.
     */
    public DialogRecordingQualityPoorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogRecordingQualityPoorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Both mapped views get their tags cleared, and setRootTag then links the root view to
        // this binding.
        this.btnRetry.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        // Sets mDirtyFlags to exactly 0x2 and schedules a rebind, so the debounced click is wired
        // once the pending bind runs.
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
        // Id 2 is the callback variable. Other ids return false with nothing changed, and an
        // object of another type throws on the cast.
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
        // Only flag 0x1 is raised, and executeBindings ignores it, so the button listener is not
        // set again. The new callback is still used on the next click because the handler reads
        // mCallback each time.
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
            // Flags are copied and zeroed under the lock. Example: the first pass sees 0x2 or 0x3,
            // both of which include 0x2, so setDebouncedClick runs. A pass that follows only a
            // setCallback sees 0x1 and binds nothing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnRetry, mCallback13);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.selretix.chanjing.ext.itf.ISingleActionDialogView callback = mCallback;



        // When no callback has been set, a click is ignored instead of failing.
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
