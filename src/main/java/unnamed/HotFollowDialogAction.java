/*
 * Pairs an onChange function with a Compose MutableState, and kind decides what invoke does. It
 * either resets the state to false and reports a fixed Boolean, forwards the state's current
 * value, or passes an enable or disable intent to applySubtitleEditIntent. The state's value type
 * has to match the kind: a Set for kinds 2 and 5, and a Boolean for kind 6 and above.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowDialogsKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.SubtitleTextColorPageKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowSubtitleEditIntent;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HotFollowDialogAction implements Function0 {
    public final int kind;
    public final Function1 onChange;
    public final MutableState state;

    public HotFollowDialogAction(Function1 onChange, MutableState state, int kind) {
        this.kind = kind;
        this.onChange = onChange;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = this.onChange;
        MutableState playerDriver = this.state;
        switch (this.kind) {
            case 0:
                // The state is set to false before onChange runs, so the callback already sees the
                // cleared state. Kind 0 reports false and kind 1 reports true.
                playerDriver.setValue(Boolean.FALSE);
                function1.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                playerDriver.setValue(Boolean.FALSE);
                function1.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                // Casting to Set throws ClassCastException if the state holds another type, while
                // a null value passes the cast unchanged.
                function1.invoke((Set) playerDriver.getValue());
                return Unit.INSTANCE;
            case 3:
                Set set = HotFollowDialogsKt.defaultSheetValues;
                // Kind 3 disables and kind 4 enables, each through a SetEnabled intent handed to
                // applySubtitleEditIntent together with the state and onChange.
                SubtitleTextColorPageKt.applySubtitleEditIntent(new HotFollowSubtitleEditIntent.SetEnabled(false), playerDriver, function1);
                return Unit.INSTANCE;
            case 4:
                Set set2 = HotFollowDialogsKt.defaultSheetValues;
                SubtitleTextColorPageKt.applySubtitleEditIntent(new HotFollowSubtitleEditIntent.SetEnabled(true), playerDriver, function1);
                return Unit.INSTANCE;
            case 5:
                function1.invoke((Set) playerDriver.getValue());
                return Unit.INSTANCE;
            case 6:
                Boolean value = (Boolean) playerDriver.getValue();
                // Unboxing makes a null state value throw NullPointerException before onChange is
                // reached.
                value.booleanValue();
                function1.invoke(value);
                return Unit.INSTANCE;
            default:
                Boolean value2 = (Boolean) playerDriver.getValue();
                value2.booleanValue();
                function1.invoke(value2);
                return Unit.INSTANCE;
        }
    }
}
