/*
 * Wraps a click as a no-argument callback that hands an element of the captured list to the
 * captured item handler and returns Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListItemClickAction implements Function0 {
    public final int index;
    public final List items;
    public final Function1 onItemClick;

    public ListItemClickAction(Function1 onItemClick, List items, int index) {
        super();
        this.index = index;
        this.onItemClick = onItemClick;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        List items = this.items;
        Function1 onItemClick = this.onItemClick;
        // Whatever value index holds, both branches pass the list's first element, so an empty
        // list makes items.get(0) throw IndexOutOfBoundsException.
        switch (this.index) {
            case 0: {
                onItemClick.invoke(items.get(0));
                break;
            }
            default: {
                onItemClick.invoke(items.get(0));
            }
        }
        return Unit.INSTANCE;
    }
}
