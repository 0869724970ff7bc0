/*
 * Opens the re-edit flow for an AIGC task each time it is invoked, and both mode values run the
 * same steps. Each call builds a fresh key from "aigc-dialog:" plus a random UUID and stores it in
 * the shared MutableState. It then resolves a re-edit target from the task, the app and that key,
 * may show a toast, and navigates to the target's route.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.selretix.chanjing.common.nav.Navigator;
import com.selretix.chanjing.db.pojo.aigc.AigcApp;
import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ui.navigation.aigc.AigcReEditRouteKt;
import com.selretix.chanjing.ui.navigation.aigc.AigcReEditTarget;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AigcReEditAction implements Function0 {
    public final int mode;
    public final AigcTask task;
    public final AigcApp app;
    public final Navigator navigator;
    /**
     * Receives a newly generated dialog key on every invocation, so readers of this state see a
     * different value after each call.
     */
    public final MutableState state;

    public AigcReEditAction(AigcTask aigcTask, AigcApp aigcApp, Navigator navigator, MutableState state, int mode) {
        this.mode = mode;
        this.task = aigcTask;
        this.app = aigcApp;
        this.navigator = navigator;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        AigcTask task = this.task;
        AigcApp app = this.app;
        MutableState state = this.state;
        Navigator navigator = this.navigator;
        switch (this.mode) {
            case 0:
                // The key is the prefix followed by the UUID's 36-character text form, which makes
                // it 48 characters in all.
                StringBuilder sb = new StringBuilder("aigc-dialog:");
                UUID randomUUID = UUID.randomUUID();
                sb.append(randomUUID);
                String sb2 = sb.toString();
                // The state is written before resolveReEditTarget runs, so the stored key is the
                // same one the resolver receives.
                state.setValue(sb2);
                AigcReEditTarget resolveReEditTarget = AigcReEditRouteKt.resolveReEditTarget(task, app, sb2);
                // The toast is informational only; navigation below happens whether or not the
                // flag is set.
                if (resolveReEditTarget.getShouldShowMissingTraceToast()) {
                    ExtensionKt.toast("无法追溯该任务标签");
                }
                navigator.navigateTo(resolveReEditTarget.getRoute());
                return Unit.INSTANCE;
            default:
                StringBuilder sb3 = new StringBuilder("aigc-dialog:");
                UUID randomUUID2 = UUID.randomUUID();
                sb3.append(randomUUID2);
                String sb4 = sb3.toString();
                state.setValue(sb4);
                AigcReEditTarget resolveReEditTarget2 = AigcReEditRouteKt.resolveReEditTarget(task, app, sb4);
                if (resolveReEditTarget2.getShouldShowMissingTraceToast()) {
                    ExtensionKt.toast("无法追溯该任务标签");
                }
                navigator.navigateTo(resolveReEditTarget2.getRoute());
                return Unit.INSTANCE;
        }
    }
}
