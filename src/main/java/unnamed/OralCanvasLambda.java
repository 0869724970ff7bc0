/*
 * Two-argument composable lambda that replays a call with captured arguments for one of three
 * targets chosen by kind. Kind 0 calls updateOralStickerHandle, kind 1 calls
 * oralTextHandleRestart, and any other kind calls TabRowKt.j. The first constructor serves kinds 0
 * and 1 and the second fixes kind 2. As a result, the shared fields target, item, controller and
 * decoration hold different types depending on kind.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.entity.editor.EditorObjModel;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralStickerCanvasKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralTextCanvasKt;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralTextController;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OralCanvasLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final Object item;
    public final Object controller;
    public final float x;
    public final float y;
    /**
     * For kinds 0 and 1 this value is passed as the composable's last int parameter, and arg2 is
     * ignored. Kind 2 passes it as an ordinary argument and takes the trailing int from arg2.
     */
    public final int flags;
    public final Object decoration;

    /**
     * controller must be an OralCreationRp for kind 0 and an OralTextController for kind 1,
     * because each branch casts it to a different type.
     */
    public OralCanvasLambda(String id, float x, float y, EditorObjModel model, Object controller, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.target = id;
        this.x = x;
        this.y = y;
        this.item = model;
        this.controller = controller;
        this.decoration = modifier;
        this.flags = flags;
    }

    /**
     * Fixes kind 2. scopedContent is stored in decoration and the two content functions in item
     * and controller, which the default branch casts back in that order.
     */
    public OralCanvasLambda(ScrollState scrollState, Function2 content, Function2 extraContent, float x, float y, int flags, Function3 scopedContent) {
        this.kind = 2;
        this.target = scrollState;
        this.item = content;
        this.controller = extraContent;
        this.x = x;
        this.y = y;
        this.flags = flags;
        this.decoration = scopedContent;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) arg1;
                return OralStickerCanvasKt.updateOralStickerHandle((String) this.target, this.x, this.y, (EditorObjModel) this.item, (OralCreationRp) this.controller, (Modifier) this.decoration, composer, this.flags);
            case 1:
                Composer composer2 = (Composer) arg1;
                return OralTextCanvasKt.oralTextHandleRestart((String) this.target, this.x, this.y, (EditorObjModel) this.item, (OralTextController) this.controller, (Modifier) this.decoration, composer2, this.flags);
            default:
                return TabRowKt.j((ScrollState) this.target, (Function2) this.item, (Function2) this.controller, this.x, this.y, this.flags, (Function3) this.decoration, (Composer) arg1, ((Integer) arg2).intValue());
        }
    }
}
