/*
 * Exposes four LinearLayout children with ids btnMoveBottom, btnMoveDown, btnMoveTop and btnMoveUp
 * inside a GridLayout root. inflate builds the layout and hands it to bind. bind looks up the four
 * ids in that order and constructs the binding only if every one is found. Otherwise the first
 * missing id is reported by resource name through MissingViewReporter.report.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class FragmentEditorTextLayerBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final LinearLayout btnMoveBottom;

  @NonNull
  public final LinearLayout btnMoveDown;

  @NonNull
  public final LinearLayout btnMoveTop;

  @NonNull
  public final LinearLayout btnMoveUp;

  /**
   * Only bind calls this, once all four children have been found.
   */
  private FragmentEditorTextLayerBinding(@NonNull GridLayout rootView,
      @NonNull LinearLayout btnMoveBottom, @NonNull LinearLayout btnMoveDown,
      @NonNull LinearLayout btnMoveTop, @NonNull LinearLayout btnMoveUp) {
    this.rootView = rootView;
    this.btnMoveBottom = btnMoveBottom;
    this.btnMoveDown = btnMoveDown;
    this.btnMoveTop = btnMoveTop;
    this.btnMoveUp = btnMoveUp;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorTextLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorTextLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. When attachToParent is true, the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_editor_text_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorTextLayerBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so after a break it holds the first id that was not
    // found.
    missingId: {
      id = R.id.btnMoveBottom;
      LinearLayout btnMoveBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnMoveBottom);
      if (btnMoveBottom == null) {
        break missingId;
      }

      id = R.id.btnMoveDown;
      LinearLayout btnMoveDown = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnMoveDown);
      if (btnMoveDown == null) {
        break missingId;
      }

      id = R.id.btnMoveTop;
      LinearLayout btnMoveTop = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnMoveTop);
      if (btnMoveTop == null) {
        break missingId;
      }

      id = R.id.btnMoveUp;
      LinearLayout btnMoveUp = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnMoveUp);
      if (btnMoveUp == null) {
        break missingId;
      }

      // The root is cast to GridLayout, so the layout's root must be of that type.
      return new FragmentEditorTextLayerBinding((GridLayout) rootView, btnMoveBottom, btnMoveDown,
          btnMoveTop, btnMoveUp);
    }
    // Gives the package-qualified name of the missing id for the report text.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
