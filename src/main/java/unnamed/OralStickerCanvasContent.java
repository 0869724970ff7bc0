/*
 * Captures every argument of OralStickerCanvasKt.d, so a two-argument composable function can call
 * it later. The invoke method supplies only the Composer and returns whatever that function
 * returns.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.entity.editor.EditorObjModel;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralStickerCanvasKt;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;

import kotlin.jvm.functions.Function2;

public final class OralStickerCanvasContent implements Function2 {
    public final String text;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final EditorObjModel model;
    public final Function2 content;
    public final float scale;
    public final boolean thirdFlag;
    public final OralCreationRp creationRp;
    public final boolean fourthFlag;
    public final int changed;

    /**
     * Arguments are stored as given. The invoke method passes them in this same constructor order,
     * not the field declaration order.
     */
    public OralStickerCanvasContent(EditorObjModel editorObjModel, String str, float f, boolean z, boolean z2, OralCreationRp oralCreationRp, boolean z3, boolean z4, Function2 function2, int i) {
        this.model = editorObjModel;
        this.text = str;
        this.scale = f;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.creationRp = oralCreationRp;
        this.thirdFlag = z3;
        this.fourthFlag = z4;
        this.content = function2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second invoke argument is ignored. The changed value is passed exactly as stored,
        // with no bit set and no updateChangedFlags call, unlike the voice speed row wrapper.
        return OralStickerCanvasKt.d(this.model, this.text, this.scale, this.firstFlag, this.secondFlag, this.creationRp, this.thirdFlag, this.fourthFlag, this.content, (Composer) obj, this.changed);
    }
}
