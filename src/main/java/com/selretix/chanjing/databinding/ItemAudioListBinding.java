/*
 * Declares a data-binding class for the item_audio_list layout. Its final fields hold eight child
 * views, and five @Bindable protected fields hold the variables the layout binds to: four LiveData
 * holders and one IDigitalAudioItemView. The setters are abstract and left to a subclass, while
 * the getters here return the stored field, which stays null until assigned. Inflation and binding
 * go through ViewDataBinding.inflateInternal and ViewDataBinding.bind with the layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.IDigitalAudioItemView;
import com.selretix.chanjing.ext.net.AudiomanListDto;

import java.util.Set;

public abstract class ItemAudioListBinding extends ViewDataBinding {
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

  @NonNull
  public final RecyclerView tvLanguage;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected LiveData<Set<String>> mClt;

  @Bindable
  protected IDigitalAudioItemView mControl;

  @Bindable
  protected LiveData<Boolean> mEdit;

  /**
   * The only variable typed as MutableLiveData, so code that gets it from getModel can also write
   * a new item into it, unlike the other LiveData variables.
   */
  @Bindable
  protected MutableLiveData<AudiomanListDto.Response.AudiomanItem> mModel;

  @Bindable
  protected LiveData<String> mPlayed;

  /**
   * Public but reachable only through a subclass, since the class is abstract; the view references
   * arrive already resolved and are stored without checks.
   */
  public ItemAudioListBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setClt(@Nullable LiveData<Set<String>> Clt);

  /**
   * Returns mClt as stored, with no copy or unwrapping of the LiveData; the other four getters
   * work the same way for their fields.
   */
  @Nullable
  public LiveData<Set<String>> getClt() {
    return mClt;
  }

  public abstract void setControl(@Nullable IDigitalAudioItemView control);

  @Nullable
  public IDigitalAudioItemView getControl() {
    return mControl;
  }

  public abstract void setEdit(@Nullable LiveData<Boolean> edit);

  @Nullable
  public LiveData<Boolean> getEdit() {
    return mEdit;
  }

  public abstract void setModel(
      @Nullable MutableLiveData<AudiomanListDto.Response.AudiomanItem> model);

  @Nullable
  public MutableLiveData<AudiomanListDto.Response.AudiomanItem> getModel() {
    return mModel;
  }

  public abstract void setPlayed(@Nullable LiveData<String> Played);

  @Nullable
  public LiveData<String> getPlayed() {
    return mPlayed;
  }

  @NonNull
  public static ItemAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default binding component, so this matches the deprecated overload called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this layout id, so the layout, not this
    // method, decides which concrete binding is created. parent and attachToParent are passed
    // through unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_audio_list, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the overload above with no parent and no attaching, so the root gets no parent
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_audio_list, null, false, component);
  }

  public static ItemAudioListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for view against R.layout.item_audio_list. The
    // result is cast to this type, so a view inflated from another layout fails here.
    return (ItemAudioListBinding)bind(component, view, R.layout.item_audio_list);
  }
}
