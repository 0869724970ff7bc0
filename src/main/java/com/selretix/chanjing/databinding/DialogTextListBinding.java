/*
 * Abstract data-binding base for the dialog_text_list layout. It keeps a click handler and a title
 * as bindable fields and exposes the recycler, spacer and title views. It provides inflate and
 * bind factories that build the concrete binding. Setters are abstract; the getters only return
 * the stored fields.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.IClickView;

public abstract class DialogTextListBinding extends ViewDataBinding {

    /**
     * Handler for clicks on the bound view, read at click time by the concrete binding.
     */
    @Nullable
    @Bindable
    protected IClickView mControl;

    /**
     * Stored through setTitle; whether that triggers a rebind is up to the subclass.
     */
    @Nullable
    @Bindable
    protected String mTitle;

    @NonNull
    public final RecyclerView rvTextList;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView tvTitle;

    @Deprecated
    public static DialogTextListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
      // inflateInternal inflates dialog_text_list and creates the binding through the supplied
      // component, passing attachToParent through.
      return ViewDataBinding.<DialogTextListBinding>inflateInternal(inflater, R.layout.dialog_text_list, parent, attachToParent, component);
    }
    @Deprecated
    public static DialogTextListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<DialogTextListBinding>inflateInternal(inflater, R.layout.dialog_text_list, null, false, component);
    }
    public static DialogTextListBinding inflate( LayoutInflater inflater,  ViewGroup root,
        boolean attachToRoot) {
      // The current overloads fill in DataBindingUtil's default component and delegate to the
      // deprecated ones.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogTextListBinding inflate( LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogTextListBinding bind( View view, Object component) {
      // The view must be this layout's root for the cast to hold.
      return (DialogTextListBinding) bind(component, view, R.layout.dialog_text_list);
    }
    public static DialogTextListBinding bind( View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public DialogTextListBinding( Object _bindingComponent,  View _root,
        int _localFieldCount, RecyclerView rvTextList, Space spacer, TextView tvTitle) {
      // _localFieldCount tells the base class how many observed-field slots to allocate.
      super(_bindingComponent, _root, _localFieldCount);
      this.rvTextList = rvTextList;
      this.spacer = spacer;
      this.tvTitle = tvTitle;
    }
    /**
     * Concrete code decides whether a new control marks anything dirty.
     */
    public abstract void setControl(@Nullable com.selretix.chanjing.ext.itf.IClickView Control);
    @Nullable
    public IClickView getControl() {
      return mControl;
    }
    public abstract void setTitle(@Nullable java.lang.String Title);
    @Nullable
    public String getTitle() {
      return mTitle;
    }
}
