/*
 * Reads a Compose State and returns a value derived from it, with kind choosing the derivation.
 * Each call reads state.getValue() again, so the result follows the state's current content. Many
 * kinds return a list size, a field of a nullable object with a fallback, or the value cast to a
 * type. Others pass the State itself to a helper. Kind 2 blends two fixed scroll presets by a
 * fraction, and kind 14 drops duplicate choice options.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListItemProviderKt;
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt;
import androidx.compose.foundation.text.BasicSecureTextFieldKt;
import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarRowKt;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.util.MathHelpersKt;

import com.selretix.chanjing.db.pojo.aigc.AigcModel;
import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.db.pojo.comfy.InNode;
import com.selretix.chanjing.entity.user.UserInfoData;
import com.selretix.chanjing.ext.net.PrivilegeCheckDto;
import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.navigation.aigc.proto.AigcListScrollState;
import com.selretix.chanjing.ui.navigation.aigc.proto.AigcListScrollStateKt;
import com.selretix.chanjing.ui.navigation.home.scroll.HomeScrollImplKt;
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus;
import com.selretix.chanjing.ui.userinvite.UserInviteViewModel;
import com.selretix.chanjing.ui.userinvite.bean.ActivityInfo;
import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class StateDerivedValue implements Function0 {
    public final int kind;
    public final State state;

    public StateDerivedValue(int i, State state) {
        this.kind = i;
        this.state = state;
    }

    // Computes one of several values derived from the held state, selected by kind.
    @Override
    public final Object invoke() {
        State state = this.state;
        switch (this.kind) {
            case 0: {
                AigcTask task = (AigcTask) state.getValue();
                // A null task yields null rather than a default id.
                return task != null ? task.getId() : null;
            }
            // Cases 1, 4, 5 and 9 do not check for null, so a null list throws
            // NullPointerException; case 10 returns 0 instead.
            case 1:
                return ((List) state.getValue()).size();
            case 2: {
                // The state holds the blend fraction. At 0 the values of preset 0 are used and at
                // 1 those of preset 1, so at 0.5 scales of 1.0 and 0.8 give 0.9.
                float imageScale = MathHelpersKt.lerp(AigcListScrollStateKt.getAniState0().getImageScale(),
                        AigcListScrollStateKt.getAniState1().getImageScale(),
                        ((Number) state.getValue()).floatValue());
                float horDivider = DpKt.lerp_Md_fbLM(AigcListScrollStateKt.getAniState0().getHorDivider_D9Ej5fM(),
                        AigcListScrollStateKt.getAniState1().getHorDivider_D9Ej5fM(),
                        ((Number) state.getValue()).floatValue());
                // Font sizes are packed TextUnit longs, so they go through the TextUnit lerp
                // rather than the float one.
                long checkFontSize = TextUnitKt.lerp_C3pnCVY(AigcListScrollStateKt.getAniState0().getCheckFontSize_XSAIIZE(),
                        AigcListScrollStateKt.getAniState1().getCheckFontSize_XSAIIZE(),
                        ((Number) state.getValue()).floatValue());
                long fontSize = TextUnitKt.lerp_C3pnCVY(AigcListScrollStateKt.getAniState0().getFontSize_XSAIIZE(),
                        AigcListScrollStateKt.getAniState1().getFontSize_XSAIIZE(),
                        ((Number) state.getValue()).floatValue());
                // The constructor takes the divider first, then the scale, then the check and
                // normal font sizes, which differs from the order they are computed in.
                return new AigcListScrollState(horDivider, imageScale, checkFontSize, fontSize, null);
            }
            case 3:
                return (Integer) state.getValue();
            case 4:
                return ((List) state.getValue()).size();
            case 5:
                return ((List) state.getValue()).size();
            case 6:
                // Cases 6, 7, 11 to 13, 17, 23 to 26 and the default pass the State object itself,
                // not its value, to a library helper.
                return AppBarColumnKt.c(state);
            case 7:
                return AppBarRowKt.c(state);
            case 8:
                return (List) state.getValue();
            case 9:
                return ((List) state.getValue()).size();
            case 10: {
                List list = (List) state.getValue();
                return list != null ? list.size() : 0;
            }
            case 11:
                return BasicSecureTextFieldKt.f(state);
            case 12:
                return BasicSecureTextFieldKt.c(state);
            case 13:
                return BasicSecureTextFieldKt.d(state);
            case 14: {
                // Keep only the first option for each distinct value.
                Iterable data = (Iterable) ((UiState.Success) (UiState) state.getValue()).getData();
                HashSet seen = new HashSet<>();
                ArrayList result = new ArrayList<>();
                for (Object item : data) {
                    // HashSet.add returns false for a value already seen. So options with values
                    // a, b, a keep the first two and drop the third, and the order is kept.
                    if (seen.add(((InNode.ChoiceOption) item).getValue())) {
                        result.add(item);
                    }
                }
                return result;
            }
            case 15:
                return (LazyListItemInfo) state.getValue();
            case 16:
                return (InNode.ChoiceOption) state.getValue();
            case 17:
                return FloatingActionButtonMenuKt.a(state);
            case 18: {
                AigcModel model = (AigcModel) state.getValue();
                // 2000 is used only while the model is null; a present model's value is returned
                // even if it is zero.
                return model != null ? model.getMaxLength() : 2000;
            }
            case 19: {
                PrivilegeCheckDto.UserCheckDto check = (PrivilegeCheckDto.UserCheckDto) state.getValue();
                // Cases 19 and 20 both fall back to 0 on null, so a missing check reads as zero
                // people and a limit of zero.
                return check != null ? check.getPeopleCount() : 0;
            }
            case 20: {
                PrivilegeCheckDto.UserCheckDto check = (PrivilegeCheckDto.UserCheckDto) state.getValue();
                return check != null ? check.getPeopleLimit() : 0;
            }
            case 21:
                // UnLogin, SuccessAndEmpty and UnInit give 1, and every other status gives 2.
                return ((VideoAndDraftViewModel.WorkUiState) state.getValue()).getStatus() == ResourceStatus.UnLogin
                        || ((VideoAndDraftViewModel.WorkUiState) state.getValue()).getStatus() == ResourceStatus.SuccessAndEmpty
                        || ((VideoAndDraftViewModel.WorkUiState) state.getValue()).getStatus() == ResourceStatus.UnInit
                        ? 1 : 2;
            case 22:
                // True only when the scroll status computed from this state equals 2.
                return HomeScrollImplKt.getScrollStatus(state) == 2;
            case 23:
                return LazyGridItemProviderKt.a(state);
            case 24:
                return LazyLayoutKt.b(state);
            case 25:
                return LazyListItemProviderKt.a(state);
            case 26:
                return LazyStaggeredGridItemProviderKt.b(state);
            case 27: {
                // A null activity info yields false; the invite info itself is not checked for
                // null.
                ActivityInfo activityInfo = ((UserInviteViewModel.UserInviteInfoWithUserInfo) state.getValue())
                        .getMUserInviteInfo().getActivityInfo();
                return activityInfo != null && activityInfo.isInActivity();
            }
            case 28:
                // Because && short-circuits, a logged-out user gives false without isVip being
                // read.
                return ((UserInfoData) state.getValue()).isLogin() && ((UserInfoData) state.getValue()).isVip();
            default:
                return ModalBottomSheetKt.i(state);
        }
    }
}
