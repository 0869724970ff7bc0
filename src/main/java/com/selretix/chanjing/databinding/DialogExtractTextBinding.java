/*
 * Wraps an inflated dialog_extract_text layout, whose root is a LinearLayout, and exposes its
 * close button, two action buttons and the link text field as final fields. Both inflate overloads
 * end in bind. bind looks up each child by id in a fixed order and builds the holder only when all
 * four are found. Otherwise it passes the resource name of the first missing id to
 * MissingViewReporter.report and returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

/**
 * Instances come only from bind, so every public field is a view that was found under rootView at
 * bind time.
 */
public final class DialogExtractTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCloseDialog;

  @NonNull
  public final Button buttonExtractText;

  @NonNull
  public final Button buttonPasteLink;

  @NonNull
  public final EditText editTextVideoLink;

  private DialogExtractTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCloseDialog, @NonNull Button buttonExtractText,
      @NonNull Button buttonPasteLink, @NonNull EditText editTextVideoLink) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.buttonExtractText = buttonExtractText;
    this.buttonPasteLink = buttonPasteLink;
    this.editTextVideoLink = editTextVideoLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogExtractTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogExtractTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false, so the parent only supplies layout params;
    // attaching is done by hand afterwards, which means attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_extract_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns null rather than a partial holder when any view is absent, so callers must check the
   * result.
   */
  public static DialogExtractTextBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the first missing one gets reported.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that failed; e.g.
    // if button_paste_link is absent, the two earlier lookups succeed and button_paste_link is the
    // name reported.
    missingId: {
      id = R.id.btn_close_dialog;
      ImageButton btnCloseDialog = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.button_extract_text;
      Button buttonExtractText = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonExtractText == null) {
        break missingId;
      }

      id = R.id.button_paste_link;
      Button buttonPasteLink = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonPasteLink == null) {
        break missingId;
      }

      id = R.id.editTextVideoLink;
      EditText editTextVideoLink = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextVideoLink == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogExtractTextBinding((LinearLayout) rootView, btnCloseDialog,
          buttonExtractText, buttonPasteLink, editTextVideoLink);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
