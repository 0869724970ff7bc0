/*
 * Binds the item_home_drafts layout, a CardView root with one required image child, through
 * inflate and bind. bind returns null after reporting if the child is absent.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ItemHomeDraftsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCover;

  private ItemHomeDraftsBinding(@NonNull CardView rootView, @NonNull ImageView ivCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when passed, contributes layout params. It only gains the view on the next line
    // when attachToParent is true, and that step requires it to be non-null.
    View root = inflater.inflate(R.layout.item_home_drafts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDraftsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // The search covers rootView's descendants. A view at iv_cover that is not an ImageView
      // makes the cast throw.
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new ItemHomeDraftsBinding((CardView) rootView, ivCover);
    }
    // id still holds R.id.iv_cover; its resource name is reported, then null follows if report
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
