/*
 * Declares the bound state for dialog_fragment_audio: a RecyclerView and a Space taken from the
 * layout, plus two bindable variables, a String id and a StateFlow of Integer count. The setters
 * are abstract, so the subclass decides how a new value marks views dirty, while the getters only
 * read the protected fields. Every inflate and bind overload leads to ViewDataBinding with the
 * same layout resource. The overloads without a component pass DataBindingUtil's default one.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selretix.chanjing.R;

import kotlinx.coroutines.flow.StateFlow;

public abstract class DialogFragmentAudioBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Space spacerEmpty;

  @Bindable
  protected String mId;

  @Bindable
  protected StateFlow<Integer> mCount;

  /**
   * _localFieldCount is the number of observable slots the subclass will register, passed straight
   * to ViewDataBinding.
   */
  public DialogFragmentAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, Space spacerEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.spacerEmpty = spacerEmpty;
  }

  /**
   * getId returns whatever the subclass setter last stored in mId.
   */
  public abstract void setId(@Nullable String Id);

  @Nullable
  public String getId() {
    return mId;
  }

  public abstract void setCount(@Nullable StateFlow<Integer> Count);

  @Nullable
  public StateFlow<Integer> getCount() {
    return mCount;
  }

  @NonNull
  public static DialogFragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; the component
    // argument is forwarded unchanged.
    return ViewDataBinding.<DialogFragmentAudioBinding>inflateInternal(inflater, R.layout.dialog_fragment_audio, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogFragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentAudioBinding>inflateInternal(inflater, R.layout.dialog_fragment_audio, null, false, component);
  }

  public static DialogFragmentAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from dialog_fragment_audio, since the lookup is
    // keyed by that layout id.
    return (DialogFragmentAudioBinding)bind(component, view, R.layout.dialog_fragment_audio);
  }
}
