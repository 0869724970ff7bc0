/*
 * Re-enters one of two lifecycle effect composables when Compose recomposes. Two key objects, the
 * lifecycle owner, an effect block and two flag words are captured. Each invoke receives the
 * Composer and an Integer of change flags, unboxes the Integer and passes everything to
 * LifecycleEffectKt.m for kind 0 or LifecycleEffectKt.i otherwise.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleEffectContent implements Function2 {

    /**
     * Selects which lifecycle effect {@link #invoke} composes.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public final LifecycleOwner lifecycleOwner;

    public final Function1 block;

    /**
     * flagsA and flagsB are forwarded unchanged as the two int arguments after the block; this
     * class neither reads nor alters them.
     */
    public final int flagsA;

    public final int flagsB;

    public LifecycleEffectContent(Object first, Object second, LifecycleOwner lifecycleOwner, Function1 block, int flagsA, int flagsB, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.lifecycleOwner = lifecycleOwner;
        this.block = block;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object unitA;
        Object unitB;
        switch(this.kind) {
            case 0 -> {
                Composer mComposer = (Composer)composerArg;
                // changedArg must be an Integer, and its value goes as the last argument, after
                // the Composer.
                int i = ((Integer)changedArg).intValue();
                unitA = LifecycleEffectKt.m(this.first, this.second, this.lifecycleOwner, this.block, this.flagsA, this.flagsB, mComposer, i);
                return unitA;
            }
            default -> {
                Composer iComposer = (Composer)composerArg;
                int i = ((Integer)changedArg).intValue();
                unitB = LifecycleEffectKt.i(this.first, this.second, this.lifecycleOwner, this.block, this.flagsA, this.flagsB, iComposer, i);
                return unitB;
            }
        }
    }
}
