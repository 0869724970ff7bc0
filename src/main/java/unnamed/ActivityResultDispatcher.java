/*
 * Routes an Activity Result callback to one of two listeners on an
 * ActivityResultContractsFragment, using the int given at construction. Mode 0 treats the result
 * as an ActivityResult and passes only its Intent data to the start-for-result listener. Any other
 * mode treats the result as a Map and passes it whole to the multi-permission listener.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selretix.lib_utils.permission.contracts.ActivityResultContractsFragment;
import com.selretix.lib_utils.permission.contracts.OnRequestMultiPermissionListener;
import com.selretix.lib_utils.permission.contracts.OnStartActivityForResultListener;

import java.util.Map;

public final class ActivityResultDispatcher implements ActivityResultCallback {
    /**
     * Picks the branch in onActivityResult: 0 means an activity result, and every other value
     * means a permission map.
     */
    public final int mode;
    public final ActivityResultContractsFragment fragment;

    public ActivityResultDispatcher(ActivityResultContractsFragment activityResultContractsFragment, int i) {
        this.mode = i;
        this.fragment = activityResultContractsFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The listeners are read from the fragment at call time, not at construction, so a
        // listener set or cleared after registration is the one used; when it is null the result
        // is dropped.
        ActivityResultContractsFragment activityResultContractsFragment = this.fragment;
        switch (this.mode) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                OnStartActivityForResultListener onStartActivityForResultListener = activityResultContractsFragment.startActivityForResultListener;
                if (onStartActivityForResultListener != null) {
                    activityResult.getResultCode();
                    onStartActivityForResultListener.onActivityResult(activityResult.getData());
                    return;
                }
                return;
            default:
                // This cast throws ClassCastException if a nonzero mode is paired with a contract
                // whose output is not a Map.
                Map map = (Map) obj;
                OnRequestMultiPermissionListener onRequestMultiPermissionListener = activityResultContractsFragment.requestMultiPermissionListener;
                if (onRequestMultiPermissionListener != null) {
                    onRequestMultiPermissionListener.onResult(map);
                    return;
                }
                return;
        }
    }
}
