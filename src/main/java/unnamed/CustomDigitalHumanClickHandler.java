/*
 * Closes a CustomDigitalHumanActivity when a view is clicked. The kind fixed at construction
 * decides whether the activity only finishes or first returns to MainActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selretix.chanjing.ui.activity.MainActivity;
import com.selretix.chanjing.ui.clone.CustomDigitalHumanActivity;

public final class CustomDigitalHumanClickHandler implements View.OnClickListener {
    public final int kind;
    public final CustomDigitalHumanActivity activity;

    public CustomDigitalHumanClickHandler(CustomDigitalHumanActivity customDigitalHumanActivity, int kind) {
        this.kind = kind;
        this.activity = customDigitalHumanActivity;
    }

    @Override
    public final void onClick(View view) {
        CustomDigitalHumanActivity customDigitalHumanActivity = this.activity;
        // Kind 1 is the only value that navigates. Kind 0 and every other value just finish the
        // activity.
        switch (this.kind) {
            case 0:
                customDigitalHumanActivity.finish();
                return;
            case 1:
                Intent intent = new Intent(customDigitalHumanActivity, MainActivity.class);
                // Together, CLEAR_TOP and SINGLE_TOP bring an existing MainActivity in the task to
                // the front. They drop the activities above it and deliver the intent to it
                // instead of creating a second instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                customDigitalHumanActivity.startActivity(intent);
                customDigitalHumanActivity.finish();
                return;
            default:
                customDigitalHumanActivity.finish();
                return;
        }
    }
}
