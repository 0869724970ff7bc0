/*
 * A click handler for an UnshelvePolicyDialog that always calls onButtonClick first. Depending on
 * the variant, it then calls A(false, false), routes a follow-up action by dialog type before
 * calling A(false, false), or does nothing more. The argument passed to invoke is ignored.
 */
package unnamed;

import com.selretix.chanjing.app.basic.App;
import com.selretix.chanjing.ui.activity.editor.VideoEditorLauncher;
import com.selretix.chanjing.ui.dialog.UnshelvePolicyDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UnshelveDialogClickHandler implements Function1 {
    public final UnshelvePolicyDialog dialog;
    public final int variant;

    public UnshelveDialogClickHandler(UnshelvePolicyDialog unshelvePolicyDialog, int i) {
        this.variant = i;
        this.dialog = unshelvePolicyDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        UnshelvePolicyDialog unshelvePolicyDialog;
        switch (this.variant) {
            case 0:
                UnshelvePolicyDialog unshelvePolicyDialog2 = this.dialog;
                unshelvePolicyDialog2.onButtonClick();
                unshelvePolicyDialog2.A(false, false);
                return Unit.INSTANCE;
            case 1:
                UnshelvePolicyDialog unshelvePolicyDialog3 = this.dialog;
                unshelvePolicyDialog3.onButtonClick();
                // Type 1 hands the person name and current person id to onClickChange. Type 2
                // starts the video editor with the person name as project id. Other types do
                // neither. Both routes are skipped when personName is null, and type 1 is also
                // skipped when onClickChange is unset.
                int dialogType = unshelvePolicyDialog3.dialogType;
                if (dialogType != 1) {
                    if (dialogType == 2) {
                        String personName = unshelvePolicyDialog3.personName;
                        if (personName != null) {
                            VideoEditorLauncher.Companion companion = VideoEditorLauncher.companion;
                            VideoEditorLauncher videoEditorLauncherCreate = VideoEditorLauncher.Companion.create();
                            videoEditorLauncherCreate.setProjectId(personName);
                            // The source mode and copy flag are set on the launcher before start
                            // is called with the application context taken from App.
                            videoEditorLauncherCreate.sourceMode = 2;
                            videoEditorLauncherCreate.isCopy = Boolean.FALSE;
                            videoEditorLauncherCreate.start(App.Companion.getInstance().getApplicationContext());
                        }
                    }
                } else {
                    String str = unshelvePolicyDialog3.personName;
                    if (str != null) {
                        Function2 function2 = unshelvePolicyDialog3.onClickChange;
                        if (function2 != null) {
                            function2.invoke(str, unshelvePolicyDialog3.currentPersonId);
                        }
                    }
                }
                unshelvePolicyDialog = unshelvePolicyDialog3;
                // A(false, false) is reached after every dialog type, including the types whose
                // follow-up was skipped.
                unshelvePolicyDialog.A(false, false);
                return Unit.INSTANCE;
            default:
                // This is the only variant that calls onButtonClick without calling A afterwards.
                unshelvePolicyDialog = this.dialog;
                unshelvePolicyDialog.onButtonClick();
                return Unit.INSTANCE;
        }
    }
}
