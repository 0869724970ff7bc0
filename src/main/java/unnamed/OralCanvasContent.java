/*
 * Draws either a sticker object or a text overlay item inside a Box scope. The owner is cast to
 * OralCreationRp for variant 0 and to OralTextController for any other variant. It is then passed
 * with the item id, width, height and deleting state to the matching canvas function, whose result
 * is returned. The Composer and int are unpacked separately inside each branch.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralStickerCanvasKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralTextCanvasKt;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralTextController;

import kotlin.jvm.functions.Function2;

final public class OralCanvasContent implements Function2 {
    public final int variant;
    public final BoxScope boxScope;
    /**
     * Typed as Object because its class depends on the variant. A mismatch throws
     * ClassCastException at invoke, not at construction.
     */
    public final Object owner;
    public final String itemId;
    public final float width;
    public final float height;
    /**
     * Handed on as the State object itself rather than its current value, so the callee reads it.
     */
    public final State deleting;

    /**
     * Takes the concrete BoxScopeInstance but stores it as the BoxScope interface.
     */
    public OralCanvasContent(BoxScopeInstance boxScopeInstance, Object owner, String itemId, float width, float height, State deleting, int variant) {
        this.variant = variant;
        this.boxScope = boxScopeInstance;
        this.owner = owner;
        this.itemId = itemId;
        this.width = width;
        this.height = height;
        this.deleting = deleting;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Object owner = this.owner;
        switch (variant) {
            case 0: {
                OralCreationRp oralCreationRp = (OralCreationRp) owner;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return OralStickerCanvasKt.oralStickerObjectBoxContent(this.boxScope, oralCreationRp, this.itemId, this.width, this.height, this.deleting, composer, intValue);
            }
            // Every variant other than 0 treats the owner as a text controller.
            default: {
                OralTextController oralTextController = (OralTextController) owner;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return OralTextCanvasKt.renderOralTextOverlay(this.boxScope, oralTextController, this.itemId, this.width, this.height, this.deleting, composer, intValue);
            }
        }
    }
}
