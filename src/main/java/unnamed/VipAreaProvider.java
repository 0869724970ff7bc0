/*
 * Derives a value from two Compose State objects each time it is invoked. Variant 0 returns the
 * VipAreaAttribute for the user's membership group; any other variant returns whether both states
 * hold true. The states are read on every call, so the result follows their current values. What
 * each state must hold depends on the variant.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.State;

import com.selretix.chanjing.entity.user.UserInfoData;
import com.selretix.chanjing.ui.navigation.mine.MemberCardSectionKt;
import com.selretix.chanjing.ui.navigation.mine.VipAreaAttribute;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;

import kotlin.jvm.functions.Function0;

public final class VipAreaProvider implements Function0 {
    // Selects which of the two lambda bodies runs.
    public final int variant;
    public final State firstState;
    public final State secondState;

    /**
     * With variant 0 the first state must hold a Boolean and the second a UserInfoData; with any
     * other variant both must hold Booleans, or the casts in invoke throw.
     */
    public VipAreaProvider(State state, State state2, int i) {
        this.variant = i;
        this.firstState = state;
        this.secondState = state2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean booleanValue;
        int i = this.variant;
        State second = this.secondState;
        State first = this.firstState;
        switch (i) {
            case 0:
                // When the first state is false, the user info is never read and the no-login
                // attribute is returned.
                if (!((Boolean) first.getValue()).booleanValue()) {
                    VipAreaAttribute vipExhibitText = MemberCardSectionKt.getNoLoginAreaAttribute();
                    return vipExhibitText;
                } else {
                    // Each block of ten group ids maps to one membership tier.
                    int vipGroupId = ((UserInfoData) second.getValue()).getVipGroupId();
                    // Ids 1 to 10 give the basic attribute, 11 to 20 basic2, 21 to 30 professional
                    // and 31 to 40 company. For example, 25 fails the first two checks and passes
                    // 21 <= 25 < 31, so professional is returned.
                    if (vipGroupId >= 1 && vipGroupId < 11) {
                        VipAreaAttribute vipExhibitText3 = MemberCardSectionKt.getBasicVipAreaAttribute();
                        return vipExhibitText3;
                    } else if (11 <= vipGroupId ? vipGroupId < 21 : false) {
                        VipAreaAttribute vipExhibitText4 = MemberCardSectionKt.getBasic2VipAreaAttribute();
                        return vipExhibitText4;
                    } else if (21 <= vipGroupId ? vipGroupId < 31 : false) {
                        VipAreaAttribute vipExhibitText5 = MemberCardSectionKt.getProfessionalVipAreaAttribute();
                        return vipExhibitText5;
                    } else {
                        // Any id outside 1 to 40, such as 0, a negative or 41, falls back to the
                        // no-login attribute.
                        VipAreaAttribute vipExhibitText6 = (31 <= vipGroupId ? vipGroupId < 41 : false) ? MemberCardSectionKt.getCompanyAreaAttribute() : MemberCardSectionKt.getNoLoginAreaAttribute();
                        return vipExhibitText6;
                    }
                }
            default:
                // Touches the screen file class so its static state is initialised.
                RoundedCornerShape roundedCornerShape = TextImageCustomPersonScreenKt.getCardShape();
                // The result is true only when both states hold true; for example, first true with
                // second false gives false.
                if (!((Boolean) first.getValue()).booleanValue() || !((Boolean) second.getValue()).booleanValue()) {
                    booleanValue = false;
                } else {
                    booleanValue = true;
                }
                return Boolean.valueOf(booleanValue);
        }
    }
}
