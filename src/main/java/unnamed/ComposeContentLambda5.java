/*
 * Holds the arguments of one of three composable calls so Compose can run that call again with the
 * same values. Each constructor fixes mode and stores its arguments in the shared generic fields.
 * invoke casts those fields back to the types that mode expects, then calls the matching function
 * with the Composer and the stored flags. The field names fit only mode 0. In the other modes the
 * fields hold unrelated values, so any change to a constructor's field order must be matched in
 * invoke.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.imagecustomperson.components.ImageCustomPersonConfigPageKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda5 implements Function2 {
    /**
     * Mode is 0, 1 or 2, fixed by the constructor used. invoke sends any value other than 0 or 1
     * to the slider call.
     */
    public final int mode;
    /**
     * This field and $changed1 are passed to the target unchanged, always in this order.
     */
    public final int $changed;
    public final int $changed1;
    public final long $color;
    public final boolean $enabled;
    public final Object $onClick;
    public final Object $primaryText;
    public final Object $secondaryText;
    public final Object $tertiaryText;

    /**
     * Mode 0 takes two strings, a long color value, an untyped value that reaches the target as
     * is, an enabled flag and a click callback.
     */
    public ComposeContentLambda5(String str, String str2, long j, Object obj, boolean z, Function0 function0, int i, int i2) {
        this.mode = 0;
        this.$primaryText = str;
        this.$secondaryText = str2;
        this.$color = j;
        this.$tertiaryText = obj;
        this.$enabled = z;
        this.$onClick = function0;
        this.$changed = i;
        this.$changed1 = i2;
    }

    /**
     * In mode 2 the slider defaults, interaction source, modifier and colors fill the text slots
     * and $onClick in that order, so $onClick holds the SliderColors here.
     */
    public ComposeContentLambda5(SliderDefaults sliderDefaults, MutableInteractionSource mutableInteractionSource, Modifier modifier, SliderColors sliderColors, boolean z, long j, int i, int i2) {
        this.mode = 2;
        this.$primaryText = sliderDefaults;
        this.$secondaryText = mutableInteractionSource;
        this.$tertiaryText = modifier;
        this.$onClick = sliderColors;
        this.$enabled = z;
        this.$color = j;
        this.$changed = i;
        this.$changed1 = i2;
    }

    /**
     * In mode 1 the two Function2 lambdas go to $primaryText and $onClick, and the DrawerState
     * goes to $tertiaryText.
     */
    public ComposeContentLambda5(Function2 function2, Modifier modifier, DrawerState drawerState, boolean z, long j, Function2 function22, int i, int i2) {
        this.mode = 1;
        this.$primaryText = function2;
        this.$secondaryText = modifier;
        this.$tertiaryText = drawerState;
        this.$enabled = z;
        this.$color = j;
        this.$onClick = function22;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                String str = (String) this.$primaryText;
                String str2 = (String) this.$secondaryText;
                Function0 function0 = (Function0) this.$onClick;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                return ImageCustomPersonConfigPageKt.g(str, str2, this.$color, this.$tertiaryText, this.$enabled, function0, composer, this.$changed, this.$changed1);
            case 1:
                Function2 function2 = (Function2) this.$primaryText;
                Modifier modifier = (Modifier) this.$secondaryText;
                DrawerState drawerState = (DrawerState) this.$tertiaryText;
                Function2 function22 = (Function2) this.$onClick;
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return NavigationDrawerKt.H(function2, modifier, drawerState, this.$enabled, this.$color, function22, this.$changed, this.$changed1, composer2, intValue);
            default:
                SliderDefaults sliderDefaults = (SliderDefaults) this.$primaryText;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.$secondaryText;
                Modifier modifier2 = (Modifier) this.$tertiaryText;
                SliderColors sliderColors = (SliderColors) this.$onClick;
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return SliderDefaults.q(sliderDefaults, mutableInteractionSource, modifier2, sliderColors, this.$enabled, this.$color, this.$changed, this.$changed1, composer3, intValue2);
        }
    }
}
