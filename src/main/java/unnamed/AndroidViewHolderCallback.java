/*
 * A one-argument callback that holds an AndroidViewHolder and a LayoutNode. It passes both to one
 * of three static helpers, together with the invoke argument cast to the type that kind asks for,
 * and returns whatever that helper returns.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.compose.ui.viewinterop.AndroidViewHolder$layoutNode$1$5;

import kotlin.jvm.functions.Function1;

public final class AndroidViewHolderCallback implements Function1 {
    public final AndroidViewHolder holder;
    public final LayoutNode node;

    public AndroidViewHolderCallback(AndroidViewHolder androidViewHolder, LayoutNode layoutNode, int i) {
        this.kind = i;
        this.holder = androidViewHolder;
        this.node = layoutNode;
    }

    /**
     * Kind sets the expected argument type: 0 wants LayoutCoordinates, 1 an Owner, and any other
     * value a Placeable.PlacementScope. An argument of the wrong type throws ClassCastException.
     */
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AndroidViewHolder.e(this.holder, this.node, (LayoutCoordinates) obj);
            case 1:
                return AndroidViewHolder.i(this.holder, this.node, (Owner) obj);
            default:
                return AndroidViewHolder$layoutNode$1$5.b(this.holder, this.node, (Placeable.PlacementScope) obj);
        }
    }
}
