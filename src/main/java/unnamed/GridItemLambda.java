/*
 * Binds a node, a dialog interface and a State to a four-argument item content function. It is
 * called with a LazyGridItemScope, an Integer, a Composer and another Integer. invoke unboxes both
 * Integers and forwards everything to a choice-option renderer when kind is 0, or to an
 * image-upload grid renderer otherwise.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.selretix.chanjing.db.pojo.comfy.InNode;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.ChoiceInputDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.ImageUploadCardKt;
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf;

import kotlin.jvm.functions.Function4;

// 网格项组件 lambda
public final class GridItemLambda implements Function4 {
    /**
     * 0 selects choiceOptionItem; every other value selects gridOptionContent.
     */
    public final int kind;
    public final InNode node;
    public final GenerateDialogItf dialogItf;
    public final State state;

    public GridItemLambda(InNode node, GenerateDialogItf dialogItf, State state, int i) {
        this.kind = i;
        this.node = node;
        this.dialogItf = dialogItf;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            default:
                LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) obj;
                // obj2 and obj4 are both boxed Integers. The first is forwarded before the
                // Composer and the second after it, so swapping them would pass the wrong value
                // without any type error.
                int intValue = ((Integer) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Integer) obj4).intValue();
                return ImageUploadCardKt.gridOptionContent(this.node, this.dialogItf, this.state, lazyGridItemScope, intValue, composer, intValue2);
            case 0:
                LazyGridItemScope lazyGridItemScope2 = (LazyGridItemScope) obj;
                int intValue3 = ((Integer) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int intValue4 = ((Integer) obj4).intValue();
                return ChoiceInputDialogKt.choiceOptionItem(this.node, this.dialogItf, this.state, lazyGridItemScope2, intValue3, composer2, intValue4);
        }
    }
}
