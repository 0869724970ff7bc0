package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.selretix.widget.textview.GradientTextView;

// Shared Runnable whose body is selected by variant.
public final class GradientTextViewRunnable implements Runnable {
    public final GradientTextView gradientTextView;
    public final int variant;

    public GradientTextViewRunnable(GradientTextView gradientTextView, int variant) {
        this.variant = variant;
        this.gradientTextView = gradientTextView;
    }

    /**
     * Variant 0 builds the shader inline. Any other variant posts variant 0 once the view has a width.
     */
    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                // gradientPositions must be null or the same length as gradientColors, or
                // LinearGradient throws IllegalArgumentException.
                GradientTextView gradientTextView = this.gradientTextView;
                // Horizontal gradient across the full view width.
                gradientTextView.getPaint().setShader(new LinearGradient(0.0f, 0.0f, (float) gradientTextView.getWidth(), 0.0f, gradientTextView.gradientColors, gradientTextView.gradientPositions, Shader.TileMode.CLAMP));
                // Without this, the new shader is not drawn until something else redraws the view.
                gradientTextView.invalidate();
                return;
            default:
                // The outer post of setupGradient: once the view has a width, variant 0 runs next.
                GradientTextView view = this.gradientTextView;
                if (view.getWidth() > 0) {
                    view.post(new GradientTextViewRunnable(view, 0));
                }
                return;
        }
    }
}
