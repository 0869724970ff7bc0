/*
 * Runs one of the mine-center click actions as a no-argument function, each returning Unit. Kind 0
 * opens a fixed feedback link through DeepLinkDispatcher; the others hand the activity to the view
 * model's profile, settings or VIP handler.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel;
import com.selretix.chanjing.utils.DeepLinkDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MineCenterActions implements Function0 {
    public final int kind;
    public final MineCenterViewModel model;
    public final FragmentActivity activity;

    public MineCenterActions(MineCenterViewModel model, FragmentActivity activity, int kind) {
        this.kind = kind;
        this.model = model;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = this.activity;
        MineCenterViewModel model = this.model;
        switch (this.kind) {
            case 0:
                // Both getClass() calls only dereference, so a null model or dispatcher instance
                // throws here before the link is handled.
                model.getClass();
                DeepLinkDispatcher.instance.getClass();
                DeepLinkDispatcher.handleLink(activity, "https://feedback.example/share/base/form/feedback");
                return Unit.INSTANCE;
            case 1:
                model.onProfileClick(activity);
                return Unit.INSTANCE;
            case 2:
                model.onSettingsClick(activity);
                return Unit.INSTANCE;
            // Kind 3 matches kind 1 except that a null model is skipped instead of throwing; the
            // default branch guards the VIP call the same way.
            case 3:
                if (model != null) {
                    model.onProfileClick(activity);
                }
                return Unit.INSTANCE;
            default:
                if (model != null) {
                    model.onVipClick(activity);
                }
                return Unit.INSTANCE;
        }
    }
}
