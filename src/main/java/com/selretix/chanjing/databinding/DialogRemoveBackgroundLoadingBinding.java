/*
 * Holds direct references to the views of dialog_remove_background_loading: a root LinearLayout, a
 * progress TextView and a loading View. inflate builds the layout and always finishes in bind.
 * bind looks up each required child by id and builds the holder only when both are found.
 * Otherwise it reports the missing id's resource name through MissingViewReporter and returns
 * null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class DialogRemoveBackgroundLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final View vLoading;

  private DialogRemoveBackgroundLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProgress, @NonNull View vLoading) {
    this.rootView = rootView;
    this.tvProgress = tvProgress;
    this.vLoading = vLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveBackgroundLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveBackgroundLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand below, so bind always receives
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_remove_background_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRemoveBackgroundLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor with id set to the view
    // that was not found. Example: if tvProgress is found but vLoading is not, id is R.id.vLoading
    // when the block is left.
    missingId: {
      id = R.id.tvProgress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvProgress);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.vLoading;
      View vLoading = ViewBindings.findChildViewById(rootView, R.id.vLoading);
      if (vLoading == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new DialogRemoveBackgroundLoadingBinding((LinearLayout) rootView, tvProgress,
          vLoading);
    }
    // Turns the numeric id of the first missing view into its resource name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
