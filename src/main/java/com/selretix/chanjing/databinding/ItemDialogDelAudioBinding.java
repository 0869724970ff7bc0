/*
 * Declares the thumbnail view and the bindable url of the item_dialog_del_audio layout, plus
 * static factories that inflate or bind it; a subclass supplies setUrl and the view updates. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.item_dialog_del_audio.
 * Each uses DataBindingUtil's default component unless the caller passes one.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selretix.chanjing.R;

public abstract class ItemDialogDelAudioBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivThumbnail;
    @Bindable
    protected String mUrl;

    public ItemDialogDelAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivThumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivThumbnail = ivThumbnail;
    }

    @NonNull
    public static ItemDialogDelAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDialogDelAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDialogDelAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDialogDelAudioBinding>inflateInternal(inflater, R.layout.item_dialog_del_audio, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemDialogDelAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return ViewDataBinding.<ItemDialogDelAudioBinding>inflateInternal(inflater, R.layout.item_dialog_del_audio, null, false, component);
    }

    public static ItemDialogDelAudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDialogDelAudioBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the data binding library which binding class to create for view.
        return (ItemDialogDelAudioBinding) bind(component, view, R.layout.item_dialog_del_audio);
    }

    public abstract void setUrl(@Nullable String Url);

    @Nullable
    public String getUrl() {
        return mUrl;
    }

}
