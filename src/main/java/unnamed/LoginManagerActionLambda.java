/*
 * A no-argument action bound to an activity. Depending on the variant fixed at construction, it
 * either starts the login activity through LoginManager or launches a new video editor task.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.selretix.chanjing.app.manager.LoginManager;
import com.selretix.chanjing.ui.activity.editor.VideoEditorLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginManagerActionLambda implements Function0 {
    public final int variant;
    public final FragmentActivity activity;

    public LoginManagerActionLambda(FragmentActivity fragmentActivity, int variant) {
        this.variant = variant;
        this.activity = fragmentActivity;
    }

    @Override
    public final Object invoke() {
        // Variants 0 and 2 pass fixed string arguments to startAuthActivity, and variant 1
        // launches a new editor task. Every other value starts the login activity with a null
        // second argument.
        switch (this.variant) {
            case 0:
                LoginManager.INSTANCE.startAuthActivity(this.activity, "团队资产文案");
                return Unit.INSTANCE;
            case 1:
                VideoEditorLauncher.Companion.getClass();
                VideoEditorLauncher.Companion.launchNewTask(this.activity);
                return Unit.INSTANCE;
            case 2:
                LoginManager.INSTANCE.startAuthActivity(this.activity, "我的视频");
                return Unit.INSTANCE;
            default:
                LoginManager.INSTANCE.startAuthActivity(this.activity, null);
                return Unit.INSTANCE;
        }
    }
}
