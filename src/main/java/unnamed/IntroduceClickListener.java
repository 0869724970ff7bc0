/*
 * One-argument callback for DigitalHumanIntroduceActivity that ignores its argument and runs an
 * IntroduceAction for the same activity through the activity's actionGate. The kind maps in
 * reverse to the action index: kind 0 builds action 2, kind 1 builds action 1, and any other kind
 * builds action 0. Every branch returns Unit.
 */
package unnamed;

import com.selretix.component.dh.v.activity.DigitalHumanIntroduceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntroduceClickListener implements Function1 {
    public final DigitalHumanIntroduceActivity activity;
    public final int kind;

    public IntroduceClickListener(DigitalHumanIntroduceActivity digitalHumanIntroduceActivity, int index) {
        this.kind = index;
        this.activity = digitalHumanIntroduceActivity;
    }

    @Override
    public final Object invoke(Object v) {
        // The activity is both the gate's first argument and the action's target.
        DigitalHumanIntroduceActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.actionGate.run(activity, new IntroduceAction(activity, 2));
                return Unit.INSTANCE;
            case 1:
                activity.actionGate.run(activity, new IntroduceAction(activity, 1));
                return Unit.INSTANCE;
            default:
                activity.actionGate.run(activity, new IntroduceAction(activity, 0));
                return Unit.INSTANCE;
        }
    }
}
