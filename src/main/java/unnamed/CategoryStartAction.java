/*
 * Callback that opens a creation screen based on a resource category. invoke acts only when the
 * category is Person. It opens the digital-human introduction activity for kinds 0 and 1, and the
 * voice clone screen for kind 2 or any other kind. It returns Unit in every case.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.selretix.chanjing.ext.ui.VoiceCloneActivity;
import com.selretix.chanjing.ui.navigation.mine.ResourceCategory;
import com.selretix.component.dh.v.activity.DigitalHumanIntroduceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CategoryStartAction implements Function0 {
    public final int kind;
    public final FragmentActivity activity;
    public final ResourceCategory category;

    /**
     * kind is passed last and is not validated, so any value outside 0 to 2 falls into the voice
     * clone branch.
     */
    public CategoryStartAction(ResourceCategory category, FragmentActivity activity, int kind) {
        this.kind = kind;
        this.category = category;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ResourceCategory resourceCategory = this.category;
        FragmentActivity fragmentActivity = this.activity;
        switch (this.kind) {
            case 0:
                // A category other than Person does nothing and still returns Unit, so the caller
                // cannot tell whether a screen was opened.
                if (resourceCategory == ResourceCategory.Person) {
                    // The explicit Intent targets a class in the activity's own package, so that
                    // activity must be declared in this app's manifest.
                    fragmentActivity.startActivity(new Intent().setClass(fragmentActivity, DigitalHumanIntroduceActivity.class));
                }
                return Unit.INSTANCE;
            case 1:
                if (resourceCategory == ResourceCategory.Person) {
                    fragmentActivity.startActivity(new Intent().setClass(fragmentActivity, DigitalHumanIntroduceActivity.class));
                }
                return Unit.INSTANCE;
            case 2:
                if (resourceCategory == ResourceCategory.Person) {
                    VoiceCloneActivity.Companion.start(fragmentActivity);
                }
                return Unit.INSTANCE;
            default:
                if (resourceCategory == ResourceCategory.Person) {
                    VoiceCloneActivity.Companion.start(fragmentActivity);
                }
                return Unit.INSTANCE;
        }
    }
}
