/*
 * Holds the views of the dialog_novice_guide_task layout for a dialog. Both inflate overloads
 * build the view tree from that layout and pass its root to bind. bind finds the close image, the
 * EpoxyRecyclerView list, the more-task text and tvTitle by id and stores them with the root in
 * final fields. Code that already has an inflated root can call bind directly. getRoot hands back
 * the ConstraintLayout to show.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class DialogNoviceGuideTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final EpoxyRecyclerView rvList;

  @NonNull
  public final TextView tvMoreTask;

  @NonNull
  public final ImageView tvTitle;

  private DialogNoviceGuideTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull EpoxyRecyclerView rvList, @NonNull TextView tvMoreTask,
      @NonNull ImageView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvList = rvList;
    this.tvMoreTask = tvMoreTask;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoviceGuideTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, so whoever adds getRoot
    // later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoviceGuideTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params while
    // the attach step stays under the flag below. Parent must be non-null whenever attachToParent
    // is true, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_novice_guide_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoviceGuideTaskBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that failed.
    // For example, if iv_close is found but rv_list is not, id holds R.id.rv_list and the close
    // image found so far is dropped.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_list;
      EpoxyRecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_more_task;
      TextView tvMoreTask = ViewBindings.findChildViewById(rootView, R.id.tv_more_task);
      if (tvMoreTask == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, matching the getRoot
      // return type.
      return new DialogNoviceGuideTaskBinding((ConstraintLayout) rootView, ivClose, rvList,
          tvMoreTask, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
