/*
 * Holds the arguments of one deferred composable call and replays them when invoked with a
 * Composer and an Integer. The constructor sets kind and decides the target. The one taking
 * Function2 slots sets kind 0, which forwards to BottomSheetScaffoldKt.h. The one starting with a
 * float sets kind 1, which renders PersonOrTeamResourceScreen. Each Object-typed field carries a
 * different type per kind and invoke casts it back by kind, so kind and field contents must always
 * come from the same constructor.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.BottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.entity.user.UserInfoData;
import com.selretix.chanjing.ui.navigation.mine.PersonOrTeamResourceScreenKt;
import com.selretix.chanjing.ui.navigation.mine.Resource;
import com.selretix.chanjing.ui.navigation.mine.itf.MineScreenItf;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomSheetLambda implements Function2 {
    /**
     * Set only by the constructors, 0 for the scaffold call and 1 for the resource screen; invoke
     * sends any value other than 0 down the resource-screen branch.
     */
    public final int kind;
    /**
     * The body-content Function2 for kind 0, the UserInfoData for kind 1.
     */
    public final Object data;
    /**
     * For kind 0 these three hold Function2 values; for kind 1 they hold the three PagerState
     * arguments, passed on in the order A, B, C.
     */
    public final Object pagerA;
    public final Object pagerB;
    public final Object pagerC;
    /**
     * A Function2 for kind 0, a Resource for kind 1.
     */
    public final Object resource;
    public final float density;
    /**
     * A Function0 for kind 0 and a Function1 for kind 1, typed as the common Function so one field
     * serves both.
     */
    public final Function onAction;
    /**
     * A BottomSheetState for kind 0, a MineScreenItf for kind 1.
     */
    public final Object itf;
    /**
     * Kind 0 hands this to h as given; kind 1 ORs in bit 0 before updateChangedFlags, so a stored
     * 6 is passed in as 7.
     */
    public final int changedFlags;
    public final int changedFlagsMask;

    /**
     * Sets kind 0 and stores the arguments in the slots invoke reads back for h: the
     * BottomSheetState goes to itf and the last int goes to changedFlagsMask.
     */
    public BottomSheetLambda(Function2 bodyContent, Function2 sheetContent, Function2 sheetGesturesEnabled, Function2 sheetShape, Function2 sheetPeekHeight, float sheetTonalElevation, Function0 floatingActionButton, int floatingActionButtonPosition, BottomSheetState sheetSwipeEnabled, int topBarScrollBehavior) {
        this.kind = 0;
        this.data = bodyContent;
        this.pagerA = sheetContent;
        this.pagerB = sheetGesturesEnabled;
        this.pagerC = sheetShape;
        this.resource = sheetPeekHeight;
        this.density = sheetTonalElevation;
        this.onAction = floatingActionButton;
        this.changedFlags = floatingActionButtonPosition;
        this.itf = sheetSwipeEnabled;
        this.changedFlagsMask = topBarScrollBehavior;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The fields are read into locals once; each branch then casts them to the types its
        // constructor stored.
        int kind = this.kind;
        Object bottomSheetState = this.itf;
        Function onAction = this.onAction;
        Object bottomSheetAnchor = this.resource;
        Object pagerState = this.pagerC;
        Object pagerState2 = this.pagerB;
        Object pagerState3 = this.pagerA;
        Object data = this.data;
        switch (kind) {
            case 0:
                Composer composer = (Composer) first;
                int changed = ((Integer) second).intValue();
                // The Integer argument reaches h unchanged, after the stored values and the
                // composer.
                return BottomSheetScaffoldKt.h((Function2) data, (Function2) pagerState3, (Function2) pagerState2, (Function2) pagerState, (Function2) bottomSheetAnchor, this.density, (Function0) onAction, this.changedFlags, (BottomSheetState) bottomSheetState, this.changedFlagsMask, composer, changed);
            default:
                Composer composer2 = (Composer) first;
                ((Integer) second).intValue();
                // The Integer argument was unboxed above only so that a wrong argument type
                // throws; the flags handed on come from changedFlags and changedFlagsMask instead.
                UserInfoData userInfoData = (UserInfoData) data;
                PagerState pagerState4 = (PagerState) pagerState3;
                PagerState pagerState5 = (PagerState) pagerState2;
                PagerState pagerState6 = (PagerState) pagerState;
                Resource resource = (Resource) bottomSheetAnchor;
                Function1 function1 = (Function1) onAction;
                MineScreenItf mineScreenItf = (MineScreenItf) bottomSheetState;
                // Bit 0 is forced before updateChangedFlags; with changedFlags 4 the value passed
                // in is 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The float comes first here, while kind 0 passes density in the middle of its
                // argument list; this branch returns Unit rather than the call's result.
                PersonOrTeamResourceScreenKt.PersonOrTeamResourceScreen(this.density, userInfoData, pagerState4, pagerState5, pagerState6, resource, function1, mineScreenItf, composer2, updateChangedFlags, this.changedFlagsMask);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 1; the float lands in density and the int pair lands in changedFlags and
     * changedFlagsMask, matching the casts in invoke's default branch.
     */
    public BottomSheetLambda(float maxHeight, UserInfoData lastChatList, PagerState lastLawElement, PagerState pageCount, PagerState settings, Resource ragWidgetManager, Function1 lastMsg, MineScreenItf lastMsgRef, int lastMsgChanged, int messageSize) {
        this.kind = 1;
        this.density = maxHeight;
        this.data = lastChatList;
        this.pagerA = lastLawElement;
        this.pagerB = pageCount;
        this.pagerC = settings;
        this.resource = ragWidgetManager;
        this.onAction = lastMsg;
        this.itf = lastMsgRef;
        this.changedFlags = lastMsgChanged;
        this.changedFlagsMask = messageSize;
    }
}
