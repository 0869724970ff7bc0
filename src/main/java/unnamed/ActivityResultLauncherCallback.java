/*
 * Starts an activity-result request on a fragment when invoked as a one-argument Kotlin function.
 * Case 0 takes an Intent and launches it through the fragment's intent launcher together with its
 * activity options. Every other caseIndex takes a String array and sends it through the
 * permissions launcher. Both branches return Unit.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

import com.selretix.lib_utils.permission.contracts.ActivityResultContractsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityResultLauncherCallback implements Function1 {
    public final ActivityResultContractsFragment fragment;
    public final int caseIndex;
    public ActivityResultLauncherCallback(ActivityResultContractsFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }
    @Override
    public final Object invoke(Object input) {
        // Only 0 selects the Intent branch; any other value, including a negative one, takes the
        // permission branch.
        switch (caseIndex) {
            case 0: {
                Intent intent = (Intent) input;
                ActivityResultLauncher launcher = fragment.intentLauncher;
                if (launcher == null) {
                    launcher = null;
                }
                // The options come from the fragment's activityOptions holder on every launch;
                // they are not stored in this object.
                launcher.launch(intent, (ActivityOptionsCompat) fragment.activityOptions.getValue());
                return Unit.INSTANCE;
            }
            default: {
                String[] it = (String[]) input;
                ActivityResultLauncher launcher2 = fragment.permissionsLauncher;
                if (launcher2 == null) {
                    launcher2 = null;
                }
                // Permission requests are launched with null options.
                launcher2.launch(it, null);
                return Unit.INSTANCE;
            }
        }
    }
}
