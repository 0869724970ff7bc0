/*
 * Binds the view_empty_state layout into a caller-supplied ViewGroup, which becomes the binding's
 * root. inflate attaches the layout's views to parent and runs bind on parent. bind then looks up
 * the icon, description and title ids in that order and returns a binding only if all three are
 * found. Otherwise the first missing id is reported by resource name and null is returned.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ViewEmptyStateBinding implements ViewBinding {
  /**
   * The container given to bind, stored uncast, so getRoot returns the caller's own ViewGroup.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivEmptyIcon;

  @NonNull
  public final AppCompatTextView tvEmptyTextDesc;

  @NonNull
  public final AppCompatTextView tvEmptyTitle;

  private ViewEmptyStateBinding(@NonNull View rootView, @NonNull AppCompatImageView ivEmptyIcon,
      @NonNull AppCompatTextView tvEmptyTextDesc, @NonNull AppCompatTextView tvEmptyTitle) {
    this.rootView = rootView;
    this.ivEmptyIcon = ivEmptyIcon;
    this.tvEmptyTextDesc = tvEmptyTextDesc;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is reported under the name parent and null is returned before any inflation.
    if (parent == null) {
      MissingViewReporter.reportMissing("parent");
      return null;
    }
    inflater.inflate(R.layout.view_empty_state, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEmptyStateBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The ids iv_empty__icon and tv_empty__text_desc are spelled with a double underscore,
      // unlike tv_empty_title, so renaming them in the layout means changing these references too.
      id = R.id.iv_empty__icon;
      AppCompatImageView ivEmptyIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_empty__icon);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      id = R.id.tv_empty__text_desc;
      AppCompatTextView tvEmptyTextDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_empty__text_desc);
      if (tvEmptyTextDesc == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      AppCompatTextView tvEmptyTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_empty_title);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      return new ViewEmptyStateBinding(rootView, ivEmptyIcon, tvEmptyTextDesc, tvEmptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.reportMissing("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
