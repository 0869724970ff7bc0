/*
 * Function1 applied to a Coil ImageRequest.Builder for one fixed CreativeReference. It checks the
 * reference's kind on each call and returns the builder object it was given.
 */
package unnamed;

import coil3.request.ImageRequest;
import coil3.video.ImageRequestsKt;

import com.selretix.chanjing.ui.navigation.aicreative.components.CreativePromptFieldKt;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReference;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReferenceKind;

import kotlin.jvm.functions.Function1;

/**
 * Configures a Coil ImageRequest builder. Both classIds behave the same. Only VIDEO references get
 * ImageRequestsKt.videoFrameMillis(builder, 0L), and other kinds pass through unchanged.
 */
public final class VideoImageRequestConfigurer implements Function1 {
    public final int classId;
    public final CreativeReference reference;

    public VideoImageRequestConfigurer(CreativeReference creativeReference, int i) {
        this.classId = i;
        this.reference = creativeReference;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        CreativeReference creativeReference = this.reference;
        // An argument that is not an ImageRequest.Builder fails this cast with ClassCastException
        // before the kind is checked.
        ImageRequest.Builder builder = (ImageRequest.Builder) p1;
        switch (this.classId) {
            case 0:
                int promptFieldConstant = CreativePromptFieldKt.promptFieldConstant;
                // getKind is read at each invocation rather than at construction.
                if (creativeReference.getKind() == CreativeReferenceKind.VIDEO) {
                    ImageRequestsKt.videoFrameMillis(builder, 0L);
                    break;
                }
                break;
            default:
                if (creativeReference.getKind() == CreativeReferenceKind.VIDEO) {
                    ImageRequestsKt.videoFrameMillis(builder, 0L);
                    break;
                }
                break;
        }
        // Returns the same object that came in as p1, whether or not the kind matched; the value
        // returned by videoFrameMillis is not used.
        return builder;
    }
}
