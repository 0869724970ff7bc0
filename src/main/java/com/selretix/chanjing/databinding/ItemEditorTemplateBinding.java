/*
 * Binds the item_editor_template layout, a CardView root around one required image view. inflate
 * builds the tree and passes it to bind, which finds that image or reports the missing id and
 * returns null.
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

public final class ItemEditorTemplateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTemplate;

  private ItemEditorTemplateBinding(@NonNull CardView rootView, @NonNull ImageView ivTemplate) {
    this.rootView = rootView;
    this.ivTemplate = ivTemplate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditorTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditorTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the view is added
    // next, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_editor_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorTemplateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.ivTemplate;
      // The lookup covers descendants of rootView only. The cast throws if ivTemplate is not an
      // ImageView.
      ImageView ivTemplate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTemplate == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ItemEditorTemplateBinding((CardView) rootView, ivTemplate);
    }
    // Runs only after ivTemplate was not found; the name of that id goes into the report.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
