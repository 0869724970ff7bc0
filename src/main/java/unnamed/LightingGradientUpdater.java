/*
 * On each animation frame, rebuilds the view's paint shader as a linear gradient that starts at
 * the animated value, then invalidates the view so it redraws with the new shader.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.selretix.chanjing.ui.view.LightingAnimationView;

public final class LightingGradientUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final float slope;
    public final float width;
    public final LightingAnimationView view;

    public LightingGradientUpdater(LightingAnimationView lightingAnimationView, float f, float f2) {
        this.view = lightingAnimationView;
        this.slope = f;
        this.width = f2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values; any other type fails this cast.
        float fFloatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        LightingAnimationView lightingAnimationView = this.view;
        // The gradient runs along the line y = slope * x from the animated x to x + width. For
        // example, a value of 100 with width 50 and slope 0.5 gives a gradient from (100,50) to
        // (150,75).
        float endX = this.width + fFloatValue;
        LinearGradient linearGradient = new LinearGradient(fFloatValue, this.slope * fFloatValue, endX, this.slope * endX, lightingAnimationView.colors, lightingAnimationView.positions, Shader.TileMode.CLAMP);
        lightingAnimationView.paint.setShader(linearGradient);
        lightingAnimationView.invalidate();
    }
}
