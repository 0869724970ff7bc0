/*
 * A no-argument callback bound to a CustomCloneActivity, whose variant picks the action: variant 0
 * closes the activity, and any other variant records in the activity's preferences that the terms
 * were agreed to.
 */
package unnamed;

import android.content.SharedPreferences;

import com.selretix.chanjing.ui.clone.CustomCloneActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CustomCloneCallback implements Function0<Unit> {
    public final int variant;
    public final CustomCloneActivity activity;

    public CustomCloneCallback(CustomCloneActivity customCloneActivity, int variant) {
        this.variant = variant;
        this.activity = customCloneActivity;
    }

    @Override
    public final Unit invoke() {
        CustomCloneActivity customCloneActivity = this.activity;
        switch (this.variant) {
            case 0:
                customCloneActivity.finish();
                return Unit.INSTANCE;
            default:
                SharedPreferences sharedPreferences = customCloneActivity.prefs;
                if (sharedPreferences == null) {
                    sharedPreferences = null;
                }
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so a later read of key_terms_agreed in this process already sees
                // true.
                sharedPreferences.edit().putBoolean("key_terms_agreed", true).apply();
                return Unit.INSTANCE;
        }
    }
}
