/*
 * Renders one item inside a box scope, picking the item composable by sectionIndex: 0 and 1 select
 * two home sections, and any other value selects the video page item. invoke unboxes its first and
 * third arguments to int and casts the second to Composer before delegating, so a null or mistyped
 * argument fails before any branch runs.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.home.HomeMyDigitalHumansSectionKt;
import com.selretix.chanjing.ui.navigation.home.HomeVideoShowcaseSectionKt;
import com.selretix.chanjing.ui.navigation.mine.video.VideoPageScreenKt;

import kotlin.jvm.functions.Function3;

public final class SectionContentLambda implements Function3 {
    public final int sectionIndex;
    public final BoxScopeInstance boxScope;

    public SectionContentLambda(BoxScopeInstance boxScope, int sectionIndex) {
        this.sectionIndex = sectionIndex;
        this.boxScope = boxScope;
    }

    @Override
    public final Object invoke(Object content, Object composer, Object flags) {
        int intContent = (Integer) content;
        Composer composeComposer = (Composer) composer;
        int intFlags = (Integer) flags;

        // Values other than 0 and 1, including negatives, all fall through to the video page item.
        switch (this.sectionIndex) {
            case 0:
                return HomeMyDigitalHumansSectionKt.digitalHumanItem(this.boxScope, intContent, composeComposer, intFlags);
            case 1:
                return HomeVideoShowcaseSectionKt.showcaseItem(this.boxScope, intContent, composeComposer, intFlags);
            default:
                return VideoPageScreenKt.videoPageItem(this.boxScope, intContent, composeComposer, intFlags);
        }
    }
}
