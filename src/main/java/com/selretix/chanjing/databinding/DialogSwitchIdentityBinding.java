/*
 * View binding for the switch-identity dialog layout: it inflates the layout or takes an existing
 * LinearLayout root, finds four required child views by id and keeps them in final fields. bind
 * checks the views in a fixed order and stops at the first missing one. It reports that view's
 * resource name and returns null. Both inflate overloads end in bind.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import unnamed.MissingViewReporter;

public final class DialogSwitchIdentityBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private DialogSwitchIdentityBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView ivClose,
        @NonNull ProgressBar progressBar,
        @NonNull RecyclerView rvIdentities,
        @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.progressBar = progressBar;
        this.rvIdentities = rvIdentities;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvIdentities;

    @NonNull
    public final TextView tvDescription;

    public static DialogSwitchIdentityBinding inflate(@NonNull LayoutInflater inflater) {
      // Passes no parent, so the root element's layout parameters are not resolved against any
      // container.
      return inflate(inflater, null, false);
    }

    public static DialogSwitchIdentityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToRoot false and adds the view by hand. parent must be non-null
      // whenever attachToParent is true.
      View root = inflater.inflate(R.layout.dialog_switch_identity, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    public static DialogSwitchIdentityBinding bind(@NonNull View rootView) {
      // id holds the view being looked up, so a missing one can be reported by name
      int id;
      // The labeled block lets each failed lookup jump straight to the reporting code, with id
      // still naming the view that was not found.
      missingId: {
        id = R.id.ivClose;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose == null) {
          break missingId;
        }

        id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        id = R.id.rvIdentities;
        RecyclerView rvIdentities = ViewBindings.findChildViewById(rootView, id);
        if (rvIdentities == null) {
          break missingId;
        }

        id = R.id.tvDescription;
        TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvDescription == null) {
          break missingId;
        }

        // The cast requires the root view to be a LinearLayout.
        return new DialogSwitchIdentityBinding((LinearLayout) rootView, ivClose, progressBar,
            rvIdentities, tvDescription);
      }
      // id holds the last lookup tried. For example, if ivClose was found but progress_bar was
      // not, the reported name is the progress_bar resource.
      String missingId = rootView.getResources().getResourceName(id);
      MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
      // Callers get null instead of a partial binding and must check for it.
      return null;
    }
}
