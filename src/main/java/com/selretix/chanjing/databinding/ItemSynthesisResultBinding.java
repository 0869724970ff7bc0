/*
 * Declares the view fields and bindable variables of the synthesis-result item binding. Its static
 * inflate and bind entry points go through ViewDataBinding with the item_synthesis_result layout.
 * The variable setters are abstract and ItemSynthesisResultBindingImpl implements them; the
 * getters only return the stored fields.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.ISynthesisResultItemView;
import com.selretix.chanjing.ext.net.VoiceCloneAudioLogsDto;

public abstract class ItemSynthesisResultBinding extends ViewDataBinding {

    public final ImageView btnDownload;

    public final ImageView btnPlay;

    public final FrameLayout flFooterContainer;

    public final Space spacerTxt;

    public final TextView tvDuration;

    public final AppCompatTextView tvFooter;

    public final TextView tvText;

    public final TextView tvTime;

    /**
     * Written by the subclass setters; the getters return whatever was last set, null included.
     */
    @Bindable
    protected MutableLiveData<VoiceCloneAudioLogsDto.Response.LogItem> mModel;

    /**
     * Receives play and download taps; unlike the other two variables it is not observed.
     */
    @Bindable
    protected ISynthesisResultItemView mControl;

    @Bindable
    protected LiveData<String> mPlaying;

    /**
     * _localFieldCount is the number of observer slots the subclass uses; the views are stored
     * exactly as passed.
     */
    public ItemSynthesisResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView btnDownload, ImageView btnPlay, FrameLayout flFooterContainer,
                                         Space spacerTxt, TextView tvDuration, AppCompatTextView tvFooter,
                                         TextView tvText, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownload = btnDownload;
        this.btnPlay = btnPlay;
        this.flFooterContainer = flFooterContainer;
        this.spacerTxt = spacerTxt;
        this.tvDuration = tvDuration;
        this.tvFooter = tvFooter;
        this.tvText = tvText;
        this.tvTime = tvTime;
    }

    public abstract void setModel(@Nullable MutableLiveData<VoiceCloneAudioLogsDto.Response.LogItem> Model);

    @Nullable
    public MutableLiveData<VoiceCloneAudioLogsDto.Response.LogItem> getModel() {
        return mModel;
    }

    public abstract void setControl(@Nullable ISynthesisResultItemView Control);

    @Nullable
    public ISynthesisResultItemView getControl() {
        return mControl;
    }

    public abstract void setPlaying(@Nullable LiveData<String> Playing);

    @Nullable
    public LiveData<String> getPlaying() {
        return mPlaying;
    }

    @NonNull
    public static ItemSynthesisResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSynthesisResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_synthesis_result into root and returns its binding;
        // attachToRoot decides whether the view is added to root.
        return ViewDataBinding.<ItemSynthesisResultBinding>inflateInternal(inflater, R.layout.item_synthesis_result, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSynthesisResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSynthesisResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same layout, with no parent and no attachment.
        return ViewDataBinding.<ItemSynthesisResultBinding>inflateInternal(inflater, R.layout.item_synthesis_result, null, false, component);
    }

    public static ItemSynthesisResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSynthesisResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The static ViewDataBinding.bind uses the layout id to choose the binding for the view,
        // and the result is cast to this type.
        return (ItemSynthesisResultBinding)bind(component, view, R.layout.item_synthesis_result);
    }
}
