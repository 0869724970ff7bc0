/*
 * Routes a three-argument call to one of eight UI content functions, each given the same
 * MutableState captured at construction. branch decides the target. invoke casts the first
 * argument to the scope or content type that target expects, the second to Composer and the third
 * to an unboxed Integer. It returns whatever the target returns.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.TabIndicatorScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog3Kt;
import com.selretix.chanjing.ui.navigation.aigc.components.PublishDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.ChoiceInputCardKt;
import com.selretix.chanjing.ui.navigation.home.HomeVideoShowcaseSectionKt;
import com.selretix.chanjing.ui.navigation.home.screen.HomeOperationalEffectsKt;
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.ImageCustomPersonConfigPageKt;
import com.selretix.chanjing.ui.navigation.material.template.PubTemplateListItemUIKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralSubtitlePanelKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableScopeDispatcher implements Function3 {
    public final int branch;
    /**
     * Passed as the first argument to every target, so all eight branches share this one state
     * object supplied by the creator.
     */
    public final MutableState state;

    /**
     * Takes the state first and the branch second, the reverse of the field order.
     */
    public ComposableScopeDispatcher(MutableState mutableState, int i) {
        this.branch = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The required type of the first argument depends on branch: LazyItemScope for 0 and 3,
        // Function2 for 1, 4 and every value outside 0 to 6, AnimatedVisibilityScope for 2,
        // TabIndicatorScope for 5 and RowScope for 6. A mismatch throws ClassCastException.
        switch (this.branch) {
            case 0:
                return ChoiceInputCardKt.choiceInputCardItem(this.state, (LazyItemScope)obj, (Composer)obj2, ((Integer)obj3).intValue());
            case 1:
                return GenerateDialog3Kt.generateDialog3Content(this.state, (Function2)obj, (Composer)obj2, ((Integer)obj3).intValue());
            case 2:
                return HomeOperationalEffectsKt.homeOperationalEffectsAnimatedContent(this.state, (AnimatedVisibilityScope)obj, (Composer)obj2, ((Integer)obj3).intValue());
            case 3:
                return HomeVideoShowcaseSectionKt.homeVideoShowcaseSectionItem(this.state, (LazyItemScope)obj, (Composer)obj2, ((Integer)obj3).intValue());
            case 4:
                return ImageCustomPersonConfigPageKt.imageCustomPersonConfigPageContent(this.state, (Function2)obj, (Composer)obj2, ((Integer)obj3).intValue());
            case 5:
                return OralSubtitlePanelKt.oralSubtitlePanelTabIndicator(this.state, (TabIndicatorScope)obj, (Composer)obj2, ((Integer)obj3).intValue());
            case 6:
                return PubTemplateListItemUIKt.pubTemplateListItemRowContent(this.state, (RowScope)obj, (Composer)obj2, ((Integer)obj3).intValue());
            default:
                return PublishDialogKt.publishDialogContent(this.state, (Function2)obj, (Composer)obj2, ((Integer)obj3).intValue());
        }
    }
}
