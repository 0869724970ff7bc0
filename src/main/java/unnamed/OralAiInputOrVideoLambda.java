/*
 * Captures only the boolean flag; every other input arrives at call time through the four invoke
 * arguments. The third argument is always a Composer and the fourth a boxed Integer. classId 0
 * calls OralAiPositioningToolSurface with obj as a String and obj2 as a Function0. Any other value
 * calls shimmerPlaceholder with obj as a SubcomposeAsyncImageScope and obj2 as an
 * AsyncImagePainter loading state.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import coil3.compose.AsyncImagePainter;
import coil3.compose.SubcomposeAsyncImageScope;

import com.selretix.chanjing.ui.navigation.home.VideoTemplatesSectionKt;
import com.selretix.chanjing.ui.script.oral.components.OralAiInputKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/* Four-argument composable slot shared by the oral AI input and the video template loading placeholder. */
public final class OralAiInputOrVideoLambda implements Function4 {
    public final int classId;
    public final boolean flag;

    public OralAiInputOrVideoLambda(boolean flag, int classId) {
        this.classId = classId;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Composer composer = (Composer) obj3;
        int intValue = ((Integer) obj4).intValue();
        switch (this.classId) {
            case 0:
                // The flag goes second here but first in the other branch, following each target's
                // parameter order.
                return OralAiInputKt.OralAiPositioningToolSurface((String) obj, this.flag, (Function0) obj2, composer, intValue);
            default:
                return VideoTemplatesSectionKt.shimmerPlaceholder(this.flag, (SubcomposeAsyncImageScope) obj, (AsyncImagePainter.State.Loading) obj2, composer, intValue);
        }
    }
}
