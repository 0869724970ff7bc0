/*
 * Bundles five actions of DigitalHumanIntroduceActivity into one no-argument function, with caseId
 * choosing the action. Cases 0 to 2 first post a DhReportEvent on the default EventBus. After
 * that, case 0 opens the media picker or an upload dialog, case 1 starts
 * DigitalHumanGuideActivity, and case 2 builds an XXPermissions request for the activity's
 * permissions array. Case 3 hands that array to a static XXPermissions call, and any other caseId
 * finishes the activity. Every branch returns Unit.
 */
package unnamed;

import android.content.Intent;

import com.selretix.component.dh.event.DhReportEvent;
import com.selretix.component.dh.popup.PermissionExplainPopupWindow;
import com.selretix.component.dh.utils.DhReportKt;
import com.selretix.component.dh.utils.MediaPickerUtil;
import com.selretix.component.dh.v.activity.DigitalHumanGuideActivity;
import com.selretix.component.dh.v.activity.DigitalHumanIntroduceActivity;
import com.selretix.component.dh.v.activity.DigitalHumanIntroduceActivity$initListeners$3$1$1;
import com.selretix.component.dh.v.activity.DigitalHumanIntroduceActivity$requestPermission$1;
import com.selretix.component.dh.v.dialog.UploadFileRequestDialog;
import com.selretix.lib_base.util.MMKVUtils;
import com.hjq.permissions.XXPermissions;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

public final class DigitalHumanIntroduceAction implements Function0 {
    public final int caseId;
    public final DigitalHumanIntroduceActivity activity;

    public DigitalHumanIntroduceAction(DigitalHumanIntroduceActivity digitalHumanIntroduceActivity, int i10) {
        this.caseId = i10;
        this.activity = digitalHumanIntroduceActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DigitalHumanIntroduceActivity activity = this.activity;
        switch (this.caseId) {
            case 0: {
                // The dialog is produced only by getValue, so it is created the first time the
                // else branch runs. Both calls there get the same instance from the Lazy.
                Lazy uploadDialog = activity.uploadDialogLazy;
                EventBus.getDefault().post(new DhReportEvent(DhReportKt.getAvatar_create_a_click_upload()));
                // The stored flag is read with false as its default, so until it has been saved as
                // true the dialog is shown instead of launching the picker directly.
                if ((Boolean) MMKVUtils.get(Boolean.FALSE, "isNotRemind")) {
                    MediaPickerUtil.launchPicker(activity, activity.pickerLauncher);
                } else {
                    ((UploadFileRequestDialog) uploadDialog.getValue())
                            .show(activity.getSupportFragmentManager(), "UploadFileRequestDialog");
                    ((UploadFileRequestDialog) uploadDialog.getValue())
                            .setOnActionListener(new DigitalHumanIntroduceActivity$initListeners$3$1$1(activity));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                EventBus.getDefault().post(new DhReportEvent(DhReportKt.getShoot_guide_show()));
                activity.startActivity(new Intent().setClass(activity, DigitalHumanGuideActivity.class));
                return Unit.INSTANCE;
            }
            case 2: {
                EventBus.getDefault().post(new DhReportEvent(DhReportKt.getShoot_guide_click_start_transcribe()));
                // Explain the camera and microphone permissions before the first request
                if (!(Boolean) MMKVUtils.get(Boolean.FALSE, "is_first_transcribe_permission")) {
                    PermissionExplainPopupWindow window = new PermissionExplainPopupWindow(activity,
                            "\u76f8\u673a\u548c\u9ea6\u514b\u98ce\u6743\u9650\u4f7f\u7528\u8bf4\u660e",
                            "\u7528\u4e8e\u5f55\u5236\u89c6\u9891\u5236\u4f5c\u6570\u5b57\u4eba");
                    window.showAtLocation(activity.getWindow().getDecorView(), 48, 0, 0);
                    // The popup shown above is kept on the activity's permissionExplainPopup
                    // field.
                    activity.permissionExplainPopup = window;
                }
                // This request runs whether or not the popup was shown. activity.permissions is
                // wrapped in a one-row String[][] for a, and the activity's requestPermission
                // callback object is passed to b.
                XXPermissions xxPermissions = XXPermissions.e(activity);
                xxPermissions.a(new String[][]{activity.permissions});
                xxPermissions.b(new DigitalHumanIntroduceActivity$requestPermission$1(activity));
                return Unit.INSTANCE;
            }
            case 3:
                // Takes the same activity.permissions array as case 2, passed through ArraysKt.d0
                // before the static call.
                XXPermissions.c(activity, ArraysKt.d0(activity.permissions));
                return Unit.INSTANCE;
            default:
                // Any caseId outside 0 to 3 closes the activity.
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
