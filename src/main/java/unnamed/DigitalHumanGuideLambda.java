/*
 * Wraps an activity and a selector in a no-argument function. Kind 0 builds a pager adapter for
 * the activity; any other kind passes the activity's required permissions to XXPermissions.d and
 * returns Unit.
 */
package unnamed;

import com.selretix.component.dh.v.activity.DigitalHumanGuideActivity;
import com.selretix.component.dh.v.adapter.vp.DigitalHumanGuidePagerAdapter;
import com.hjq.permissions.XXPermissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DigitalHumanGuideLambda implements Function0 {

    public final int kind;

    public final DigitalHumanGuideActivity activity;

    public DigitalHumanGuideLambda(DigitalHumanGuideActivity digitalHumanGuideActivity, int kind) {
        this.kind = kind;
        this.activity = digitalHumanGuideActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int stableFlag = DigitalHumanGuideActivity.stableFlag;
                // The adapter is built from the captured activity's own fragment manager and
                // lifecycle.
                return new DigitalHumanGuidePagerAdapter(this.activity.getSupportFragmentManager(), this.activity.getLifecycle());
            default:
                // The requiredPermissions array is wrapped as the single element of a String[][]
                // to fit the call's array-of-arrays parameter.
                XXPermissions.d(this.activity, new String[][]{this.activity.requiredPermissions});
                return Unit.INSTANCE;
        }
    }
}
