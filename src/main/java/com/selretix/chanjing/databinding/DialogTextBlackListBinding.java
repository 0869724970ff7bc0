/*
 * Abstract data-binding base for the dialog_text_black_list layout. It holds a click handler and a
 * title as bindable fields, exposes the three views that have ids, and offers inflate and bind
 * factories. The setters are abstract and left to the concrete binding; the getters return the
 * stored fields.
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

public abstract class DialogTextBlackListBinding extends ViewDataBinding {

    /**
     * Receives clicks from the bound view. It is set through setControl and read when a click
     * arrives.
     */
    @Nullable
    @Bindable
    protected IClickView mControl;

    /**
     * Set only through setTitle, whose subclass decides whether a rebind follows.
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
    public static DialogTextBlackListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
      // inflateInternal inflates the layout and builds the binding through the given component.
      // attachToParent is passed through unchanged.
      return ViewDataBinding.<DialogTextBlackListBinding>inflateInternal(inflater, R.layout.dialog_text_black_list, parent, attachToParent, component);
    }
    @Deprecated
    public static DialogTextBlackListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<DialogTextBlackListBinding>inflateInternal(inflater, R.layout.dialog_text_black_list, null, false, component);
    }
    public static DialogTextBlackListBinding inflate( LayoutInflater inflater,  ViewGroup root,
        boolean attachToRoot) {
      // The non-deprecated overloads supply DataBindingUtil's default component and delegate to
      // the component-taking versions.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogTextBlackListBinding inflate( LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogTextBlackListBinding bind( View view,
        Object component) {
      // The cast assumes the view is the root of this layout; the layout id is passed so the
      // lookup matches it.
      return (DialogTextBlackListBinding) bind(component, view, R.layout.dialog_text_black_list);
    }
    public static DialogTextBlackListBinding bind( View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public DialogTextBlackListBinding( Object _bindingComponent,  View _root,
        int _localFieldCount, RecyclerView rvTextList, Space spacer, TextView tvTitle) {
      // _localFieldCount sizes the observed-field slots the subclass may register.
      super(_bindingComponent, _root, _localFieldCount);
      this.rvTextList = rvTextList;
      this.spacer = spacer;
      this.tvTitle = tvTitle;
    }
    /**
     * Implementations decide whether storing the value marks anything dirty.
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
