/*
 * Runs one of many HomeFragmentNew actions as a no-argument Kotlin function, selected by the kind
 * given at construction. Most kinds log an event both through MobclickAgent and through Report
 * with a DBAttributes row. Some of these then open the video editor, the digital human
 * introduction or the login screen. Kinds 3, 4, 13 and 14 instead build and return an object for
 * the fragment: the activity's MainViewModel, a MainPageDialogManager, the DataStoreManager
 * instance or a NoticeManager. Kinds that call requireContext or requireActivity throw
 * IllegalStateException when the fragment is not attached.
 */
package unnamed;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.selretix.chanjing.app.kit.Report;
import com.selretix.chanjing.app.manager.LoginManager;
import com.selretix.chanjing.app.manager.UserManager;
import com.selretix.chanjing.entity.report.DBAttributes;
import com.selretix.chanjing.ui.MainPageDialogManager;
import com.selretix.chanjing.ui.activity.editor.EditorSource;
import com.selretix.chanjing.ui.activity.editor.VideoEditorLauncher;
import com.selretix.chanjing.ui.fragment.HomeFragmentNew;
import com.selretix.chanjing.ui.notice.NoticeManager;
import com.selretix.chanjing.ui.vm.MainViewModel;
import com.selretix.chanjing.utils.DataStoreManager;
import com.selretix.component.dh.v.activity.DigitalHumanIntroduceActivity;
import com.umeng.analytics.MobclickAgent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeFragmentAction implements Function0 {
    public final int kind;
    public final HomeFragmentNew fragment;

    public HomeFragmentAction(HomeFragmentNew homeFragmentNew, int i) {
        this.kind = i;
        this.fragment = homeFragmentNew;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        HomeFragmentNew homeFragmentNew = this.fragment;
        switch (i) {
            case 0:
                // Kind 0 logs the guide-card click and opens the editor tagged with
                // EditorSource.HOME; it is also the action the default kind hands to runWithCheck.
                HomeFragmentNew.Companion companion = HomeFragmentNew.Companion;
                MobclickAgent.onEvent(homeFragmentNew.requireContext(), "homepage_guide_card_click");
                // The first three DBAttributes values are the home-page, click and description
                // labels, and the last two are empty.
                Report.Companion.getInstance().reportEvent(new DBAttributes("首页", "点击", "作品制作引导卡片点击", "", ""));
                VideoEditorLauncher.Companion.getClass();
                VideoEditorLauncher launcher = VideoEditorLauncher.Companion.create();
                // source is set before start so the launch carries the HOME origin.
                launcher.source = EditorSource.HOME;
                launcher.start(homeFragmentNew.requireContext());
                return Unit.INSTANCE;
            case 1:
                HomeFragmentNew.Companion companion2 = HomeFragmentNew.Companion;
                MobclickAgent.onEvent(homeFragmentNew.requireContext(), "homepage_myvideo_more_click");
                // Kinds 1, 2 and 5 only log a see-more click and navigate nowhere.
                Report.Companion.getInstance().reportEvent(new DBAttributes("首页", "点击", "作品/草稿模块点击更多", "", ""));
                return Unit.INSTANCE;
            case 2:
                HomeFragmentNew.Companion companion3 = HomeFragmentNew.Companion;
                MobclickAgent.onEvent(homeFragmentNew.requireContext(), "homepage_template_more_click");
                Report.Companion.getInstance().reportEvent(new DBAttributes("首页", "点击", "模版模块点击更多", "", ""));
                return Unit.INSTANCE;
            case 3:
                HomeFragmentNew.Companion companion4 = HomeFragmentNew.Companion;
                // ViewModelProvider on the activity returns the activity-scoped MainViewModel, so
                // this fragment shares the instance with anything else that uses the same activity
                // scope.
                return (MainViewModel) new ViewModelProvider(homeFragmentNew.requireActivity()).get(MainViewModel.class);
            case 4:
                HomeFragmentNew.Companion companion5 = HomeFragmentNew.Companion;
                // The dialog manager is given a condition lambda that always returns true.
                return new MainPageDialogManager(homeFragmentNew.requireActivity(), () -> true);
            case 5:
                HomeFragmentNew.Companion companion6 = HomeFragmentNew.Companion;
                MobclickAgent.onEvent(homeFragmentNew.requireContext(), "homepage_avatar_more_click");
                Report.Companion.getInstance().reportEvent(new DBAttributes("首页", "点击", "首页数字人模块点击更多", "", ""));
                return Unit.INSTANCE;
            case 6:
                HomeFragmentNew.Companion companion7 = HomeFragmentNew.Companion;
                // Kinds 6 to 9 record exposure events rather than clicks.
                MobclickAgent.onEvent(homeFragmentNew.requireContext(), "homepage_video_show");
                Report.Companion.getInstance().reportEvent(new DBAttributes("首页", "曝光", "我的视频曝光", "", ""));
                return Unit.INSTANCE;
            case 7:
                HomeFragmentNew.Companion companion8 = HomeFragmentNew.Companion;
                MobclickAgent.onEvent(homeFragmentNew.requireContext(), "homepage_myvideo_show");
                Report.Companion.getInstance().reportEvent(new DBAttributes("首页", "曝光", "作品/草稿模块展示", "", ""));
                return Unit.INSTANCE;
            case 8:
                HomeFragmentNew.Companion companion9 = HomeFragmentNew.Companion;
                MobclickAgent.onEvent(homeFragmentNew.requireContext(), "homepage_template_show");
                DBAttributes attributes = new DBAttributes("首页", "曝光", "模版模块曝光", "", "");
                Report.Companion.getInstance().reportEvent(attributes);
                return Unit.INSTANCE;
            case 9:
                HomeFragmentNew.Companion companion10 = HomeFragmentNew.Companion;
                MobclickAgent.onEvent(homeFragmentNew.requireContext(), "homepage_idea_show");
                DBAttributes attributes2 = new DBAttributes("首页", "曝光", "文字灵感模块曝光", "", "");
                Report.Companion.getInstance().reportEvent(attributes2);
                return Unit.INSTANCE;
            case 10:
                HomeFragmentNew.Companion companion11 = HomeFragmentNew.Companion;
                // Kind 10 repeats kind 0's editor launch but logs a different event name and
                // description.
                MobclickAgent.onEvent(homeFragmentNew.requireContext(), "blank-create");
                Report.Companion.getInstance().reportEvent(new DBAttributes("首页", "点击", "开始制作", "", ""));
                VideoEditorLauncher.Companion.getClass();
                VideoEditorLauncher launcher2 = VideoEditorLauncher.Companion.create();
                launcher2.source = EditorSource.HOME;
                launcher2.start(homeFragmentNew.requireContext());
                return Unit.INSTANCE;
            case 11:
                HomeFragmentNew.Companion companion12 = HomeFragmentNew.Companion;
                MobclickAgent.onEvent(homeFragmentNew.requireContext(), "homepage_avatar_click");
                Report.Companion.getInstance().reportEvent(new DBAttributes("首页", "点击", "点击定制数字人", "", ""));
                // The introduction activity is started from the fragment with an explicit Intent
                // whose class is set against the host activity.
                homeFragmentNew.startActivity(new Intent().setClass(homeFragmentNew.requireActivity(), DigitalHumanIntroduceActivity.class));
                return Unit.INSTANCE;
            case 12:
                HomeFragmentNew.Companion companion13 = HomeFragmentNew.Companion;
                MobclickAgent.onEvent(homeFragmentNew.requireContext(), "homepage_create_click");
                DBAttributes attributes3 = new DBAttributes("首页", "点击", "点击开始创作", "", "");
                Report.Companion.getInstance().reportEvent(attributes3);
                VideoEditorLauncher.Companion.getClass();
                VideoEditorLauncher launcher3 = VideoEditorLauncher.Companion.create();
                launcher3.source = EditorSource.HOME;
                // Only kind 12 also sets the source name create on the launcher before starting
                // it.
                launcher3.setSourceFromName("create");
                launcher3.start(homeFragmentNew.requireContext());
                return Unit.INSTANCE;
            case 13:
                HomeFragmentNew.Companion companion14 = HomeFragmentNew.Companion;
                return DataStoreManager.Companion.getInstance(homeFragmentNew.requireContext());
            case 14:
                HomeFragmentNew.Companion companion15 = HomeFragmentNew.Companion;
                // NoticeManager is built around the fragment itself rather than its context.
                return new NoticeManager(homeFragmentNew);
            case 15:
                HomeFragmentNew.Companion companion16 = HomeFragmentNew.Companion;
                // Without a token, the auth screen opens with the home_user_invite extra; with a
                // token, nothing happens beyond returning Unit.
                if (!UserManager.INSTANCE.hasToken()) {
                    LoginManager.INSTANCE.startAuthActivityWithExtra(homeFragmentNew.requireActivity(), "home_user_invite");
                } else {
                    Unit unit = Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                HomeFragmentNew.Companion companion17 = HomeFragmentNew.Companion;
                // Any kind above 15 does not act directly. It passes a new kind-0 action to
                // runWithCheck under the video_editor key, so the editor launch depends on what
                // runWithCheck does with it.
                homeFragmentNew.runWithCheck("video_editor", new HomeFragmentAction(homeFragmentNew, 0));
                return Unit.INSTANCE;
        }
    }
}
