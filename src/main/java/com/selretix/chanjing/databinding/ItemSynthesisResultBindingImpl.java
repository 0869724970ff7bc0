/*
 * Binds one synthesis-result row. A LiveData holding a log item fills the name, time and duration
 * texts. A LiveData holding the url now playing picks a pause or play icon. Taps on the play and
 * download buttons are passed, with the item, to a control. Setters and LiveData changes set bits
 * in mDirtyFlags and request a rebind; executeBindings takes and clears the bits and updates only
 * the views that depend on them. Both click listeners share _internalCallbackOnClick and are told
 * apart by source id.
 */
package com.selretix.chanjing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.selretix.chanjing.R;
import com.selretix.chanjing.generated.callback.OnClickListener;

import unnamed.ComposeHelpers2;

public class ItemSynthesisResultBindingImpl extends ItemSynthesisResultBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no bound expression are listed with their slots, so mapBindings
        // puts spacer_txt at 6, fl_footer_container at 7 and tvFooter at 8; the root takes slot 0
        // and the bound views take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spacer_txt, 6);
        sViewsWithIds.put(R.id.fl_footer_container, 7);
        sViewsWithIds.put(R.id.tvFooter, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mRootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mPlayClickCallback;
    /**
     * Download listener, source id 2; the play listener above uses source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mDownloadClickCallback;

    // 0x1: model, 0x2: playing, 0x4: control, 0x8: full rebind
    private long mDirtyFlags = -1L;

    public ItemSynthesisResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in all: the root, five bound views and three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemSynthesisResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as 5 download, 1 play, 7 footer container, 6 spacer, 3 duration, 8 footer
        // text, 2 name text, 4 time. Local field count 2 reserves observer slot 0 for the model
        // and slot 1 for playing.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.Space) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        // Tags are cleared only on the root and the bound views; the id-only views at 6 to 8 keep
        // theirs.
        this.btnDownload.setTag(null);
        this.btnPlay.setTag(null);
        this.mRootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvDuration.setTag(null);
        this.tvText.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        mPlayClickCallback = new OnClickListener(this, 1);
        // Both listeners exist before invalidateAll, whose bit 0x8 makes the first executeBindings
        // attach them.
        mDownloadClickCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is inside both view masks 0xb and 0x9, so it alone refreshes every view and
            // attaches the listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids match those each setter passes to notifyPropertyChanged; any other id changes
        // nothing and returns false.
        boolean variableSet = true;
        if (23 == variableId) {
            setModel((androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.VoiceCloneAudioLogsDto.Response.LogItem>) variable);
        }
        else if (28 == variableId) {
            setPlaying((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (10 == variableId) {
            setControl((com.selretix.chanjing.ext.itf.ISynthesisResultItemView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.VoiceCloneAudioLogsDto.Response.LogItem> Model) {
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.VoiceCloneAudioLogsDto.Response.LogItem>) Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setControl(@Nullable com.selretix.chanjing.ext.itf.ISynthesisResultItemView Control) {
        // Control is not observed, and its bit 0x4 is in no view mask, so setting it refreshes
        // nothing; clicks read mControl at tap time.
        this.mControl = Control;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setPlaying(@Nullable androidx.lifecycle.LiveData<java.lang.String> Playing) {
        // Observing playing in slot 1 means each row bound to the same LiveData refreshes its icon
        // when the playing url changes.
        updateLiveDataRegistration(1, Playing);
        this.mPlaying = Playing;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model and slot 1 the playing url; true asks for a rebind, and other slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.VoiceCloneAudioLogsDto.Response.LogItem>) object, fieldId);
            case 1 :
                return onChangePlaying((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.VoiceCloneAudioLogsDto.Response.LogItem> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaying(androidx.lifecycle.LiveData<java.lang.String> Playing, int fieldId) {
        // Only fieldId 0, a new LiveData value, marks the bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing in one locked step means a change arriving during binding sets new
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.VoiceCloneAudioLogsDto.Response.LogItem> model = mModel;
        androidx.lifecycle.LiveData<java.lang.String> playing = mPlaying;

        // 0xb covers model, playing or full rebind; the play icon needs both LiveData values, so
        // both are read here.
        if ((dirtyFlags & 0xbL) != 0) {

                    // read model != null ? model.getValue() : null
                    com.selretix.chanjing.ext.net.VoiceCloneAudioLogsDto.Response.LogItem modelValue = null;
                    boolean modelJavaLangObjectNull = false;
                    // read playing.getValue()
                    java.lang.String playValue = null;
                    // read modelValue != null ? modelValue.getAudioUrl() : null
                    java.lang.String modelValueAudioUrl = null;
                    // read modelValue != null ? modelValue.getDuration() : 0.0
                    double modelValueGetDuration = 0.0;
                    // read modelValue != null ? modelValue.getNameSpannable() : null
                    android.text.SpannableString modelValueNameSpannable = null;
                    // read modelValue != null ? modelValue.getCreateTime() : null
                    java.lang.String modelValueCreateTime = null;
                    // read "时间：" + modelValue.getCreateTime()
                    java.lang.String timeModelValueGetCreateTime = null;
                    // read "时长：" + secondsDoubleToMinSec(modelValue.getDuration())
                    java.lang.String timeModelValueDurationSecondsDoubleToMinSecTimeCom = null;
                    // read playing.getValue() == modelValue.getAudioUrl()
                    boolean playing1 = false;
                    // pause icon while this item is the one playing, play icon otherwise
                    int playing1AndroidIcSysAudioPauseAndroidIcSysAudioPlay = 0;

                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {


                        modelValue = model.getValue();
                    }
                    if (playing != null) {
                        // read playing.getValue()
                        playValue = playing.getValue();
                    }
            // 0x9 limits the text work to model changes and full rebinds, so a change to only
            // playing leaves the three texts alone. With no item, the duration passed on is 0.0
            // and the create time is null.
            if ((dirtyFlags & 0x9L) != 0) {
                if (modelValue != null) {
                    // read modelValue.getDuration()
                    modelValueGetDuration = modelValue.getDuration();
                    // read modelValue.getNameSpannable()
                    modelValueNameSpannable = modelValue.getNameSpannable();
                    // read modelValue.getCreateTime()
                    modelValueCreateTime = modelValue.getCreateTime();
                }
                // read com.selretix.chanjing.ext.XmlExtensionKt.secondsDoubleToMinSec(modelValue != null ? modelValue.getDuration() : 0.0)
                java.lang.String modelValueDurationSecondsDoubleToMinSec = com.selretix.chanjing.ext.XmlExtensionKt.secondsDoubleToMinSec(modelValueGetDuration);
                // Each text is a fixed prefix joined with its value.
                timeModelValueGetCreateTime = ComposeHelpers2.concat("\u65f6\u95f4\uff1a", modelValueCreateTime);
                timeModelValueDurationSecondsDoubleToMinSecTimeCom = ComposeHelpers2.concat("\u65f6\u957f\uff1a", modelValueDurationSecondsDoubleToMinSec);
            }
            // Read outside the 0x9 check, because a change to only playing still needs the url for
            // the comparison.
            if (modelValue != null) {
                // read modelValue.getAudioUrl()
                modelValueAudioUrl = modelValue.getAudioUrl();
            }


                    // Objects.equals compares by value and treats two nulls as equal. Example:
                    // playing holds "u1" and the item url is "u1", so playing1 is true and the
                    // pause icon shows; with "u2" playing, the play icon shows. With nothing
                    // playing and no url on the item, both are null and the pause icon shows.
                    playing1 = java.util.Objects.equals(playValue, modelValueAudioUrl);
                    if ((dirtyFlags & 0xbL) != 0) {
                        if (playing1) {
                            dirtyFlags |= 0x20L;
                        }
                        else {
                            dirtyFlags |= 0x10L;
                        }
                    }


                    playing1AndroidIcSysAudioPauseAndroidIcSysAudioPlay = ((playing1) ? (R.drawable.ic_sys_audio_pause) : (R.drawable.ic_sys_audio_play));
                if ((dirtyFlags & 0xbL) != 0) {
                        // The drawable is loaded again, with the button's own context, on every
                        // pass through this block.
                        this.btnPlay.setImageDrawable(AppCompatResources.getDrawable(this.btnPlay.getContext(), playing1AndroidIcSysAudioPauseAndroidIcSysAudioPlay));
                }
                if ((dirtyFlags & 0x9L) != 0) {
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, timeModelValueDurationSecondsDoubleToMinSecTimeCom);
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, modelValueNameSpannable);
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, timeModelValueGetCreateTime);
                }
        }
        // Listeners are attached only on a full rebind; they read control and model when tapped,
        // so later variable changes need no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnDownload, this.mDownloadClickCallback);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnPlay, this.mPlayClickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Source id 1 is the play button and 2 the download button; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // control != null && model != null
                boolean controlJavaLangObjectNullModelJavaLangObjectNull = false;
                com.selretix.chanjing.ext.itf.ISynthesisResultItemView control = mControl;
                androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.VoiceCloneAudioLogsDto.Response.LogItem> model = mModel;
                // model.getValue()
                com.selretix.chanjing.ext.net.VoiceCloneAudioLogsDto.Response.LogItem modelGetValue = null;


                // Only control and the model LiveData are checked, not its value, so onPlayClicked
                // receives null when the LiveData holds no item.
                controlJavaLangObjectNullModelJavaLangObjectNull = (control) != (null) && (model) != (null);
                if (controlJavaLangObjectNullModelJavaLangObjectNull) {


                    modelGetValue = model.getValue();
                    control.onPlayClicked(modelGetValue);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // control != null && model != null
                boolean controlJavaLangObjectNullModelJavaLangObjectNull = false;
                com.selretix.chanjing.ext.itf.ISynthesisResultItemView control = mControl;
                androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.VoiceCloneAudioLogsDto.Response.LogItem> model = mModel;
                // model.getValue()
                com.selretix.chanjing.ext.net.VoiceCloneAudioLogsDto.Response.LogItem modelGetValue = null;


                // Same check as for play: a null control or model drops the tap, and
                // onDownloadClicked may receive a null item.
                controlJavaLangObjectNullModelJavaLangObjectNull = (control) != (null) && (model) != (null);
                if (controlJavaLangObjectNullModelJavaLangObjectNull) {


                    modelGetValue = model.getValue();
                    control.onDownloadClicked(modelGetValue);
                }
                break;
            }
        }
    }
}
