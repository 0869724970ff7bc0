/*
 * Binds a text context-menu toolbar provider to a data provider and defers one of three provider
 * operations until invoked, with kind choosing the operation. Every call passes the same pair of
 * references, so repeated invokes act on whatever state those providers hold at that moment.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;

import kotlin.jvm.functions.Function0;

public final class ContextMenuToolbarFunction implements Function0 {
    /**
     * 0 and 1 pick specific operations; any other value takes the third.
     */
    public final int kind;
    public final AndroidTextContextMenuToolbarProvider toolbarProvider;
    public final TextContextMenuDataProvider dataProvider;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            {
                return AndroidTextContextMenuToolbarProvider.e(this.toolbarProvider, this.dataProvider);
            }
            case 1:
            {
                return AndroidTextContextMenuToolbarProvider.d(this.toolbarProvider, this.dataProvider);
            }
            default:
                return AndroidTextContextMenuToolbarProvider.b(this.toolbarProvider, this.dataProvider);
        }
    }

    public ContextMenuToolbarFunction(AndroidTextContextMenuToolbarProvider androidTextContextMenuToolbarProvider, TextContextMenuDataProvider textContextMenuDataProvider, int kind) {
        this.kind = kind;
        this.toolbarProvider = androidTextContextMenuToolbarProvider;
        this.dataProvider = textContextMenuDataProvider;
    }
}
