/*
 * Declares the data-binding class for the item_public_audio_list layout, holding its eight views
 * plus three bindable variables: a control, a model and a played value. The setters are abstract,
 * so a subclass writes the protected fields; the getters here only read them back. Each inflate
 * and bind overload without a component argument forwards to its counterpart with
 * DataBindingUtil.getDefaultComponent(). Those counterparts delegate to ViewDataBinding's
 * inflateInternal and bind, always with the item_public_audio_list layout id.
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

public abstract class ItemPublicAudioListBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned only in the constructor, so they stay fixed for the
   * life of the binding.
   */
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
   * Although named like a text view, this field is a RecyclerView.
   */
  @NonNull
  public final RecyclerView tvLanguage;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected IDigitalAudioItemView mControl;

  /**
   * A MutableLiveData wrapper rather than a plain item, so the bound views can follow changes to
   * the item after binding.
   */
  @Bindable
  protected MutableLiveData<AudiomanListDto.Response.AudiomanItem> mModel;

  @Bindable
  protected LiveData<String> mPlayed;

  /**
   * The first three arguments go straight to ViewDataBinding; the rest fill the view fields one
   * for one.
   */
  public ItemPublicAudioListBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * Abstract, so a subclass decides how setting the control updates mControl and the bound views.
   */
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
  public static ItemPublicAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublicAudioListBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      Object bindingComponent) {
    // Passes null as parent and false for attach, so the layout is inflated standalone.
    return ViewDataBinding.<ItemPublicAudioListBinding>inflateInternal(inflater, R.layout.item_public_audio_list, null, false, bindingComponent);
  }

  @NonNull
  public static ItemPublicAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged; the component is the only thing filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublicAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemPublicAudioListBinding>inflateInternal(inflater, R.layout.item_public_audio_list, root, attachToRoot, bindingComponent);
  }

  public static ItemPublicAudioListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPublicAudioListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the view is bound to a different layout's binding
    // class.
    return (ItemPublicAudioListBinding)bind(bindingComponent, view, R.layout.item_public_audio_list);
  }
}
