/*
 * Binds the dialog_account_position_detail layout and wires four click targets to
 * IAccountPositionDetailView callbacks. It also keeps the reset button's colour and enabled state
 * in step with whether the clt flow holds an empty set. Setters record a dirty bit and request a
 * rebind; executeBindings then takes and clears those bits under the object lock and updates only
 * the views whose inputs changed. The clt flow is registered as observed field 0, so a newly
 * emitted value marks it dirty through onFieldChange without setClt being called again. Clicks
 * read the current control only when they happen.
 */
package com.selretix.chanjing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.selretix.chanjing.BR;
import com.selretix.chanjing.R;

public class DialogAccountPositionDetailBindingImpl extends DialogAccountPositionDetailBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids carry no binding tag, so mapBindings places them at the listed
        // slots. The tagged views fill slots 0 to 4, making 11 slots in all, numbered 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spacer, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.spacer1, 7);
        sViewsWithIds.put(R.id.left, 8);
        sViewsWithIds.put(R.id.right, 9);
        sViewsWithIds.put(R.id.spacer2, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback118;
    private final android.view.View.OnClickListener mCallback116;
    private final android.view.View.OnClickListener mCallback117;
    private final android.view.View.OnClickListener mCallback119;
    // dirty flag
    private long mDirtyFlags = -1L;

    public DialogAccountPositionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree into the 11 slots described by the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogAccountPositionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because clt is the only observed field. bindings[4] is
        // btnConfirm and bindings[3] is btnReset, which matches the click ids wired later.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.Space) bindings[5]
            , (android.widget.Space) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that were used to find these views during mapping, now that each view is
        // held in a field.
        this.btnConfirm.setTag(null);
        this.btnReset.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback118 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 3);
        // Each listener sends its source id back to _internalCallbackOnClick. The ids, not the
        // field names, decide the call: 1 and 2 are the two image views, 3 is btnReset and 4 is
        // btnConfirm, as assigned in executeBindings.
        mCallback116 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        mCallback117 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 2);
        mCallback119 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 4);
        // Marks everything dirty so the first executeBindings installs the click handlers and the
        // reset button state before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so bit 0x8 alone means a full rebind. Because 0x8 is
                // inside the 0x9 mask, the reset button is recomputed as well. Until this line
                // runs, mDirtyFlags is -1 with every bit set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit is a change still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not applied.
        if (com.selretix.chanjing.BR.vm == variableId) {
            setVm((com.selretix.chanjing.ext.rp.CopywritingRp) variable);
        }
        else if (com.selretix.chanjing.BR.clt == variableId) {
            setClt((kotlinx.coroutines.flow.MutableStateFlow<java.util.Set<java.lang.String>>) variable);
        }
        else if (com.selretix.chanjing.BR.control == variableId) {
            setControl((com.selretix.chanjing.ext.itf.IAccountPositionDetailView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.selretix.chanjing.ext.rp.CopywritingRp Vm) {
        this.mVm = Vm;
    }
    @Override
    public void setClt(@Nullable kotlinx.coroutines.flow.MutableStateFlow<java.util.Set<java.lang.String>> Clt) {
        // Moves observation to the new flow under local field id 0, or drops it when the flow is
        // null, before the flow is stored. This way later emissions reach onFieldChange.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, Clt);
        this.mClt = Clt;
        synchronized(this) {
            // Bit 0x1 means clt changed. executeBindings tests it through the 0x9 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clt);
        super.requestRebind();
    }
    @Override
    public void setControl(@Nullable com.selretix.chanjing.ext.itf.IAccountPositionDetailView Control) {
        this.mControl = Control;
        synchronized(this) {
            // Bit 0x4 means control changed. No binding step tests this bit, because clicks fetch
            // mControl at the moment they occur.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.control);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the clt flow registered in setClt. Every other id returns false.
                return onChangeClt((kotlinx.coroutines.flow.MutableStateFlow<java.util.Set<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClt(kotlinx.coroutines.flow.MutableStateFlow<java.util.Set<java.lang.String>> Clt, int fieldId) {
        // Only the all-properties id marks clt dirty. Returning true tells ViewDataBinding to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags together under the lock. A setter that runs during this
            // pass therefore sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.MutableStateFlow<java.util.Set<java.lang.String>> clt = mClt;
        java.util.Set<java.lang.String> cltValue = null;
        boolean cltSizeIsEmpty = false;
        boolean cltSizeIsEmptyInverse = false;
        int cltSizeInt0 = 0;

        // Runs when clt changed (0x1) or on a full rebind (0x8).
        if ((dirtyFlags & 0x9L) != 0) {



                // A null flow leaves cltValue null.
                if (clt != null) {
                    // read clt.getValue()
                    cltValue = clt.getValue();
                }


                if((dirtyFlags & 0x9L) != 0) {
                    // A null set leaves cltSizeIsEmpty false, so it is treated like a non-empty
                    // selection.
                    if(cltValue != null) {
                        // read clt.getValue().isEmpty()
                        cltSizeIsEmpty = cltValue.isEmpty();
                    }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(cltSizeIsEmpty) {
                                // Bits 0x20 and 0x10 record the chosen branch in the local copy
                                // only. They are never written back to mDirtyFlags.
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read !clt.getValue().isEmpty()
                    cltSizeIsEmptyInverse = !cltSizeIsEmpty;
                    // reset button colour depends on whether anything is selected
                    cltSizeInt0 = androidx.databinding.ViewDataBinding.getColorFromResource(this.btnReset, (cltSizeIsEmpty) ? R.color.account_reset_text_idle : R.color.selected_accent);
                }
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // The click handlers depend on no variable, so they are installed only on a full
            // rebind.
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnConfirm, mCallback119);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnReset, mCallback118);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.mboundView1, mCallback116);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.mboundView2, mCallback117);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // Example: with an empty set, the text uses account_reset_text_idle and setEnable
                // receives false. With one entry such as "a", it uses selected_accent and the
                // button is enabled. A null flow or null value also gives selected_accent and
                // enabled.
                this.btnReset.setTextColor(cltSizeInt0);
                com.selretix.chanjing.ext.lib.BindingAdapterKt.setEnable(this.btnReset, cltSizeIsEmptyInverse);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // control
        com.selretix.chanjing.ext.itf.IAccountPositionDetailView control = mControl;
        // control != null
        boolean controlJavaLangObjectNull = false;



        // A null control turns every click into a no-op.
        controlJavaLangObjectNull = (control) != (null);
        if (controlJavaLangObjectNull) {



            // Source ids come from the listeners built in the constructor. An id outside 1 to 4
            // matches no case and nothing is called.
            switch(sourceId) {
                case 3: {
                    control.onResetClick();
                    break;
                }
                case 1: {
                    control.onBackClick();
                    break;
                }
                case 2: {
                    control.onCloseClick();
                    break;
                }
                case 4: {
                    control.onConfirmClick();
                    break;
                }
            }
        }
    }
}
