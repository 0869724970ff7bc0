/*
 * Supplies a value from AsynchronousMediaCodecAdapter.Factory on each get call, built from the
 * stored int by helper b for kind 0 and by helper a for any other kind.
 */
package unnamed;

import androidx.media3.exoplayer.mediacodec.AsynchronousMediaCodecAdapter;

import com.google.common.base.Supplier;

public final class MediaCodecAdapterSupplier implements Supplier {
    public final int kind;
    /**
     * Both kinds receive this same int, and nothing here checks its range.
     */
    public final int argument;

    public MediaCodecAdapterSupplier(int argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        int i = this.kind;
        int argument = this.argument;
        switch (i) {
            case 0:
                return AsynchronousMediaCodecAdapter.Factory.b(argument);
            default:
                return AsynchronousMediaCodecAdapter.Factory.a(argument);
        }
    }
}
