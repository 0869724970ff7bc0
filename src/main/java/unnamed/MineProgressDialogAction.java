/*
 * Two-argument callback tied to a MineComposeFragmentSimple. With variant 0 it sets up the video
 * edit progress dialog: it wires the binding to the fragment's view lifecycle, model and control,
 * installs a dismiss listener, and starts a rotation on the progress icon. That rotation is
 * cancelled when the icon leaves the window. Any other variant renders the fragment's compose
 * content through composeContent$lambda$12, passing the Composer and the unboxed Integer.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.databinding.DialogVideoEditProgressBinding;
import com.selretix.chanjing.ui.fragment.compose.MineComposeFragmentSimple;
import com.selretix.chanjing.ui.fragment.compose.MineComposeFragmentSimple$initObserver$2$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MineProgressDialogAction implements Function2 {
    public final MineComposeFragmentSimple fragment;
    public final int variant;

    public MineProgressDialogAction(MineComposeFragmentSimple fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                DialogVideoEditProgressBinding dialogVideoEditProgressBinding = (DialogVideoEditProgressBinding) obj;
                Dialog dialog = (Dialog) obj2;
                // Bound data is observed under the fragment's view lifecycle owner, not the
                // fragment itself.
                dialogVideoEditProgressBinding.setLifecycleOwner(this.fragment.getViewLifecycleOwner());
                dialogVideoEditProgressBinding.setModel(this.fragment.getLoadingEditVideoRp());
                dialogVideoEditProgressBinding.setControl(new MineComposeFragmentSimple$initObserver$2$1(this.fragment, dialog));
                dialog.setOnDismissListener(new LoadingDismissListener(this.fragment, 3));
                // Spin the progress icon endlessly while the dialog is shown.
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(dialogVideoEditProgressBinding.icProgress, "rotation", new float[]{0.0f, 360.0f});
                // One full turn takes 900 ms; a repeat count of -1 is ObjectAnimator.INFINITE, and
                // the linear interpolator keeps the turning speed constant.
                ofFloat.setDuration(900);
                ofFloat.setRepeatCount(-1);
                ofFloat.setInterpolator(new LinearInterpolator());
                ofFloat.start();
                dialogVideoEditProgressBinding.icProgress.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        // On reattach the animation restarts only if it is not already running, so
                        // a second start is never issued.
                        if (!ofFloat.isStarted()) {
                            ofFloat.start();
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // Cancelling on detach ends the endless loop, so it does not keep running
                        // for a view that is off screen.
                        ofFloat.cancel();
                    }
                });
                return Unit.INSTANCE;
            default:
                return MineComposeFragmentSimple.composeContent$lambda$12(this.fragment, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
