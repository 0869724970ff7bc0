/*
 * Gates a home-screen project action behind membership. Mode 0 reads the current user from
 * UserManager when invoked and either runs handleProjectAction with mode 0 or opens the
 * subscription sheet. Any other mode runs handleProjectAction with mode 1 with no check. In every
 * case the stored project, user data, fragment and auto-play flag pass unchanged, and Unit is
 * returned.
 */
package unnamed;

import com.selretix.chanjing.app.manager.UserManager;
import com.selretix.chanjing.db.pojo.VideoProjectPojo;
import com.selretix.chanjing.entity.project.VideoDraftProject;
import com.selretix.chanjing.entity.user.UserInfoData;
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData;
import com.selretix.chanjing.ui.activity.vip.VipSubscribeFragment;
import com.selretix.chanjing.ui.fragment.HomeFragmentNew;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VipGatedAction implements Function0 {
    public final boolean autoPlay;
    public final HomeFragmentNew fragment;
    public final VideoProjectPojo pojo;
    public final VideoDraftProject project;
    public final UserInfoData userData;
    public final int mode;


    public VipGatedAction(int mode, VideoProjectPojo pojo, VideoDraftProject videoDraftProject, UserInfoData userInfoData, HomeFragmentNew homeFragmentNew, boolean z) {
        super();
        this.pojo = pojo;
        this.project = videoDraftProject;
        this.userData = userInfoData;
        this.fragment = homeFragmentNew;
        this.autoPlay = z;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        switch (mode) {
            case 0:
                UserInfoData value = UserManager.INSTANCE.getUserInfoState().getValue();
                // A null user state counts as non-member; only the live value is checked, not the
                // stored userData field.
                if (value != null ? Boolean.valueOf(value.isVip()).booleanValue() : false) {
                    HomeFragmentNew.handleProjectAction(0, this.pojo, this.project, this.userData, this.fragment, this.autoPlay);
                } else {
                    // The sheet opens on the fragment's child fragment manager, with two key-value
                    // pairs wrapped in CommercializationReportData naming the entry point and
                    // benefit.
                    VipSubscribeFragment.Companion.show(this.fragment.getChildFragmentManager(), null, new CommercializationReportData(new Pair("入口", "首页我的视频"), new Pair("一级权益", "购买会员")), null);
                }
                break;
            default:
                HomeFragmentNew.handleProjectAction(1, this.pojo, this.project, this.userData, this.fragment, this.autoPlay);
                break;
        }
        return Unit.INSTANCE;
    }
}
