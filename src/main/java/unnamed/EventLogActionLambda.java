/*
 * Wraps a String callback that passes its argument, with the captured controller, to one of two
 * static handlers on EventLogFloatWindowController picked by caseIndex.
 */
package unnamed;

import com.lannoza.reporter.EventLogFloatWindowController;

import kotlin.jvm.functions.Function1;

public final class EventLogActionLambda implements Function1 {
    public final int caseIndex;
    public final EventLogFloatWindowController controller;

    public EventLogActionLambda(EventLogFloatWindowController controller, int caseIndex) {
        this.caseIndex = caseIndex;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object p0) {
        // Label order does not matter to a Java switch, so 0 goes to onEventTypeSelected and every
        // other index goes to onCategoryQueryChanged.
        switch (caseIndex) {

            default:
                String p02 = (String) p0;

                return EventLogFloatWindowController.onCategoryQueryChanged(controller, p02);
            case 0:
                String p01 = (String) p0;

               return EventLogFloatWindowController.onEventTypeSelected(controller, p01);
        }
    }
}
