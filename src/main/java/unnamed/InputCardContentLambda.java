/*
 * Supplies item content for lazy lists and grids of input cards as a three-argument Kotlin
 * function, forwarding the captured node, dialog interface, action and two states to one of four
 * composable functions. The first argument is the item scope, the second the Composer and the
 * third a boxed int that is unboxed before the call. kind decides both which function runs and
 * whether the scope must be a grid scope or a list scope.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.selretix.chanjing.db.pojo.comfy.InNode;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.ChoiceInputDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.ImageUploadCardKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.VideoUploadCardKt;
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class InputCardContentLambda implements Function3 {
    /**
     * 0 is a choice grid item, 1 an image upload list item, 2 an image upload grid item and any
     * other value a video upload list item; building kind 0 or 2 for a list throws
     * ClassCastException when the item renders.
     */
    public final int kind;
    public final InNode node;
    public final GenerateDialogItf generateDialogItf;
    public final Function0 action;
    public final State firstState;
    public final State secondState;

    public InputCardContentLambda(InNode inNode, GenerateDialogItf generateDialogItf, Function0 function, State state, State state2, int i) {
        this.kind = i;
        this.node = inNode;
        this.generateDialogItf = generateDialogItf;
        this.action = function;
        this.firstState = state;
        this.secondState = state2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) obj;
                Composer composer = (Composer) obj2;
                // Every branch passes the two states in the same order, so swapping them at
                // construction swaps them for whichever card renders.
                return ChoiceInputDialogKt.gridItemContent(this.node, this.generateDialogItf, this.action, this.firstState, this.secondState, lazyGridItemScope, composer, ((Integer) obj3).intValue());
            case 1:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                return ImageUploadCardKt.listItemContent(this.node, this.generateDialogItf, this.action, this.firstState, this.secondState, lazyItemScope, composer2, ((Integer) obj3).intValue());
            case 2:
                LazyGridItemScope lazyGridItemScope2 = (LazyGridItemScope) obj;
                Composer composer3 = (Composer) obj2;
                return ImageUploadCardKt.gridItemContent(this.node, this.generateDialogItf, this.action, this.firstState, this.secondState, lazyGridItemScope2, composer3, ((Integer) obj3).intValue());
            default:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                Composer composer4 = (Composer) obj2;
                return VideoUploadCardKt.listItemContent(this.node, this.generateDialogItf, this.action, this.firstState, this.secondState, lazyItemScope2, composer4, ((Integer) obj3).intValue());
        }
    }
}
