/*
 * Holds typed references to the views of the dialog_common_share layout. inflate builds the view
 * tree and passes its root to bind. bind looks up four required children by id and returns a
 * binding that wraps them, or reports the first id it could not find. The binding holds only these
 * final view references, so callers read clWx, clWxFriends, llWx and llWxFriends directly after
 * one inflate or bind call.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

import unnamed.MissingViewReporter;

public final class DialogCommonShareBinding implements ViewBinding {
  /**
   * The layout's own root; bind casts the passed view to ShapeConstraintLayout, so a root of any
   * other class raises ClassCastException there.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout clWx;

  @NonNull
  public final ShapeLinearLayout clWxFriends;

  @NonNull
  public final LinearLayoutCompat llWx;

  @NonNull
  public final LinearLayoutCompat llWxFriends;

  private DialogCommonShareBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeLinearLayout clWx, @NonNull ShapeLinearLayout clWxFriends,
      @NonNull LinearLayoutCompat llWx, @NonNull LinearLayoutCompat llWxFriends) {
    this.rootView = rootView;
    this.clWx = clWx;
    this.clWxFriends = clWxFriends;
    this.llWx = llWx;
    this.llWxFriends = llWxFriends;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, and bind
    // needs that root to search. The parent is still used for layout params. When attachToParent
    // is true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_common_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_wx;
      // Each lookup searches only the children of rootView; a null result jumps past the return
      // with id still holding this lookup's id.
      ShapeLinearLayout clWx = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clWx == null) {
        break missingId;
      }

      id = R.id.cl_wx_friends;
      ShapeLinearLayout clWxFriends = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clWxFriends == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayoutCompat llWx = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.ll_wx_friends;
      LinearLayoutCompat llWxFriends = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llWxFriends == null) {
        break missingId;
      }

      return new DialogCommonShareBinding((ShapeConstraintLayout) rootView, clWx, clWxFriends,
          llWx, llWxFriends);
    }
    // Turns the numeric id into its resource name in the package:id/name form, so the report names
    // the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
