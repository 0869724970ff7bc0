/*
 * Composable wrapper for a context menu area around a text field selection. On invoke it unpacks
 * the composer and change bits. It forwards them with the captured selection state, enabled flag,
 * inner content and flags. Kind 0 routes to the common context menu area function; every other
 * kind goes to the Android context menu function.
 */
package unnamed;

import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Context menu area content for a text field selection; {@code kind} selects the implementation. */
public final class ContextMenuContent implements Function2 {
    public final int kind;
    public final TextFieldSelectionState state;
    public final boolean enabled;
    public final Function2 content;
    /**
     * Passed through unchanged ahead of the composer and its change bits; the callee interprets
     * it.
     */
    public final int flags;

    public ContextMenuContent(final TextFieldSelectionState state, final boolean enabled, final Function2 content, final int flags, final int kind) {
        this.kind = kind;
        this.state = state;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final int kind = this.kind;
        switch (kind) {
        case 0: {
            final Composer composer = (Composer)p1;
            final int intValue = (int)p2;
            return CommonContextMenuAreaKt.d(this.state, this.enabled, this.content, this.flags, composer, intValue);
        }
        default: {
            final Composer composer = (Composer)p1;
            final int intValue = (int)p2;
            return ContextMenu_androidKt.a(this.state, this.enabled, this.content, this.flags, composer, intValue);
        }
        }
    }
}
