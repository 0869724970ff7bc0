/*
 * Wraps a Density in a one-argument function, so that a density-dependent conversion can be passed
 * where a Function1 is expected. invoke casts its argument to Float for kinds 0, 1, 3 and 5, or to
 * FontVariation.Setting for kinds 2 and 4. It then forwards the argument, together with the stored
 * density, to the static helper that kind selects.
 */
package unnamed;

import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.BottomSheetState;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material3.SwipeToDismissBoxDefaults;
import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt;
import androidx.compose.ui.text.googlefonts.FontVariationSettingsKt;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class DensityConverter implements Function1 {
    // Selects which density-based conversion this instance forwards to.
    public final int kind;
    public final Density density;

    public DensityConverter(Density density, int i) {
        this.kind = i;
        this.density = density;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return BottomDrawerState.b(this.density, (Float) obj);
            case 1:
                return BottomSheetState.a(this.density, (Float) obj);
            case 2:
                return FontVariationSettingsKt.a(this.density, (FontVariation.Setting) obj);
            case 3:
                return ModalBottomSheetState.b(this.density, (Float) obj);
            case 4:
                return PlatformFontVariationSettings_androidKt.a(this.density, (FontVariation.Setting) obj);
            // Every kind other than 0 to 4 ends here and expects a Float; passing a
            // FontVariation.Setting here throws ClassCastException.
            default:
                return SwipeToDismissBoxDefaults.a(this.density, (Float) obj);
        }
    }
}
