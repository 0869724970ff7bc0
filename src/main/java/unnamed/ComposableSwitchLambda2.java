/*
 * Keeps six untyped captured values, a change mask and a mode. On invoke with a Composer and an
 * Integer, it casts the values back and replays one composable call. Modes 0 to 4 pick a bottom
 * sheet scaffold, a ComposableLambdaImpl call, the image style page, a scaffold and a creation
 * settings dialog; any other mode reaches the wide navigation rail. Three constructors fix modes
 * 3, 4 and 5 from their typed parameters, while the general one takes any mode, so which field
 * holds a value depends on the constructor used.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.ModalWideNavigationRailProperties;
import androidx.compose.material3.RailPredictiveBackState;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.WideNavigationRail_androidKt;
import androidx.compose.material3.internal.MutableWindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.paging.compose.LazyPagingItems;

import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.ImageCustomPersonStylePageKt;
import com.selretix.chanjing.ui.navigation.imagecustomperson.itf.ImageCustomPersonStyleItf;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCustomPersonState;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda holding six captured values; the mode picks which composable is invoked.
 */
public final class ComposableSwitchLambda2 implements Function2 {

    /**
     * Each field's type changes with the mode. For example, first is a Function2 in modes 0, 3, 4
     * and 5, but a ComposableLambdaImpl in mode 1 and a UiState in mode 2.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    public final Object sixth;

    /**
     * Captured mask forwarded to every target; modes 2 and 4 OR in bit 1 before passing it on.
     */
    public final int changed;

    /**
     * Fixed at 3, 4 or 5 by the typed constructors, or set to any value through the general one;
     * unmatched values end in the default branch.
     */
    public final int mode;

    /**
     * Scaffold constructor: the Function3 is stored in fifth and the insets in sixth, which is
     * where case 3 reads them back.
     */
    public ComposableSwitchLambda2(int changed, Function2 first, Function3 fifth, Function2 second, Function2 third, MutableWindowInsets sixth, Function2 fourth) {
        this.mode = 3;
        this.changed = changed;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.sixth = sixth;
        this.fourth = fourth;
    }

    /**
     * Dialog constructor: the state goes to second and the Function2 to first, matching the casts
     * in case 4.
     */
    public ComposableSwitchLambda2(TextImageCustomPersonState second, Function0 fifth, Function2 first, Function0 third, Function0 fourth, Function0 sixth, int changed) {
        this.mode = 4;
        this.second = second;
        this.fifth = fifth;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.changed = changed;
    }

    /**
     * Stores the values in order under a caller-chosen mode; modes 0 to 2 can only be reached
     * through this constructor.
     */
    public ComposableSwitchLambda2(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int changed, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
    }

    /**
     * Navigation rail constructor. Mode 5 has no case label, so it runs through the default
     * branch.
     */
    public ComposableSwitchLambda2(Function0 fifth, ModalWideNavigationRailProperties second, Function1 third, Function0 fourth, RailPredictiveBackState sixth, Function2 first, int changed) {
        this.mode = 5;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.first = first;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Function2 function = (Function2) this.first;
                Function2 function1 = (Function2) this.second;
                Function2 function2 = (Function2) this.third;
                Function2 function3 = (Function2) this.fourth;
                Function0 function0 = (Function0) this.fifth;
                SheetState sheetState = (SheetState) this.sixth;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The changed mask goes seventh, after the sheet state, and the Integer from
                // invoke goes last.
                return BottomSheetScaffoldKt.k(function, function1, function2, function3, function0, sheetState, this.changed, composer, intValue);
            case 1:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.first;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // second to sixth are forwarded uncast as plain Objects, so their types are
                // whatever the caller stored.
                return ComposableLambdaImpl.i(composableLambdaImpl, this.second, this.third, this.fourth, this.fifth, this.sixth, this.changed, composer2, intValue2);
            case 2:
                UiState uiState = (UiState) this.first;
                UiState uiState2 = (UiState) this.second;
                String str = (String) this.third;
                UiState uiState3 = (UiState) this.fourth;
                LazyPagingItems lazyPagingItems = (LazyPagingItems) this.fifth;
                ImageCustomPersonStyleItf imageCustomPersonStyleItf = (ImageCustomPersonStyleItf) this.sixth;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming Integer is only cast, which still throws if it is null or not an
                // Integer. The mask passed on is the captured one with bit 1 set; for example,
                // changed 6 gives 6 | 1 = 7 before updateChangedFlags.
                ImageCustomPersonStylePageKt.ImageCustomPersonStylePage(uiState, uiState2, str, uiState3, lazyPagingItems, imageCustomPersonStyleItf, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Function2 firstFunction = (Function2) this.first;
                Function3 threeArgFunction = (Function3) this.fifth;
                Function2 secondFunction = (Function2) this.second;
                Function2 thirdFunction = (Function2) this.third;
                MutableWindowInsets mutableWindowInsets = (MutableWindowInsets) this.sixth;
                Function2 fourthFunction = (Function2) this.fourth;
                Composer composer4 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                // Unlike the other branches, the mask leads the argument list here.
                return ScaffoldKt.d(this.changed, firstFunction, threeArgFunction, secondFunction, thirdFunction, mutableWindowInsets, fourthFunction, composer4, intValue3);
            case 4:
                TextImageCustomPersonState state = (TextImageCustomPersonState) this.second;
                Function0 onNegativeClick = (Function0) this.fifth;
                Function2 viewModel = (Function2) this.first;
                Function0 onCheckedChange = (Function0) this.third;
                Function0 function02 = (Function0) this.fourth;
                Function0 function03 = (Function0) this.sixth;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                RoundedCornerShape cardShape = TextImageCustomPersonScreenKt.cardShape;
                // Same mask handling as case 2: the incoming Integer is ignored, and changed | 1
                // goes through updateChangedFlags.
                TextImageCustomPersonScreenKt.CreationSettingsDialog(state, onNegativeClick, viewModel, onCheckedChange, function02, function03, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Function0 function04 = (Function0) this.fifth;
                ModalWideNavigationRailProperties dialogProperties = (ModalWideNavigationRailProperties) this.second;
                Function1 function12 = (Function1) this.third;
                Function0 function05 = (Function0) this.fourth;
                RailPredictiveBackState railState = (RailPredictiveBackState) this.sixth;
                Function2 content = (Function2) this.first;
                Composer composer6 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                // Handles mode 5 and any other unmatched value. The changed mask sits between the
                // content lambda and the Composer.
                return WideNavigationRail_androidKt.a(function04, dialogProperties, function12, function05, railState, content, this.changed, composer6, intValue4);
        }
    }
}
