/*
 * Concrete binding for the clone-fail dialog. The constructor maps the two tagged views (root
 * LinearLayout at index 0, retry text at index 1), builds one click listener with this class as
 * its Listener, and marks the listener bit dirty. setCallback stores the callback and sets bit
 * 0x1, while executeBindings only installs the retry click when bit 0x2 is set, which
 * invalidateAll does. On click, _internalCallbackOnClick reads mCallback at that moment, so a
 * later setCallback takes effect without reinstalling the listener.
 */
package com.selretix.chanjing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogRecordingCloneFailBindingImpl extends DialogRecordingCloneFailBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mOnClickCallback;

    public DialogRecordingCloneFailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 2 tagged views into the array the private constructor reads.
        // With sIncludes and sViewsWithIds null, there are no includes or extra id-only views to
        // resolve.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogRecordingCloneFailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The views' tags were used only to find them during mapping, so they are cleared once the
        // views are held in fields.
        this.btnRetry.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickCallback = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        // Overwrites the field's all-ones initial value with 0x2 and requests a rebind, so the
        // first executeBindings installs the retry click listener.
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
            // Any set bit, either the callback bit or the listener bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is routed to setCallback with a cast, so a value of another type throws
        // ClassCastException. Any other id returns false and changes nothing.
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
            // Only the callback bit is set, so executeBindings will skip reinstalling the click
            // listener. That is enough because the listener reads mCallback when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registered 0 local fields, so there is nothing
        // observed to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock, so a setter running during binding sets
            // them again for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only when bit 0x2 was set, that is after invalidateAll. A callback-only change
            // leaves the installed listener as it is.
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnRetry, mOnClickCallback);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.selretix.chanjing.ext.itf.ISingleActionDialogView callback = mCallback;



        // mCallback is read once into a local. With no callback set, the click does nothing.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            callback.onActionClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): click listener on btnRetry
    */
}
