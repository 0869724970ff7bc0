/*
 * Function1 holder for two mappings around a captured ReferenceResource. Kind 0 ignores its input
 * and returns that resource. Any other kind adjusts a coil ImageRequest.Builder depending on the
 * resource's media kind.
 */
package unnamed;

import coil3.request.ImageRequest;
import coil3.video.ImageRequestsKt;

import com.selretix.chanjing.ui.navigation.aigc.components.PromptMentionTextFieldKt;
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaKind;
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource;

import kotlin.jvm.functions.Function1;

public final class ReferenceResourceMapper implements Function1 {
    public final int kind;

    public ReferenceResourceMapper(ReferenceResource referenceResource, int i) {
        this.kind = i;
        this.resource = referenceResource;
    }

    public final ReferenceResource resource;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast fails for an argument that is not a ReferenceResource, while null
                // passes. The result is always the captured resource, never the argument.
                Object obj2 = (ReferenceResource) obj;
                return this.resource;
            default:
                ReferenceResource referenceResource = this.resource;
                ImageRequest.Builder network = (ImageRequest.Builder) obj;
                float f = PromptMentionTextFieldKt.PopupMaxWidth;
                // Only VIDEO resources get the frame at 0 ms. All other kinds return the builder
                // untouched. Either way it is the same builder instance that came in.
                if (referenceResource.getKind() == ReferenceMediaKind.VIDEO) {
                    ImageRequestsKt.videoFrameMillis(network, 0L);
                }
                return network;
        }
    }
}
