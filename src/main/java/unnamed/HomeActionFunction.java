/*
 * Bundles three home screen actions around an activity and a Compose MutableState. Kind 0 sets a
 * flag to false and shows a toast, kind 1 copies the state's text to the clipboard, and any other
 * kind reports a click and opens the video editor with the state's text as its script. The state
 * must hold a Boolean for kind 0 and a String for every other kind.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.fragment.app.FragmentActivity;

import com.selretix.chanjing.R;
import com.selretix.chanjing.app.kit.LogPrinter;
import com.selretix.chanjing.app.kit.ToastUtil;
import com.selretix.chanjing.compliance.utils.ComplianceLabelUtil;
import com.selretix.chanjing.ext.ConstReportKtKt;
import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ui.activity.editor.VideoEditorLauncher;
import com.selretix.chanjing.ui.navigation.vm.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeActionFunction implements Function0<Unit> {
    public final int type;
    public final FragmentActivity activity;
    public final MutableState state;

    /**
     * This constructor always builds kind 0.
     */
    public HomeActionFunction(HomeViewModel viewModel, FragmentActivity fragmentActivity, MutableState state) {
        this.type = 0;
        this.activity = fragmentActivity;
        this.state = state;
    }

    public HomeActionFunction(FragmentActivity fragmentActivity, MutableState state, int type) {
        this.type = type;
        this.activity = fragmentActivity;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        switch (this.type) {
            case 0:
                // The state is set to false before the toast is shown, and the toast text comes
                // from the activity's string resources.
                this.state.setValue(Boolean.FALSE);
                ToastUtil.INSTANCE.showToast(this.activity.getString(R.string.home_action_done));
                return Unit.INSTANCE;
            case 1:
                ComplianceLabelUtil.INSTANCE.copyTextToClipboard(this.activity, (String) this.state.getValue());
                return Unit.INSTANCE;
            default: {
                ExtensionKt.reportEvent(ConstReportKtKt.getMy_text_video_click());
                TextHelpers.logConcat("onCreateVideoClick - Starting editor from HOME with script: ",
                        (String) this.state.getValue(), LogPrinter.INSTANCE);
                VideoEditorLauncher launcher = VideoEditorLauncher.Companion.create();
                launcher.setSourceFromName("script");
                // The state is read at click time, so the editor starts with whatever script the
                // state holds then. The state is read twice, once for the log line and once for
                // the launcher.
                launcher.setInitialScript((String) this.state.getValue());
                launcher.launch(this.activity);
                return Unit.INSTANCE;
            }
        }
    }
}
