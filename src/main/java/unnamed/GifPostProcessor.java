/*
 * Implements android.graphics.PostProcessor without drawing on the canvas. Its only effect is the
 * returned opacity, chosen from the PixelOpacity that transformation.a() yields.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.PostProcessor;

import coil3.gif.AnimatedTransformation;
import coil3.gif.PixelOpacity;

import kotlin.NoWhenBranchMatchedException;

/**
 * 将动画变换给出的像素透明度映射为 PostProcessor 的返回值
 */
public final class GifPostProcessor implements PostProcessor {
    public final AnimatedTransformation transformation;

    public GifPostProcessor(final AnimatedTransformation transformation) {
        this.transformation = transformation;
    }

    @Override
    public final int onPostProcess(final Canvas canvas) {
        final PixelOpacity opacity = this.transformation.a();
        // A null opacity throws NullPointerException at this switch.
        switch (opacity) {
            default: {
                throw new NoWhenBranchMatchedException();
            }
            case OPAQUE: {
                return PixelFormat.OPAQUE;
            }
            case TRANSLUCENT: {
                return PixelFormat.TRANSLUCENT;
            }
            case UNCHANGED: {
                // 0 equals PixelFormat.UNKNOWN, which the decoder reads as keeping the image's own
                // opacity.
                return 0;
            }
        }
    }
}
