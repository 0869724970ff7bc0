/*
 * Binds the network-error empty-state layout: a LinearLayout root containing one refresh TextView.
 * Inflation always ends in bind, which looks up the TextView by id and wraps it with the root. If
 * the TextView is missing, bind reports the id's resource name through MissingViewReporter and
 * then returns null, should that call return.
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

/**
 * A view binding for the layout resource layout/layout_network_error_empty.xml.
 */
public final class LayoutNetworkErrorEmptyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRefresh;

  private LayoutNetworkErrorEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkErrorEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetworkErrorEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is this layout's root. A non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_network_error_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkErrorEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id tv_refresh is exposed as the camel-case field tvRefresh.
      id = R.id.tv_refresh;
      // Only descendants of rootView are searched, not rootView itself.
      TextView tvRefresh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast.
      return new LayoutNetworkErrorEmptyBinding((LinearLayout) rootView, tvRefresh);
    }
    // Builds the message from the resource name of tv_refresh, the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
