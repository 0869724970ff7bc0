/*
 * Inflates R.layout.dh_dialog_check_video_has_voice, checks that its single child tvRemindInfo
 * exists and wraps it with the ConstraintCard root; if that child is absent, bind reports the ID's
 * resource name through MissingViewReporter.report and returns null.
 */
package com.selretix.component.dh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.component.dh.R;
import com.selretix.widget.layout.card.ConstraintCard;

import unnamed.MissingViewReporter;

public final class DhDialogCheckVideoHasVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintCard rootView;

  @NonNull
  public final AppCompatTextView tvRemindInfo;

  private DhDialogCheckVideoHasVoiceBinding(@NonNull ConstraintCard rootView,
      @NonNull AppCompatTextView tvRemindInfo) {
    this.rootView = rootView;
    this.tvRemindInfo = tvRemindInfo;
  }

  @Override
  @NonNull
  public ConstraintCard getRoot() {
    return rootView;
  }

  @NonNull
  public static DhDialogCheckVideoHasVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DhDialogCheckVideoHasVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching happens in the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dh_dialog_check_video_has_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DhDialogCheckVideoHasVoiceBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set, so the code after the block can name the
    // missing view.
    missingId: {
      id = R.id.tvRemindInfo;
      AppCompatTextView tvRemindInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemindInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintCard.
      return new DhDialogCheckVideoHasVoiceBinding((ConstraintCard) rootView, tvRemindInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
