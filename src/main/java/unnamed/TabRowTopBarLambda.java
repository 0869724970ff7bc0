/*
 * Defers one of three composable calls until Compose supplies the Composer and an int. Types 0 and
 * 1 pass a TabRowDefaults receiver and a Modifier to TabRowDefaults.d and TabRowDefaults.b. Any
 * other type calls the image custom person top bar with a String title and a Function0. The types
 * of the first and second fields change with the kind, so they must be built to match it.
 */
package unnamed;

import androidx.compose.material3.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.imagecustomperson.components.ImageCustomPersonStylePageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TabRowTopBarLambda implements Function2 {
    public final int type;
    public final Object first;
    public final Object second;
    public final float size;
    public final long color;
    public final int changed;
    public final int defaultFlags;

    public TabRowTopBarLambda(Object obj, Object obj2, float f, long j, int i, int i2, int i3) {
        this.type = i3;
        this.first = obj;
        this.second = obj2;
        this.size = f;
        this.color = j;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0: {
                TabRowDefaults tabRowDefaults = (TabRowDefaults) this.first;
                Modifier modifier = (Modifier) this.second;
                return TabRowDefaults.d(tabRowDefaults, modifier, this.size, this.color, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            }
            case 1: {
                TabRowDefaults tabRowDefaults2 = (TabRowDefaults) this.first;
                Modifier modifier2 = (Modifier) this.second;
                return TabRowDefaults.b(tabRowDefaults2, modifier2, this.size, this.color, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            }
            default:
                // Only this branch sets the lowest bit of the changed mask and runs it through
                // updateChangedFlags; the tab row branches pass changed and defaultFlags as
                // captured. This branch returns Unit itself after the call.
                ImageCustomPersonStylePageKt.ImageCustomPersonTopBar__J8mCjc((String) this.first, (Function0) this.second, this.size, this.color, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
