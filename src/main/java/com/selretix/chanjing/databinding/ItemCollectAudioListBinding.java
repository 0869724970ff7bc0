/*
 * Exposes the views of the item_collect_audio_list layout as final fields, along with three
 * bindable variables: a click controller, the audio item wrapped in MutableLiveData, and the id of
 * the playing audio as LiveData<String>. The static inflate and bind methods hand the layout
 * resource to ViewDataBinding, which returns a concrete subclass such as
 * ItemCollectAudioListBindingImpl. In that subclass the setters store each variable, mark it dirty
 * and schedule a rebind that redraws the views from it.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.selretix.chanjing.ext.itf.IDigitalAudioItemView;
import com.selretix.chanjing.ext.net.AudiomanListDto;

/**
 * The getters read the protected fields directly, while the setters are abstract; the shown
 * subclass registers LiveData observers and sets dirty bits in them.
 */
public abstract class ItemCollectAudioListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnCollect;

    @NonNull
    public final TextView btnCreate;

    @NonNull
    public final FrameLayout flFooterContainer;

    @NonNull
    public final ImageView generate;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final AppCompatTextView tvFooter;

    /**
     * Named tvLanguage but typed as a RecyclerView; the subclass gives it no binding expression,
     * so callers configure it themselves.
     */
    @NonNull
    public final RecyclerView tvLanguage;

    @NonNull
    public final TextView tvName;

    /**
     * Read by the click handlers at click time, so replacing it changes which object receives
     * later clicks without redrawing any view.
     */
    @Bindable
    protected IDigitalAudioItemView mControl;

    /**
     * Observed by the subclass, so a new item value refreshes the name, gender icon, favourite
     * icon and play icon.
     */
    @Bindable
    protected MutableLiveData<AudiomanListDto.Response.AudiomanItem> mModel;

    /**
     * Compared with the item's id to choose between the playing and the stopped icon.
     */
    @Bindable
    protected LiveData<String> mPlayed;

    /**
     * _localFieldCount is the number of observable slots the subclass needs: 2, one for model and
     * one for played.
     */
    public ItemCollectAudioListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnCollect, TextView btnCreate, FrameLayout flFooterContainer, ImageView generate,
            ImageView ivPlay, AppCompatTextView tvFooter, RecyclerView tvLanguage, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCollect = btnCollect;
        this.btnCreate = btnCreate;
        this.flFooterContainer = flFooterContainer;
        this.generate = generate;
        this.ivPlay = ivPlay;
        this.tvFooter = tvFooter;
        this.tvLanguage = tvLanguage;
        this.tvName = tvName;
    }

    public abstract void setControl(@Nullable IDigitalAudioItemView control);

    @Nullable
    public IDigitalAudioItemView getControl() {
        return mControl;
    }

    public abstract void setModel(@Nullable MutableLiveData<AudiomanListDto.Response.AudiomanItem> model);

    @Nullable
    public MutableLiveData<AudiomanListDto.Response.AudiomanItem> getModel() {
        return mModel;
    }

    public abstract void setPlayed(@Nullable LiveData<String> played);

    @Nullable
    public LiveData<String> getPlayed() {
        return mPlayed;
    }

    @NonNull
    public static ItemCollectAudioListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCollectAudioListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCollectAudioListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows the usual LayoutInflater meaning: when true, the inflated root is
        // added to root.
        return ViewDataBinding.<ItemCollectAudioListBinding>inflateInternal(inflater, com.selretix.chanjing.R.layout.item_collect_audio_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemCollectAudioListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent the returned root is not attached to any view.
        return ViewDataBinding.<ItemCollectAudioListBinding>inflateInternal(inflater, com.selretix.chanjing.R.layout.item_collect_audio_list, null, false, component);
    }

    public static ItemCollectAudioListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCollectAudioListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from item_collect_audio_list.
        return (ItemCollectAudioListBinding)bind(component, view, com.selretix.chanjing.R.layout.item_collect_audio_list);
    }
}
