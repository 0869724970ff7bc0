/*
 * Configures a graphicsLayer: it sets the captured shape on the GraphicsLayerScope, turns clipping
 * on, and returns Unit.
 */
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GraphicsLayerShapeClip implements Function1 {
    public final int mode;
    public final Shape shape;

    public GraphicsLayerShapeClip(Shape shape, int mode) {
        this.mode = mode;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj) {
        Shape shape = this.shape;
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope)obj;
        // Both branches run the same two steps, so every mode value gives the layer the stored
        // shape and clips its content to that shape's outline.
        switch (mode) {
            case 0:
                graphicsLayerScope.setShape(shape);
                graphicsLayerScope.setClip(true);
                return Unit.INSTANCE;
            default:
                graphicsLayerScope.setShape(shape);
                graphicsLayerScope.setClip(true);
                return Unit.INSTANCE;
        }
    }
}
