/*
 * Serves two roles for HomeComposeFragmentSimple, chosen by the stored variant. Variant 0 renders
 * the fragment's Compose content. Any other variant receives a video-edit progress binding and its
 * Dialog and sets them up. That setup wires the binding to the fragment's view lifecycle and
 * loading model, and installs control and dismiss handlers. It also spins the progress icon for as
 * long as the icon stays attached.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.databinding.DialogVideoEditProgressBinding;
import com.selretix.chanjing.ui.fragment.HomeComposeFragmentSimple;
import com.selretix.chanjing.ui.fragment.HomeComposeFragmentSimple$onViewCreated$4$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeDialogLambda implements Function2 {
    public final int variant;
    public final HomeComposeFragmentSimple fragment;

    public HomeDialogLambda(HomeComposeFragmentSimple homeComposeFragmentSimple, int i) {
        this.variant = i;
        this.fragment = homeComposeFragmentSimple;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                HomeComposeFragmentSimple homeComposeFragmentSimple = this.fragment;
                return HomeComposeFragmentSimple.composeContent(homeComposeFragmentSimple, (Composer) obj, (Integer) obj2);
            default:
                DialogVideoEditProgressBinding dialogVideoEditProgressBinding = (DialogVideoEditProgressBinding) obj;
                Dialog dialog = (Dialog) obj2;
                int i = HomeComposeFragmentSimple.DEFAULT_INT;
                // Binding to the view lifecycle owner rather than the fragment ties observed data
                // to the lifetime of the fragment's view.
                dialogVideoEditProgressBinding.setLifecycleOwner(this.fragment.getViewLifecycleOwner());
                dialogVideoEditProgressBinding.setModel(this.fragment.getLoadingEditVideoRp());
                HomeComposeFragmentSimple$onViewCreated$4$1 dialogControl = new HomeComposeFragmentSimple$onViewCreated$4$1(this.fragment, dialog);
                dialogVideoEditProgressBinding.setControl(dialogControl);
                dialog.setOnDismissListener(new LoadingDismissListener(this.fragment, 1));
                // One full turn, 0 to 360 degrees, every 900 ms. A repeat count of -1 loops
                // without end, and the linear interpolator keeps the speed even.
                ObjectAnimator duration = ObjectAnimator.ofFloat(dialogVideoEditProgressBinding.icProgress, "rotation", 0.0f, 360.0f).setDuration(900L);
                duration.setRepeatCount(-1);
                duration.setInterpolator(new LinearInterpolator());
                duration.start();
                // Reattaching restarts the spin only if it is not already running. Detaching
                // cancels it, so the endless animator does not keep running for a detached view.
                dialogVideoEditProgressBinding.icProgress.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        if (!duration.isStarted()) {
                            duration.start();
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        duration.cancel();
                    }
                });
                return Unit.INSTANCE;
        }
    }
}
