/*
 * Keeps the account position dialog's views in step with its variables. Most setters store a
 * value, set a dirty bit and request a rebind. LiveData and flow registrations report later value
 * changes through onFieldChange, which sets further bits, and executeBindings takes and clears the
 * bits under the lock, then updates only the views whose inputs changed. Data also flows back:
 * edits in etDouyin are written into txt, and four clickable views route through numbered
 * callbacks to the IAccountPositionView control. The confirm button is enabled unless both the
 * selected set and the view model's temp label string are empty.
 */
package com.selretix.chanjing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.lib.BindingAdapterKt;

public class DialogAccountPositionBindingImpl extends DialogAccountPositionBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spacer, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.tvIndustryLabel, 11);
        sViewsWithIds.put(R.id.textView3, 12);
        sViewsWithIds.put(R.id.btnNext, 13);
        sViewsWithIds.put(R.id.tvIndustryLabel2, 14);
        sViewsWithIds.put(R.id.textView4, 15);
        sViewsWithIds.put(R.id.bg2, 16);
        sViewsWithIds.put(R.id.iconTip, 17);
        sViewsWithIds.put(R.id.textView2, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private InverseBindingListener etDouyinandroidTextAttrChanged = new InverseBindingListener() {
        // Attached to etDouyin during a full rebind, and an edit is dropped when no txt LiveData
        // is set. Example: typing calls setValue on txt, whose observer marks bit 0x4, and the
        // next executeBindings writes the same text back through the adapter.
        @Override
        public void onChange() {
            // writes the edited text of etDouyin back into txt
            String text = TextViewBindingAdapter.getTextString(etDouyin);
            MutableLiveData<String> txt = mTxt;
            if (txt != null) {
                txt.setValue(text);
            }
        }
    };
    // bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public DialogAccountPositionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 19 slots, indices 0 to 18, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private DialogAccountPositionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves listener slots 0 to 4 for clt, cltString, txt, the view model's temp
        // label flow and cltTitle, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.Space) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            );
        // Views found by binding tag have their tags cleared once they have been captured.
        this.bg1.setTag(null);
        this.btnConfirm.setTag(null);
        this.btnReset.setTag(null);
        this.etDouyin.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.textView5.setTag(null);
        this.tvIndustry.setTag(null);
        this.tvIndustry0.setTag(null);
        // Stores this binding on the root so later lookups for the same view return it instead of
        // building a new one.
        setRootTag(root);
        // listeners
        mCallback2 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 3);
        // Sets the full rebind bit so the first executeBindings attaches the listeners and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is included in every mask that gates a view update, so this bit alone
                // forces all updates and the one-time listener setup.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked, as the layout includes no other bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each recognised ID routes to one typed setter. Any other ID leaves this binding
        // unchanged and returns false.
        boolean variableSet = true;
        if (35 == variableId) {
            setVm((com.selretix.chanjing.ext.rp.CopywritingRp) variable);
        }
        else if (7 == variableId) {
            setClt((kotlinx.coroutines.flow.MutableStateFlow<java.util.Set<java.lang.String>>) variable);
        }
        else if (8 == variableId) {
            setCltString((kotlinx.coroutines.flow.StateFlow<java.lang.String>) variable);
        }
        else if (33 == variableId) {
            setTxt((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
        }
        else if (9 == variableId) {
            setCltTitle((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) variable);
        }
        else if (10 == variableId) {
            setControl((com.selretix.chanjing.ext.itf.IAccountPositionView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.selretix.chanjing.ext.rp.CopywritingRp Vm) {
        // vm supplies the temp label flow, so bit 0x20 makes executeBindings re-read and
        // re-register that flow and recompute the confirm button.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setClt(@Nullable kotlinx.coroutines.flow.MutableStateFlow<java.util.Set<java.lang.String>> Clt) {
        // Moves listener slot 0 onto the new flow before storing it, so later emissions reach
        // onChangeClt; passing null leaves slot 0 unobserved.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, Clt);
        this.mClt = Clt;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setCltString(@Nullable kotlinx.coroutines.flow.StateFlow<java.lang.String> CltString) {
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, CltString);
        this.mCltString = CltString;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setTxt(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> Txt) {
        // The LiveData is observed on slot 2 in the same way, and its changes arrive in
        // onChangeTxt.
        updateLiveDataRegistration(2, Txt);
        this.mTxt = Txt;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setCltTitle(@Nullable kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> CltTitle) {
        this.mCltTitle = CltTitle;
    }
    public void setControl(@Nullable com.selretix.chanjing.ext.itf.IAccountPositionView Control) {
        // Bit 0x40 gates no view update, because the click callbacks read mControl only when a
        // click happens.
        this.mControl = Control;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when a dirty bit was set, which is what lets the base class schedule a
        // rebind. A fieldId of 0 stands for a change of the whole observed value.
        switch (localFieldId) {
            case 0 :
                return onChangeClt((kotlinx.coroutines.flow.MutableStateFlow<java.util.Set<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeCltString((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTxt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmTempLabelsUiState((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeCltTitle((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClt(kotlinx.coroutines.flow.MutableStateFlow<java.util.Set<java.lang.String>> Clt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCltString(kotlinx.coroutines.flow.StateFlow<java.lang.String> CltString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTxt(androidx.lifecycle.MutableLiveData<java.lang.String> Txt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 watches the flow returned by vm.getTempLabelsUiState rather than a variable, and
     * executeBindings re-registers it each time vm changes.
     */
    private boolean onChangeVmTempLabelsUiState(kotlinx.coroutines.flow.StateFlow<java.lang.String> VmTempLabelsUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCltTitle(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> CltTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means changes that arrive during this pass
        // set fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selretix.chanjing.ext.rp.CopywritingRp vm = mVm;
        java.util.Set<java.lang.String> cltGetValue = null;
        java.lang.String cltStringValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.util.Set<java.lang.String>> clt = mClt;
        java.lang.String vmTempLabelsUiStateValue = null;
        int cltValueIsEmptyBooleanIntVisibility = 0;
        boolean cltValueIsEmptyVmTempLabelsUiStateValueIsEmpty = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> cltString = mCltString;
        androidx.lifecycle.MutableLiveData<java.lang.String> txt = mTxt;
        boolean cltValueIsEmpty = false;
        boolean vmTempLabelsUiStateValueIsEmpty = false;
        java.lang.String txtGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> vmTempLabelsUiState = null;

        // Masks read as follows: 0xa8 is full rebind, vm or temp label change; 0xa9 adds clt;
        // 0x81, 0x82 and 0x84 are full rebind plus clt, cltString or txt. This step re-registers
        // the temp label flow on slot 3, so a new vm moves the listener to its flow and a null vm
        // leaves the slot empty.
        if ((dirtyFlags & 0xa8L) != 0) {

                if (vm != null) {
                    // read vm.tempLabelsUiState
                    vmTempLabelsUiState = vm.getTempLabelsUiState();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, vmTempLabelsUiState);

                if (vmTempLabelsUiState != null) {
                    // read vm.tempLabelsUiState.getValue()
                    vmTempLabelsUiStateValue = vmTempLabelsUiState.getValue();
                }
        }
        if ((dirtyFlags & 0xa9L) != 0) {

                // A null flow or a null set leaves cltValueIsEmpty false, so the selection is
                // treated as not empty.
                if (clt != null) {
                    // read clt.getValue()
                    cltGetValue = clt.getValue();
                }
                if (cltGetValue != null) {
                    // read clt.getValue().isEmpty()
                    cltValueIsEmpty = cltGetValue.isEmpty();
                }
            // Bits 0x100 and 0x200 exist only in the local copy. 0x200 marks an empty selection,
            // the one case where the && below must also read the temp label emptiness.
            if((dirtyFlags & 0xa9L) != 0) {
                if(cltValueIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x81L) != 0) {
                if(cltValueIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // Example: an empty set shows textView5 (VISIBLE), while a set with one item hides it
            // (GONE).
            if ((dirtyFlags & 0x81L) != 0) {
                // read clt.getValue().isEmpty() ? View.VISIBLE : View.GONE
                cltValueIsEmptyBooleanIntVisibility = cltValueIsEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x82L) != 0) {

                if (cltString != null) {
                    // read cltString.getValue()
                    cltStringValue = cltString.getValue();
                }
        }
        if ((dirtyFlags & 0x84L) != 0) {

                if (txt != null) {
                    // read txt.getValue()
                    txtGetValue = txt.getValue();
                }
        }

        // Only an empty selection reaches this step, so the temp label string is checked only when
        // it can decide the result. A null string counts as not empty.
        if((dirtyFlags & 0x200L) != 0) {

                    if (vm != null) {
                        // read vm.tempLabelsUiState
                        vmTempLabelsUiState = vm.getTempLabelsUiState();
                    }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, vmTempLabelsUiState);

                    if (vmTempLabelsUiState != null) {
                        // read vm.tempLabelsUiState.getValue()
                        vmTempLabelsUiStateValue = vmTempLabelsUiState.getValue();
                    }

                    if (vmTempLabelsUiStateValue != null) {
                        // read vm.tempLabelsUiState.getValue().isEmpty()
                        vmTempLabelsUiStateValueIsEmpty = vmTempLabelsUiStateValue.isEmpty();
                    }
        }
        // Example: an empty set with an empty label string gives false and disables confirm. An
        // empty set with label "x", or any non-empty set, gives true.
        if ((dirtyFlags & 0xa9L) != 0) {

                // read clt.getValue().isEmpty() && vm.tempLabelsUiState.getValue().isEmpty()
                cltValueIsEmptyVmTempLabelsUiStateValueIsEmpty = (cltValueIsEmpty && vmTempLabelsUiStateValueIsEmpty);
                // read !(clt.getValue().isEmpty() && vm.tempLabelsUiState.getValue().isEmpty())
                cltValueIsEmptyVmTempLabelsUiStateValueIsEmpty = !cltValueIsEmptyVmTempLabelsUiStateValueIsEmpty;
        }
        // Listeners are attached only on a full rebind. Since they read mControl at click time,
        // later setControl calls need no re-attachment.
        if ((dirtyFlags & 0x80L) != 0) {

            BindingAdapterKt.setDebouncedClick(this.bg1, mCallback2);
            BindingAdapterKt.setDebouncedClick(this.btnConfirm, mCallback4);
            BindingAdapterKt.setDebouncedClick(this.btnReset, mCallback3);
            // Only the after-change hook is supplied, pointing at the inverse listener that writes
            // edits into txt.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDouyin, null, null, null, etDouyinandroidTextAttrChanged);
            BindingAdapterKt.setDebouncedClick(this.mboundView1, mCallback1);
        }
        if ((dirtyFlags & 0xa9L) != 0) {

            this.btnConfirm.setEnabled(cltValueIsEmptyVmTempLabelsUiStateValueIsEmpty);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // When the edit came from etDouyin itself, txt holds the same text. The library
            // adapter compares with the current text before setting it, which keeps the edit from
            // looping back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDouyin, txtGetValue);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.textView5.setVisibility(cltValueIsEmptyBooleanIntVisibility);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIndustry, vmTempLabelsUiStateValue);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIndustry0, cltStringValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener was built with: 1 is the view in slot 1, 2 is bg1,
        // 3 is btnReset and 4 is btnConfirm. Each case reads mControl at click time and ignores
        // the click when no control is set.
        switch(sourceId) {
            case 2: {
                boolean controlJavaLangObjectNull = false;
                com.selretix.chanjing.ext.itf.IAccountPositionView control = mControl;

                controlJavaLangObjectNull = (control) != (null);
                if (controlJavaLangObjectNull) {

                    control.onTagClick();
                }
                break;
            }
            case 1: {
                com.selretix.chanjing.ext.itf.IAccountPositionView control = mControl;
                boolean controlJavaLangObjectNull = false;

                controlJavaLangObjectNull = (control) != (null);
                if (controlJavaLangObjectNull) {

                    control.onCloseClick();
                }
                break;
            }
            case 4: {
                boolean controlJavaLangObjectNull = false;
                com.selretix.chanjing.ext.itf.IAccountPositionView control = mControl;

                controlJavaLangObjectNull = (control) != (null);
                if (controlJavaLangObjectNull) {

                    control.onConfirmClick();
                }
                break;
            }
            case 3: {
                com.selretix.chanjing.ext.itf.IAccountPositionView control = mControl;
                boolean controlJavaLangObjectNull = false;

                controlJavaLangObjectNull = (control) != (null);
                if (controlJavaLangObjectNull) {

                    control.onResetClick();
                }
                break;
            }
        }
    }
}
