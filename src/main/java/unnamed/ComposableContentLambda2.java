/*
 * Packages a Modifier and a flag int as a two-argument Compose content function of a Composer and
 * an Integer, with kind choosing which composable runs. Kind 0 forwards the boxed Integer to
 * BoxKt.a and any kind outside 0 to 3 forwards it to TimePickerKt.B, both returning that call's
 * result. Kinds 1 to 3 call an app composable and return Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.mine.MineCenterScreenKt;
import com.selretix.chanjing.ui.navigation.mine.ResourceScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda2 implements Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * Flag word handed to the target composable; kinds 1 to 3 pass it through updateChangedFlags
     * after setting its lowest bit.
     */
    public final int changedFlags;

    public ComposableContentLambda2(Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                Integer integer = (Integer) obj2;
                return BoxKt.a(this.modifier, this.changedFlags, composer, integer);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // OR-ing in 1 sets the lowest bit before updateChangedFlags, so a stored value of
                // 6 is passed on as 7, while a value that is already odd stays the same.
                MineCenterScreenKt.UserInviteMineItem(this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                ResourceScreenKt.CreateVoiceButton(this.modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                ResourceScreenKt.CreateVoiceButton(this.modifier, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                Integer integer5 = (Integer) obj2;
                return TimePickerKt.B(this.modifier, this.changedFlags, composer5, integer5);
        }
    }
}
