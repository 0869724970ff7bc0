/*
 * Lifecycle observer that holds one registry, key, result callback and contract and forwards all
 * four, plus each lifecycle event of its owner, to the static ActivityResultRegistry.a helper. It
 * keeps no state of its own beyond these final references set at construction, so the helper alone
 * decides what each event means for the registration under that key.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityResultObserver implements LifecycleEventObserver {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public ActivityResultObserver(ActivityResultRegistry activityResultRegistry, String key, ActivityResultCallback activityResultCallback, ActivityResultContract activityResultContract) {
        this.registry = activityResultRegistry;
        this.key = key;
        this.callback = activityResultCallback;
        this.contract = activityResultContract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        ActivityResultCallback activityResultCallback = this.callback;
        ActivityResultContract activityResultContract = this.contract;
        // No event is filtered here, so every transition the owner reports reaches the helper,
        // with the registry passed explicitly because the helper is static.
        ActivityResultRegistry.a(this.registry, this.key, activityResultCallback, activityResultContract, event);
    }
}
