package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.video.internal.workaround.DefaultEncoderProfilesProvider;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.adaptive.navigation.DefaultThreePaneScaffoldNavigator;
import androidx.compose.ui.draw.BlockDropShadowNode;
import androidx.compose.ui.draw.BlockInnerShadowNode;
import androidx.compose.ui.platform.ComposeViewContext;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.paging.DataSource;
import androidx.room3.paging.CommonLimitOffsetImpl;

import com.selretix.chanjing.app.helper.CaptchaHelper;
import com.selretix.chanjing.compliance.dialog.ComplianceAskRemoveDialog;
import com.selretix.chanjing.compliance.dialog.ComplianceSpecialTipsDialog;
import com.selretix.chanjing.ext.ui.CopywritingTabBlackFragment;
import com.selretix.chanjing.ext.ui.CopywritingTabFragment;
import com.selretix.chanjing.ui.activity.DeleteAccountActivity;
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity;
import com.selretix.chanjing.ui.fragment.editor.BottomPanelFragment;
import com.selretix.chanjing.ui.navigation.mine.dialog.CustomHumanDetailBottomDialog;
import com.selretix.chanjing.ui.navigation.mine.dialog.CustomHumanShareBottomDialog;
import com.selretix.chanjing.ui.vm.login.UserAccountViewModel;
import com.selretix.chanjing.ui.widget.editor.CanvasManager;
import com.selretix.component.dh.v.activity.DhAuthorizationActivity;
import com.hjq.permissions.XXPermissions;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.scope.AndroidScopeArchetypesKt;
import org.koin.androidx.scope.ComponentActivityExtKt;
import org.koin.androidx.scope.ComponentActivityExtKt$createActivityRetainedScope$$inlined$viewModels$default$1;
import org.koin.androidx.scope.ComponentActivityExtKt$createActivityRetainedScope$$inlined$viewModels$default$2;
import org.koin.androidx.scope.ComponentActivityExtKt$createActivityRetainedScope$$inlined$viewModels$default$3;
import org.koin.androidx.scope.RetainedScopeActivity;
import org.koin.androidx.scope.ScopeActivity;
import org.koin.androidx.scope.ScopeHandlerViewModel;
import org.koin.core.Koin;
import org.koin.core.component.KoinScopeComponentKt;
import org.koin.core.scope.Scope;

/**
 * One Function0 covers many unrelated actions. Type picks the branch, and target is cast to the
 * class that branch expects, so a mismatched pair throws ClassCastException. Any type above 28
 * falls through to the camera permission request.
 */
public final class ActionDispatcher3 implements Function0 {
    public final int type;
    public final Object target;

    public ActionDispatcher3(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ((UserAccountViewModel) this.target).handleWxUndefined();
                return Unit.INSTANCE;
            case 1:
                return BlockDropShadowNode.b((BlockDropShadowNode) this.target);
            case 2:
                return BlockInnerShadowNode.b((BlockInnerShadowNode) this.target);
            case 3: {
                Fragment fragment = (BottomPanelFragment) this.target;
                BottomPanelFragment.Companion companion = BottomPanelFragment.Companion;
                FragmentActivity activity = fragment.getActivity();
                // A weak reference keeps the editor activity collectable. It holds null when the
                // fragment is detached or hosted by another activity.
                return new WeakReference(activity instanceof VideoEditorActivity ? (VideoEditorActivity) activity : null);
            }
            case 4:
                return BottomSheetScaffoldKt.i((BottomSheetScaffoldState) this.target);
            case 5:
                return androidx.compose.material.BottomSheetScaffoldKt.n((androidx.compose.material.BottomSheetScaffoldState) this.target);
            case 6: {
                CanvasManager canvasManager = (CanvasManager) this.target;
                CanvasManager.Companion companion = CanvasManager.Companion;
                // An image view needs both a main view and its context. If either is missing, the
                // branch ends in throwIllegalState and no view is returned.
                View mainView = canvasManager.mainView;
                if (mainView != null) {
                    Context context = mainView.getContext();
                    if (context != null) {
                        ImageView imageView = new ImageView(context);
                        imageView.setBackgroundColor(Color.WHITE);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // The view is marked clickable, and touches are handled by a TouchHandler
                        // bound to this canvas manager.
                        imageView.setClickable(true);
                        imageView.setOnTouchListener(new TouchHandler(canvasManager, 1));
                        return imageView;
                    }
                }
                ThrowingDispatcher.throwIllegalState("MainView not set");
                return null;
            }
            case 7: {
                CaptchaHelper captchaHelper = (CaptchaHelper) this.target;
                // The dialog reference is dropped before loading is reported as false, so the
                // callback sees the helper with no dialog open.
                captchaHelper.captchaDialog = null;
                Function1 function1 = captchaHelper.onLoadingChanged;
                if (function1 != null) {
                    function1.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 8:
                return ((Iterable) this.target).iterator();
            case 9: {
                // The job may be null, and in that case nothing is cancelled.
                Job job = ((CommonLimitOffsetImpl) this.target).i;
                if (job != null) {
                    ((JobSupport) job).cancel(null);
                }
                return Unit.INSTANCE;
            }
            case 10:
                ((ComplianceAskRemoveDialog) this.target).y();
                return Unit.INSTANCE;
            case 11:
                ((ComplianceSpecialTipsDialog) this.target).y();
                return Unit.INSTANCE;
            case 12: {
                ScopeActivity scopeActivity = (ScopeActivity) this.target;
                Koin koin = ComponentCallbackExtKt.a(scopeActivity);
                String from = KoinScopeComponentKt.a(scopeActivity);
                // The existing Koin scope registered under this activity's id is reused. A new
                // activity scope is created only when none is found.
                Scope b = koin.c.b(from);
                return b == null ? ComponentActivityExtKt.a(scopeActivity, scopeActivity, AndroidScopeArchetypesKt.getActivityScopeArchetype()) : b;
            }
            case 13: {
                RetainedScopeActivity retainedScopeActivity = (RetainedScopeActivity) this.target;
                // The scope lives in a view model that outlives configuration changes. It is
                // created only while unset, and the same scope is returned on later calls.
                ScopeHandlerViewModel scopeHandlerViewModel = (ScopeHandlerViewModel) new ViewModelLazy(Reflection.a.b(ScopeHandlerViewModel.class), new ComponentActivityExtKt$createActivityRetainedScope$$inlined$viewModels$default$2(retainedScopeActivity), new ComponentActivityExtKt$createActivityRetainedScope$$inlined$viewModels$default$1(retainedScopeActivity), new ComponentActivityExtKt$createActivityRetainedScope$$inlined$viewModels$default$3(null, retainedScopeActivity)).getValue();
                if (scopeHandlerViewModel.getScope() == null) {
                    scopeHandlerViewModel.setScope(Koin.d(ComponentCallbackExtKt.a(retainedScopeActivity), KoinScopeComponentKt.a(retainedScopeActivity), KoinScopeComponentKt.b(retainedScopeActivity), null, AndroidScopeArchetypesKt.getActivityRetainedScopeArchetype(), 4));
                }
                return scopeHandlerViewModel.getScope();
            }
            case 14:
                return ComposeViewAdapter.d((ComposeViewAdapter) this.target);
            case 15:
                return ComposeViewContext.g((ComposeViewContext) this.target);
            case 16:
                return CopywritingTabBlackFragment.readTabIndex((CopywritingTabBlackFragment) this.target);
            case 17:
                return CopywritingTabFragment.readTabIndex((CopywritingTabFragment) this.target);
            case 18:
                return CoreTextFieldKt.l((Orientation) this.target);
            case 19:
                return CoreTextFieldKt.j((LegacyTextFieldState) this.target);
            case 20:
                return CoroutineLiveData.a((CoroutineLiveData) this.target);
            case 21: {
                DialogFragment dialogFragment = (DialogFragment) this.target;
                int stable = CustomHumanDetailBottomDialog.$stable;
                dialogFragment.y();
                return Unit.INSTANCE;
            }
            case 22:
                ((CustomHumanShareBottomDialog) this.target).y();
                return Unit.INSTANCE;
            case 23: {
                DataSource dataSource = (DataSource) this.target;
                DataSource.Companion companion = DataSource.Companion;
                return dataSource.d();
            }
            case 24:
                return DatePickerColors.a((DatePickerColors) this.target);
            case 25:
                return ((DefaultEncoderProfilesProvider) this.target).c.h(34);
            case 26:
                return DefaultTextContextMenuDropdownProvider_androidKt.g((TextContextMenuSession) this.target);
            case 27:
                return DefaultThreePaneScaffoldNavigator.a((DefaultThreePaneScaffoldNavigator) this.target);
            case 28: {
                Activity activity = (DeleteAccountActivity) this.target;
                int stable = DeleteAccountActivity.$stable;
                activity.finish();
                return Unit.INSTANCE;
            }
            default: {
                // The activity's camera permissions are passed as a single array in a one-element
                // group.
                String[][] permissions = new String[1][];
                DhAuthorizationActivity dhAuthorizationActivity = (DhAuthorizationActivity) this.target;
                permissions[0] = dhAuthorizationActivity.cameraPermissions;
                XXPermissions.d(dhAuthorizationActivity, permissions);
                return Unit.INSTANCE;
            }
        }
    }
}
