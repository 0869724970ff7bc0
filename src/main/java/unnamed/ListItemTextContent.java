/*
 * Packages a color, a typography token, a content lambda and a changed-flag int into a Function2
 * of Composer and Integer. The captured values are then handed to one of four ListItemKt functions
 * when the wrapper is invoked.
 */
package unnamed;

import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ListItemTextContent implements Function2 {
    public final int variant;
    public final long color;
    public final TypographyKeyTokens textToken;
    public final Function2 content;
    public final int changed;

    public ListItemTextContent(long color, TypographyKeyTokens typographyKeyTokens, Function2 function2, int changed, int variant) {
        this.variant = variant;
        this.color = color;
        this.textToken = typographyKeyTokens;
        this.content = function2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0, 1 and 2 select ListItemKt.z, d and k, and any other value selects P. All
        // four receive identical arguments, so only the variant decides which one runs.
        switch (this.variant) {
            case 0:
                return ListItemKt.z(this.color, this.textToken, this.content, this.changed, (Composer) obj, (Integer) obj2);
            case 1:
                return ListItemKt.d(this.color, this.textToken, this.content, this.changed, (Composer) obj, (Integer) obj2);
            case 2:
                return ListItemKt.k(this.color, this.textToken, this.content, this.changed, (Composer) obj, (Integer) obj2);
            default:
                return ListItemKt.P(this.color, this.textToken, this.content, this.changed, (Composer) obj, (Integer) obj2);
        }
    }
}
