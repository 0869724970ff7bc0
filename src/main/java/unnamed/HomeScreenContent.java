/*
 * Holds the arguments for one of two home-screen header composables and renders it when invoked
 * with a scope, a Composer and changed flags. The constructor used fixes the variant: the one
 * taking a MutableIntState sets 0 and renders a lazy-list header item, and the one taking a
 * HomeAvatar sets 1 and renders the v2 header inside a BoxWithConstraintsScope. The two layouts
 * share fields, so each Object field holds a different type per variant and invoke casts it back
 * to match.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.fragment.app.FragmentActivity;

import com.selretix.chanjing.common.nav.Navigator;
import com.selretix.chanjing.ui.navigation.home.screen.HomeScreenKt;
import com.selretix.chanjing.ui.navigation.home.v2.HomeEntryRp;
import com.selretix.chanjing.ui.navigation.home.v2.HomeMembership;
import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatar;
import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatarRp;
import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatarSnapshot;
import com.selretix.chanjing.ui.navigation.home.v2.components.HomeV2HeaderKt;
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonEntryRp;
import com.selretix.chanjing.ui.navigation.vm.HomeViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class HomeScreenContent implements Function3 {
    /**
     * 0 for the lazy-item header and 1 for the v2 avatar header; only the constructors set it,
     * never a caller-supplied value.
     */
    public final int variant;
    /**
     * Variant 0 stores a MutableIntState here, and variant 1 stores a HomeAvatar.
     */
    public final Object headerSource;
    public final boolean flag;
    public final Object avatarData;
    public final HomeMembership membership;
    public final Object modelOrState;
    public final Object activityOrAction;
    public final Object navigatorOrState;
    public final Object stateOrAction;
    public final Object customPersonOrAction;
    public final Object entryOrAction;
    public final Function1 callback;
    /**
     * Variant 0 stores a State here, and variant 1 stores the third Function0 action.
     */
    public final Object extraStateOrAction;

    /**
     * Sets every field, so each cast in invoke's variant 0 branch finds the home-screen type it
     * expects.
     */
    public HomeScreenContent(MutableIntState state, boolean flag, HomeAvatarRp avatarRp, HomeMembership homeMembership, HomeViewModel viewModel, FragmentActivity activity, Navigator navigator, State entryState, ImageCustomPersonEntryRp customPersonRp, HomeEntryRp entryRp, Function1 function1, State extraState) {
        this.variant = 0;
        this.headerSource = state;
        this.flag = flag;
        this.avatarData = avatarRp;
        this.membership = homeMembership;
        this.modelOrState = viewModel;
        this.activityOrAction = activity;
        this.navigatorOrState = navigator;
        this.stateOrAction = entryState;
        this.customPersonOrAction = customPersonRp;
        this.entryOrAction = entryRp;
        this.callback = function1;
        this.extraStateOrAction = extraState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                return HomeScreenKt.renderHomeHeaderItem((MutableIntState) this.headerSource, this.flag, (HomeAvatarRp) this.avatarData, this.membership, (HomeViewModel) this.modelOrState, (FragmentActivity) this.activityOrAction, (Navigator) this.navigatorOrState, (State) this.stateOrAction, (ImageCustomPersonEntryRp) this.customPersonOrAction, (HomeEntryRp) this.entryOrAction, this.callback, (State) this.extraStateOrAction, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                // extraStateOrAction is passed before customPersonOrAction and entryOrAction,
                // which gives back thirdAction, fourthAction and fifthAction in the order the
                // constructor received them.
                return HomeV2HeaderKt.invokeHeaderLambda((HomeAvatar) this.headerSource, (HomeAvatarSnapshot) this.avatarData, (MutableState) this.modelOrState, this.membership, (Function0) this.activityOrAction, (MutableState) this.navigatorOrState, (Function0) this.stateOrAction, (Function0) this.extraStateOrAction, (Function0) this.customPersonOrAction, (Function0) this.entryOrAction, this.flag, this.callback, (BoxWithConstraintsScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * The third action goes into extraStateOrAction and the fourth and fifth into
     * customPersonOrAction and entryOrAction; invoke reads them back in that parameter order.
     */
    public HomeScreenContent(HomeAvatar avatar, HomeAvatarSnapshot snapshot, MutableState state, HomeMembership homeMembership, Function0 firstAction, MutableState secondState, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, boolean flag, Function1 function1) {
        this.variant = 1;
        this.headerSource = avatar;
        this.avatarData = snapshot;
        this.modelOrState = state;
        this.membership = homeMembership;
        this.activityOrAction = firstAction;
        this.navigatorOrState = secondState;
        this.stateOrAction = secondAction;
        this.extraStateOrAction = thirdAction;
        this.customPersonOrAction = fourthAction;
        this.entryOrAction = fifthAction;
        this.flag = flag;
        this.callback = function1;
    }
}
