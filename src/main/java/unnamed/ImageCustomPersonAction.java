/*
 * A Function0 that runs one action on the captured ImageCustomPersonRp for a single item and
 * always returns Unit.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 calls restoreAfterAttempt and any other kind calls generate, both with the
 * captured item id.
 */
public final class ImageCustomPersonAction implements Function0 {
    public final int kind;
    /**
     * Handed unchanged to whichever call runs; no range check is made here.
     */
    public final long $itemId;
    public final ImageCustomPersonRp $rp;

    /**
     * kind comes last and only 0 is special, so any other value, negative ones included, selects
     * generate.
     */
    public ImageCustomPersonAction(ImageCustomPersonRp imageCustomPersonRp, long itemId, int kind) {
        this.kind = kind;
        this.$rp = imageCustomPersonRp;
        this.$itemId = itemId;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.$rp.restoreAfterAttempt(this.$itemId);
                return Unit.INSTANCE;
            default:
                this.$rp.generate(this.$itemId);
                return Unit.INSTANCE;
        }
    }
}
