/*
 * Stores the arguments of one of three composable calls and replays that call when invoked with a
 * Composer and an Integer. The calls are an activity navigation scaffold, a navigation suite
 * scaffold and a video grid, and the Integer is unboxed and passed as the last argument. Each
 * constructor fixes the kind and fills the same nine Object fields, whose names fit only the video
 * grid, and invoke casts each field back to the type its constructor stored. Kind numbers follow
 * the target, not constructor order: the second constructor sets kind 2 and the third sets kind 1.
 */
package unnamed;

import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteColors;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentActivity;

import com.selretix.chanjing.common.nav.ModifierNavigationSuiteScaffoldKt;
import com.selretix.chanjing.common.nav.NavigationState;
import com.selretix.chanjing.common.nav.Navigator;
import com.selretix.chanjing.common.ui.CommonActivityKt;
import com.selretix.chanjing.ui.navigation.mine.ResourceCategory;
import com.selretix.chanjing.ui.navigation.mine.itf.MineScreenItf;
import com.selretix.chanjing.ui.navigation.mine.video.VideoPageScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralDraftListRp;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralDraftListState;
import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavigationComposable implements Function2 {
    public final int kind;
    /**
     * Holds a Modifier for kinds 0 and 1 and the LazyGridState for kind 2.
     */
    public final Object gridState;
    /**
     * Holds the String for kinds 0 and 1 and the State for kind 2.
     */
    public final Object stateValue;
    public final Object draftState;
    public final Object draftRp;
    /**
     * Holds the main content Function2 for kinds 0 and 1 and the item List for kind 2.
     */
    public final Object items;
    public final Object activity;
    public final Object viewModel;
    public final Object screen;
    /**
     * Holds the Navigator for kind 0, the trailing content Function2 for kind 1 and the
     * ResourceCategory for kind 2.
     */
    public final Object category;

    /**
     * Kind 0: the NavigationState goes to activity, the Function1 to viewModel and the
     * SharedTransitionScope to screen.
     */
    public NavigationComposable(Modifier modifier, String str, NavigationSuiteScaffoldState navigationSuiteScaffoldState, Function2 function2, NavigationState navigationState, Function1 function1, SharedTransitionScope sharedTransitionScope, Navigator navigator, Function2 content) {
        this.kind = 0;
        this.gridState = modifier;
        this.stateValue = str;
        this.draftState = navigationSuiteScaffoldState;
        this.draftRp = function2;
        this.activity = navigationState;
        this.viewModel = function1;
        this.screen = sharedTransitionScope;
        this.category = navigator;
        this.items = content;
    }

    public NavigationComposable(LazyGridState lazyGridState, State state, OralDraftListState oralDraftListState, OralDraftListRp oralDraftListRp, List list, FragmentActivity fragmentActivity, VideoAndDraftViewModel videoAndDraftViewModel, MineScreenItf mineScreenItf, ResourceCategory resourceCategory) {
        this.kind = 2;
        this.gridState = lazyGridState;
        this.stateValue = state;
        this.draftState = oralDraftListState;
        this.draftRp = oralDraftListRp;
        this.items = list;
        this.activity = fragmentActivity;
        this.viewModel = videoAndDraftViewModel;
        this.screen = mineScreenItf;
        this.category = resourceCategory;
    }

    /**
     * Kind 1: the horizontal alignment goes to activity, the colors to viewModel and the vertical
     * arrangement to screen.
     */
    public NavigationComposable(String str, NavigationSuiteScaffoldState navigationSuiteScaffoldState, Function2 function2, Alignment.Horizontal horizontal, Modifier modifier, NavigationSuiteColors navigationSuiteColors, Arrangement.Vertical vertical, Function2 content, Function2 trailingContent) {
        this.kind = 1;
        this.stateValue = str;
        this.draftState = navigationSuiteScaffoldState;
        this.draftRp = function2;
        this.activity = horizontal;
        this.gridState = modifier;
        this.viewModel = navigationSuiteColors;
        this.screen = vertical;
        this.items = content;
        this.category = trailingContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                int intValue = ((Integer) obj2).intValue();
                return CommonActivityKt.recomposeNavigationScaffold((Modifier) this.gridState, (String) this.stateValue, (NavigationSuiteScaffoldState) this.draftState, (Function2) this.draftRp, (NavigationState) this.activity, (Function1) this.viewModel, (SharedTransitionScope) this.screen, (Navigator) this.category, (Function2) this.items, (Composer) obj, intValue);
            case 1:
                int intValue2 = ((Integer) obj2).intValue();
                return ModifierNavigationSuiteScaffoldKt.recomposeNavigationSuiteScaffold((String) this.stateValue, (NavigationSuiteScaffoldState) this.draftState, (Function2) this.draftRp, (Alignment.Horizontal) this.activity, (Modifier) this.gridState, (NavigationSuiteColors) this.viewModel, (Arrangement.Vertical) this.screen, (Function2) this.items, (Function2) this.category, (Composer) obj, intValue2);
            // Kind 2, and any other kind, casts the fields to the grid types, so only an object
            // built by the second constructor fits here.
            default:
                int intValue3 = ((Integer) obj2).intValue();
                return VideoPageScreenKt.recomposeVideoGrid((LazyGridState) this.gridState, (State) this.stateValue, (OralDraftListState) this.draftState, (OralDraftListRp) this.draftRp, (List) this.items, (FragmentActivity) this.activity, (VideoAndDraftViewModel) this.viewModel, (MineScreenItf) this.screen, (ResourceCategory) this.category, (Composer) obj, intValue3);
        }
    }
}
