/*
 * Concrete binding for the rename-audio dialog: it maps the inflated views, observes the name and
 * edit LiveData, and pushes their values into the views when a rebind runs. Setters and LiveData
 * change notifications OR bits into mDirtyFlags and request a rebind; executeBindings takes and
 * clears those bits, then updates only the views tied to them. Edit mode switches between the
 * action buttons with their dividers and the editing layout. The name drives etName's text and the
 * clear icon, and a text watcher writes typed text back into the name LiveData. Six click
 * listeners route by source id into _internalCallbackOnClick, which reads the current callback and
 * model when the click happens.
 */
package com.selretix.chanjing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selretix.chanjing.R;

public class DialogRenameAudioBindingImpl extends DialogRenameAudioBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only tv_title is located by resource id, into slot 12; executeBindings never touches it,
        // while the other views are mapped by mapBindings into slots 0 to 11.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout editLayout;
    @NonNull
    private final android.view.View cancelDivider;
    @NonNull
    private final android.widget.FrameLayout nameInputLayout;
    @NonNull
    private final android.widget.ImageView ivClearName;
    @NonNull
    private final android.view.View deleteDivider;
    // listeners
    private final android.view.View.OnClickListener deleteClickListener;
    private final android.view.View.OnClickListener renameClickListener;
    private final android.view.View.OnClickListener cancelEditClickListener;
    private final android.view.View.OnClickListener cancelClickListener;
    private final android.view.View.OnClickListener clearClickListener;
    private final android.view.View.OnClickListener confirmClickListener;
    /**
     * Two-way hook for etName: on each text change it copies the current text into mName; when no
     * name LiveData is set, the typed text is not stored anywhere.
     */
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // text of etName
            String etNameAndroidTextString = TextViewBindingAdapter.getTextString(etName);
            // name
            androidx.lifecycle.MutableLiveData<java.lang.String> name = mName;
            // name != null
            boolean nameJavaLangObjectNull = false;

            nameJavaLangObjectNull = (name) != (null);
            if (nameJavaLangObjectNull) {
                name.setValue(((String) (etNameAndroidTextString)));
            }
        }
    };

    /**
     * mapBindings fills the 13-slot views array, indices 0 to 12, before the private constructor
     * reads the slots.
     */
    public DialogRenameAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogRenameAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 for name and slot 1 for edit, as
        // registered in setName and setEdit.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[12]
            );
        // The library finds bound views through tags in the layout; once each view is captured,
        // its tag is cleared.
        this.btnCancel.setTag(null);
        this.btnCancelEdit.setTag(null);
        this.btnConfirm.setTag(null);
        this.btnDelete.setTag(null);
        this.btnRename.setTag(null);
        this.etName.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editLayout = (android.widget.LinearLayout) bindings[1];
        this.editLayout.setTag(null);
        this.cancelDivider = (android.view.View) bindings[10];
        this.cancelDivider.setTag(null);
        this.nameInputLayout = (android.widget.FrameLayout) bindings[5];
        this.nameInputLayout.setTag(null);
        this.ivClearName = (android.widget.ImageView) bindings[7];
        this.ivClearName.setTag(null);
        this.deleteDivider = (android.view.View) bindings[8];
        this.deleteDivider.setTag(null);
        // Stores this binding on the root view so the library can hand back the same binding for
        // that view later.
        setRootTag(root);
        // listeners
        deleteClickListener = new com.selretix.chanjing.generated.callback.OnClickListener(this, 5);
        renameClickListener = new com.selretix.chanjing.generated.callback.OnClickListener(this, 3);
        cancelEditClickListener = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        cancelClickListener = new com.selretix.chanjing.generated.callback.OnClickListener(this, 6);
        clearClickListener = new com.selretix.chanjing.generated.callback.OnClickListener(this, 4);
        confirmClickListener = new com.selretix.chanjing.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass with the full-rebind bit, which executeBindings counts in both
        // the name and the edit masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 replaces the all-ones start value; it lies inside masks 0x11 and 0x12 and
                // also triggers the listener block, so one pass refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those each setter passes to notifyPropertyChanged; an unknown id returns
        // false and changes nothing.
        if (23 == variableId) {
            setModel((com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem) variable);
        }
        else if (24 == variableId) {
            setName((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
        }
        else if (2 == variableId) {
            setCallback((com.selretix.chanjing.ext.itf.IDigitalVoiceMoreView) variable);
        }
        else if (14 == variableId) {
            setEdit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem Model) {
        // Model and callback set only bits 0x4 and 0x8, which no branch of executeBindings tests;
        // both are read when a click arrives, so the rebind they request updates no view.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> Name) {
        // Moves observation in slot 0 from any previous LiveData to this one, so its later value
        // changes reach onFieldChange case 0.
        updateLiveDataRegistration(0, Name);
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.selretix.chanjing.ext.itf.IDigitalVoiceMoreView Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setEdit(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> Edit) {
        // Same pattern as setName, but in slot 1, so edit changes reach onChangeEdit.
        updateLiveDataRegistration(1, Edit);
        this.mEdit = Edit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // library the binding is dirty and needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEdit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeName(androidx.lifecycle.MutableLiveData<java.lang.String> Name, int fieldId) {
        // Only field id 0, the id a LiveData value change is reported with, marks the name dirty;
        // any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEdit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Edit, int fieldId) {
        // Same rule for edit: field id 0 sets bit 0x2, anything else is ignored.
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
        // Takes and clears the flags under the lock, so a change that arrives while views are
        // updating sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean editGetValue = null;
        int editShownVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> name = mName;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> edit = mEdit;
        java.lang.String nameGetValue = null;
        int nameClearVisibility = 0;
        boolean notEdit = false;
        boolean nameGetValueIsEmpty = false;
        int actionsVisibility = 0;
        boolean edt = false;

        // Runs on a name change (0x1) or a full rebind (0x10).
        if ((dirtyFlags & 0x11L) != 0) {

                if (name != null) {
                    // read name.getValue()
                    nameGetValue = name.getValue();
                }

                // A null LiveData or null value leaves nameGetValueIsEmpty false, so the clear
                // icon is shown: a value of "" gives GONE, while "ab" or null gives VISIBLE.
                if (nameGetValue != null) {
                    // read name.getValue().isEmpty()
                    nameGetValueIsEmpty = nameGetValue.isEmpty();
                }
            if ((dirtyFlags & 0x11L) != 0) {
                if (nameGetValueIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read name.getValue().isEmpty() ? View.GONE : View.VISIBLE
                nameClearVisibility = ((nameGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs on an edit change (0x2) or a full rebind (0x10).
        if ((dirtyFlags & 0x12L) != 0) {

                // safeUnbox turns a null Boolean into false, so an unset edit LiveData or a null
                // value means not editing.
                if (edit != null) {
                    // read edit.getValue()
                    editGetValue = edit.getValue();
                }

                // read safeUnbox(edit.getValue())
                edt = androidx.databinding.ViewDataBinding.safeUnbox(editGetValue);
            if ((dirtyFlags & 0x12L) != 0) {
                if (edt) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                // read !safeUnbox(edit.getValue())
                notEdit = !edt;

                // read !safeUnbox(edit.getValue()) ? View.VISIBLE : View.GONE
                actionsVisibility = ((notEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(edit.getValue()) ? View.VISIBLE : View.GONE
                editShownVisibility = ((edt) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners and the text watcher are attached only on a full rebind; they read the
        // variables when an event fires, so value changes need no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnCancel, this.cancelClickListener);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnCancelEdit, this.cancelEditClickListener);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnConfirm, this.confirmClickListener);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnDelete, this.deleteClickListener);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnRename, this.renameClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, (androidx.databinding.InverseBindingListener) etNameandroidTextAttrChanged);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.ivClearName, this.clearClickListener);
        }
        // Example: edit true hides btnCancel, btnDelete, btnRename and both dividers and shows
        // editLayout and nameInputLayout; edit false or null does the reverse.
        if ((dirtyFlags & 0x12L) != 0) {

            this.btnCancel.setVisibility(actionsVisibility);
            this.btnDelete.setVisibility(actionsVisibility);
            this.btnRename.setVisibility(actionsVisibility);
            this.editLayout.setVisibility(editShownVisibility);
            this.cancelDivider.setVisibility(actionsVisibility);
            this.nameInputLayout.setVisibility(editShownVisibility);
            this.deleteDivider.setVisibility(actionsVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Pushes the name into etName, while the watcher attached in the full-rebind block
            // carries user edits back into mName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, nameGetValue);
            this.ivClearName.setVisibility(nameClearVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor; an id outside 1 to 6 does
        // nothing.
        switch(sourceId) {
            case 1: {
                // callback
                com.selretix.chanjing.ext.itf.IDigitalVoiceMoreView callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;

                callbackJavaLangObjectNull = (callback) != (null);
                // Every case drops the click when no callback is set.
                if (callbackJavaLangObjectNull) {

                    callback.onAvatarRenameCancelClicked();
                }
                break;
            }
            case 2: {
                // model.getId()
                java.lang.String modelId = null;
                // model
                com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem model = mModel;
                // callback
                com.selretix.chanjing.ext.itf.IDigitalVoiceMoreView callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // model != null
                boolean modelJavaLangObjectNull = false;

                callbackJavaLangObjectNull = (callback) != (null);
                modelJavaLangObjectNull = (model) != (null);
                // Confirm needs both a callback and a model; it passes the EditText itself plus
                // the model's id, so the callback reads the entered text from the view, not from
                // mName.
                if (callbackJavaLangObjectNull && modelJavaLangObjectNull) {

                    modelId = model.getId();

                    callback.onAvatarRenameConfirmClicked(etName, modelId);
                }
                break;
            }
            case 3: {
                // callback
                com.selretix.chanjing.ext.itf.IDigitalVoiceMoreView callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onAvatarRenameClicked();
                }
                break;
            }
            case 4: {
                // callback
                com.selretix.chanjing.ext.itf.IDigitalVoiceMoreView callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onVoiceRenameClearClicked();
                }
                break;
            }
            case 5: {
                // model.getId()
                java.lang.String modelId = null;
                // model
                com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem model = mModel;
                // callback
                com.selretix.chanjing.ext.itf.IDigitalVoiceMoreView callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // model != null
                boolean modelJavaLangObjectNull = false;

                callbackJavaLangObjectNull = (callback) != (null);
                modelJavaLangObjectNull = (model) != (null);
                // Delete also needs a model, and passes only its id.
                if (callbackJavaLangObjectNull && modelJavaLangObjectNull) {

                    modelId = model.getId();

                    callback.onAvatarDeleteClicked(modelId);
                }
                break;
            }
            case 6: {
                // callback
                com.selretix.chanjing.ext.itf.IDigitalVoiceMoreView callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onAvatarCancelClicked();
                }
                break;
            }
        }
    }
    // dirty flag bits: 0x1 name, 0x2 edit, 0x4 model, 0x8 callback, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
