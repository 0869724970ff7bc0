/*
 * Exposes the user profile screen as typed views: a toolbar with a back image and a save text, an
 * avatar, and a name block holding an EditText and an error text. inflate creates
 * R.layout.activity_user_profile and delegates to bind. bind resolves seven children in order and
 * builds the binding only when every one is found. The first absent child is named through
 * MissingViewReporter.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import com.selretix.chanjing.R;
import unnamed.MissingViewReporter;

public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout distinct from the root. bind finds it among the root's descendants,
   * not as the root itself.
   */
  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final EditText etName;

  /**
   * bind casts the view under R.id.ivAvatar to the Material ShapeableImageView, so that view must
   * be one or a subclass of it.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNameError;

  @NonNull
  public final TextView tvSave;

  private ActivityUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clName, @NonNull EditText etName,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivBack, @NonNull Toolbar toolbar,
      @NonNull TextView tvNameError, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.clName = clName;
    this.etName = etName;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvNameError = tvNameError;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only lends layout params, because attachToRoot is false. Attaching
    // happens afterwards so that bind sees the inflated root. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id at the missing view. For example, if only toolbar is absent, four lookups
    // succeed, id ends as R.id.toolbar, and tvNameError and tvSave are not searched.
    missingId: {
      id = R.id.clName;
      ConstraintLayout clName = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clName);
      if (clName == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_name);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNameError;
      TextView tvNameError = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNameError);
      if (tvNameError == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSave);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new ActivityUserProfileBinding((ConstraintLayout) rootView, clName, etName, ivAvatar,
          ivBack, toolbar, tvNameError, tvSave);
    }
    // getResourceName expands the failed id into its full package:id/name form for the message. If
    // report returns, null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
