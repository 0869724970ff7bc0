/*
 * Abstract data-binding class for item_select_scene that exposes a checkbox ImageView and a
 * scene-name TextView as fields. It declares three bindable variables: a MutableLiveData of
 * AudiomanCategoryItem, a MutableLiveData holding a set of strings, and an
 * IDigitalAudioSceneItemView callback. The concrete subclass implements their setters. Instances
 * come from the static inflate and bind factories tied to R.layout.item_select_scene.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.selretix.chanjing.R;
import com.selretix.chanjing.entity.editor.AudiomanCategoryItem;
import com.selretix.chanjing.ext.itf.IDigitalAudioSceneItemView;

import java.util.Set;

public abstract class ItemSelectSceneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkboxScene;

  @NonNull
  public final TextView tvSceneName;

  @Bindable
  protected MutableLiveData<AudiomanCategoryItem> mModel;

  /**
   * Holds a whole Set, so observers are notified only when the LiveData receives a new value.
   * Changing the set's contents in place does not notify them.
   */
  @Bindable
  protected MutableLiveData<Set<String>> mChecked;

  /**
   * A plain interface reference rather than LiveData, so it carries no observable value.
   */
  @Bindable
  protected IDigitalAudioSceneItemView mCallback;

  public ItemSelectSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkboxScene, TextView tvSceneName) {
    // _localFieldCount sizes the superclass's observer table for the LiveData variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxScene = checkboxScene;
    this.tvSceneName = tvSceneName;
  }

  public abstract void setModel(@Nullable MutableLiveData<AudiomanCategoryItem> model);

  @Nullable
  public MutableLiveData<AudiomanCategoryItem> getModel() {
    return mModel;
  }

  public abstract void setChecked(@Nullable MutableLiveData<Set<String>> checked);

  @Nullable
  public MutableLiveData<Set<String>> getChecked() {
    return mChecked;
  }

  /**
   * Abstract; the concrete subclass stores the callback and decides whether setting it triggers a
   * rebind.
   */
  public abstract void setCallback(@Nullable IDigitalAudioSceneItemView callback);

  @Nullable
  public IDigitalAudioSceneItemView getCallback() {
    return mCallback;
  }

  @NonNull
  public static ItemSelectSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component; attachToRoot decides whether the view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding uses the layout id to create the matching concrete binding and returns it as
    // this type.
    return ViewDataBinding.<ItemSelectSceneBinding>inflateInternal(inflater, R.layout.item_select_scene, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSelectSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectSceneBinding>inflateInternal(inflater, R.layout.item_select_scene, null, false, component);
  }

  public static ItemSelectSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectSceneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_select_scene for the cast to succeed.
    return (ItemSelectSceneBinding)bind(component, view, R.layout.item_select_scene);
  }
}
