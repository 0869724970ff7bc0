/*
 * Runs one action on a captured target, chosen by the kind fixed at construction, so a single
 * class serves many no-argument callbacks. invoke casts the target to the type that kind expects,
 * so a target of the wrong type fails with ClassCastException only when the action runs, not when
 * it is built. Several kinds dismiss a dialog or finish an activity and return Unit, kinds 3, 8,
 * 12 and 13 return a value, and a kind with no case of its own falls through to the camera
 * permission request.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.koin.androidx.scope.ComponentActivityExtKt;
import org.koin.androidx.scope.RetainedScopeActivity;
import org.koin.androidx.scope.ScopeActivity;

import com.selretix.chanjing.compliance.dialog.ComplianceAskRemoveDialog;
import com.selretix.chanjing.compliance.dialog.ComplianceSpecialTipsDialog;
import com.selretix.chanjing.ui.activity.DeleteAccountActivity;
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity;
import com.selretix.chanjing.ui.fragment.editor.BottomPanelFragment;
import com.selretix.chanjing.ui.navigation.mine.dialog.CustomHumanDetailBottomDialog;
import com.selretix.chanjing.ui.navigation.mine.dialog.CustomHumanShareBottomDialog;
import com.selretix.component.dh.v.activity.DhAuthorizationActivity;
import com.hjq.permissions.XXPermissions;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;



public final class ActionDispatcher3 implements Function0 {
    /**
     * Values with no case of their own, such as 1, 2 or 4, take the default branch rather than
     * failing.
     */
    public final int type;
    public final Object target;

    public ActionDispatcher3(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // UserAccountViewModel has no handleWxUndefined; nothing builds this action with 0.
                throw new UnsupportedOperationException("kind 0: not dispatched by the app");
            case 3: {
                Fragment fragment = (BottomPanelFragment) this.target;
                // getActivity returns null while the fragment is detached, and that also ends in a
                // reference to null.
                FragmentActivity activity = fragment.getActivity();
                // The caller always gets a WeakReference and must check get() for null, because it
                // holds the activity only when the host is a VideoEditorActivity.
                return new WeakReference(activity instanceof VideoEditorActivity ? (VideoEditorActivity) activity : null);
            }
            case 6:
            case 7:
                // The canvas background view factory (CanvasManager has no mainView) and the
                // captcha dialog's close (CaptchaHelper keeps its dialog and callback private);
                // nothing builds this action with kind 6 or 7.
                throw new UnsupportedOperationException("kind 6/7: not dispatched by the app");
            case 8:
                // Each call asks the Iterable for a new iterator instead of reusing an earlier
                // one.
                return ((Iterable) this.target).iterator();
            case 10:
                ((ComplianceAskRemoveDialog) this.target).dismiss();
                return Unit.INSTANCE;
            case 11:
                ((ComplianceSpecialTipsDialog) this.target).dismiss();
                return Unit.INSTANCE;
            case 12:
                // Kinds 12 and 13 hand the activity to Koin's extension functions to build its
                // scope: 12 builds the plain kind and 13 the retained kind.
                return ComponentActivityExtKt.createActivityScope((ScopeActivity) this.target);
            case 13:
                return ComponentActivityExtKt.createActivityRetainedScope((RetainedScopeActivity) this.target);
            case 16:
            case 17:
                // The copywriting tabs keep their tab index themselves (no readTabIndex); nothing
                // builds this action with kind 16 or 17.
                throw new UnsupportedOperationException("kind 16/17: not dispatched by the app");
            case 21: {
                DialogFragment dialogFragment = (DialogFragment) this.target;
                int stable = CustomHumanDetailBottomDialog.$stable;
                dialogFragment.dismiss();
                return Unit.INSTANCE;
            }
            case 22:
                ((CustomHumanShareBottomDialog) this.target).dismiss();
                return Unit.INSTANCE;
            case 28: {
                Activity activity = (DeleteAccountActivity) this.target;
                int stable = DeleteAccountActivity.$stable;
                activity.finish();
                return Unit.INSTANCE;
            }
            default: {
                // The camera permission array is read from the activity at call time and wrapped
                // as the only element of a String[][] before the call.
                String[][] permissions = new String[1][];
                DhAuthorizationActivity dhAuthorizationActivity = (DhAuthorizationActivity) this.target;
                permissions[0] = dhAuthorizationActivity.cameraPermissions;
                XXPermissions.startPermissionActivity(dhAuthorizationActivity, permissions);
                return Unit.INSTANCE;
            }
        }
    }
}
