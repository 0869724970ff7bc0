/*
 * Binds the voice-clone screen's views to an AudioCloneRp view model and sends their clicks to an
 * IVoiceCloneView controller. Each observed LiveData or StateFlow field of the model reports
 * changes through onFieldChange, which sets that field's bit in the shared mDirtyFlags word;
 * setVm, setControl and invalidateAll set their own bits and request a rebind. executeBindings
 * takes and clears that word under the lock, rereads only the model fields whose bits are set,
 * derives visibilities, texts, icons and colors, and writes just the matching groups of views.
 * Clicks go through numbered OnClickListener callbacks into _internalCallbackOnClick, which picks
 * the controller method by id. The file-name field also copies typed text back into vm.fileName.
 */
package com.selretix.chanjing.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.XmlExtensionKt;
import com.selretix.chanjing.ext.lib.BindingAdapterKt;
import com.selretix.chanjing.ext.rp.AudioCloneRp;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Every click listener built in the constructor calls back into this class through
 * OnClickListener.Listener with its own source id, so one switch handles all clickable views.
 */
public class ActivityVoiceCloneBindingImpl extends ActivityVoiceCloneBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to their slots in the bindings
        // array. Slots 37 to 56 are filled this way, and the constructor passes several of them,
        // such as the spacers and the title and price texts, to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spacerTop, 37);
        sViewsWithIds.put(R.id.tvTitle, 38);
        sViewsWithIds.put(R.id.spacerBot, 39);
        sViewsWithIds.put(R.id.imgCloneSuccess, 40);
        sViewsWithIds.put(R.id.tvCloneSuccess, 41);
        sViewsWithIds.put(R.id.tvBaseTitle, 42);
        sViewsWithIds.put(R.id.tvBaseDesc, 43);
        sViewsWithIds.put(R.id.tvBasePrice, 44);
        sViewsWithIds.put(R.id.tvSmoothTitle, 45);
        sViewsWithIds.put(R.id.tvSmoothDesc, 46);
        sViewsWithIds.put(R.id.tvSmoothPrice, 47);
        sViewsWithIds.put(R.id.tvSmoothPriceTip, 48);
        sViewsWithIds.put(R.id.tvHighTitle, 49);
        sViewsWithIds.put(R.id.tvHighDesc, 50);
        sViewsWithIds.put(R.id.tvHighPrice, 51);
        sViewsWithIds.put(R.id.spacerEdit, 52);
        sViewsWithIds.put(R.id.tvFooter, 53);
        sViewsWithIds.put(R.id.btn_txt, 54);
        sViewsWithIds.put(R.id.btn_ic, 55);
        sViewsWithIds.put(R.id.btn_count, 56);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView20 and mboundView21 get the callbacks with ids 7 and 8, and both ids end in
     * onReadAgreementClicked.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * Two-way bound field: its text comes from vm.fileName and goes back to it through
     * mboundView32androidTextAttrChanged.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView32;
    /**
     * Clear icon for the file name. It is visible only while the name counts as not empty, and a
     * click on it calls onClearFileNameClicked.
     */
    @NonNull
    private final android.widget.ImageView mboundView33;
    // listeners
    private InverseBindingListener mboundView32androidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in mboundView32. If there is no vm, or its fileName is null,
        // the typed text is dropped. Otherwise the value is set, and the fileName change then sets
        // bit 0x1 through onFieldChange and queues a rebind.
        @Override
        public void onChange() {
            // Inverse of vm.fileName.value
            String fileNameText = TextViewBindingAdapter.getTextString(mboundView32);
            // Reads mVm once, so the null check and the write both use the same instance.
            com.selretix.chanjing.ext.rp.AudioCloneRp vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmFileName = vm.getFileName();
                if (vmFileName != null) {
                    vmFileName.setValue(fileNameText);
                }
            }
        }
    };
    /**
     * One listener per clickable view. The number passed to each constructor call below, not the
     * digits in the field name, is the id that the switch in _internalCallbackOnClick matches.
     */
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback55;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback53;
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback51;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;

    /**
     * mapBindings walks the inflated root and fills a 57-slot array, indexes 0 to 56. It places
     * tagged views by their tags and the remaining views through sViewsWithIds.
     */
    public ActivityVoiceCloneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the mapped views to the base class in its declared order. It then keeps the six views
     * that only this class uses and builds the click listeners.
     */
    private ActivityVoiceCloneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable local fields, matching cases 0 to 9 in onFieldChange
        // and registration slots 0 to 9 in executeBindings.
        super(bindingComponent, root, 10
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[56]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[54]
            , (com.google.android.material.card.MaterialCardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (com.google.android.material.card.MaterialCardView) bindings[28]
            , (android.widget.ImageView) bindings[19]
            , (android.view.View) bindings[34]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.Space) bindings[39]
            , (android.widget.Space) bindings[52]
            , (android.widget.Space) bindings[37]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[38]
            , (com.selretix.chanjing.ui.widget.editor.WaveformView) bindings[11]
            , (com.selretix.chanjing.ui.widget.editor.WaveformView) bindings[12]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.bgChangeText.setTag(null);
        this.btnBack.setTag(null);
        this.btnChangeText.setTag(null);
        this.btnConfirm.setTag(null);
        this.btnDelete.setTag(null);
        this.btnExit.setTag(null);
        this.btnPause.setTag(null);
        this.btnPlayBase.setTag(null);
        this.btnPlayHigh.setTag(null);
        this.btnPlaySmooth.setTag(null);
        this.btnSynthesize.setTag(null);
        this.cardBase.setTag(null);
        this.cardHigh.setTag(null);
        this.cardSmooth.setTag(null);
        this.cbAgreement.setTag(null);
        this.fragmentContainer.setTag(null);
        this.icReload.setTag(null);
        this.ivInfo.setTag(null);
        this.layoutAgreement.setTag(null);
        this.layoutResult.setTag(null);
        this.llLoading.setTag(null);
        // bindings[0] is the root ConstraintLayout; its background color follows vm.stateResult.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView32 = (androidx.appcompat.widget.AppCompatEditText) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.ImageView) bindings[33];
        this.mboundView33.setTag(null);
        this.progress.setTag(null);
        this.tvFreeRecord.setTag(null);
        this.tvHint.setTag(null);
        this.tvNotice.setTag(null);
        this.tvNoticeContent.setTag(null);
        this.tvRecordTime.setTag(null);
        this.tvRecordTip.setTag(null);
        this.tvScript.setTag(null);
        this.waveformView.setTag(null);
        this.waveformViewRt.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback43 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 4);
        mCallback55 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 16);
        mCallback42 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 3);
        mCallback56 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 17);
        mCallback44 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 5);
        mCallback49 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 10);
        mCallback52 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 13);
        mCallback40 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        mCallback54 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 15);
        mCallback41 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 2);
        mCallback53 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 14);
        mCallback47 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 8);
        mCallback50 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 11);
        mCallback48 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 9);
        mCallback51 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 12);
        mCallback45 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 6);
        mCallback46 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 7);
        // Schedules the first full bind. Until it runs, no view shows model data and no click or
        // text listener is attached.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x1000 alone. Every block in executeBindings that writes to a
     * view tests a mask containing 0x1000, so one pass rereads all model fields. That pass is also
     * the only one that attaches the click listeners and the text watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set. After construction only the low bits, 0x1 through
     * 0x1000, can be set here; the higher branch bits exist only in executeBindings' local copy.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its setter: 35 goes to setVm and 10 goes to setControl. Any other id
     * returns false, meaning the variable does not belong to this layout. A value of the wrong
     * type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setVm((com.selretix.chanjing.ext.rp.AudioCloneRp) variable);
        }
        else if (10 == variableId) {
            setControl((com.selretix.chanjing.ext.itf.IVoiceCloneView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model and sets bit 0x400, which every model-reading group in executeBindings
     * also tests. The next pass therefore rereads every field and moves each observer registration
     * onto the new instance. It then notifies property 35 and requests a rebind.
     */
    @Override
    public void setVm(@Nullable com.selretix.chanjing.ext.rp.AudioCloneRp Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * Sets bit 0x800, which no mask in executeBindings includes. The controller is read only when
     * a click happens, so replacing it needs no view update.
     */
    @Override
    public void setControl(@Nullable com.selretix.chanjing.ext.itf.IVoiceCloneView Control) {
        this.mControl = Control;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Called when an observed field fires. localFieldId is the slot it was registered under, and
     * slot n owns dirty bit 1 shl n: for example, recordingState uses slot 8 and bit 0x100, and
     * progress uses slot 9 and bit 0x200. Returning true asks the base class for a rebind, and an
     * unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmFileName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmRecordingDuration((kotlinx.coroutines.flow.StateFlow<java.lang.Long>) object, fieldId);
            case 2 :
                return onChangeVmUploading((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmStateResult((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmSelectedResultAudio((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmScriptText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmAgreementChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmSelectedResult((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeVmRecordingState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeVmProgress((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which signals a change of the whole value, sets the bit; other field ids
     * return false. The nine handlers below follow the same rule with their own bits.
     */
    private boolean onChangeVmFileName(androidx.lifecycle.MutableLiveData<java.lang.String> VmFileName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRecordingDuration(kotlinx.coroutines.flow.StateFlow<java.lang.Long> VmRecordingDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUploading(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmUploading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStateResult(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> VmStateResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedResultAudio(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> VmSelectedResultAudio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmScriptText(androidx.lifecycle.MutableLiveData<java.lang.String> VmScriptText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAgreementChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmAgreementChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedResult(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> VmSelectedResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRecordingState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRecordingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProgress(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> VmProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches a click by listener id. A null controller makes the click do nothing, and so does
     * an id with no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // A local copy keeps the null check and the call on the same reference.
        com.selretix.chanjing.ext.itf.IVoiceCloneView control = mControl;


        // Ids map to views as set in executeBindings: 1 btnBack, 2 btnChangeText, 3 btnPause, 4
        // btnDelete, 5 btnConfirm, 6 cbAgreement, 7 and 8 the two agreement texts, 9 cardBase, 10
        // btnPlayBase, 11 cardSmooth, 12 btnPlaySmooth, 13 cardHigh, 14 btnPlayHigh, 15 the clear
        // icon, 16 btnExit, 17 btnSynthesize.
        switch(sourceId) {
            case 4: {
                if (control != null) {


                    control.onDeleteClicked();
                }
                break;
            }
            // The btnExit click calls onNotSatisfiedClicked.
            case 16: {
                if (control != null) {


                    control.onNotSatisfiedClicked();
                }
                break;
            }
            case 3: {
                if (control != null) {


                    control.onPauseClicked();
                }
                break;
            }
            // The btnSynthesize click calls onSaveClicked; the button is enabled only while the
            // file name counts as not empty.
            case 17: {
                if (control != null) {


                    control.onSaveClicked();
                }
                break;
            }
            case 5: {
                if (control != null) {


                    control.onConfirmClicked();
                }
                break;
            }
            case 10: {
                if (control != null) {


                    control.onPlayBaseVoiceClicked();
                }
                break;
            }
            case 13: {
                if (control != null) {


                    control.onSelectHighVoiceClicked();
                }
                break;
            }
            case 1: {
                if (control != null) {


                    control.onBackClicked();
                }
                break;
            }
            case 15: {
                if (control != null) {


                    control.onClearFileNameClicked();
                }
                break;
            }
            case 2: {
                if (control != null) {


                    control.onChangeTextClicked();
                }
                break;
            }
            case 14: {
                if (control != null) {


                    control.onPlayHighVoiceClicked();
                }
                break;
            }
            case 8: {
                if (control != null) {


                    control.onReadAgreementClicked();
                }
                break;
            }
            case 11: {
                if (control != null) {


                    control.onSelectSmoothVoiceClicked();
                }
                break;
            }
            case 9: {
                if (control != null) {


                    control.onSelectBaseVoiceClicked();
                }
                break;
            }
            case 12: {
                if (control != null) {


                    control.onPlaySmoothVoiceClicked();
                }
                break;
            }
            case 6: {
                if (control != null) {


                    control.onCheckAgreementClicked();
                }
                break;
            }
            // Same action as id 8, so either agreement text opens the agreement.
            case 7: {
                if (control != null) {


                    control.onReadAgreementClicked();
                }
                break;
            }
        }
    }

    /**
     * Works in three stages. It first reads and derives each value whose group is dirty, then
     * combines the values that depend on both stateResult and recordingState, and finally writes
     * the views group by group. Values of groups that are not dirty stay at placeholders (0, null,
     * false), and the write blocks test the same masks, so those placeholders are not written.
     */
    @Override
    public void executeBindings() {
        // Takes the flags and clears them under the lock. A field that fires while this pass runs
        // sets its bit again and is handled by the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null vm every getter below is skipped and every value is null, which safeUnbox
        // turns into 0 or false. stateResult 0 then shows the recording views, and the duration
        // counts as below the limit.
        AudioCloneRp vm = mVm;
        boolean recordingDurationBelowLimit;
        float btnPauseAlpha;
        Drawable btnPlayBaseDrawable;
        Drawable btnPlaySmoothDrawable;
        boolean agreementCheckedValue;
        boolean recordingIdle;
        boolean recordingActive;
        Integer vmRecordingStateValue;
        String vmScriptTextValue;
        int rootBackgroundColor;
        String recordingDurationText;
        boolean stateResultRecording;
        int resultVisibility;
        int loadingVisibility;
        int vmProgressValue;
        String uploadingText;
        int recordViewsVisibility;
        int waveformVisibility;
        LiveData<Integer> vmRecordingState;
        int cardSmoothStrokeColor;
        String freeRecordText;
        int cardBaseStrokeColor;
        int clearFileNameVisibility;
        int recordingStateValue;
        String vmFileNameValue;
        boolean fileNameNotEmpty;

        // 0x17ff is bits 0x1 through 0x400 plus 0x1000, leaving out only the controller bit 0x800.
        // A change of the controller alone therefore skips all reads.
        if ((dirtyFlags & 0x17ffL) != 0) {
            // Each group tests its own field bit together with 0x400 and 0x1000, so a new vm or a
            // full invalidation also rereads it.
            if ((dirtyFlags & 0x1401L) != 0) {
                // read vm.fileName
                LiveData<String> vmFileName = vm != null ? vm.getFileName() : null;
                // Registers slot 0 on the current vm's fileName, replacing any registration on an
                // earlier one, so changes arrive at onFieldChange case 0.
                updateLiveDataRegistration(0, vmFileName);
                vmFileNameValue = vmFileName != null ? vmFileName.getValue() : null;
                // A null name counts as not empty because fileNameEmpty stays false: btnSynthesize
                // is enabled and the clear icon is shown. An empty string gives the opposite
                // result, disabled and GONE.
                boolean fileNameEmpty = vmFileNameValue != null ? vmFileNameValue.isEmpty() : false;
                fileNameNotEmpty = !fileNameEmpty;
                // Bits from 0x2000 upward are branch flags recording which side a condition took.
                // They exist only in this local copy, and some of them steer the combined steps
                // further down.
                dirtyFlags |= !fileNameEmpty ? 0x400000000000L : 0x200000000000L;
                clearFileNameVisibility = !fileNameEmpty ? View.VISIBLE : View.GONE;
            } else {
                clearFileNameVisibility = 0;
                fileNameNotEmpty = false;
                vmFileNameValue = null;
            }
            if ((dirtyFlags & 0x1402L) != 0) {
                // read vm.recordingDuration
                StateFlow<Long> vmRecordingDuration = vm != null ? vm.getRecordingDuration() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmRecordingDuration);
                // A null duration unboxes to 0 and so counts as below the limit.
                long recordingDuration = safeUnbox(vmRecordingDuration != null ? vmRecordingDuration.getValue() : null);
                recordingDurationText = XmlExtensionKt.millisToMinSec(recordingDuration);
                // pause stays usable below five minutes
                recordingDurationBelowLimit = recordingDuration < 300000L;
                dirtyFlags |= recordingDurationBelowLimit ? 0x40000000L : 0x20000000L;
                // Example: 299999 ms gives alpha 1.0 and a clickable pause button, while 300000 ms
                // gives alpha 0.5 and a button that cannot be clicked.
                btnPauseAlpha = recordingDurationBelowLimit ? 1.0f : 0.5f;
            } else {
                recordingDurationBelowLimit = false;
                btnPauseAlpha = 0.0f;
                recordingDurationText = null;
            }
            if ((dirtyFlags & 0x1404L) != 0) {
                // read vm.uploading
                MutableStateFlow<Boolean> vmUploading = vm != null ? vm.getUploading() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmUploading);
                boolean uploading = safeUnbox(vmUploading != null ? vmUploading.getValue() : null);
                dirtyFlags |= uploading ? 0x4000L : 0x2000L;
                // A true flag picks the first fixed label; false, including a null flag, picks the
                // second. The label goes to mboundView24.
                uploadingText = uploading ? "上传中" : "正在努力克隆中";
            } else {
                uploadingText = null;
            }
            // Entered when stateResult changes and also when recordingState (0x100) changes,
            // because the record-time and confirm/delete visibilities need both values.
            if ((dirtyFlags & 0x1508L) != 0) {
                // read vm.stateResult
                MutableStateFlow<Integer> vmStateResult = vm != null ? vm.getStateResult() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, vmStateResult);
                int stateResult = safeUnbox(vmStateResult != null ? vmStateResult.getValue() : null);
                // stateResult 0 is the recording stage. When it is true, the bits 0x4000000000000
                // and 0x10000000 set here let the later steps combine it with recordingState.
                stateResultRecording = stateResult == 0;
                dirtyFlags |= stateResultRecording ? 0x4000010000000L : 0x2000008000000L;
                if ((dirtyFlags & 0x1408L) != 0) {
                    dirtyFlags |= stateResultRecording ? 0x10000000000000L : 0x8000000000000L;
                }
                // Recording views are hidden only when stateResult is dirty and not 0. When this
                // block runs only for recordingState, the VISIBLE value is never written, because
                // its write block tests 0x1408.
                if ((dirtyFlags & 0x1408L) != 0 && !stateResultRecording) {
                    recordViewsVisibility = View.GONE;
                } else {
                    recordViewsVisibility = View.VISIBLE;
                }
                if ((dirtyFlags & 0x1408L) != 0) {
                    // Example: stateResult 1 shows llLoading, hides the result and recording
                    // views, and tints the root neutral_tint. stateResult 2 shows the result
                    // views. Any other value hides loading and results and, being non-zero, hides
                    // the recording views too.
                    boolean stateResultDone = stateResult == 2;
                    boolean stateResultCloning = stateResult == 1;
                    dirtyFlags |= stateResultDone ? 0x40000000000000L : 0x20000000000000L;
                    if ((dirtyFlags & 0x1408L) != 0) {
                        dirtyFlags |= stateResultCloning ? 0x1000100000L : 0x800080000L;
                    }
                    resultVisibility = stateResultDone ? View.VISIBLE : View.GONE;
                    loadingVisibility = stateResultCloning ? View.VISIBLE : View.GONE;
                    // The color is resolved through the root view's resources, and a new
                    // ColorDrawable is built from it in the write block.
                    rootBackgroundColor = getColorFromResource(this.mboundView0, stateResultCloning ? R.color.neutral_tint : R.color.voice_clone_background);
                } else {
                    rootBackgroundColor = 0;
                    resultVisibility = 0;
                    loadingVisibility = 0;
                }
            } else {
                rootBackgroundColor = 0;
                resultVisibility = 0;
                stateResultRecording = false;
                recordViewsVisibility = 0;
                loadingVisibility = 0;
            }
            // selectedResultAudio chooses which preview button shows the pause icon: 0 the base
            // button, 1 the smooth button, and any other value neither. btnPlayHigh gets no icon
            // binding.
            if ((dirtyFlags & 0x1410L) != 0) {
                // read vm.selectedResultAudio
                MutableStateFlow<Integer> vmSelectedResultAudio = vm != null ? vm.getSelectedResultAudio() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, vmSelectedResultAudio);
                int selectedResultAudio = safeUnbox(vmSelectedResultAudio != null ? vmSelectedResultAudio.getValue() : null);
                boolean baseAudioSelected = selectedResultAudio == 0;
                boolean smoothAudioSelected = selectedResultAudio == 1;
                dirtyFlags |= baseAudioSelected ? 0x4000000L : 0x2000000L;
                if ((dirtyFlags & 0x1410L) != 0) {
                    dirtyFlags |= smoothAudioSelected ? 0x4000000000L : 0x2000000000L;
                }
                btnPlayBaseDrawable = baseAudioSelected
                        ? AppCompatResources.getDrawable(this.btnPlayBase.getContext(), R.drawable.ic_sys_audio_pause)
                        : AppCompatResources.getDrawable(this.btnPlayBase.getContext(), R.drawable.ic_sys_audio_play);
                btnPlaySmoothDrawable = smoothAudioSelected
                        ? AppCompatResources.getDrawable(this.btnPlaySmooth.getContext(), R.drawable.ic_sys_audio_pause)
                        : AppCompatResources.getDrawable(this.btnPlaySmooth.getContext(), R.drawable.ic_sys_audio_play);
            } else {
                btnPlaySmoothDrawable = null;
                btnPlayBaseDrawable = null;
            }
            // Script text passes through unchanged; a null value also passes through to tvScript.
            if ((dirtyFlags & 0x1420L) != 0) {
                // read vm.scriptText
                LiveData<String> vmScriptText = vm != null ? vm.getScriptText() : null;
                updateLiveDataRegistration(5, vmScriptText);
                vmScriptTextValue = vmScriptText != null ? vmScriptText.getValue() : null;
            } else {
                vmScriptTextValue = null;
            }
            if ((dirtyFlags & 0x1440L) != 0) {
                // read vm.agreementChecked
                LiveData<Boolean> vmAgreementChecked = vm != null ? vm.getAgreementChecked() : null;
                updateLiveDataRegistration(6, vmAgreementChecked);
                // A null flag unboxes to false, which shows the unchecked icon. The bits
                // 0x10000000000 and 0x8000000000 set below pick the icon resource later.
                agreementCheckedValue = safeUnbox(vmAgreementChecked != null ? vmAgreementChecked.getValue() : null);
                if (agreementCheckedValue) {
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                }
            } else {
                agreementCheckedValue = false;
            }
            // selectedResult outlines the chosen card in brand_primary: 0 the base card, 1 the
            // smooth card. Other values leave both cards in their idle colors, and cardHigh has no
            // stroke binding.
            if ((dirtyFlags & 0x1480L) != 0) {
                // read vm.selectedResult
                MutableStateFlow<Integer> vmSelectedResult = vm != null ? vm.getSelectedResult() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, vmSelectedResult);
                int selectedResult = safeUnbox(vmSelectedResult != null ? vmSelectedResult.getValue() : null);
                boolean smoothSelected = selectedResult == 1;
                boolean baseSelected = selectedResult == 0;
                dirtyFlags |= smoothSelected ? 0x100000000000L : 0x80000000000L;
                if ((dirtyFlags & 0x1480L) != 0) {
                    dirtyFlags |= baseSelected ? 0x40000000000L : 0x20000000000L;
                }
                cardSmoothStrokeColor = smoothSelected
                        ? getColorFromResource(this.cardSmooth, R.color.brand_primary)
                        : getColorFromResource(this.cardSmooth, R.color.card_smooth_stroke_idle);
                if (baseSelected) {
                    cardBaseStrokeColor = getColorFromResource(this.cardBase, R.color.brand_primary);
                } else {
                    cardBaseStrokeColor = getColorFromResource(this.cardBase, R.color.card_base_stroke_idle);
                }
            } else {
                cardBaseStrokeColor = 0;
                cardSmoothStrokeColor = 0;
            }
            // recordingState drives the pause icon, the prompt text, the tip text and the waveform
            // views. The value 1 counts as recording, 0 picks the idle tip, and 2 is what the
            // record-time and confirm/delete checks look for.
            if ((dirtyFlags & 0x1500L) != 0) {
                // read vm.recordingState
                vmRecordingState = vm != null ? vm.getRecordingState() : null;
                updateLiveDataRegistration(8, vmRecordingState);
                vmRecordingStateValue = vmRecordingState != null ? vmRecordingState.getValue() : null;
                recordingStateValue = safeUnbox(vmRecordingStateValue);
                recordingIdle = recordingStateValue == 0;
                recordingActive = recordingStateValue == 1;
                // Bit 0x20000, set for a non-idle state, later makes the tip step choose between
                // the recording and recorded tips.
                if (recordingIdle) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
                if ((dirtyFlags & 0x1500L) != 0) {
                    // Bit 0x10000 (recording) or bit 0x8000 (not recording) later picks the pause
                    // or record icon for btnPause.
                    if (recordingActive) {
                        dirtyFlags |= 0x1000100010000L;
                    } else {
                        dirtyFlags |= 0x800080008000L;
                    }
                }
                if ((dirtyFlags & 0x20000L) != 0) {
                    if (recordingActive) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // Applies only in stage 0. Here bit 0x80000000000000, set when not recording,
                // later makes hasRecording depend on state 2.
                if ((dirtyFlags & 0x4000000000000L) != 0) {
                    if (recordingActive) {
                        dirtyFlags |= 0x100000000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000000L;
                    }
                }
                // While recording, the first prompt is shown and both waveform views appear;
                // otherwise the second prompt is shown and the waveforms are GONE.
                freeRecordText = recordingActive ? "朗读以下文本" : "自由录音/朗读以下文本";
                waveformVisibility = recordingActive ? View.VISIBLE : View.GONE;
            } else {
                vmRecordingState = null;
                vmRecordingStateValue = null;
                recordingActive = false;
                recordingStateValue = 0;
                recordingIdle = false;
                waveformVisibility = 0;
                freeRecordText = null;
            }
            if ((dirtyFlags & 0x1600L) != 0) {
                // read vm.progress
                MutableStateFlow<Integer> vmProgress = vm != null ? vm.getProgress() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, vmProgress);
                // A null progress value unboxes to 0.
                vmProgressValue = safeUnbox(vmProgress != null ? vmProgress.getValue() : null);
            } else {
                vmProgressValue = 0;
            }
        } else {
            // Only the controller bit, or nothing, is dirty. Every value is a placeholder and none
            // of the write blocks below match.
            btnPauseAlpha = 0.0f;
            recordViewsVisibility = 0;
            cardBaseStrokeColor = 0;
            loadingVisibility = 0;
            btnPlaySmoothDrawable = null;
            btnPlayBaseDrawable = null;
            clearFileNameVisibility = 0;
            rootBackgroundColor = 0;
            recordingDurationText = null;
            vmFileNameValue = null;
            recordingDurationBelowLimit = false;
            waveformVisibility = 0;
            fileNameNotEmpty = false;
            freeRecordText = null;
            resultVisibility = 0;
            vmRecordingState = null;
            stateResultRecording = false;
            vmScriptTextValue = null;
            vmProgressValue = 0;
            agreementCheckedValue = false;
            vmRecordingStateValue = null;
            uploadingText = null;
            recordingActive = false;
            recordingStateValue = 0;
            recordingIdle = false;
            cardSmoothStrokeColor = 0;
        }
        String recordTipText;
        boolean hasRecording;
        // Runs when stateResult is 0 (bit 0x4000000000000 or 0x10000000) or when recordingState is
        // not idle (bit 0x20000). recordingState is fetched again because a change to stateResult
        // alone skipped the block that read it.
        if ((dirtyFlags & 0x4000010020000L) != 0) {
            // Registers slot 8 again. It is the same LiveData as before whenever the earlier block
            // ran.
            LiveData<Integer> recordingStateData = vm != null ? vm.getRecordingState() : vmRecordingState;
            updateLiveDataRegistration(8, recordingStateData);
            recordingStateValue = safeUnbox(recordingStateData != null ? recordingStateData.getValue() : vmRecordingStateValue);
            // hasRecording starts as "stage 0 and state 2". This first value alone decides
            // btnConfirm and btnDelete below.
            hasRecording = (dirtyFlags & 0x10000000L) != 0 && recordingStateValue == 2;
            // Recomputes recordingActive, because a change to stateResult alone left the earlier
            // value at its placeholder, false.
            if ((dirtyFlags & 0x4000000020000L) != 0) {
                recordingActive = recordingStateValue == 1;
                if ((dirtyFlags & 0x1500L) != 0) {
                    if (recordingActive) {
                        dirtyFlags |= 0x1000100010000L;
                    } else {
                        dirtyFlags |= 0x800080008000L;
                    }
                }
                if ((dirtyFlags & 0x20000L) != 0) {
                    if (recordingActive) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x4000000000000L) != 0) {
                    dirtyFlags = recordingActive ? dirtyFlags | 0x100000000000000L : dirtyFlags | 0x80000000000000L;
                }
                // Non-idle states choose the tip: 1 gives voice_clone_record_tip_recording, and
                // any other non-zero value gives voice_clone_record_tip_recorded.
                if ((dirtyFlags & 0x20000L) != 0) {
                    if (recordingActive) {
                        recordTipText = this.tvRecordTip.getResources().getString(R.string.voice_clone_record_tip_recording);
                    } else {
                        recordTipText = this.tvRecordTip.getResources().getString(R.string.voice_clone_record_tip_recorded);
                    }
                } else {
                    recordTipText = null;
                }
            } else {
                recordTipText = null;
            }
        } else {
            recordTipText = null;
            hasRecording = false;
        }
        // Each icon candidate is resolved from its branch bit. The one actually used is chosen
        // once agreementCheckedValue is applied below.
        int agreementIconRes = (dirtyFlags & 0x8000000000L) != 0 ? R.drawable.ic_agreement_unchecked : 0;
        int checkedIconRes = (dirtyFlags & 0x10000000000L) != 0 ? R.drawable.ic_agreement_checked : 0;
        // The idle state replaces the tip with voice_clone_record_tip_idle. When recordingState is
        // not dirty the tip becomes null, and its write block is skipped as well.
        if ((dirtyFlags & 0x1500L) != 0) {
            if (recordingIdle) {
                recordTipText = this.tvRecordTip.getResources().getString(R.string.voice_clone_record_tip_idle);
            }
        } else {
            recordTipText = null;
        }
        int confirmDeleteVisibility;
        if ((dirtyFlags & 0x1508L) != 0) {
            // Example: stage 0 with state 2 shows both btnConfirm and btnDelete; state 1, or
            // stateResult 1, hides them.
            boolean showConfirmDelete = stateResultRecording ? hasRecording : false;
            dirtyFlags |= showConfirmDelete ? 0x400000L : 0x200000L;
            confirmDeleteVisibility = showConfirmDelete ? View.VISIBLE : View.GONE;
        } else {
            confirmDeleteVisibility = 0;
        }
        if ((dirtyFlags & 0x1440L) != 0) {
            if (agreementCheckedValue) {
                agreementIconRes = checkedIconRes;
            }
        } else {
            agreementIconRes = 0;
        }
        // btnPause shows the record mipmap unless recording is active, in which case it switches
        // to the pause drawable.
        int btnPauseIconRes = (dirtyFlags & 0x8000L) != 0 ? R.mipmap.ic_voice_clone_record : 0;
        int pauseIconRes = (dirtyFlags & 0x10000L) != 0 ? R.drawable.ic_voice_clone_pause : 0;
        // From here hasRecording is reused for the record-time label and widens to "stage 0 and
        // state 1 or 2". Example: stage 0 with state 1 becomes true in the next step, stage 0 with
        // state 0 stays false, and stage 1 is false whatever the state.
        if ((dirtyFlags & 0x80000000000000L) != 0) {
            hasRecording = recordingStateValue == 2;
        }
        if ((dirtyFlags & 0x1500L) != 0) {
            if (recordingActive) {
                btnPauseIconRes = pauseIconRes;
            }
        } else {
            btnPauseIconRes = 0;
        }
        // Outside stage 0, hasRecording is forced false here and again just below.
        if ((dirtyFlags & 0x4000000000000L) != 0) {
            if (recordingActive) {
                hasRecording = true;
            }
        } else {
            hasRecording = false;
        }
        int recordTimeVisibility;
        if ((dirtyFlags & 0x1508L) != 0) {
            if (!stateResultRecording) {
                hasRecording = false;
            }
            dirtyFlags |= hasRecording ? 0x400000000L : 0x200000000L;
            recordTimeVisibility = hasRecording ? View.VISIBLE : View.GONE;
        } else {
            recordTimeVisibility = 0;
        }
        // Stage-dependent visibilities: the recording views, the result views and the loading
        // panel swap as stateResult moves between 0, 1 and 2.
        if ((dirtyFlags & 0x1408L) != 0) {
            this.bgChangeText.setVisibility(recordViewsVisibility);
            this.btnChangeText.setVisibility(recordViewsVisibility);
            this.btnExit.setVisibility(resultVisibility);
            this.btnPause.setVisibility(recordViewsVisibility);
            this.btnSynthesize.setVisibility(resultVisibility);
            this.fragmentContainer.setVisibility(resultVisibility);
            this.icReload.setVisibility(recordViewsVisibility);
            this.ivInfo.setVisibility(recordViewsVisibility);
            this.layoutAgreement.setVisibility(recordViewsVisibility);
            this.layoutResult.setVisibility(resultVisibility);
            this.llLoading.setVisibility(loadingVisibility);
            // Builds a new ColorDrawable on each change of stateResult.
            this.mboundView0.setBackground(new ColorDrawable(rootBackgroundColor));
            this.tvFreeRecord.setVisibility(recordViewsVisibility);
            this.tvHint.setVisibility(recordViewsVisibility);
            this.tvNotice.setVisibility(recordViewsVisibility);
            this.tvNoticeContent.setVisibility(recordViewsVisibility);
            this.tvRecordTip.setVisibility(recordViewsVisibility);
            this.tvScript.setVisibility(recordViewsVisibility);
        }
        // Listeners are attached only on a full invalidation, which the constructor performs. They
        // stay in place across vm and controller changes, since they read mControl at click time.
        if ((dirtyFlags & 0x1000L) != 0) {
            BindingAdapterKt.setDebouncedClick(this.btnBack, mCallback40);
            BindingAdapterKt.setDebouncedClick(this.btnChangeText, mCallback41);
            BindingAdapterKt.setDebouncedClick(this.btnConfirm, mCallback44);
            BindingAdapterKt.setDebouncedClick(this.btnDelete, mCallback43);
            BindingAdapterKt.setDebouncedClick(this.btnExit, mCallback55);
            BindingAdapterKt.setDebouncedClick(this.btnPlayBase, mCallback49);
            BindingAdapterKt.setDebouncedClick(this.btnPlayHigh, mCallback53);
            BindingAdapterKt.setDebouncedClick(this.btnPlaySmooth, mCallback51);
            BindingAdapterKt.setDebouncedClick(this.btnSynthesize, mCallback56);
            BindingAdapterKt.setDebouncedClick(this.cardBase, mCallback48);
            BindingAdapterKt.setDebouncedClick(this.cardHigh, mCallback52);
            BindingAdapterKt.setDebouncedClick(this.cardSmooth, mCallback50);
            BindingAdapterKt.setDebouncedClick(this.cbAgreement, mCallback45);
            BindingAdapterKt.setDebouncedClick(this.mboundView20, mCallback46);
            BindingAdapterKt.setDebouncedClick(this.mboundView21, mCallback47);
            // Attaches the inverse listener that copies typed text into vm.fileName; the before,
            // on and after text callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.mboundView32, null, null, null, mboundView32androidTextAttrChanged);
            BindingAdapterKt.setDebouncedClick(this.mboundView33, mCallback54);
        }
        if ((dirtyFlags & 0x1508L) != 0) {
            this.btnConfirm.setVisibility(confirmDeleteVisibility);
            this.btnDelete.setVisibility(confirmDeleteVisibility);
            this.tvRecordTime.setVisibility(recordTimeVisibility);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            // View.setAlpha exists from API 11 onward, hence the check.
            if (getBuildSdkInt() >= 11) {
                this.btnPause.setAlpha(btnPauseAlpha);
            }
            // btnPause is wired directly rather than through setDebouncedClick. Setting a click
            // listener makes a view clickable, so setClickable must come after it to keep the
            // button disabled at or past the limit.
            this.btnPause.setOnClickListener(mCallback42);
            this.btnPause.setClickable(recordingDurationBelowLimit);
            TextViewBindingAdapter.setText(this.tvRecordTime, recordingDurationText);
        }
        // The pause icon, prompt, tip and both waveform views all follow recordingState.
        if ((dirtyFlags & 0x1500L) != 0) {
            BindingAdapterKt.bindImageView(this.btnPause, Integer.valueOf(btnPauseIconRes), 0);
            TextViewBindingAdapter.setText(this.tvFreeRecord, freeRecordText);
            TextViewBindingAdapter.setText(this.tvRecordTip, recordTipText);
            this.waveformView.setVisibility(waveformVisibility);
            this.waveformViewRt.setVisibility(waveformVisibility);
        }
        // Only the base and smooth preview buttons swap icons; a null drawable is never written
        // because this block shares its mask with the read.
        if ((dirtyFlags & 0x1410L) != 0) {
            this.btnPlayBase.setImageDrawable(btnPlayBaseDrawable);
            this.btnPlaySmooth.setImageDrawable(btnPlaySmoothDrawable);
        }
        // One non-empty check enables btnSynthesize and shows the clear icon, so the two change
        // together.
        if ((dirtyFlags & 0x1401L) != 0) {
            this.btnSynthesize.setEnabled(fileNameNotEmpty);
            // Runs after every fileName change, including those that came from typing in this same
            // field.
            TextViewBindingAdapter.setText(this.mboundView32, vmFileNameValue);
            this.mboundView33.setVisibility(clearFileNameVisibility);
        }
        // Both outlined cards get their stroke color through setCardStrokeColor.
        if ((dirtyFlags & 0x1480L) != 0) {
            BindingAdapterKt.setCardStrokeColor(this.cardBase, cardBaseStrokeColor);
            BindingAdapterKt.setCardStrokeColor(this.cardSmooth, cardSmoothStrokeColor);
        }
        // The checked or unchecked look of cbAgreement comes only from the icon bound here.
        if ((dirtyFlags & 0x1440L) != 0) {
            BindingAdapterKt.bindImageView(this.cbAgreement, Integer.valueOf(agreementIconRes), 0);
        }
        // Only the label changes with the uploading flag; llLoading's visibility follows
        // stateResult instead.
        if ((dirtyFlags & 0x1404L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView24, uploadingText);
        }
        // progress receives 0 when vm.progress is null.
        if ((dirtyFlags & 0x1600L) != 0) {
            this.progress.setProgress(vmProgressValue);
        }
        // tvScript shows vm.scriptText as it is, with no formatting.
        if ((dirtyFlags & 0x1420L) != 0) {
            TextViewBindingAdapter.setText(this.tvScript, vmScriptTextValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
