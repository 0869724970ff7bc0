/*
 * Animation listener that keeps a layer's visibility flag y in step with the float value of its
 * animation s. The layer counts as visible only when that value is exactly 1.0.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class LottieVisibilityListener implements BaseKeyframeAnimation.AnimationListener {
    public final BaseLayer layer;

    public LottieVisibilityListener(BaseLayer layer) {
        this.layer = layer;
    }

    @Override // com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener
    public final void e() {
        BaseLayer baseLayer = this.layer;
        boolean visible = false;
        if (baseLayer.s.getFloatValue() == 1.0f) {
            visible = true;
        }
        // The layer is invalidated only on an actual change, so repeated updates at the same value
        // cause no redraw.
        if (visible != baseLayer.y) {
            baseLayer.y = visible;
            baseLayer.p.invalidateSelf();
        }
    }
}
