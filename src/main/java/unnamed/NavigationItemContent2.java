/*
 * Composable restart lambda for a navigation item. It stores four slot lambdas, a selected flag,
 * two callbacks and flags. On invoke it unpacks the composer and change bits and replays
 * everything into a static item function. Kind 0 targets the navigation bar variant and any other
 * kind the navigation rail variant, with identical argument order.
 */
package unnamed;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Navigation bar or rail item content, chosen by {@code kind}. */
public final class NavigationItemContent2 implements Function2 {
    public final int kind;
    /**
     * The four slot fields are forwarded by position. Because all share the Function2 type,
     * swapping two at construction swaps them in the call without any type error.
     */
    public final Function2 firstSlot;
    public final Function2 secondSlot;
    public final Function2 thirdSlot;
    public final Function2 fourthSlot;
    public final boolean selected;
    public final Function0 onSelect;
    public final Function0 onLongSelect;
    /**
     * Passed through unchanged, just before the composer, to the item function.
     */
    public final int flags;

    public NavigationItemContent2(final Function2 firstSlot, final Function2 secondSlot, final Function2 thirdSlot, final Function2 fourthSlot, final boolean selected, final Function0 onSelect, final Function0 onLongSelect, final int flags, final int kind) {
        this.kind = kind;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        this.selected = selected;
        this.onSelect = onSelect;
        this.onLongSelect = onLongSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final int kind = this.kind;
        switch (kind) {
            case 0: {
                final Composer composer = (Composer)p1;
                final int intValue = (int)p2;
                return NavigationBarKt.i(this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.selected, this.onSelect, this.onLongSelect, this.flags, composer, intValue);
            }
            default: {
                final Composer composer = (Composer)p1;
                final int intValue = (int)p2;
                return NavigationRailKt.b(this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.selected, this.onSelect, this.onLongSelect, this.flags, composer, intValue);
            }
        }
    }
}
