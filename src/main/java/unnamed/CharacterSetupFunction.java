/*
 * Bundles four small actions on one CharacterSetupActivity into a single Function0. The kind
 * value, fixed at construction, picks the action: post a CharacterSetupTask of kind 2 to the UI
 * thread, call XXPermissions.d with the activity's permissions, compute an Integer sum, or build a
 * CenterLoadingDialog. Callers must read the returned Object according to the kind they chose.
 */
package unnamed;

import com.selretix.component.dh.v.activity.CharacterSetupActivity;
import com.selretix.lib_base.util.ext.DensityUtilKt;
import com.selretix.lib_base.v2.CenterLoadingDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.XXPermissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class CharacterSetupFunction implements Function0 {
    /**
     * Values 0, 1 and 2 each have a branch, and every other value builds a CenterLoadingDialog.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ CharacterSetupActivity activity;

    public /* synthetic */ CharacterSetupFunction(CharacterSetupActivity characterSetupActivity, int i) {
        this.kind = i;
        this.activity = characterSetupActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        CharacterSetupActivity characterSetupActivity = this.activity;
        switch (i) {
            case 0:
                // runOnUiThread runs the task at once when the caller is already on the UI thread
                // and posts it otherwise.
                characterSetupActivity.runOnUiThread(new CharacterSetupTask(characterSetupActivity, 2));
                return Unit.INSTANCE;
            case 1:
                // The activity's permissions array is wrapped as the only element of a String[][].
                XXPermissions.d(characterSetupActivity, new String[][]{characterSetupActivity.permissions});
                return Unit.INSTANCE;
            case 2:
                // The sum is boxed as an Integer because Function0 returns Object.
                return Integer.valueOf(DensityUtilKt.dpToPx(44) + ImmersionBar.f(characterSetupActivity));
            default:
                return new CenterLoadingDialog(characterSetupActivity);
        }
    }
}
