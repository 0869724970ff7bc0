/*
 * Handles values emitted to the home fragment, choosing a branch by variant. Variant 0 replaces
 * any showing unshelve-policy dialog with a new one for expiring items and then clears the
 * notification in the view model; variant 1 hands a draft to protocolJudge; variants 2 and 3
 * record a click with both MobclickAgent and Report; variants 3 and 4 open a screen when the user
 * has a token and the login screen otherwise; any other variant passes a list to the fragment's
 * view model. Each branch casts p0 to its own type, so a wrong pairing throws ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selretix.chanjing.app.kit.Report;
import com.selretix.chanjing.app.manager.LoginManager;
import com.selretix.chanjing.app.manager.UserManager;
import com.selretix.chanjing.entity.editor.EditorDPModel;
import com.selretix.chanjing.entity.project.VideoDraftProject;
import com.selretix.chanjing.entity.report.DBAttributes;
import com.selretix.chanjing.entity.template.Template;
import com.selretix.chanjing.entity.unshelvepolicy.NotifyExpiringSoonEntity;
import com.selretix.chanjing.ui.activity.editor.VideoEditorLauncher;
import com.selretix.chanjing.ui.dialog.UnshelvePolicyDialog;
import com.selretix.chanjing.ui.fragment.HomeFragmentNew;
import com.selretix.chanjing.ui.fragment.ProtocolJudgeCallback2;
import com.selretix.chanjing.ui.vm.unshelvepolicy.UnshelvePolicyViewModel;
import com.selretix.chanjing.utils.extension.EntityExtKt;
import com.selretix.component.dh.v.activity.DigitalHumanIntroduceActivity;
import com.selretix.lib_base.BaseDialogFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Shared Function1 for the home fragment; the body is selected by variant.
public final class HomeFragmentHandler implements Function1 {
    public final HomeFragmentNew homeFragment;
    public final int variant;

    public HomeFragmentHandler(HomeFragmentNew homeFragmentNew, int i) {
        this.variant = i;
        this.homeFragment = homeFragmentNew;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.variant) {
            case 0:
                NotifyExpiringSoonEntity notifyExpiringSoonEntity = (NotifyExpiringSoonEntity) p0;
                HomeFragmentNew this$0 = this.homeFragment;
                // All three must hold: e.g. an entity with zero expiring items, or a hidden
                // fragment, shows nothing and leaves the notification uncleared for a later
                // emission.
                if (notifyExpiringSoonEntity != null && EntityExtKt.countExpiringItems(notifyExpiringSoonEntity) > 0 && !this$0.isHidden()) {
                    BaseDialogFragment baseDialogFragment = this$0.unshelvePolicyDialog;
                    // The old dialog is dismissed before the field is overwritten, so it is not
                    // left showing once the field points at the new one.
                    if (baseDialogFragment != null && baseDialogFragment.getDialog() != null && baseDialogFragment.getDialog().isShowing()) {
                        baseDialogFragment.getDialog().dismiss();
                    }
                    UnshelvePolicyDialog dialog = new UnshelvePolicyDialog();
                    this$0.unshelvePolicyDialog = dialog;
                    dialog.setPersonData(0, "", "", EntityExtKt.collectExpiringItems(notifyExpiringSoonEntity));
                    BaseDialogFragment baseDialogFragment3 = this$0.unshelvePolicyDialog;
                    if (baseDialogFragment3 != null) {
                        baseDialogFragment3.showDialog(this$0.getChildFragmentManager(), "unshelvePolicyDialog");
                    }
                    // Consume the notification so it is shown only once.
                    ((UnshelvePolicyViewModel) this$0.unshelvePolicyViewModel.getValue()).mutableNotifyExpiringSoonEntity.postValue(null);
                }
                return Unit.INSTANCE;
            case 1:
                VideoDraftProject videoDraftProject = (VideoDraftProject) p0;
                HomeFragmentNew this$02 = this.homeFragment;
                ((UnshelvePolicyViewModel) this$02.unshelvePolicyViewModel.getValue()).protocolJudge(videoDraftProject.getId(), new ProtocolJudgeCallback2(this$02, videoDraftProject));
                return Unit.INSTANCE;
            case 2:
                Template it = (Template) p0;
                HomeFragmentNew this$03 = this.homeFragment;
                // Each click is counted twice: once by MobclickAgent and once by Report with a
                // DBAttributes record.
                MobclickAgent.onEvent(this$03.requireContext(), "homepage_template_click");
                DBAttributes dBAttributes = new DBAttributes("首页", "点击", "模版模块点击", "", "");
                Report.Companion companion = Report.Companion;
                companion.getInstance().reportEvent(dBAttributes);
                return Unit.INSTANCE;
            case 3:
                EditorDPModel editorDPModel = (EditorDPModel) p0;
                HomeFragmentNew this$04 = this.homeFragment;
                MobclickAgent.onEvent(this$04.requireContext(), "homepage_pbavatar_click", editorDPModel.getId());
                DBAttributes dBAttributes2 = new DBAttributes("首页", "点击", "公共数字人点击", editorDPModel.getId(), "");
                Report.Companion companion2 = Report.Companion;
                companion2.getInstance().reportEvent(dBAttributes2);
                // Without a token the login flow starts with the video_editor extra and 8, and the
                // editor is not opened.
                if (!UserManager.INSTANCE.hasToken()) {
                    LoginManager.startAuthActivityWithExtra(LoginManager.instance, this$04.requireActivity(), "video_editor", 8);
                } else {
                    VideoEditorLauncher.Companion companion3 = VideoEditorLauncher.companion;
                    // personId, isCopy and sourceMode are set on the fresh launcher before start
                    // is called.
                    VideoEditorLauncher create = VideoEditorLauncher.Companion.create();
                    create.personId = editorDPModel.getId();
                    create.isCopy = Boolean.FALSE;
                    create.sourceMode = 3;
                    create.start(this$04.requireContext());
                }
                return Unit.INSTANCE;
            case 4:
                View view = (View) p0;
                HomeFragmentNew this$05 = this.homeFragment;
                // Same token gate as variant 3, here with the custom_clone extra.
                if (!UserManager.INSTANCE.hasToken()) {
                    LoginManager.startAuthActivityWithExtra(LoginManager.instance, this$05.requireActivity(), "custom_clone", 8);
                } else {
                    this$05.startActivity(new Intent().setClass(this$05.requireActivity(), DigitalHumanIntroduceActivity.class));
                }
                return Unit.INSTANCE;
            default:
                List it2 = (List) p0;
                HomeFragmentNew this$06 = this.homeFragment;
                // The list is passed on as received; a null p0 passes the cast and reaches
                // setItems.
                this$06.getViewModel().setItems(it2);
                return Unit.INSTANCE;
        }
    }
}
