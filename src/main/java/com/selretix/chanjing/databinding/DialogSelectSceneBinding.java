/*
 * Declares the typed view references and bindable state for the dialog_select_scene layout. The
 * state is an IDigitalAudioSceneView callback and a MutableLiveData<Set<String>> of checked
 * entries. Subclasses must implement the two setters, and the getters return whatever the most
 * recent setter stored. The static inflate and bind methods hand R.layout.dialog_select_scene to
 * ViewDataBinding and cast the result to this type.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.IDigitalAudioSceneView;

import java.util.Set;

public abstract class DialogSelectSceneBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView checkboxScene;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvScenes;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvSceneName;

  /**
   * Written only by a subclass's setCallback; getCallback returns it unchanged.
   */
  @Bindable
  protected IDigitalAudioSceneView mCallback;

  /**
   * Holds the LiveData object itself, not its current set. Readers must call getValue and handle a
   * null result.
   */
  @Bindable
  protected MutableLiveData<Set<String>> mChecked;

  /**
   * The views arrive already resolved from the layout. _localFieldCount tells the base class how
   * many observable fields the subclass will register.
   */
  public DialogSelectSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, ImageView checkboxScene, View divider, View divider2,
      ImageView ivClose, RecyclerView rvScenes, ConstraintLayout top, TextView tvSceneName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.checkboxScene = checkboxScene;
    this.divider = divider;
    this.divider2 = divider2;
    this.ivClose = ivClose;
    this.rvScenes = rvScenes;
    this.top = top;
    this.tvSceneName = tvSceneName;
  }

  /**
   * An implementation must both store the callback and schedule a rebind. Storing the field alone
   * would not refresh the views.
   */
  public abstract void setCallback(@Nullable IDigitalAudioSceneView callback);

  @Nullable
  public IDigitalAudioSceneView getCallback() {
    return mCallback;
  }

  /**
   * Implementations are expected to observe the given LiveData, so that later changes to its value
   * refresh the views.
   */
  public abstract void setChecked(@Nullable MutableLiveData<Set<String>> checked);

  @Nullable
  public MutableLiveData<Set<String>> getChecked() {
    return mChecked;
  }

  /**
   * Uses the default binding component. With attachToRoot set to false, root is used only for
   * layout parameters.
   */
  @NonNull
  public static DialogSelectSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through untyped, and the layout id is fixed to dialog_select_scene.
   */
  @NonNull
  @Deprecated
  public static DialogSelectSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectSceneBinding>inflateInternal(inflater, R.layout.dialog_select_scene, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSelectSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectSceneBinding>inflateInternal(inflater, R.layout.dialog_select_scene, null, false, component);
  }

  /**
   * Binds a view tree that has already been inflated. The cast succeeds only if the view came from
   * the dialog_select_scene layout.
   */
  public static DialogSelectSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectSceneBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectSceneBinding)bind(component, view, R.layout.dialog_select_scene);
  }
}
