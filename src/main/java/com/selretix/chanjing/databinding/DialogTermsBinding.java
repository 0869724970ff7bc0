/*
 * View binding for the terms dialog layout: it inflates the layout or takes an existing
 * ConstraintLayout root, then looks up five required children by id. The lookups run in a fixed
 * order: agree button, close icon, scroll view, content text, title text. The first absent view
 * stops the search and is reported by resource name, and bind then returns null. Both inflate
 * overloads funnel into bind.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;
import unnamed.MissingViewReporter;

public final class DialogTermsBinding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;

    /**
     * Reachable only through bind, which calls it once all five views exist.
     */
    private DialogTermsBinding(
        @NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnAgree,
        @NonNull ImageView ivClose, @NonNull NestedScrollView scrollView,
        @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.ivClose = ivClose;
        this.scrollView = scrollView;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public final AppCompatButton btnAgree;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater) {
      // Uses no parent, so the inflated root's layout parameters are not measured against a
      // container.
      return inflate(inflater, null, false);
    }

    public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The view is inflated unattached and added by hand afterwards. A null parent with
      // attachToParent true fails at addView.
      View root = inflater.inflate(R.layout.dialog_terms, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    public static DialogTermsBinding bind(@NonNull View rootView) {
      // id holds the view being looked up, so a missing one can be reported by name
      int id;
      // A failed lookup breaks out of this block. id still holds the view that was missing, so the
      // code after the block can name it.
      missingId: {
        id = R.id.btnAgree;
        AppCompatButton btnAgree = ViewBindings.findChildViewById(rootView, id);
        if (btnAgree == null) {
          break missingId;
        }

        id = R.id.ivClose;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose == null) {
          break missingId;
        }

        id = R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
          break missingId;
        }

        id = R.id.tvContent;
        TextView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent == null) {
          break missingId;
        }

        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        // rootView must be a ConstraintLayout or this cast throws.
        return new DialogTermsBinding((ConstraintLayout) rootView, btnAgree, ivClose, scrollView,
            tvContent, tvTitle);
      }
      // For example, if btnAgree and ivClose were found but scrollView was not, id is
      // R.id.scrollView and that resource name is reported.
      String missingId = rootView.getResources().getResourceName(id);
      MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
      // Returns null after reporting, so callers must handle a missing binding.
      return null;
    }
}
