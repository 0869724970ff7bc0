/*
 * Re-runs a member-card section composable with the same captured arguments when Compose restarts
 * it. Id 0 selects the logged-out section, and any other id selects the logged-in one. Both
 * branches set the lowest bit of the stored changed mask, pass it through updateChangedFlags, and
 * pass defaults through untouched. The incoming mask is only unboxed and is never forwarded. Both
 * branches return Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.entity.user.UserInfoData;
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel;
import com.selretix.chanjing.ui.navigation.mine.NewMemberCardSectionKt;
import com.selretix.chanjing.ui.navigation.mine.VipAreaAttribute;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes either the logged-out or the logged-in member card section, selected by id.
 */
public final class MemberCardSectionContent implements Function2 {
    public final int id;

    public MemberCardSectionContent(VipAreaAttribute attribute, MineCenterViewModel mineCenterViewModel, UserInfoData userInfoData, int changed, int defaults, int id) {
        this.id = id;
        this.attribute = attribute;
        this.mineCenterViewModel = mineCenterViewModel;
        this.userInfoData = userInfoData;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object c, Object change) {
        switch (id) {
            case 0: {
                Composer composer2 = (Composer) c;
                ((Integer) change).intValue();
                // OR with 1 sets bit 0, so for example changed 6 becomes 7 before
                // updateChangedFlags, and a value that is already odd is unchanged.
                NewMemberCardSectionKt.NewNoLoginMemberCardSection(attribute, mineCenterViewModel, userInfoData, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) c;
                ((Integer) change).intValue();
                // Same argument handling as the logged-out branch, so the two sections can be
                // swapped by id alone.
                NewMemberCardSectionKt.NewMemberCardSection(attribute, mineCenterViewModel, userInfoData, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
        }
    }

    public final VipAreaAttribute attribute;
    public final MineCenterViewModel mineCenterViewModel;
    public final UserInfoData userInfoData;
    public final int changed;
    /**
     * Forwarded as is. Unlike changed, it is not altered before the call.
     */
    public final int defaults;
}
