/*
 * Binds the crash screen's layout, a LinearLayout root with two buttons and two text views, to
 * typed fields. inflate builds the view tree from R.layout.activity_crash and passes it to bind,
 * which looks up each required view by id and stops at the first one it cannot find.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ActivityCrashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRestart;

  @NonNull
  public final Button btnShareLog;

  @NonNull
  public final TextView tvCrashDetail;

  @NonNull
  public final TextView tvCrashMessage;

  private ActivityCrashBinding(@NonNull LinearLayout rootView, @NonNull Button btnRestart,
      @NonNull Button btnShareLog, @NonNull TextView tvCrashDetail,
      @NonNull TextView tvCrashMessage) {
    this.rootView = rootView;
    this.btnRestart = btnRestart;
    this.btnShareLog = btnShareLog;
    this.tvCrashDetail = tvCrashDetail;
    this.tvCrashMessage = tvCrashMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind receives the layout's own root rather than the
    // parent. When attaching is requested the root is added afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_crash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrashBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id still holding the absent view's
    // resource. The lookup order therefore decides which id is reported when several are absent.
    missingId: {
      id = R.id.btnRestart;
      Button btnRestart = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.btnShareLog;
      Button btnShareLog = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnShareLog == null) {
        break missingId;
      }

      id = R.id.tvCrashDetail;
      TextView tvCrashDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCrashDetail == null) {
        break missingId;
      }

      id = R.id.tvCrashMessage;
      TextView tvCrashMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCrashMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is of another type throws
      // ClassCastException.
      return new ActivityCrashBinding((LinearLayout) rootView, btnRestart, btnShareLog,
          tvCrashDetail, tvCrashMessage);
    }
    // getResourceName turns the id into its full resource name for the message passed to
    // MissingViewReporter.report. The method then returns null instead of a binding.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
