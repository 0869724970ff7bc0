/*
 * Declares the data-binding contract for the digital-human-more dialog layout. It exposes a single
 * EditText view and four @Bindable variables: a callback, an edit flag, an ID string and a name
 * held as a Kotlin MutableStateFlow. Setters are abstract and left to a concrete subclass, while
 * the getters return the protected fields. The static inflate and bind methods load or attach
 * dialog_digital_human_more through ViewDataBinding, using DataBindingUtil's default component
 * unless one is given.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.IDigitalHumanMoreView;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class DialogDigitalHumanMoreBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @Bindable
  protected IDigitalHumanMoreView mCallback;

  @Bindable
  protected MutableLiveData<Boolean> mEdit;

  @Bindable
  protected String mId;

  /**
   * Unlike mEdit, the name is a MutableStateFlow rather than LiveData, so code that gets it from
   * getName can both collect it and update it.
   */
  @Bindable
  protected MutableStateFlow<String> mName;

  public DialogDigitalHumanMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
  }

  public abstract void setCallback(@Nullable IDigitalHumanMoreView callback);

  @Nullable
  public IDigitalHumanMoreView getCallback() {
    return mCallback;
  }

  public abstract void setEdit(@Nullable MutableLiveData<Boolean> edit);

  @Nullable
  public MutableLiveData<Boolean> getEdit() {
    return mEdit;
  }

  public abstract void setId(@Nullable String id);

  @Nullable
  public String getId() {
    return mId;
  }

  public abstract void setName(@Nullable MutableStateFlow<String> name);

  @Nullable
  public MutableStateFlow<String> getName() {
    return mName;
  }

  @NonNull
  public static DialogDigitalHumanMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated component overload with no parent, so the root is created
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDigitalHumanMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDigitalHumanMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_digital_human_more, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DialogDigitalHumanMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_digital_human_more, null, false, component);
  }

  public static DialogDigitalHumanMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDigitalHumanMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_digital_human_more. The layout
    // ID is passed so the library can pick the binding that matches this layout.
    return (DialogDigitalHumanMoreBinding)bind(component, view, R.layout.dialog_digital_human_more);
  }
}
