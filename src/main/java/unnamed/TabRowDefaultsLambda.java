/*
 * Wraps a call on a TabRowDefaults instance so that it can run later from a composer and flags. It
 * captures a modifier, a float, a long and two masks. invoke forwards them, with the composer and
 * the unboxed flags, to TabRowDefaults.d for variant 0 or to TabRowDefaults.a otherwise, and
 * returns that result.
 */
package unnamed;

import androidx.compose.material.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class TabRowDefaultsLambda implements Function2 {
    public final int variant;
    public final TabRowDefaults defaults;
    public final Modifier modifier;
    public final float size;
    public final long color;
    public final int changed;
    public final int defaultMask;

    public TabRowDefaultsLambda(TabRowDefaults tabRowDefaults, Modifier modifier, float size, long color, int changed, int defaultMask, int variant) {
        this.variant = variant;
        this.defaults = tabRowDefaults;
        this.modifier = modifier;
        this.size = size;
        this.color = color;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        int variant = this.variant;
        TabRowDefaults tabRowDefaults = this.defaults;
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerObject;
                // The incoming flags are unboxed and passed on as given, next to the unchanged
                // captured masks, so a null flags object throws here.
                int intValue = ((Integer) flagsObject).intValue();
                return TabRowDefaults.d(tabRowDefaults, this.modifier, this.size, this.color, this.changed, this.defaultMask, composer, intValue);
            default:
                Composer composer2 = (Composer) composerObject;
                int intValue2 = ((Integer) flagsObject).intValue();
                return TabRowDefaults.a(tabRowDefaults, this.modifier, this.size, this.color, this.changed, this.defaultMask, composer2, intValue2);
        }
    }
}
