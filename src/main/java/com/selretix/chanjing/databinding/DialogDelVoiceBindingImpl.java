/*
 * Keeps the delete-voice sheet's views in step with seven bindable variables. Each setter stores
 * its value, sets one bit of mDirtyFlags under the instance lock and asks for a rebind. search,
 * page and checkName are LiveData registered as observed fields 0 to 2, so a later change to their
 * value sets the same bit through onFieldChange. executeBindings takes and clears the bits and
 * updates only the views whose bits are set. The 0x80 bit, set by invalidateAll from the
 * constructor, makes the first pass install the text watcher and the six click listeners. Typing
 * in etSearch flows back into the search LiveData, and clicks read the controllers only when a
 * click arrives.
 */
package com.selretix.chanjing.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the delete-voice sheet. It has two pages: page 0 (mboundView9) confirms the delete
 * and names the replacement voice, any other page (mboundView10) searches and picks a voice.
 * Clicks come back through generated listeners into _internalCallbackOnClick: 1 to 3 go to
 * control, 4 to 6 to controlPre.
 */
public class DialogDelVoiceBindingImpl extends DialogDelVoiceBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id alone, with no binding expression, take slots 11 to 17. Slots 0 to 10
        // are the tagged views, and together they fill the 18 slots the constructor asks
        // mapBindings for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selretix.chanjing.R.id.icTxt, 11);
        sViewsWithIds.put(com.selretix.chanjing.R.id.ivA, 12);
        sViewsWithIds.put(com.selretix.chanjing.R.id.rvAvatars, 13);
        sViewsWithIds.put(com.selretix.chanjing.R.id.tabLayout, 14);
        sViewsWithIds.put(com.selretix.chanjing.R.id.tvDelVoiceTip, 15);
        sViewsWithIds.put(com.selretix.chanjing.R.id.tvReplaceTitle, 16);
        sViewsWithIds.put(com.selretix.chanjing.R.id.viewPager, 17);
    }
    /**
     * Root FrameLayout in slot 0; it only has its tag cleared and is bound to no variable.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Clear icon beside the search field. It is shown only for non-empty search text, and its
     * click reaches control.onNameClearClicked through id 3.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Each listener keeps the id it was built with in the constructor and hands that id back to
     * _internalCallbackOnClick, whose switch picks the controller method.
     */
    private final android.view.View.OnClickListener mCallbackBack;
    private final android.view.View.OnClickListener mCallbackConfirm;
    private final android.view.View.OnClickListener mCallbackClear;
    private final android.view.View.OnClickListener mCallbackSwitch;
    private final android.view.View.OnClickListener mCallbackCancel;
    private final android.view.View.OnClickListener mCallbackDelete;
    /**
     * Reverse half of the two-way binding on etSearch. The text watcher installed in
     * executeBindings calls onChange on each edit, and the current text is written into mSearch;
     * with no search LiveData set, edits are dropped. Writing the value sets flag 0x1 through
     * onFieldChange, and the setText that follows leaves the field alone because its text already
     * matches.
     */
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            androidx.lifecycle.MutableLiveData<java.lang.String> search = mSearch;
            if (search != null) {
                search.setValue(callbackArg_0);
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once and returns the 18 view slots that the private
     * constructor casts into fields.
     */
    public DialogDelVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogDelVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 3 is the count of observed fields, matching the registration ids 0 to 2 used by
        // setSearch, setPage and setCheckName. The casts must follow the base class constructor's
        // parameter order; if the view in a slot has another type, the cast fails with
        // ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[17]
            );
        // Clearing the tags removes the binding markers the layout placed on these views.
        this.btnCancel.setTag(null);
        this.btnDelAndReplace.setTag(null);
        this.etSearch.setTag(null);
        this.ivBack.setTag(null);
        this.layoutCheckVoice.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvSelectVoice.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        // setRootTag links this binding to the root view, so a lookup from the root finds this
        // instance instead of binding the layout again.
        setRootTag(root);
        mCallbackBack = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        mCallbackConfirm = new com.selretix.chanjing.generated.callback.OnClickListener(this, 2);
        mCallbackClear = new com.selretix.chanjing.generated.callback.OnClickListener(this, 3);
        mCallbackSwitch = new com.selretix.chanjing.generated.callback.OnClickListener(this, 4);
        mCallbackCancel = new com.selretix.chanjing.generated.callback.OnClickListener(this, 5);
        mCallbackDelete = new com.selretix.chanjing.generated.callback.OnClickListener(this, 6);
        // Called last, after all six listeners exist, because the full pass it schedules hands
        // them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 alone is enough because every test in
                // executeBindings includes that bit, so the next pass refreshes every view and
                // installs the listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count, since the layout has no included bindings with
        // pending work of their own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout. A known id with a value of the wrong type fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (com.selretix.chanjing.BR.search == variableId) {
            setSearch((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
        }
        else if (com.selretix.chanjing.BR.page == variableId) {
            setPage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) variable);
        }
        else if (com.selretix.chanjing.BR.checkName == variableId) {
            setCheckName((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (com.selretix.chanjing.BR.checkId == variableId) {
            setCheckId((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (com.selretix.chanjing.BR.control == variableId) {
            setControl((com.selretix.chanjing.ext.itf.ISelectVoiceView) variable);
        }
        else if (com.selretix.chanjing.BR.controlPre == variableId) {
            setControlPre((com.selretix.chanjing.ext.itf.IDelSelectVoiceView) variable);
        }
        else if (com.selretix.chanjing.BR.vm == variableId) {
            setVm((com.selretix.chanjing.ext.rp.DialogDelAudioRp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registration comes first, so the observer moves from the old LiveData to the new one before
     * the field changes. Passing null just unregisters field 0; the next pass then shows empty
     * text and hides the clear icon.
     */
    public void setSearch(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> Search) {
        updateLiveDataRegistration(0, Search);
        this.mSearch = Search;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.selretix.chanjing.BR.search);
        super.requestRebind();
    }
    /**
     * Same pattern on field 1. A null page, or a null value, unboxes to 0 and shows the confirm
     * page.
     */
    public void setPage(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Integer> Page) {
        updateLiveDataRegistration(1, Page);
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.selretix.chanjing.BR.page);
        super.requestRebind();
    }
    public void setCheckName(@Nullable androidx.lifecycle.LiveData<java.lang.String> CheckName) {
        updateLiveDataRegistration(2, CheckName);
        this.mCheckName = CheckName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.selretix.chanjing.BR.checkName);
        super.requestRebind();
    }
    /**
     * Unlike the three setters above, checkId gets no LiveData registration, so later changes to
     * its value set no flag. Its bit 0x8 is also not tested by executeBindings.
     */
    public void setCheckId(@Nullable androidx.lifecycle.LiveData<java.lang.String> CheckId) {
        this.mCheckId = CheckId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.selretix.chanjing.BR.checkId);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is not tested by executeBindings. The controller is read when a click arrives, so a
     * new one takes effect on the next click without any view update, and setControlPre works the
     * same way.
     */
    public void setControl(@Nullable com.selretix.chanjing.ext.itf.ISelectVoiceView Control) {
        this.mControl = Control;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.selretix.chanjing.BR.control);
        super.requestRebind();
    }
    public void setControlPre(@Nullable com.selretix.chanjing.ext.itf.IDelSelectVoiceView ControlPre) {
        this.mControlPre = ControlPre;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.selretix.chanjing.BR.controlPre);
        super.requestRebind();
    }
    public void setVm(@Nullable com.selretix.chanjing.ext.rp.DialogDelAudioRp Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.selretix.chanjing.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != com.selretix.chanjing.BR._all) {
            return false;
        }
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 2 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared in one locked step. A setter on another thread that
            // runs after this sets a bit for the next pass instead of having it wiped out here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // search text, and the clear icon only while there is text
        if ((dirtyFlags & 0x81L) != 0) {
            java.lang.String search = mSearch != null ? mSearch.getValue() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, search);
            // Worked case: "" or null hides the icon and "ab" shows it, so the clear action can
            // only be reached while there is text to clear.
            this.mboundView8.setVisibility(search == null || search.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // page 0 (also a missing page) shows the delete confirmation, any other the voice picker
        if ((dirtyFlags & 0x82L) != 0) {
            int page = androidx.databinding.ViewDataBinding.safeUnbox(mPage != null ? mPage.getValue() : null);
            // Both pages are set from the same value, so exactly one of them is visible; page 2
            // shows the picker just as page 1 does.
            this.mboundView9.setVisibility(page == 0 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView10.setVisibility(page == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // A null checkName LiveData, or a null value, gives tvSelectVoice empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectVoice, mCheckName != null ? mCheckName.getValue() : null);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Runs only on a full pass, so the watcher and listeners are installed once, not on
            // each search or page change. The three nulls leave the before, on and after hooks
            // empty, so only the listener that feeds mSearch is attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, null, null, null, etSearchandroidTextAttrChanged);
            // Each view gets its listener through the project's setDebouncedClick adapter rather
            // than a plain setOnClickListener.
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.ivBack, mCallbackBack);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.tvConfirm, mCallbackConfirm);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.mboundView8, mCallbackClear);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.layoutCheckVoice, mCallbackSwitch);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnCancel, mCallbackCancel);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnDelAndReplace, mCallbackDelete);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The fields are copied once, so each case tests and calls the same reference. A click
        // whose controller is unset does nothing. Ids 2 and 6 both end in onConfirmClick, but on
        // different interfaces.
        com.selretix.chanjing.ext.itf.ISelectVoiceView control = mControl;
        com.selretix.chanjing.ext.itf.IDelSelectVoiceView controlPre = mControlPre;
        switch(sourceId) {
            case 1:
                if (control != null) control.onBackClick();
                break;
            case 2:
                if (control != null) control.onConfirmClick();
                break;
            case 3:
                if (control != null) control.onNameClearClicked();
                break;
            case 4:
                if (controlPre != null) controlPre.onClickSwitch();
                break;
            case 5:
                if (controlPre != null) controlPre.onCancelClick();
                break;
            case 6:
                if (controlPre != null) controlPre.onConfirmClick();
                break;
        }
    }
    /**
     * The all-ones start value is overwritten by invalidateAll in the constructor. From then on
     * hasPendingBindings reports true until the first executeBindings clears the bits.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): search
        flag 1 (0x2L): page
        flag 2 (0x4L): checkName
        flag 3 (0x8L): checkId
        flag 4 (0x10L): control
        flag 5 (0x20L): controlPre
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
