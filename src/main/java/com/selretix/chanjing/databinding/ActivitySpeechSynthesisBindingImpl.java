/*
 * Keeps the speech synthesis screen's views in step with a SpeechSynthesisRp view model and sends
 * their clicks to an ISpeechSynthesisView. Setting vm or control, or a change in any of the eight
 * observed LiveData or StateFlow values, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads only the values whose bits are set and pushes them into the views.
 * The synthesis state integer drives most of the layout: 0 shows the text and file name inputs, 1
 * shows the loading row, and 2 shows the exit button and lets play and download respond. Two text
 * watchers write typed text back into the view model, and ten click wrappers all lead into one
 * dispatcher keyed by source id.
 */
package com.selretix.chanjing.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.XmlExtensionKt;
import com.selretix.chanjing.ext.itf.ISpeechSynthesisView;
import com.selretix.chanjing.ext.lib.BindingAdapterKt;
import com.selretix.chanjing.ext.net.AudiomanDetailDto;
import com.selretix.chanjing.ext.net.VoiceCloneAudioLogsSaveDto;
import com.selretix.chanjing.ext.rp.SpeechSynthesisRp;
import com.selretix.chanjing.generated.callback.OnClickListener;
import com.selretix.chanjing.ui.widget.GradientNestedScrollView;

import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.ComposeHelpers2;

/**
 * Implements OnClickListener.Listener so each click wrapper built in the constructor calls back
 * into _internalCallbackOnClick with its own source id.
 */
public class ActivitySpeechSynthesisBindingImpl extends ActivitySpeechSynthesisBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to resolve.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to fixed slots 24 to 40 of the bindings
     * array, so mapBindings can place those views by id; the lower slots are filled from the
     * layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.motionLayout, 24);
        sViewsWithIds.put(R.id.spacerTop, 25);
        sViewsWithIds.put(R.id.cvResult, 26);
        sViewsWithIds.put(R.id.layoutTxt, 27);
        sViewsWithIds.put(R.id.llOperate, 28);
        sViewsWithIds.put(R.id.btnLike, 29);
        sViewsWithIds.put(R.id.btnTread, 30);
        sViewsWithIds.put(R.id.spacerEdit, 31);
        sViewsWithIds.put(R.id.tip0Icon, 32);
        sViewsWithIds.put(R.id.tip0Text, 33);
        sViewsWithIds.put(R.id.tip1Icon, 34);
        sViewsWithIds.put(R.id.tip1Text, 35);
        sViewsWithIds.put(R.id.tip2Icon, 36);
        sViewsWithIds.put(R.id.tip3Icon, 37);
        sViewsWithIds.put(R.id.tip3Text, 38);
        sViewsWithIds.put(R.id.tvFooterRemind, 39);
        sViewsWithIds.put(R.id.fragment_container, 40);
    }

    /**
     * Root view from slot 0; kept here only so its tag can be cleared.
     */
    private final GradientNestedScrollView mboundView0;
    /**
     * One click wrapper per clickable view. The number passed when each is created, not the field
     * suffix, is the source id _internalCallbackOnClick switches on; for example mCallback94
     * carries 10 and leads to onSynthesizeClicked.
     */
    private final View.OnClickListener mCallback94;
    private final View.OnClickListener mCallback89;
    private final View.OnClickListener mCallback92;
    private final View.OnClickListener mCallback93;
    private final View.OnClickListener mCallback87;
    private final View.OnClickListener mCallback86;
    private final View.OnClickListener mCallback90;
    private final View.OnClickListener mCallback88;
    private final View.OnClickListener mCallback91;
    private final View.OnClickListener mCallback85;

    public ActivitySpeechSynthesisBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 41 is the total slot count (slots 0 to 40), matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    private ActivitySpeechSynthesisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the view type the base constructor expects, in its parameter order; a
        // slot holding another view type fails here with ClassCastException. The 8 is the number
        // of observed local fields, ids 0 to 7, that later arrive in onFieldChange.
        super(bindingComponent, root, 8, (ImageView) bindings[1], (TextView) bindings[22], (ImageView) bindings[6], (TextView) bindings[18], (TextView) bindings[7], (ImageView) bindings[21], (AppCompatImageButton) bindings[29], (ImageView) bindings[3], (ConstraintLayout) bindings[19], (AppCompatImageButton) bindings[30], (TextView) bindings[20], (ConstraintLayout) bindings[26], (EditText) bindings[17], (AppCompatEditText) bindings[9], (View) bindings[40], (LinearLayout) bindings[27], (LinearLayout) bindings[23], (RelativeLayout) bindings[28], (ConstraintLayout) bindings[10], (MotionLayout) bindings[24], (Space) bindings[31], (Space) bindings[25], (ConstraintLayout) bindings[11], (ImageView) bindings[32], (TextView) bindings[33], (ConstraintLayout) bindings[12], (ImageView) bindings[34], (TextView) bindings[35], (ConstraintLayout) bindings[13], (ImageView) bindings[36], (TextView) bindings[14], (ConstraintLayout) bindings[15], (ImageView) bindings[37], (TextView) bindings[38], (TextView) bindings[5], (TextView) bindings[16], (TextView) bindings[39], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[2]);
        // Clearing the tags removes the layout's binding markers from the bound views.
        this.btnBack.setTag(null);
        this.btnCount.setTag(null);
        this.btnDownload.setTag(null);
        this.btnExit.setTag(null);
        this.btnHistory.setTag(null);
        this.btnIc.setTag(null);
        this.btnPlay.setTag(null);
        this.btnSynthesize.setTag(null);
        this.btnTxt.setTag(null);
        this.etOutputFileName.setTag(null);
        this.etSynthesisText.setTag(null);
        this.llLoading.setTag(null);
        this.llQuickActions.setTag(null);
        this.mboundView0 = (GradientNestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tip0Container.setTag(null);
        this.tip1Container.setTag(null);
        this.tip2Container.setTag(null);
        this.tip2Text.setTag(null);
        this.tip3Container.setTag(null);
        this.tvDuration.setTag(null);
        this.tvFileNameLabel.setTag(null);
        this.tvInputLabel.setTag(null);
        this.tvPreview.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding so the binding can be found again from the root.
        setRootTag(root);
        mCallback94 = new OnClickListener(this, 10);
        mCallback89 = new OnClickListener(this, 5);
        mCallback92 = new OnClickListener(this, 8);
        mCallback93 = new OnClickListener(this, 9);
        mCallback87 = new OnClickListener(this, 3);
        mCallback86 = new OnClickListener(this, 2);
        mCallback90 = new OnClickListener(this, 6);
        mCallback88 = new OnClickListener(this, 4);
        mCallback91 = new OnClickListener(this, 7);
        mCallback85 = new OnClickListener(this, 1);
        // Sets the 0x400 full-refresh bit, so the first executeBindings runs the one-time setup
        // block and evaluates every expression.
        invalidateAll();
    }

    /**
     * Two-way binding for the file name field: each text change copies the field's current text
     * into the view model's outputFileName. That write fires onChangeVmOutputFileName and a rebind
     * that sets the same text back, and the adapter's setText skips unchanged text, so the two do
     * not loop. Nothing is written while mVm or its LiveData is null.
     */
    private InverseBindingListener etOutputFileNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etOutputFileName);
            SpeechSynthesisRp vmOutputFileName = mVm;
            if (vmOutputFileName != null) {
                androidx.lifecycle.MutableLiveData<String> outputName = vmOutputFileName.getOutputFileName();
                if (outputName != null) {
                    outputName.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same round trip for the synthesis text, written into a StateFlow. The StateFlow does not
     * emit when it is given a value equal to the current one.
     */
    private InverseBindingListener etSynthesisTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etSynthesisText);
            SpeechSynthesisRp vmVm = mVm;
            if (vmVm != null) {
                MutableStateFlow<String> vmSynthesisText = vmVm.getSynthesisText();
                if (vmSynthesisText != null) {
                    vmSynthesisText.setValue(callbackArg_0);
                }
            }
        }
    };

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The pending bits are copied and cleared under the lock. A change that arrives while the
        // views update therefore sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SpeechSynthesisRp vmVm = mVm;
        String btnTxtText;
        String synthesisEstimateString;
        int synthesisInputVisible;
        int synthesisProgressContentVisible;
        boolean vmSynthesisStateIsIntEquals2E;
        int synthesisResultInfoVisibility;
        String vmSelectedVoiceGetValueVmSelectedVoiceName;
        String vmSynthesisTextGetValueVmSynthesisText;
        Drawable playDrawable;
        int btnExitVisibility;
        boolean vmSynthesisStateIsIntEquals0;
        LiveData<String> vmOutputFileName;
        boolean vmSynthesisStateIsIntEquals1;
        String synthesisResultInfoName;
        String vmOutputFileNameGetValueVmOutputFileName;
        String concatDurationPreviewNameForTvPreviewT;
        boolean vmWaitingAuditionGetValueInverseUnbox;

        // 0x5ff covers every bit except control (0x200). Control is read only at click time, so a
        // new control never needs a view update.
        if ((dirtyFlags & 0x5ffL) != 0L) {
            // 0x521 combines state 0x1, file name 0x20, vm 0x100 and full refresh 0x400. The file
            // name bit is included because the synthesize button's enabled state depends on both
            // state and file name.
            if ((dirtyFlags & 0x521L) != 0L) {
                MutableStateFlow<Integer> vmSynthesisState;
                if (vmVm != null) {
                    vmSynthesisState = vmVm.getSynthesisState();
                } else {
                    vmSynthesisState = null;
                }
                // Registers the flow as local field 0, replacing any earlier flow under that id,
                // so its later emissions come back through onFieldChange case 0 and set bit 0x1.
                // Flow and LiveData updates are only delivered once a lifecycle owner is set on
                // the binding.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmSynthesisState);
                // A null flow or value unboxes to 0, so a missing view model is treated like state
                // 0.
                int vmSynthesisStateUnbox = ViewDataBinding.safeUnbox(vmSynthesisState != null ? vmSynthesisState.getValue() : null);
                vmSynthesisStateIsIntEquals1 = vmSynthesisStateUnbox == 1;
                if ((dirtyFlags & 0x521L) != 0L) {
                    // 0x40000 and 0x20000 record whether the state is 1; 0x20000 later gates the
                    // file name check.
                    if (vmSynthesisStateIsIntEquals1) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x501L) != 0L) {
                    dirtyFlags |= vmSynthesisStateIsIntEquals1 ? 0x1000000L : 0x800000L;
                }
                synthesisInputVisible = View.GONE;
                // For example, state 1 makes llLoading VISIBLE, while state 0 or 2 makes it GONE.
                if ((dirtyFlags & 0x501L) != 0L && !vmSynthesisStateIsIntEquals1) {
                    synthesisProgressContentVisible = View.GONE;
                } else {
                    synthesisProgressContentVisible = View.VISIBLE;
                }
                if ((dirtyFlags & 0x501L) != 0L) {
                    vmSynthesisStateIsIntEquals2E = vmSynthesisStateUnbox == 2;
                    vmSynthesisStateIsIntEquals0 = vmSynthesisStateUnbox == 0;
                    if ((dirtyFlags & 0x501L) != 0L) {
                        // Branch bits for "state is 2" and "state is 0". Among them, 0x1000 (state
                        // 0) or 0x800 (any other state) later selects the title string.
                        dirtyFlags |= vmSynthesisStateIsIntEquals2E ? 0x10110000L : 0x8088000L;
                    }
                    if ((dirtyFlags & 0x501L) != 0L) {
                        dirtyFlags |= vmSynthesisStateIsIntEquals0 ? 0x5000L : 0x2800L;
                    }
                    // State 2 picks the first label, hides btnCount and btnIc, and shows btnExit;
                    // any other state picks the second label and does the reverse.
                    btnTxtText = vmSynthesisStateIsIntEquals2E ? "继续制作" : "立即生成";
                    synthesisResultInfoVisibility = vmSynthesisStateIsIntEquals2E ? View.GONE : View.VISIBLE;
                    btnExitVisibility = vmSynthesisStateIsIntEquals2E ? View.VISIBLE : View.GONE;
                    // The inputs start as GONE and become VISIBLE only in state 0; for example,
                    // state 2 leaves them GONE.
                    if (vmSynthesisStateIsIntEquals0) {
                        synthesisInputVisible = View.VISIBLE;
                    }
                } else {
                    // Placeholder values; the views they feed are only updated under 0x501, which
                    // is not set on this path.
                    vmSynthesisStateIsIntEquals0 = false;
                    synthesisInputVisible = 0;
                    vmSynthesisStateIsIntEquals2E = false;
                    synthesisResultInfoVisibility = 0;
                    btnExitVisibility = 0;
                    btnTxtText = null;
                }
            } else {
                vmSynthesisStateIsIntEquals0 = false;
                vmSynthesisStateIsIntEquals1 = false;
                synthesisInputVisible = 0;
                synthesisProgressContentVisible = 0;
                vmSynthesisStateIsIntEquals2E = false;
                synthesisResultInfoVisibility = 0;
                btnExitVisibility = 0;
                btnTxtText = null;
            }
            if ((dirtyFlags & 0x502L) != 0L) {
                LiveData<VoiceCloneAudioLogsSaveDto.Response> vmSynthesisResult;
                if (vmVm != null) {
                    vmSynthesisResult = vmVm.getSynthesisResult();
                } else {
                    vmSynthesisResult = null;
                }
                // Registered as local field 1. Any step from result to full to duration or name
                // may be null. A null duration unboxes to 0.0 before formatting, so the duration
                // text is still built.
                updateLiveDataRegistration(1, vmSynthesisResult);
                VoiceCloneAudioLogsSaveDto.Response getValueVmSynthesisResult;
                if (vmSynthesisResult != null) {
                    getValueVmSynthesisResult = vmSynthesisResult.getValue();
                } else {
                    getValueVmSynthesisResult = null;
                }
                VoiceCloneAudioLogsSaveDto.Response.Full full;
                if (getValueVmSynthesisResult != null) {
                    full = getValueVmSynthesisResult.getFull();
                } else {
                    full = null;
                }
                Double getValueVmSynthesisResult2Full;
                if (full != null) {
                    getValueVmSynthesisResult2Full = full.getDuration();
                    synthesisResultInfoName = full.getName();
                } else {
                    synthesisResultInfoName = null;
                    getValueVmSynthesisResult2Full = null;
                }
                concatDurationPreviewNameForTvPreviewT = ComposeHelpers2.concatStrings("时长：",
                        XmlExtensionKt.secondsDoubleToMinSec(ViewDataBinding.safeUnbox(getValueVmSynthesisResult2Full)));
            } else {
                synthesisResultInfoName = null;
                concatDurationPreviewNameForTvPreviewT = null;
            }
            if ((dirtyFlags & 0x504L) != 0L) {
                LiveData<String> vmPlayingUrl;
                if (vmVm != null) {
                    vmPlayingUrl = vmVm.getPlayingUrl();
                } else {
                    vmPlayingUrl = null;
                }
                // Registered as local field 2. Only null versus non-null matters here, not the URL
                // text.
                updateLiveDataRegistration(2, vmPlayingUrl);
                boolean playUrlMissing = (vmPlayingUrl != null ? vmPlayingUrl.getValue() : null) == null;
                if ((dirtyFlags & 0x504L) != 0L) {
                    dirtyFlags |= playUrlMissing ? 0x400000L : 0x200000L;
                }
                // With no playing URL btnPlay shows the play icon; with any URL it shows the pause
                // icon. The drawable is loaded through btnPlay's own context so it follows that
                // view's theme.
                int playUrlImageRes = playUrlMissing ? R.drawable.ic_sys_audio_play : R.drawable.ic_sys_audio_pause;
                playDrawable = AppCompatResources.getDrawable(this.btnPlay.getContext(), playUrlImageRes);
            } else {
                playDrawable = null;
            }
            if ((dirtyFlags & 0x508L) != 0L) {
                MutableStateFlow<Integer> vmCoinsEstimate;
                if (vmVm != null) {
                    vmCoinsEstimate = vmVm.getCoinsEstimate();
                } else {
                    vmCoinsEstimate = null;
                }
                // Registered as local field 3; the estimate is turned into text for btnCount.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, vmCoinsEstimate);
                synthesisEstimateString = "" + String.valueOf(vmCoinsEstimate != null ? vmCoinsEstimate.getValue() : null);
            } else {
                synthesisEstimateString = null;
            }
            if ((dirtyFlags & 0x510L) != 0L) {
                LiveData<Boolean> vmWaitingAudition;
                if (vmVm != null) {
                    vmWaitingAudition = vmVm.getWaitingAudition();
                } else {
                    vmWaitingAudition = null;
                }
                updateLiveDataRegistration(4, vmWaitingAudition);
                // Inverted flag: a null or false waitingAudition unboxes to false and becomes
                // true, enabling tip3Container, while true disables it.
                vmWaitingAuditionGetValueInverseUnbox = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(vmWaitingAudition != null
                        ? vmWaitingAudition.getValue() : null)));
            } else {
                vmWaitingAuditionGetValueInverseUnbox = false;
            }
            if ((dirtyFlags & 0x520L) != 0L) {
                if (vmVm != null) {
                    vmOutputFileName = vmVm.getOutputFileName();
                } else {
                    vmOutputFileName = null;
                }
                // Registered as local field 5; the value feeds etOutputFileName.
                updateLiveDataRegistration(5, vmOutputFileName);
                if (vmOutputFileName != null) {
                    vmOutputFileNameGetValueVmOutputFileName = vmOutputFileName.getValue();
                } else {
                    vmOutputFileNameGetValueVmOutputFileName = null;
                }
            } else {
                vmOutputFileName = null;
                vmOutputFileNameGetValueVmOutputFileName = null;
            }
            if ((dirtyFlags & 0x540L) != 0L) {
                MutableStateFlow<AudiomanDetailDto.Response> vmSelectedVoice;
                if (vmVm != null) {
                    vmSelectedVoice = vmVm.getSelectedVoice();
                } else {
                    vmSelectedVoice = null;
                }
                // Registered as local field 6. A null flow, voice or name leaves tip2Text's text
                // null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, vmSelectedVoice);
                AudiomanDetailDto.Response getValueVmSelectedVoice;
                if (vmSelectedVoice != null) {
                    getValueVmSelectedVoice = vmSelectedVoice.getValue();
                } else {
                    getValueVmSelectedVoice = null;
                }
                if (getValueVmSelectedVoice != null) {
                    vmSelectedVoiceGetValueVmSelectedVoiceName = getValueVmSelectedVoice.getName();
                } else {
                    vmSelectedVoiceGetValueVmSelectedVoiceName = null;
                }
            } else {
                vmSelectedVoiceGetValueVmSelectedVoiceName = null;
            }
            if ((dirtyFlags & 0x580L) != 0L) {
                MutableStateFlow<String> vmSynthesisText;
                if (vmVm != null) {
                    vmSynthesisText = vmVm.getSynthesisText();
                } else {
                    vmSynthesisText = null;
                }
                // Registered as local field 7; the value feeds etSynthesisText.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, vmSynthesisText);
                if (vmSynthesisText != null) {
                    vmSynthesisTextGetValueVmSynthesisText = vmSynthesisText.getValue();
                } else {
                    vmSynthesisTextGetValueVmSynthesisText = null;
                }
            } else {
                vmSynthesisTextGetValueVmSynthesisText = null;
            }
        } else {
            // Reached when only control changed; these placeholders are never applied, because
            // every apply block below tests a mask that excludes 0x200.
            synthesisProgressContentVisible = 0;
            vmSynthesisStateIsIntEquals2E = false;
            synthesisResultInfoVisibility = 0;
            playDrawable = null;
            vmSynthesisTextGetValueVmSynthesisText = null;
            btnTxtText = null;
            vmSelectedVoiceGetValueVmSelectedVoiceName = null;
            btnExitVisibility = 0;
            synthesisResultInfoName = null;
            vmSynthesisStateIsIntEquals0 = false;
            concatDurationPreviewNameForTvPreviewT = null;
            synthesisEstimateString = null;
            vmSynthesisStateIsIntEquals1 = false;
            vmWaitingAuditionGetValueInverseUnbox = false;
            synthesisInputVisible = 0;
            vmOutputFileName = null;
            vmOutputFileNameGetValueVmOutputFileName = null;
        }

        // Resolves the title resource from the branch bits set for the state; the side that was
        // not chosen stays 0.
        int titleResBusy = (dirtyFlags & 0x800L) != 0L ? R.string.speech_synthesis_title_busy : 0;
        int titleResIdle = (dirtyFlags & 0x1000L) != 0L ? R.string.speech_synthesis_title_idle : 0;

        // file name missing is only evaluated while not generating
        boolean outputFileNameMissing;
        // The file name is read again here because the earlier read only happens under 0x520, and
        // this check is also needed when only the state changed. A null name counts as missing.
        if ((dirtyFlags & 0x20000L) != 0L) {
            if (vmVm != null) {
                vmOutputFileName = vmVm.getOutputFileName();
            }
            // Uses the same local id 5 as the earlier registration, so file name changes still set
            // bit 0x20.
            updateLiveDataRegistration(5, vmOutputFileName);
            if (vmOutputFileName != null) {
                vmOutputFileNameGetValueVmOutputFileName = vmOutputFileName.getValue();
            }
            outputFileNameMissing = vmOutputFileNameGetValueVmOutputFileName == null;
        } else {
            outputFileNameMissing = false;
        }
        // Example: state 0 sets 0x1000, so titleRes is the idle string; state 1 or 2 sets 0x800
        // and gives the busy string. Without 0x501 a 0 is computed, but the title is not touched.
        int titleRes = (dirtyFlags & 0x501L) != 0L ? (vmSynthesisStateIsIntEquals0 ? titleResIdle : titleResBusy) : 0;
        boolean synthesizeBlocked;
        if ((dirtyFlags & 0x521L) != 0L) {
            // Blocked while the state is 1 or the name is null. The 0x2000000 bit marks "not
            // blocked", and only that case runs the empty-name check below.
            synthesizeBlocked = vmSynthesisStateIsIntEquals1 || outputFileNameMissing;
            if ((dirtyFlags & 0x521L) != 0L) {
                dirtyFlags = synthesizeBlocked ? dirtyFlags | 0x4000000L : dirtyFlags | 0x2000000L;
            }
        } else {
            synthesizeBlocked = false;
        }
        boolean nullVmOutputFileNameGetValueVmOutputFileNameIsEmptyFalse;
        if ((dirtyFlags & 0x2000000L) != 0L) {
            // With no view model this falls back to whatever LiveData was read earlier, which may
            // be null. A null name yields false here because that case already counted as blocked.
            LiveData<String> vmOutputFileName2 = vmVm != null ? vmVm.getOutputFileName() : vmOutputFileName;
            updateLiveDataRegistration(5, vmOutputFileName2);
            if (vmOutputFileName2 != null) {
                vmOutputFileNameGetValueVmOutputFileName = vmOutputFileName2.getValue();
            }
            if (vmOutputFileNameGetValueVmOutputFileName != null) {
                nullVmOutputFileNameGetValueVmOutputFileNameIsEmptyFalse = vmOutputFileNameGetValueVmOutputFileName.isEmpty();
            } else {
                nullVmOutputFileNameGetValueVmOutputFileNameIsEmptyFalse = false;
            }
        } else {
            nullVmOutputFileNameGetValueVmOutputFileNameIsEmptyFalse = false;
        }
        long synthesizeEnableFlags = dirtyFlags & 0x521L;
        // Worked cases: state 0 with name "a" is enabled; state 0 with an empty name gives isEmpty
        // true and is disabled; state 1 is blocked and disabled; a null name is blocked and
        // disabled.
        boolean synthesizeEnabled = synthesizeEnableFlags != 0L
                ? !(synthesizeBlocked || nullVmOutputFileNameGetValueVmOutputFileNameIsEmptyFalse) : false;

        // One-time setup on a full refresh: the debounced clicks, text watchers, internal scroll
        // and spanned label do not depend on data, so field changes do not rebind them. Each
        // watcher passes only the after-change listener.
        if ((dirtyFlags & 0x400L) != 0L) {
            BindingAdapterKt.setDebouncedClick(this.btnBack, mCallback85);
            BindingAdapterKt.setDebouncedClick(this.btnExit, mCallback93);
            BindingAdapterKt.setDebouncedClick(this.btnHistory, mCallback88);
            BindingAdapterKt.setDebouncedClick(this.btnSynthesize, mCallback94);
            TextViewBindingAdapter.setTextWatcher(this.etOutputFileName, null, null, null, etOutputFileNameandroidTextAttrChanged);
            BindingAdapterKt.setInternalScroll(this.etSynthesisText, true);
            TextViewBindingAdapter.setTextWatcher(this.etSynthesisText, null, null, null, etSynthesisTextandroidTextAttrChanged);
            BindingAdapterKt.setDebouncedClick(this.tip0Container, mCallback89);
            BindingAdapterKt.setDebouncedClick(this.tip1Container, mCallback90);
            BindingAdapterKt.setDebouncedClick(this.tip2Container, mCallback91);
            BindingAdapterKt.setDebouncedClick(this.tip3Container, mCallback92);
            TextViewBindingAdapter.setText(this.tvFileNameLabel, XmlExtensionKt.label_audio_name_spanned);
        }
        // The coins text is updated only when the estimate, vm or full-refresh bit is set.
        if ((dirtyFlags & 0x508L) != 0L) {
            TextViewBindingAdapter.setText(this.btnCount, synthesisEstimateString);
        }
        if ((dirtyFlags & 0x501L) != 0L) {
            this.btnCount.setVisibility(synthesisResultInfoVisibility);
            // setOnClickListener makes a view clickable, so setClickable has to come after it.
            // Only in that order do play and download respond in state 2 alone. These two use
            // plain listeners, not the debounced adapter.
            this.btnDownload.setOnClickListener(mCallback87);
            this.btnDownload.setClickable(vmSynthesisStateIsIntEquals2E);
            this.btnExit.setVisibility(btnExitVisibility);
            this.btnIc.setVisibility(synthesisResultInfoVisibility);
            this.btnPlay.setOnClickListener(mCallback86);
            this.btnPlay.setClickable(vmSynthesisStateIsIntEquals2E);
            TextViewBindingAdapter.setText(this.btnTxt, btnTxtText);
            this.etOutputFileName.setVisibility(synthesisInputVisible);
            this.etSynthesisText.setVisibility(synthesisInputVisible);
            this.llLoading.setVisibility(synthesisProgressContentVisible);
            this.llQuickActions.setVisibility(synthesisInputVisible);
            this.tvFileNameLabel.setVisibility(synthesisInputVisible);
            this.tvInputLabel.setVisibility(synthesisInputVisible);
            // Under 0x501 one of 0x1000 or 0x800 is always set, so titleRes here is a real
            // resource and never 0.
            this.tvTitle.setText(titleRes);
        }
        if ((dirtyFlags & 0x504L) != 0L) {
            this.btnPlay.setImageDrawable(playDrawable);
        }
        // Applied under the same 0x521 mask that was used to compute the value.
        if (synthesizeEnableFlags != 0L) {
            BindingAdapterKt.setEnable(this.btnSynthesize, synthesizeEnabled);
        }
        if ((dirtyFlags & 0x520L) != 0L) {
            // Pushes the view model's name into the field; the adapter skips text that is
            // unchanged, which keeps the two-way round trip from resetting the cursor.
            TextViewBindingAdapter.setText(this.etOutputFileName, vmOutputFileNameGetValueVmOutputFileName);
        }
        if ((dirtyFlags & 0x580L) != 0L) {
            TextViewBindingAdapter.setText(this.etSynthesisText, vmSynthesisTextGetValueVmSynthesisText);
        }
        if ((dirtyFlags & 0x540L) != 0L) {
            TextViewBindingAdapter.setText(this.tip2Text, vmSelectedVoiceGetValueVmSelectedVoiceName);
        }
        if ((dirtyFlags & 0x510L) != 0L) {
            // Applies the inverted waitingAudition flag computed above.
            this.tip3Container.setEnabled(vmWaitingAuditionGetValueInverseUnbox);
        }
        if ((dirtyFlags & 0x502L) != 0L) {
            // Duration and name both come from the same synthesis result, so they update together
            // under 0x502.
            TextViewBindingAdapter.setText(this.tvDuration, concatDurationPreviewNameForTvPreviewT);
            TextViewBindingAdapter.setText(this.tvPreview, synthesisResultInfoName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setVm((com.selretix.chanjing.ext.rp.SpeechSynthesisRp) variable);
        } else if (10 == variableId) {
            setControl((com.selretix.chanjing.ext.itf.ISpeechSynthesisView) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.selretix.chanjing.ext.rp.SpeechSynthesisRp Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setControl(com.selretix.chanjing.ext.itf.ISpeechSynthesisView Control) {
        this.mControl = Control;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeVmSynthesisState((MutableStateFlow<java.lang.Integer>) object, fieldId);
            }
            case 1: {
                return onChangeVmSynthesisResult((androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.VoiceCloneAudioLogsSaveDto.Response>) object, fieldId);
            }
            case 2: {
                return onChangeVmPlayingUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 3: {
                return onChangeVmCoinsEstimate((MutableStateFlow<java.lang.Integer>) object, fieldId);
            }
            case 4: {
                return onChangeVmWaitingAudition((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 5: {
                return onChangeVmOutputFileName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 6: {
                return onChangeVmSelectedVoice((MutableStateFlow<com.selretix.chanjing.ext.net.AudiomanDetailDto.Response>) object, fieldId);
            }
            case 7: {
                return onChangeVmSynthesisText((MutableStateFlow<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeVmSynthesisState(MutableStateFlow<java.lang.Integer> VmSynthesisState, int fieldId) {
        // fieldId 0 means the whole value changed; other ids are ignored. Each handler sets only
        // its own bit: state 0x1, result 0x2, playing URL 0x4, coins 0x8, waiting audition 0x10,
        // file name 0x20, voice 0x40, text 0x80.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSynthesisResult(androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.VoiceCloneAudioLogsSaveDto.Response> VmSynthesisResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPlayingUrl(androidx.lifecycle.MutableLiveData<java.lang.String> VmPlayingUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCoinsEstimate(MutableStateFlow<java.lang.Integer> VmCoinsEstimate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWaitingAudition(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmWaitingAudition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOutputFileName(androidx.lifecycle.MutableLiveData<java.lang.String> VmOutputFileName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedVoice(MutableStateFlow<com.selretix.chanjing.ext.net.AudiomanDetailDto.Response> VmSelectedVoice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSynthesisText(MutableStateFlow<java.lang.String> VmSynthesisText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // control.onBackClicked()
                com.selretix.chanjing.ext.itf.ISpeechSynthesisView control = mControl;

                if ((control) != (null)) {
                    control.onBackClicked();
                }
                break;
            }
            case 10: {
                // control.onSynthesizeClicked()
                com.selretix.chanjing.ext.itf.ISpeechSynthesisView control = mControl;

                if ((control) != (null)) {
                    control.onSynthesizeClicked();
                }
                break;
            }
            case 2: {
                // vm?.synthesisResult?.getValue()?.full?.let { full -> control.onPlayClicked(full.url) }
                com.selretix.chanjing.ext.rp.SpeechSynthesisRp vm = mVm;
                com.selretix.chanjing.ext.itf.ISpeechSynthesisView control = mControl;
                // Both vm and control must be set. A missing result value or full object drops the
                // click without calling onPlayClicked.
                if (control != null && vm != null) {
                    LiveData<com.selretix.chanjing.ext.net.VoiceCloneAudioLogsSaveDto.Response> vmSynthesisResult = vm.getSynthesisResult();
                    if (vmSynthesisResult != null) {
                        com.selretix.chanjing.ext.net.VoiceCloneAudioLogsSaveDto.Response vmSynthesisResultGetValue = vmSynthesisResult.getValue();
                        if (vmSynthesisResultGetValue != null) {
                            com.selretix.chanjing.ext.net.VoiceCloneAudioLogsSaveDto.Response.Full full = vmSynthesisResultGetValue.getFull();
                            if (full != null) {
                                control.onPlayClicked(full.getUrl());
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                // control.onDownloadClicked()
                com.selretix.chanjing.ext.itf.ISpeechSynthesisView control = mControl;

                if ((control) != (null)) {
                    control.onDownloadClicked();
                }
                break;
            }
            case 4: {
                // control.onHistoryClicked()
                com.selretix.chanjing.ext.itf.ISpeechSynthesisView control = mControl;

                if ((control) != (null)) {
                    control.onHistoryClicked();
                }
                break;
            }
            case 5: {
                // control.onHotScriptClicked()
                com.selretix.chanjing.ext.itf.ISpeechSynthesisView control = mControl;

                if ((control) != (null)) {
                    control.onHotScriptClicked();
                }
                break;
            }
            case 6: {
                // control.onRandomScriptClicked()
                com.selretix.chanjing.ext.itf.ISpeechSynthesisView control = mControl;

                if ((control) != (null)) {
                    control.onRandomScriptClicked();
                }
                break;
            }
            case 7: {
                // control.onSelectVoiceClicked()
                com.selretix.chanjing.ext.itf.ISpeechSynthesisView control = mControl;

                if ((control) != (null)) {
                    control.onSelectVoiceClicked();
                }
                break;
            }
            case 8: {
                // control.onAuditionClicked()
                com.selretix.chanjing.ext.itf.ISpeechSynthesisView control = mControl;

                if ((control) != (null)) {
                    control.onAuditionClicked();
                }
                break;
            }
            case 9: {
                // control.onExitClicked()
                com.selretix.chanjing.ext.itf.ISpeechSynthesisView control = mControl;

                if ((control) != (null)) {
                    control.onExitClicked();
                }
                break;
            }
        }
    }
    /**
     * Starts at -1 so every bit is pending; the constructor's invalidateAll then replaces this
     * with 0x400.
     */
    private long mDirtyFlags = -1L;
}
