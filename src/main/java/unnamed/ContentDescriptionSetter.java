/*
 * Sets an accessibility content description on a semantics receiver, numbered from one, that reads
 * in Chinese as the Nth generated video or the Nth generated image.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final public class ContentDescriptionSetter implements Function1 {
    public final int index;
    public final boolean isVideo;

    public ContentDescriptionSetter(int index, boolean isVideo) {
        this.index = index;
        this.isVideo = isVideo;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        // The index is zero-based, so index 0 with isVideo true yields "第1个生成视频", and index 0 with
        // isVideo false yields "第1个生成图片".
        int position = this.index + 1;
        String description = "第" + position + "个生成" + (this.isVideo ? "视频" : "图片");
        SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, description);
        return Unit.INSTANCE;
    }
}
