/*
 * Adapts one of three composable renderers for a single AigcTask into a two-argument function that
 * takes a Composer and an int. The variant fixed at construction picks which renderer runs on each
 * call. The composer and int are passed through unchanged, and the renderer's result is returned.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.ui.navigation.aicreative.screen.AICreativeAssetsScreenKt;
import com.selretix.chanjing.ui.navigation.aigc.components.output.ImgOutItemKt;
import com.selretix.chanjing.ui.navigation.aigc.components.output.VideoOutItemKt;

import kotlin.jvm.functions.Function2;

final public class AigcOutputContent implements Function2 {
    public final int variant;
    public final AigcTask aigcTask;

    public AigcOutputContent(int variant, AigcTask aigcTask) {
        this.variant = variant;
        this.aigcTask = aigcTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        AigcTask aigcTask = this.aigcTask;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                return AICreativeAssetsScreenKt.DownloadAllLabel(aigcTask, composer, intValue);
            case 1:
                return ImgOutItemKt.renderTaskItem(aigcTask, composer, intValue);
            // Any variant other than 0 or 1, including negative values, falls through to the video
            // loading renderer.
            default:
                return VideoOutItemKt.renderTaskLoading(aigcTask, composer, intValue);
        }
    }
}
