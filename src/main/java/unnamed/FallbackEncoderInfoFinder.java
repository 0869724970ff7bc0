/*
 * Builds VideoEncoderInfo for a MIME type. It passes CodecUtil.a's result into a new
 * VideoEncoderInfoImpl, then passes that to VideoEncoderInfoWrapper.f with a null second argument.
 */
package unnamed;

import androidx.camera.core.Logger;
import androidx.camera.video.internal.encoder.InvalidConfigException;
import androidx.camera.video.internal.encoder.VideoEncoderInfo;
import androidx.camera.video.internal.encoder.VideoEncoderInfoImpl;
import androidx.camera.video.internal.utils.CodecUtil;
import androidx.camera.video.internal.workaround.VideoEncoderInfoWrapper;

public final class FallbackEncoderInfoFinder implements VideoEncoderInfo.Finder {
    @Override
    public final VideoEncoderInfo a(String mimeType) {
        try {
            return VideoEncoderInfoWrapper.f(new VideoEncoderInfoImpl(CodecUtil.a(mimeType), mimeType), null);
        } catch (InvalidConfigException e) {
            Logger.h("VideoEncoderInfoImpl", "Unable to find a VideoEncoderInfoImpl", e);
            return null;
        }
    }
}
