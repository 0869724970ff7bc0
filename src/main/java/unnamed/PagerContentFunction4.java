/*
 * Captures per-list values and later renders one lazy-list or lazy-grid item by forwarding them,
 * with the four runtime arguments, to one of three composable item functions. Each constructor
 * fixes the kind code and puts differently typed values into the shared target, secondState and
 * extraState fields, which invoke casts back by kind.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.selretix.chanjing.ui.mine.script.MyScriptViewModel;
import com.selretix.chanjing.ui.navigation.material.human.PubHumanListPagerKt;
import com.selretix.chanjing.ui.navigation.material.template.PubTemplateListPagerKt;
import com.selretix.chanjing.ui.navigation.mine.script.ScriptScreenKt;
import com.selretix.chanjing.ui.navigation.vm.PubHumanViewModel;
import com.selretix.chanjing.ui.navigation.vm.PubTemplateViewModel;

import java.util.List;

import kotlin.jvm.functions.Function4;

public final class PagerContentFunction4 implements Function4 {
    public final int kind;
    /**
     * A captured int, separate from the int the caller passes as the second invoke argument; both
     * reach the target function.
     */
    public final int index;
    public final Object target;
    public final State state;
    /**
     * Holds a PubHumanViewModel for kind 0, a State for kind 1 and a FocusManager for kind 2;
     * extraState holds a String, a State or a SoftwareKeyboardController.
     */
    public final Object secondState;
    public final Object extraState;

    /**
     * Kind 1 constructor; its three State arguments fill state, secondState and extraState in that
     * order.
     */
    public PagerContentFunction4(int i, PubTemplateViewModel pubTemplateViewModel, State state, State state2, State state3) {
        this.kind = 1;
        this.index = i;
        this.target = pubTemplateViewModel;
        this.state = state;
        this.secondState = state2;
        this.extraState = state3;
    }

    /**
     * obj must be a LazyGridItemScope for kinds 0 and 1 but a LazyItemScope for kind 2; obj2 and
     * obj4 must be non-null Integers and obj3 a Composer.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                return PubHumanListPagerKt.gridItemContent((List) this.target, this.index, (PubHumanViewModel) this.secondState, (String) this.extraState, this.state, (LazyGridItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
            case 1:
                return PubTemplateListPagerKt.templateGridItem(this.index, (PubTemplateViewModel) this.target, this.state, (State) this.secondState, (State) this.extraState, (LazyGridItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
            default:
                return ScriptScreenKt.scriptListItem((MyScriptViewModel) this.target, (FocusManager) this.secondState, (SoftwareKeyboardController) this.extraState, this.index, this.state, (LazyItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
        }
    }

    /**
     * Kind 0 constructor; the List goes into target.
     */
    public PagerContentFunction4(List list, int i, PubHumanViewModel pubHumanViewModel, String str, State state) {
        this.kind = 0;
        this.target = list;
        this.index = i;
        this.secondState = pubHumanViewModel;
        this.extraState = str;
        this.state = state;
    }

    public PagerContentFunction4(MyScriptViewModel myScriptViewModel, FocusManager focusManager, SoftwareKeyboardController softwareKeyboardController, int i, State state) {
        this.kind = 2;
        this.target = myScriptViewModel;
        this.secondState = focusManager;
        this.extraState = softwareKeyboardController;
        this.index = i;
        this.state = state;
    }
}
