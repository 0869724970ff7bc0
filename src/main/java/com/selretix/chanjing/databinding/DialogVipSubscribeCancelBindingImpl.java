/*
 * Concrete binding for dialog_vip_subscribe_cancel that stores an ILogoutView and routes clicks on
 * layoutLogout to its onLogoutClicked. The constructor maps the inflated tree into a five-slot
 * array, hands the slots to the parent's fields, creates one click listener and marks everything
 * dirty. A bitmask records what changed: setCallback raises bit 0x1, invalidateAll sets 0x2, and
 * executeBindings consumes the mask, attaching the debounced listener only when 0x2 is present.
 * Because the click handler reads mCallback at click time, replacing the callback later needs no
 * new listener.
 */
package com.selretix.chanjing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selretix.chanjing.R;

public class DialogVipSubscribeCancelBindingImpl extends DialogVipSubscribeCancelBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view ID to its slot in the bindings array; slot 0 is the root, and
        // slot 1, layoutLogout, is not listed, so it is located through its binding tag rather
        // than this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_cancel_subscribe, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor and attached to layoutLogout only when executeBindings sees
     * bit 0x2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public DialogVipSubscribeCancelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root, layoutLogout and the three views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogVipSubscribeCancelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: 4 is btnCancel, 2 btnCancelSubscribe, 3 divider
        // and 1 layoutLogout, matching the table above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Tags on layoutLogout and the root are cleared once mapping is done, so they no longer
        // carry binding markers.
        this.layoutLogout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        // The field initializer leaves all bits set, but this replaces the mask with 0x2 so the
        // first executeBindings attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a pending 0x1 is dropped, which changes nothing because
                // executeBindings only acts on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id for callback, the same one notifyPropertyChanged receives in setCallback;
        // other ids return false, and an object of the wrong type throws ClassCastException at the
        // cast.
        if (2 == variableId) {
            setCallback((com.selretix.chanjing.ext.itf.ILogoutView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.selretix.chanjing.ext.itf.ILogoutView Callback) {
        // The field is written before the flag is raised and observers are notified, so both they
        // and the next executeBindings see the new value.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // The mask is copied and cleared under the lock, so a change made during this pass
            // sets fresh bits for a later pass instead of being erased here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the mask is 0x2; setCallback makes it 0x3, and this pass
        // attaches the listener once. A later setCallback leaves only 0x1, so nothing is rebound
        // and clicks simply reach the new callback.
        if ((dirtyFlags & 0x2L) != 0) {

            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.layoutLogout, this.mCallback31);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.selretix.chanjing.ext.itf.ILogoutView callback = mCallback;



        // mCallback is read once into a local so the null check and the call use the same object;
        // with no callback set, the click does nothing.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            callback.onLogoutClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
