/*
 * Draw callback bound to one ContentDrawScope. Kinds 0 and 1 pass that scope to CanvasKt, and any
 * other kind draws the scope's content directly. Every path returns Unit.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

import dev.chrisbanes.haze.CanvasKt;
import dev.chrisbanes.haze.HazeEffectNode;
import dev.chrisbanes.haze.HazeLogger;
import dev.chrisbanes.haze.HazeSourceNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HazeDrawLambda implements Function1 {
    public final ContentDrawScope scope;
    public final int kind;

    public HazeDrawLambda(ContentDrawScope contentDrawScope, int kind) {
        this.kind = kind;
        this.scope = contentDrawScope;
    }

    /**
     * Fixes kind to 1 and keeps the content scope, so invoke takes the second path.
     */
    public HazeDrawLambda(GraphicsLayer layer, ContentDrawScope contentDrawScope) {
        this.kind = 1;
        this.scope = contentDrawScope;
    }

    @Override
    public final Object invoke(Object drawScopeArg) {
        int kind = this.kind;
        ContentDrawScope contentDrawScope = this.scope;
        // The argument must be a DrawScope, or this cast throws ClassCastException.
        DrawScope drawScope = (DrawScope) drawScopeArg;
        switch (kind) {
            case 0: {
                int nodeFlag = HazeEffectNode.M0;
                CanvasKt.a(contentDrawScope);
                return Unit.INSTANCE;
            }
            case 1: {
                int nodeFlag = HazeSourceNode.Z;
                CanvasKt.a(contentDrawScope);
                HazeLogger.a.getClass();
                return Unit.INSTANCE;
            }
            // Kinds other than 0 and 1 only draw the content held by the captured scope.
            default:
                contentDrawScope.drawContent();
                return Unit.INSTANCE;
        }
    }
}
