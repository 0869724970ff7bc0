/*
 * Defers a click handler on a MyScriptController until invoked. Kind 0 calls the empty-button
 * handler and every other kind calls the view-more handler; invoke returns whatever that handler
 * returns.
 */
package unnamed;

import com.selretix.chanjing.ui.mine.script.MyScriptController;

import kotlin.jvm.functions.Function0;

public final class ScriptControllerGetter implements Function0 {
    public final int kind;
    public final MyScriptController controller;

    public ScriptControllerGetter(MyScriptController myScriptController, int i) {
        this.kind = i;
        this.controller = myScriptController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MyScriptController.onEmptyButtonClick(this.controller);
            default:
                return MyScriptController.onViewMoreClick(this.controller);
        }
    }
}
