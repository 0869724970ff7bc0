/*
 * Binds the reference-video dialog to an IReferenceVideoView control. Three views are found by id
 * through sViewsWithIds, and the root ConstraintLayout and an ImageView are found without one. The
 * ImageView gets one click listener, attached by executeBindings through setDebouncedClick. A
 * click runs _internalCallbackOnClick, which calls onCloseClick on the current control. setControl
 * only stores the control and raises a dirty flag, because the listener reads the control at click
 * time. mDirtyFlags is guarded by synchronized(this).
 */
package com.selretix.chanjing.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selretix.chanjing.R;

public class DialogReferenceVideoBindingImpl extends DialogReferenceVideoBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each id to its slot in the binding array: spacer goes to 2, tvTitle to 3 and
        // rvReferenceVideo to 4. Slots 0 and 1 are left for the root and the ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spacer, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.rvReferenceVideo, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public DialogReferenceVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Asks for 5 slots, one for each view listed in the class: indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogReferenceVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The slots are passed in the superclass's parameter order (RecyclerView, Space,
        // TextView), which is why the indexes run 4, 2, 3 and not in order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Space) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the two views without ids have their tags cleared here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x2 and requests a rebind, so the first pass attaches the ImageView's
        // click.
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
        // Variable id 10 is the control. Other ids return false with nothing changed, and a value
        // of another type fails the cast.
        if (10 == variableId) {
            setControl((com.selretix.chanjing.ext.itf.IReferenceVideoView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setControl(@Nullable com.selretix.chanjing.ext.itf.IReferenceVideoView Control) {
        this.mControl = Control;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        // Raises bit 0x1, which executeBindings does not test, so the ImageView listener is not
        // attached again. The new control is used on the next click because the handler reads
        // mControl then.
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
            // The flags are read and reset under the lock. Example: after construction and
            // setControl they hold 0x3, and 0x3 & 0x2 is nonzero, so the click is attached. A
            // later setControl leaves 0x1, and nothing is rebound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.mboundView1, mCallback8);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.selretix.chanjing.ext.itf.IReferenceVideoView callback = mControl;



        // mControl is copied once, and a click before any control is set does nothing.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.onCloseClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): control
        flag 1 (0x2L): null
    flag mapping end*/
}
