/*
 * Re-invokes one of three user-info form sections as a Function2 of (Composer, int). Every section
 * receives the same view state and the same two callbacks. Variant 0 renders
 * ChannelSelectionSection, variant 1 renders PurposeSection, and any other value renders
 * TeamScaleSection; each returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.collect.UserCollectInfoViewState;
import com.selretix.chanjing.ui.collect.UserInfoCollectFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UserInfoSectionInvoker implements Function2 {
    /**
     * Captured changed flags; each call sets bit 0 before converting them, so a captured 4 becomes
     * 5 before updateChangedFlags.
     */
    public final int $$changed;
    public final Function1 $onChange;
    public final Function1 $onSelect;
    public final UserCollectInfoViewState $state;
    /**
     * Set from the constructor's last argument; values other than 0 and 1 select TeamScaleSection.
     */
    public final int variant;

    public UserInfoSectionInvoker(UserCollectInfoViewState userCollectInfoViewState, Function1 onSelect, Function1 onChange, int changed, int variant) {
        this.variant = variant;
        this.$state = userCollectInfoViewState;
        this.$onSelect = onSelect;
        this.$onChange = onChange;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                UserCollectInfoViewState userCollectInfoViewState = this.$state;
                UserInfoCollectFragmentKt.ChannelSelectionSection(userCollectInfoViewState, this.$onSelect, this.$onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                UserCollectInfoViewState userCollectInfoViewState2 = this.$state;
                UserInfoCollectFragmentKt.PurposeSection(userCollectInfoViewState2, this.$onSelect, this.$onChange, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                UserCollectInfoViewState userCollectInfoViewState3 = this.$state;
                UserInfoCollectFragmentKt.TeamScaleSection(userCollectInfoViewState3, this.$onSelect, this.$onChange, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
