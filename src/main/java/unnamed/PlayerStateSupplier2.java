/*
 * Yields one value derived from a Media3 SimpleBasePlayer.State as a Guava Supplier. get passes
 * the stored state to one of ten static SimpleBasePlayer methods chosen by kind. Kinds 0 to 8 each
 * have their own case, and any other value uses SimpleBasePlayer.h. Nothing is cached, so every
 * get call repeats the lookup on the same state object.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

import com.google.common.base.Supplier;

public final class PlayerStateSupplier2 implements Supplier {
    // Selects which state value is supplied.
    public final int kind;
    public final SimpleBasePlayer.State state;

    public PlayerStateSupplier2(SimpleBasePlayer.State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return SimpleBasePlayer.r(this.state);
            case 1:
                return SimpleBasePlayer.e(this.state);
            case 2:
                return SimpleBasePlayer.l0(this.state);
            case 3:
                return SimpleBasePlayer.k0(this.state);
            case 4:
                return SimpleBasePlayer.T(this.state);
            case 5:
                return SimpleBasePlayer.o0(this.state);
            case 6:
                return SimpleBasePlayer.k(this.state);
            case 7:
                return SimpleBasePlayer.B(this.state);
            case 8:
                return SimpleBasePlayer.t(this.state);
            default:
                return SimpleBasePlayer.h(this.state);
        }
    }
}
