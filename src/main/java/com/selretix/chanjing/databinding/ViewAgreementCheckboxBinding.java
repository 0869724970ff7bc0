/*
 * Binds the view_agreement_checkbox layout into an existing ViewGroup instead of creating a
 * standalone root. inflate adds the layout's views straight into parent and then calls bind on
 * parent, so the binding's root is the caller's container. bind finds the checkbox, its text and
 * checkbox_container under that root. It builds the binding only when all three exist; otherwise
 * it reports the first missing id and returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ViewAgreementCheckboxBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container was passed in; no cast is applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatCheckBox agreementCheckbox;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final FrameLayout checkboxContainer;

  private ViewAgreementCheckboxBinding(@NonNull View rootView,
      @NonNull AppCompatCheckBox agreementCheckbox, @NonNull TextView agreementText,
      @NonNull FrameLayout checkboxContainer) {
    this.rootView = rootView;
    this.agreementCheckbox = agreementCheckbox;
    this.agreementText = agreementText;
    this.checkboxContainer = checkboxContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload, because the views are inflated straight into a container. A
   * null parent is reported under the name parent, and null is returned.
   */
  @NonNull
  public static ViewAgreementCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      MissingViewReporter.reportMissing("parent");
      return null;
    }
    // The two-argument inflate attaches the inflated views to parent, and parent, not the value
    // inflate returns, is handed to bind.
    inflater.inflate(R.layout.view_agreement_checkbox, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAgreementCheckboxBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.agreement_checkbox;
      AppCompatCheckBox agreementCheckbox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.agreement_checkbox);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.agreement_text;
      TextView agreementText = (TextView) ViewBindings.findChildViewById(rootView, R.id.agreement_text);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.checkbox_container;
      FrameLayout checkboxContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.checkbox_container);
      if (checkboxContainer == null) {
        break missingId;
      }

      return new ViewAgreementCheckboxBinding(rootView, agreementCheckbox, agreementText,
          checkboxContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.reportMissing("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
