/*
 * Declares the binding for the dialog_rename_audio layout. It holds the seven views the layout
 * exposes and four bindable variables: a callback, an item model, and LiveData for edit mode and
 * for the name text. The setters are abstract; DialogRenameAudioBindingImpl stores each value,
 * marks it dirty and schedules a rebind, while the getters here only read the protected fields.
 * Every static inflate and bind helper ends in the data binding library's inflateInternal or bind
 * with dialog_rename_audio, and uses the default binding component when none is passed.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.IDigitalVoiceMoreView;
import com.selretix.chanjing.ext.net.AudiomanListDto;

public abstract class DialogRenameAudioBinding extends ViewDataBinding {
  public final TextView btnCancel;

  public final TextView btnCancelEdit;

  public final TextView btnConfirm;

  public final TextView btnDelete;

  public final TextView btnRename;

  public final EditText etName;

  public final TextView tvTitle;

  @Bindable
  protected IDigitalVoiceMoreView mCallback;

  /**
   * Chooses between the action buttons and the name editor; in the subclass a null LiveData or a
   * null value counts as not editing.
   */
  @Bindable
  protected MutableLiveData<Boolean> mEdit;

  @Bindable
  protected AudiomanListDto.Response.AudiomanItem mModel;

  /**
   * Two-way value: the subclass shows it in etName and writes typed text back into it.
   */
  @Bindable
  protected MutableLiveData<String> mName;

  /**
   * _localFieldCount sizes the library's table of observed fields; the subclass passes 2, one slot
   * for the name LiveData and one for the edit LiveData.
   */
  public DialogRenameAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnCancelEdit, TextView btnConfirm, TextView btnDelete,
      TextView btnRename, EditText etName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnCancelEdit = btnCancelEdit;
    this.btnConfirm = btnConfirm;
    this.btnDelete = btnDelete;
    this.btnRename = btnRename;
    this.etName = etName;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(
      @Nullable AudiomanListDto.Response.AudiomanItem model);

  public abstract void setName(@Nullable MutableLiveData<String> name);

  public abstract void setCallback(@Nullable IDigitalVoiceMoreView callback);

  public abstract void setEdit(@Nullable MutableLiveData<Boolean> edit);

  @Nullable
  public IDigitalVoiceMoreView getCallback() {
    return mCallback;
  }

  @Nullable
  public MutableLiveData<Boolean> getEdit() {
    return mEdit;
  }

  @Nullable
  public AudiomanListDto.Response.AudiomanItem getModel() {
    return mModel;
  }

  @Nullable
  public MutableLiveData<String> getName() {
    return mName;
  }

  @NonNull
  public static DialogRenameAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component and routes to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRenameAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRenameAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_rename_audio and returns the binding the library creates for
    // that layout; with attachToRoot false the root only supplies layout params.
    return ViewDataBinding.<DialogRenameAudioBinding>inflateInternal(inflater, R.layout.dialog_rename_audio, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRenameAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRenameAudioBinding>inflateInternal(inflater, R.layout.dialog_rename_audio, null, false, component);
  }

  public static DialogRenameAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRenameAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_rename_audio.
    return (DialogRenameAudioBinding)bind(component, view, R.layout.dialog_rename_audio);
  }
}
