/*
 * Binds the activity_script_generation layout, whose only bound child is a FragmentContainerView
 * with the id container. inflate passes the new tree to bind, which checks for that one view and
 * wraps it with the root ConstraintLayout. If the view is missing, bind reports its resource name
 * through MissingViewReporter instead.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ActivityScriptGenerationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding adds no fragment to this container. Any fragment placed here is addressed by
   * R.id.container.
   */
  @NonNull
  public final FragmentContainerView container;

  private ActivityScriptGenerationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScriptGenerationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScriptGenerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because attachToRoot is false. attachToParent true
    // requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.activity_script_generation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScriptGenerationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before the single lookup, so a break leaves R.id.container in id for the report.
    missingId: {
      id = R.id.container;
      FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one.
      return new ActivityScriptGenerationBinding((ConstraintLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
