/*
 * Performs a home template tap as a no-argument function by passing the item at a fixed index of a
 * list to a callback. The constructor's parameter order picks the kind, and only kind 1 reports a
 * homeTemplateClick event first.
 */
package unnamed;

import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ext.report.SimpleReport;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HomeTemplateClickAction implements Function0 {
    public final int kind;
    public final int index;
    public final Function1 callback;
    public final List items;

    public HomeTemplateClickAction(int index, Function1 callback, List items) {
        this.kind = 1;
        this.index = index;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        List items = this.items;
        Function1 callback = this.callback;
        int position = this.index;
        switch (this.kind) {
            case 0:
                // index must be valid for items, or items.get throws IndexOutOfBoundsException.
                callback.invoke(items.get(position));
                return Unit.INSTANCE;
            default:
                // The report uses a one-based position, so index 2 is reported as 3.
                ExtensionKt.reportEvent(SimpleReport.INSTANCE.homeTemplateClick(position + 1));
                callback.invoke(items.get(position));
                return Unit.INSTANCE;
        }
    }

    /**
     * This parameter order (callback, list, index) gives kind 0, which skips the report.
     */
    public HomeTemplateClickAction(Function1 callback, List items, int index) {
        this.kind = 0;
        this.callback = callback;
        this.items = items;
        this.index = index;
    }
}
