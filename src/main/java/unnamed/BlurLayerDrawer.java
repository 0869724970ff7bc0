/*
 * Draws a blurred copy of a GraphicsLayer. When called with an output layer, it records the source
 * layer's content into that output at the source's size. It then sets a render effect built from
 * the blur settings captured at construction and copies the effect node's alpha. Last, it draws
 * the output layer into the captured DrawScope. Recording comes first, so the output layer has
 * content by the time it is drawn at the end.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.graphics.layer.GraphicsLayerKt;
import androidx.compose.ui.unit.Dp;

import dev.chrisbanes.haze.HazeEffectNodeKt;
import dev.chrisbanes.haze.HazeLogger;
import dev.chrisbanes.haze.RenderEffectBlurEffect;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BlurLayerDrawer implements Function1 {
    public final DrawScope drawScope;
    public final GraphicsLayer layer;
    public final RenderEffectBlurEffect blurEffect;
    public final float radius;
    public final float density;
    public final float tintAlpha;
    public final List tints;
    public final Brush fallbackTint;

    public BlurLayerDrawer(DrawScope drawScope, GraphicsLayer graphicsLayer, RenderEffectBlurEffect renderEffectBlurEffect, float f, float f2, float f3, List list, Brush fallbackTintColor) {
        this.drawScope = drawScope;
        this.layer = graphicsLayer;
        this.blurEffect = renderEffectBlurEffect;
        this.radius = f;
        this.density = f2;
        this.tintAlpha = f3;
        this.tints = list;
        this.fallbackTint = fallbackTintColor;
    }

    @Override
    public final Object invoke(Object obj) {
        GraphicsLayer outputLayer = (GraphicsLayer) obj;
        GraphicsLayer layer = this.layer;
        // The output is recorded at the source layer's size, not at the size of the DrawScope.
        long intSize = layer.getSize_YbymL2g();
        this.drawScope.record_JVtK1S4(outputLayer, intSize, new GraphicsLayerDrawAction(layer, 3));
        HazeLogger.a.getClass();
        // The radius is scaled by density before it is wrapped as Dp. For example, radius 10 and
        // density 2.5 pass 25 Dp. tintAlpha, tints, density and fallbackTint are passed on
        // unchanged.
        outputLayer.setRenderEffect(HazeEffectNodeKt.c(this.blurEffect.getNode$haze_release(), Dp.constructor_impl(this.radius * this.density), this.tintAlpha, this.tints, this.density, this.fallbackTint, null, 865));
        // Alpha is read from the effect's node on each draw instead of being captured in the
        // constructor, so it follows the node's current value.
        outputLayer.setAlpha(this.blurEffect.getNode$haze_release().getAlpha());
        GraphicsLayerKt.drawLayer(this.drawScope, outputLayer);
        return Unit.INSTANCE;
    }
}
