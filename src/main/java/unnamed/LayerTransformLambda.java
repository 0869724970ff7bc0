/*
 * Sets a vertical offset and a Z rotation on a graphics layer from three stored floats, with one
 * of two formulas chosen by mode. Translation is multiplied by the layer's density, while rotation
 * is passed in degrees as computed.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class LayerTransformLambda implements Function1 {
    public final int mode;
    public final float start;
    public final float end;
    public final float angle;

    public LayerTransformLambda(float start, float end, float angle, int mode) {
        this.mode = mode;
        this.start = start;
        this.end = end;
        this.angle = angle;
    }

    @Override
    public final Object invoke(Object obj) {
        float angle = this.angle;
        float end = this.end;
        float start = this.start;
        GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
        switch (this.mode) {
            case 0:
                // With density 2, start 10 and end 4, the layer moves 12 pixels down.
                graphicsLayer.setTranslationY(graphicsLayer.getDensity() * (start - end));
                graphicsLayer.setRotationZ(angle);
                return Unit.INSTANCE;
            default:
                RoundedCornerShape roundedCornerShape = TextImageCustomPersonScreenKt.getCardShape();
                // With density 3, start 0.5, end 1 and angle 2: 13 × 0.25 − 1 = 2.25, giving a
                // translation of 6.75 pixels; the angle clamps to 1, so rotation is 0.5 × 8.6 × −1
                // = −4.3 degrees.
                graphicsLayer.setTranslationY(graphicsLayer.getDensity() * (13.0f * start * start - end));
                graphicsLayer.setRotationZ(start * 8.6f * -RangesKt.coerceIn(angle, -1.0f, 1.0f));
                return Unit.INSTANCE;
        }
    }
}
