/*
 * Gives typed access to the views of the dialog_underage_remind layout. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up seven child views by id in a
 * fixed order and builds the binding only when all of them are found. If a lookup fails, bind
 * stops there, reports that view's resource name through MissingViewReporter and returns null. The
 * private constructor is the only place the fields are set, so each instance is tied to one view
 * tree.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import com.selretix.widget.layout.card.LinearCard;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

import unnamed.MissingViewReporter;

public final class DialogUnderageRemindBinding implements ViewBinding {
  /**
   * Private, with getRoot as its only accessor; it is the same view object that was passed to
   * bind.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRemind;

  @NonNull
  public final AppCompatImageView ivRemind;

  @NonNull
  public final LinearCard llContentContainer;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvRemindTitle;

  private DialogUnderageRemindBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull FrameLayout flRemind, @NonNull AppCompatImageView ivRemind,
      @NonNull LinearCard llContentContainer, @NonNull ShapeTextView tvConfirm,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvRemindTitle) {
    this.rootView = rootView;
    this.flRemind = flRemind;
    this.ivRemind = ivRemind;
    this.llContentContainer = llContentContainer;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvRemindTitle = tvRemindTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnderageRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnderageRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater can still use parent for layout params
    // while the branch below does the attaching; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_underage_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogUnderageRemindBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view that was
    // not found. For example, if flRemind is found but ivRemind is missing, id is left equal to
    // R.id.ivRemind.
    missingId: {
      id = R.id.flRemind;
      FrameLayout flRemind = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flRemind == null) {
        break missingId;
      }

      id = R.id.ivRemind;
      AppCompatImageView ivRemind = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
        break missingId;
      }

      id = R.id.llContentContainer;
      LinearCard llContentContainer = (LinearCard) ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ShapeTextView tvConfirm = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvRemindTitle;
      AppCompatTextView tvRemindTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTitle == null) {
        break missingId;
      }

      // The root must really be a ShapeConstraintLayout, or this cast throws ClassCastException.
      return new DialogUnderageRemindBinding((ShapeConstraintLayout) rootView, flRemind,
          ivRemind, llContentContainer, tvConfirm, tvContent, tvDesc, tvRemindTitle);
    }
    // Converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
