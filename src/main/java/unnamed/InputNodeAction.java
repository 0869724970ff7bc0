/*
 * Zero-argument supplier bound to one input node. Id 0 returns the result of initValue, and any
 * other id returns the result of initAlternateValue. Either value is computed again on each
 * invoke, not at construction.
 */
package unnamed;

import com.selretix.chanjing.net.dto.AppstoreDetailV2Dto;

import kotlin.jvm.functions.Function0;

public final class InputNodeAction implements Function0 {
    public final int classId;
    public final AppstoreDetailV2Dto.Response.InputNode inputNode;

    public InputNodeAction(AppstoreDetailV2Dto.Response.InputNode inputNode, int classId) {
        this.classId = classId;
        this.inputNode = inputNode;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return AppstoreDetailV2Dto.Response.InputNode.initValue(this.inputNode);
            default:
                return AppstoreDetailV2Dto.Response.InputNode.initAlternateValue(this.inputNode);
        }
    }
}
