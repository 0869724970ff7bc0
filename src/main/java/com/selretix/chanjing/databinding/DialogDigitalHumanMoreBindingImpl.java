/*
 * Binds a ten-view dialog layout to four variables: a string state flow, a boolean live data, a
 * click-handler interface and an id string. Setters and observer callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock
 * and writes only the affected values into views. Text typed into etName flows back into the state
 * flow through an inverse listener. Six click wrappers send taps through _internalCallbackOnClick,
 * which reads the current handler and id at the moment of the click.
 */
package com.selretix.chanjing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selretix.chanjing.generated.callback.OnClickListener;

/**
 * The bit layout is listed at the end of the class: 0x1 to 0x8 mark name, edit, callback and id,
 * and 0x10 marks a full rebind, which is the only bit that also installs listeners.
 */
public class DialogDigitalHumanMoreBindingImpl extends DialogDigitalHumanMoreBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both stay null, so mapBindings gets no included layouts and no extra id-only views to
        // collect.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback105;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change in etName once executeBindings has attached the watcher; it
        // copies the text into the name flow and does nothing while no flow is set.
        @Override
        public void onChange() {
            // Inverse of mName.getValue()
            //         is mName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // mName
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> mName = DialogDigitalHumanMoreBindingImpl.this.mName;
            // mName != null
            boolean mNameJavaLangObjectNull = false;



            mNameJavaLangObjectNull = (mName) != (null);
            if (mNameJavaLangObjectNull) {




                // This write changes the flow that setName registered, so when that flow is
                // observed it reaches onChangeName and schedules a rebind that feeds the text back
                // to etName.
                mName.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public DialogDigitalHumanMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 10 slots, indexes 0 to 9, which the private
        // constructor casts to the expected view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogDigitalHumanMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, slot 0 for name and slot 1 for edit,
        // matching setName, setEdit and onFieldChange; bindings[8] becomes etName in the base
        // class.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[8]
            );
        // Clears the tags that mapBindings used to locate each view.
        this.etName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback106 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 6);
        mCallback104 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 4);
        mCallback102 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 2);
        mCallback105 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 5);
        mCallback103 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 3);
        mCallback101 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        // Sets only 0x10, replacing the all-ones start value of mDirtyFlags, so the first
        // executeBindings refreshes every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every branch in executeBindings tests a mask that
                // includes 0x10, so this bit alone covers all variables.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the callback and id bits that change no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps variable ids 24, 2, 14 and 16 to name, callback, edit and id; any other id sets
        // nothing and returns false, and a value of the wrong type fails at its cast.
        if (24 == variableId) {
            setName((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) variable);
        }
        else if (2 == variableId) {
            setCallback((com.selretix.chanjing.ext.itf.IDigitalHumanMoreView) variable);
        }
        else if (14 == variableId) {
            setEdit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else if (16 == variableId) {
            setId((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> Name) {
        // Moves observation slot 0 to the new flow before storing it, so emissions from that flow
        // reach onFieldChange.
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, Name);
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.selretix.chanjing.ext.itf.IDigitalHumanMoreView Callback) {
        // No observer is registered for the handler because it is read only when a click arrives;
        // executeBindings has no branch for 0x4, so this bit only schedules a pass.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setEdit(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> Edit) {
        // Slot 1 observes the live data, so a later value change marks 0x2 through onChangeEdit.
        updateLiveDataRegistration(1, Edit);
        this.mEdit = Edit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setId(@Nullable java.lang.String Id) {
        // Like the handler, id is read at click time by the delete and rename-confirm cases; 0x8
        // changes no view.
        this.mId = Id;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration, 0 for name and 1 for edit; any other
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeName((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEdit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeName(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> object, int fieldId) {
        // Only fieldId 0 is handled; it marks name dirty and returns true to report the change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEdit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        // Same rule for edit, marking 0x2 instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> name = mName;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> edit = mEdit;
        java.lang.String nameGetValue = null;
        boolean namePending = false;
        int mboundView9AndroidVisibilityGone = 0;
        boolean editGetValue3 = false;
        int mboundView5AndroidVisibilityGone = 0;
        int mboundView1AndroidVisibilityVisibleViewGONE = 0;
        java.lang.Boolean editGetValue = null;

        // 0x11 means name changed or a full rebind. Example: a value of "" gives namePending true
        // and hides mboundView9; a null flow or null value gives false, so view 9 stays visible
        // and etName receives null text.
        if ((dirtyFlags & 0x11L) != 0) {



                if (name != null) {
                    // read name.getValue()
                    nameGetValue = name.getValue();
                }


                // read name.getValue().isEmpty()
                namePending = (nameGetValue != null) ? nameGetValue.isEmpty() : false;
            if((dirtyFlags & 0x11L) != 0) {
                if(namePending) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read namePending ? View.GONE : View.VISIBLE
                mboundView9AndroidVisibilityGone = ((namePending) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x12 means edit changed or a full rebind. safeUnbox turns a null live data or null value
        // into false, which shows mboundView1 and hides mboundView5; true swaps them, so exactly
        // one of the two is visible.
        if ((dirtyFlags & 0x12L) != 0) {



                if (edit != null) {
                    // read edit.getValue()
                    editGetValue = edit.getValue();
                }


                // read androidxDatabindingViewDataBindingSafeUnboxEdit.getValue()
                editGetValue3 = androidx.databinding.ViewDataBinding.safeUnbox(editGetValue);
            if((dirtyFlags & 0x12L) != 0) {
                if(editGetValue3) {
                        dirtyFlags |= 0x500L;
                }
                else {
                        dirtyFlags |= 0x280L;
                }
            }
                // read editGetValue3 ? View.GONE : View.VISIBLE
                mboundView1AndroidVisibilityVisibleViewGONE = ((editGetValue3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read editGetValue3 ? View.VISIBLE : View.GONE
                mboundView5AndroidVisibilityGone = ((editGetValue3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, nameGetValue);
            this.mboundView9.setVisibility(mboundView9AndroidVisibilityGone);
        }
        // No setter sets 0x10, so this branch runs only after invalidateAll; the watcher and click
        // wiring are attached once per full rebind rather than on each variable change.
        if ((dirtyFlags & 0x10L) != 0) {

            // The only hook supplied is the after-change one, which is the inverse listener, so
            // edits in etName write back to name.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, etNameandroidTextAttrChanged);
            // Through the project's setDebouncedClick adapter, each view gets the wrapper whose
            // source id the switch below maps to the matching handler method.
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.mboundView2, this.mCallback101);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.mboundView3, this.mCallback102);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.mboundView4, this.mCallback103);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.mboundView6, this.mCallback104);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.mboundView7, this.mCallback105);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.mboundView9, this.mCallback106);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView1.setVisibility(mboundView1AndroidVisibilityVisibleViewGONE);
            this.mboundView5.setVisibility(mboundView5AndroidVisibilityGone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mCallback, and mId where needed, into locals before the null check, so
        // one click uses one consistent value; with no handler set, every click is ignored.
        switch(sourceId) {
            // Source 6 comes from view 9, which executeBindings hides while the name text is
            // empty.
            case 6: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.selretix.chanjing.ext.itf.IDigitalHumanMoreView callback = mCallback;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onRenameClearClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // callback
                com.selretix.chanjing.ext.itf.IDigitalHumanMoreView callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onRenameCancelClicked();
                }
                break;
            }
            // The id passed is whatever setId last stored, and null if it was never called.
            case 2: {
                // localize variables for thread safety
                // id
                java.lang.String id = mId;
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.selretix.chanjing.ext.itf.IDigitalHumanMoreView callback = mCallback;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onDeleteClicked(id);
                }
                break;
            }
            // Confirm needs a handler and an etName with non-null text; it sends the id with the
            // field's current text, read directly from the view rather than from the name flow.
            case 5: {
                // localize variables for thread safety
                // id
                java.lang.String id = mId;
                // callback
                com.selretix.chanjing.ext.itf.IDigitalHumanMoreView callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // etName != null
                boolean etNameJavaLangObjectNull = false;
                // etName
                android.widget.EditText etName = this.etName;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {




                    etNameJavaLangObjectNull = (etName) != (null);
                    if (etNameJavaLangObjectNull) {


                        etName.getText();
                    if (this.etName.getText() != null) {
                        this.etName.getText().toString();
                    callback.onRenameConfirmClicked(id, this.etName.getText().toString());
                    }
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.selretix.chanjing.ext.itf.IDigitalHumanMoreView callback = mCallback;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onCancelClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // callback
                com.selretix.chanjing.ext.itf.IDigitalHumanMoreView callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onRenameClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): edit
        flag 2 (0x4L): callback
        flag 3 (0x8L): id
        flag 4 (0x10L): null
    flag mapping end*/
}
