/*
 * Declares the three bindable variables of the item_digital_fragment_audio layout and the static
 * factories that inflate or bind it, and leaves the setters to a subclass. clt is a LiveData set
 * of strings compared against item ids, model is a MutableLiveData holding one AudioItem, and
 * control is the IItemSelectVoiceView that receives clicks. The subclass observes both LiveData
 * values and restyles the item when either one changes. The factories use DataBindingUtil's
 * default component unless one is passed.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.AudioItem;
import com.selretix.chanjing.ext.itf.IItemSelectVoiceView;

import java.util.Set;

public abstract class ItemDigitalFragmentAudioBinding extends ViewDataBinding {

    @Bindable
    protected LiveData<Set<String>> mClt;
    @Bindable
    protected IItemSelectVoiceView mControl;
    @Bindable
    protected MutableLiveData<AudioItem> mModel;

    public ItemDigitalFragmentAudioBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // Exposes no view fields; _localFieldCount tells the base class how many observable slots
        // to keep, and the subclass uses two.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemDigitalFragmentAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDigitalFragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDigitalFragmentAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDigitalFragmentAudioBinding>inflateInternal(inflater, R.layout.item_digital_fragment_audio, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemDigitalFragmentAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no container layout params are applied.
        return ViewDataBinding.<ItemDigitalFragmentAudioBinding>inflateInternal(inflater, R.layout.item_digital_fragment_audio, null, false, component);
    }

    public static ItemDigitalFragmentAudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDigitalFragmentAudioBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class the library creates for view.
        return (ItemDigitalFragmentAudioBinding) bind(component, view, R.layout.item_digital_fragment_audio);
    }

    public abstract void setClt(@Nullable LiveData<Set<String>> Clt);

    @Nullable
    public LiveData<Set<String>> getClt() {
        return mClt;
    }

    public abstract void setControl(@Nullable IItemSelectVoiceView Control);

    @Nullable
    public IItemSelectVoiceView getControl() {
        return mControl;
    }

    public abstract void setModel(@Nullable MutableLiveData<AudioItem> Model);

    @Nullable
    public MutableLiveData<AudioItem> getModel() {
        return mModel;
    }

}
