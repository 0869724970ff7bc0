/*
 * Binds the voice-clone agreement dialog to one variable, a callback controller, and observes no
 * fields. The constructor maps five view slots, builds two click listeners with ids 1 and 2, and
 * calls invalidateAll. The first executeBindings then attaches both listeners. Clicks read the
 * current callback when they arrive, so setting it later needs no view update.
 */
package com.selretix.chanjing.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the voice-clone agreement dialog. Clicks on the cancel text (mboundView1) and on
 * btnAgree come back through generated listeners into _internalCallbackOnClick.
 */
public class DialogVoiceCloneAgreementBindingImpl extends DialogVoiceCloneAgreementBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // scrollView and title are found by id alone and take slots 3 and 4. Slots 0 to 2 are the
        // tagged root, the cancel text and the agree button.
        sViewsWithIds.put(com.selretix.chanjing.R.id.scrollView, 3);
        sViewsWithIds.put(com.selretix.chanjing.R.id.title, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallbackCancel;
    @Nullable
    private final android.view.View.OnClickListener mCallbackAgree;

    public DialogVoiceCloneAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogVoiceCloneAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.btnAgree.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // These ids must match the test in _internalCallbackOnClick: 1 means cancel, and any other
        // id means agree.
        mCallbackCancel = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        mCallbackAgree = new com.selretix.chanjing.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-pass bit that executeBindings tests, so the next pass attaches
                // both listeners.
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
        // An id other than BR.callback returns false. A value of the wrong type for callback fails
        // at the cast with ClassCastException.
        boolean variableSet = true;
        if (com.selretix.chanjing.BR.callback == variableId) {
            setCallback((com.selretix.chanjing.ext.itf.IVoiceCloneAgreementView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is not tested by executeBindings, so a new callback only changes which object the
     * next click reaches.
     */
    public void setCallback(@Nullable com.selretix.chanjing.ext.itf.IVoiceCloneAgreementView Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.selretix.chanjing.BR.callback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only on a full pass, so each listener is attached once through setDebouncedClick.
        if ((dirtyFlags & 0x2L) != 0) {

            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.mboundView1, mCallbackCancel);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnAgree, mCallbackAgree);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once per click; with no callback set, both clicks do nothing. Only ids 1 and 2
        // exist, so btnAgree is the only source that reaches the else branch.
        com.selretix.chanjing.ext.itf.IVoiceCloneAgreementView callback = mCallback;
        if (callback == null) {
            return;
        }
        if (sourceId == 1) {
            callback.onCancelClicked();
        } else {
            callback.onAgreeClicked();
        }
    }
    /**
     * Overwritten with 0x2 by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
