/*
 * Reads from a GapComposer each time it is invoked: kind 0 returns GapComposer.b of the stored
 * composer and any other kind returns GapComposer.d.
 */
package unnamed;

import androidx.compose.runtime.GapComposer;

import kotlin.jvm.functions.Function0;

public final class GapComposerGetter implements Function0 {
    public final int kind;
    public final GapComposer composer;

    public GapComposerGetter(GapComposer gapComposer, int i) {
        this.kind = i;
        this.composer = gapComposer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return GapComposer.b(this.composer);
            default:
                return GapComposer.d(this.composer);
        }
    }
}
