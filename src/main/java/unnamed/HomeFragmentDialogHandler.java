/*
 * Two-argument callbacks for HomeFragmentNew, chosen by kind. Kind 0 handles a digital person item
 * by passing a follow-up action to runAfterCheck with the key "digital_person". Kind 1 wires the
 * confirm and cancel buttons of a bottom sheet. Any other kind sets up a progress dialog: it binds
 * the dialog to the fragment's view lifecycle and view model, sets its control and dismiss
 * listener, and starts a spinning icon animation. Every path returns Unit.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.selretix.chanjing.databinding.DialogBottomRemindBindWxBinding;
import com.selretix.chanjing.databinding.DialogVideoEditProgressBinding;
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem;
import com.selretix.chanjing.ui.fragment.HomeFragmentNew;
import com.selretix.chanjing.ui.fragment.HomeFragmentNew$initView$9$1;
import com.selretix.chanjing.ui.fragment.SubscribeDismissClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeFragmentDialogHandler implements Function2 {
    /**
     * The fragment every kind acts on. It is passed into each action and listener built here.
     */
    public final HomeFragmentNew fragment;
    public final int kind;

    public HomeFragmentDialogHandler(HomeFragmentNew homeFragmentNew, int kind) {
        this.kind = kind;
        this.fragment = homeFragmentNew;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        int kind = this.kind;
        HomeFragmentNew homeFragmentNew = this.fragment;
        switch (kind) {
            case 0: {
                // The arguments arrive untyped. For kind 0 the first must be a
                // CustomDigitalPersonItem and the second a Boolean, or the casts throw.
                CustomDigitalPersonItem customDigitalPersonItem = (CustomDigitalPersonItem) firstArg;
                boolean booleanValue = ((Boolean) secondArg).booleanValue();
                HomeFragmentNew.Companion companion = HomeFragmentNew.Companion;
                // The item and flag are packed into an ActionDispatcher4 and handed to
                // runAfterCheck, so the follow-up does not run in this call.
                homeFragmentNew.runAfterCheck("digital_person", new ActionDispatcher4(homeFragmentNew, booleanValue, customDigitalPersonItem, 7));
                return Unit.INSTANCE;
            }
            case 1: {
                DialogBottomRemindBindWxBinding dialogBottomRemindBindWxBinding = (DialogBottomRemindBindWxBinding) firstArg;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) secondArg;
                HomeFragmentNew.Companion companion = HomeFragmentNew.Companion;
                // The confirm listener is built from both the fragment and the sheet. The cancel
                // listener below is built from the sheet alone.
                dialogBottomRemindBindWxBinding.btnConfirm.setOnClickListener(new SubscribeDismissClickListener(homeFragmentNew, bottomSheetDialog));
                dialogBottomRemindBindWxBinding.btnCancel.setOnClickListener(new DismissDialogClickListener(bottomSheetDialog, 0));
                return Unit.INSTANCE;
            }
            default: {
                DialogVideoEditProgressBinding dialogVideoEditProgressBinding = (DialogVideoEditProgressBinding) firstArg;
                Dialog dialog = (Dialog) secondArg;
                HomeFragmentNew.Companion companion = HomeFragmentNew.Companion;
                // Setting the fragment's view lifecycle as owner lets the data binding observe the
                // view model assigned next, but only while that view is alive.
                dialogVideoEditProgressBinding.setLifecycleOwner(homeFragmentNew.getViewLifecycleOwner());
                dialogVideoEditProgressBinding.setModel(homeFragmentNew.getViewModel());
                dialogVideoEditProgressBinding.setControl(new HomeFragmentNew$initView$9$1(homeFragmentNew, dialog));
                dialog.setOnDismissListener(new LoadingDismissListener(homeFragmentNew, 2));
                // One full turn, from 0 to 360 degrees, every 900 ms. A repeat count of -1 is
                // ValueAnimator.INFINITE, and the linear interpolator keeps the speed even across
                // each wrap. It stops when the dialog's view is detached and starts again when it
                // is attached.
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(dialogVideoEditProgressBinding.icProgress, "rotation", 0.0f, 360.0f);
                ofFloat.setDuration(900L);
                ofFloat.setRepeatCount(-1);
                ofFloat.setInterpolator(new LinearInterpolator());
                ofFloat.start();
                // The animator is started once above and then tied to the icon's attachment. The
                // isStarted check stops a reattach from restarting an animator that is already
                // running.
                dialogVideoEditProgressBinding.icProgress.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        if (!ofFloat.isStarted()) {
                            ofFloat.start();
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        ofFloat.cancel();
                    }
                });
                return Unit.INSTANCE;
            }
        }
    }
}
