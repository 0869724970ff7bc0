/*
 * Holds an int, a long and flags and emits one of three composables when invoked with a Composer
 * and an Integer: kind 0 calls l and kind 1 calls a on
 * DefaultTextContextMenuDropdownProvider_androidKt, any other kind calls beanPrice.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;

import kotlin.jvm.functions.Function2;

public final class TextContextMenuComposable implements Function2 {
    // Selects which composable is rendered
    public final int kind;
    public final int value;
    public final long amount;
    public final int flags;

    public TextContextMenuComposable(int value, int flags, int kind, long amount) {
        this.kind = kind;
        this.value = value;
        this.amount = amount;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // Kinds 0 and 1 pass the incoming Integer last, after flags.
                return DefaultTextContextMenuDropdownProvider_androidKt.l(this.value, this.amount, this.flags, composer, changed);
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                return DefaultTextContextMenuDropdownProvider_androidKt.a(this.value, this.amount, this.flags, composer2, changed2);
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // beanPrice takes the composer before flags and never sees the incoming Integer,
                // which is unboxed only to fail on null.
                return TextImageCustomPersonScreenKt.beanPrice(this.value, this.amount, composer3, this.flags);
        }
    }
}
