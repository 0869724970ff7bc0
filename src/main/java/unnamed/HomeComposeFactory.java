/*
 * Supplies five actions or objects for HomeComposeFragmentSimple, selected by index. Indexes 0 and
 * 1 are click handlers that check login through UserManager and, when the user is signed out,
 * start the login flow with their own source string. Index 2, index 3 and any other value return a
 * new MainPageDialogManager, a new NoticeManager, or the activity-scoped MainViewModel. Branches
 * that call requireActivity or requireContext throw IllegalStateException if the fragment is not
 * attached.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.selretix.chanjing.app.kit.Report;
import com.selretix.chanjing.app.manager.LoginManager;
import com.selretix.chanjing.app.manager.UserManager;
import com.selretix.chanjing.entity.report.DBAttributes;
import com.selretix.chanjing.ui.MainPageDialogManager;
import com.selretix.chanjing.ui.activity.editor.EditorSource;
import com.selretix.chanjing.ui.activity.editor.VideoEditorLauncher;
import com.selretix.chanjing.ui.fragment.HomeComposeFragmentSimple;
import com.selretix.chanjing.ui.notice.NoticeManager;
import com.selretix.chanjing.ui.vm.MainViewModel;
import com.umeng.analytics.MobclickAgent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final /* synthetic */ class HomeComposeFactory implements Function0 {
    public final /* synthetic */ int index;
    public final /* synthetic */ HomeComposeFragmentSimple fragment;

    public /* synthetic */ HomeComposeFactory(HomeComposeFragmentSimple fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                int stable = HomeComposeFragmentSimple.$stable;
                Timber.Forest forest = Timber.Forest;
                forest.d("checkLoginAndDo");
                if (!UserManager.INSTANCE.isLoggedIn()) {
                    forest.d("未登录，请先登录:video_editor");
                    // When signed out, the editor is not launched here. The login flow gets
                    // "video_editor" as its source and 8 as its last argument.
                    LoginManager.startLogin(LoginManager.INSTANCE, this.fragment.requireActivity(), "video_editor", 8);
                } else {
                    // On the signed-in path both the MobclickAgent event and the Report event are
                    // sent before the launcher is built, so they go out even if the launch fails.
                    MobclickAgent.onEvent(this.fragment.requireContext(), "homepage_guide_card_click");
                    Report.Companion.getInstance().reportEvent(new DBAttributes("首页", "点击", "作品制作引导卡片点击", "", ""));
                    VideoEditorLauncher launcher = VideoEditorLauncher.Companion.create();
                    // The source is set to EditorSource.HOME before launch so that the launcher
                    // carries it.
                    launcher.source = EditorSource.HOME;
                    launcher.launch(this.fragment.requireContext());
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int stable = HomeComposeFragmentSimple.$stable;
                Timber.Forest forest = Timber.Forest;
                forest.d("checkLoginAndDo");
                if (!UserManager.INSTANCE.isLoggedIn()) {
                    forest.d("未登录，请先登录:home_user_invite");
                    LoginManager.startLogin(LoginManager.INSTANCE, this.fragment.requireActivity(), "home_user_invite", 8);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                int stable = HomeComposeFragmentSimple.$stable;
                // Index 2 and index 3 build a new manager on every call, so a caller that needs
                // one shared instance must keep the result.
                return new MainPageDialogManager(this.fragment.requireActivity(), null, 2, null);
            }
            case 3: {
                int stable = HomeComposeFragmentSimple.$stable;
                return new NoticeManager(this.fragment);
            }
            default: {
                int stable = HomeComposeFragmentSimple.$stable;
                // The provider is scoped to the activity, so repeated calls return that activity's
                // existing MainViewModel instead of creating one per fragment.
                return new ViewModelProvider(this.fragment.requireActivity()).get(MainViewModel.class);
            }
        }
    }
}
