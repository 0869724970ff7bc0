/*
 * Two-argument callback bound to a VipSubscribeFragment; its only non-throwing branch takes a
 * Boolean and a String. When the Boolean is true, it saves the String as an invite code through
 * the fragment's user-invite view model. It then passes a StateReducerLambda built from the same
 * String to the subscribe view model's updateState.
 */
package unnamed;

import com.selretix.chanjing.ui.activity.vip.VipSubscribeFragment;
import com.selretix.chanjing.ui.activity.vip.VipSubscribeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VipSubscribeCancelHandler implements Function2 {
    public final int classId;
    public final VipSubscribeFragment fragment;

    public VipSubscribeCancelHandler(VipSubscribeFragment vipSubscribeFragment, int i) {
        this.classId = i;
        this.fragment = vipSubscribeFragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.classId;
        VipSubscribeFragment vipSubscribeFragment = this.fragment;
        switch (i) {
            case 0:
                // The cancel-subscription sheet's buttons; no file defines the confirm button's
                // ClickHandler and nothing builds this callback with kind 0.
                throw new UnsupportedOperationException("kind 0: not dispatched by the app");
            default:
                // p1 is unboxed, so a null p1 throws NullPointerException, while p2 is only cast
                // and is never null-checked.
                boolean booleanValue = ((Boolean) p1).booleanValue();
                String str = (String) p2;
                // When the flag is false, both steps are skipped and neither view model is called.
                if (booleanValue) {
                    VipSubscribeFragment.Companion companion2 = VipSubscribeFragment.Companion;
                    // The code is saved before the state update, and both calls pass true
                    // alongside the String.
                    vipSubscribeFragment.getUserInviteViewModel().saveInviteCode(str, true);
                    VipSubscribeViewModel viewModel3 = vipSubscribeFragment.getViewModel();
                    viewModel3.updateState(new StateReducerLambda(6, str, true));
                }
                // Every path that does not throw returns Unit.
                return Unit.INSTANCE;
        }
    }
}
