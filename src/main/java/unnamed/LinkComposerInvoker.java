/*
 * Wraps a LinkComposer as a no-argument function that passes it to one of two static LinkComposer
 * members chosen by type: 0 calls f, any other value calls b, and the result is returned
 * unchanged.
 */
package unnamed;

import androidx.compose.runtime.LinkComposer;

import kotlin.jvm.functions.Function0;

public final class LinkComposerInvoker implements Function0 {
    public final int type;
    public final LinkComposer composer;

    public LinkComposerInvoker(LinkComposer linkComposer, int i) {
        this.type = i;
        this.composer = linkComposer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return LinkComposer.f(this.composer);
            default:
                return LinkComposer.b(this.composer);
        }
    }
}
