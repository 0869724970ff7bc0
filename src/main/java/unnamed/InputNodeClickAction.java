/*
 * Acts as a no-argument click action that routes a captured InNode to a GenerateDialogItf callback
 * and returns Unit. Which constructor is used sets the mode.
 */
package unnamed;

import com.selretix.chanjing.db.pojo.comfy.InNode;
import com.selretix.chanjing.db.pojo.comfy.InputNodeType;
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InputNodeClickAction implements Function0 {
    public final GenerateDialogItf itf;
    public final InNode node;
    public final int mode;

    /**
     * Node-first argument order selects mode 1, the branch that checks the input type.
     */
    public InputNodeClickAction(InNode node, GenerateDialogItf generateDialogItf) {
        this.mode = 1;
        this.node = node;
        this.itf = generateDialogItf;
    }

    /**
     * Interface-first argument order selects mode 0, which always calls onNodeReset.
     */
    public InputNodeClickAction(GenerateDialogItf generateDialogItf, InNode node) {
        this.mode = 0;
        this.itf = generateDialogItf;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.itf.onNodeReset(this.node);
                return Unit.INSTANCE;
            default:
                // Only AUDIO and AUDIO_LIBRARY nodes are sent to onNodeEdited. Every other input
                // type is reset instead.
                if (this.node.getInputNodeType() != InputNodeType.AUDIO && this.node.getInputNodeType() != InputNodeType.AUDIO_LIBRARY) {
                    this.itf.onNodeReset(this.node);
                } else {
                    this.itf.onNodeEdited(this.node);
                }
                return Unit.INSTANCE;
        }
    }
}
