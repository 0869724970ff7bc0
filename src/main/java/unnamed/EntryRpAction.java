/*
 * Zero-argument action that resets an ImageCustomPersonEntryRp and then acts on a HomeEntryRp,
 * with kind choosing the second step. It returns Unit, so it can stand in for a Kotlin () -> Unit
 * callback.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.home.v2.HomeEntryRp;
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonEntryRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EntryRpAction implements Function0 {
    public final int kind;
    public final ImageCustomPersonEntryRp imageCustomPersonEntryRp;
    public final HomeEntryRp homeEntryRp;

    public EntryRpAction(ImageCustomPersonEntryRp imageCustomPersonEntryRp, HomeEntryRp homeEntryRp, int kind) {
        this.kind = kind;
        this.imageCustomPersonEntryRp = imageCustomPersonEntryRp;
        this.homeEntryRp = homeEntryRp;
    }

    @Override
    public final Object invoke() {
        HomeEntryRp homeEntryRp = this.homeEntryRp;
        ImageCustomPersonEntryRp imageCustomPersonEntryRp = this.imageCustomPersonEntryRp;
        // Kind 0 resets both objects. Any other value, 1 or not, resets the image entry and then
        // calls createVideoAvatar, so a kind of 5 behaves like 1. The image entry is reset first
        // in every branch.
        switch (this.kind) {
            case 0:
                imageCustomPersonEntryRp.reset();
                homeEntryRp.reset();
                return Unit.INSTANCE;
            case 1:
                imageCustomPersonEntryRp.reset();
                homeEntryRp.createVideoAvatar();
                return Unit.INSTANCE;
            default:
                imageCustomPersonEntryRp.reset();
                homeEntryRp.createVideoAvatar();
                return Unit.INSTANCE;
        }
    }
}
