/*
 * On each animator frame, reads the current integer value and hands the dialog's lifecycle scope
 * to BuildersKt.d, along with a ComplianceLoadingDialog$setProgressValueAnimation$2$1 block that
 * carries the dialog and that value.
 */
package com.selretix.chanjing.compliance.dialog;

import android.animation.ValueAnimator;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

public final class ProgressAnimatorListener
       implements ValueAnimator.AnimatorUpdateListener {
   public final ComplianceLoadingDialog dialog;

   public ProgressAnimatorListener(ComplianceLoadingDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      // The animator must produce Integer values; a float animator fails this cast.
      int value = ((Integer) animation.getAnimatedValue()).intValue();
      ComplianceLoadingDialog dialog = this.dialog;
      BuildersKt.d(LifecycleOwnerKt.getLifecycleScope(dialog), null, null,
            new ComplianceLoadingDialog$setProgressValueAnimation$2$1(dialog, value, null), 3);
   }
}
