/*
 * Graphics-layer settings for a generation slot card. The animated alpha is multiplied by a face
 * factor, which is the given empty-face scale for the Empty face and 1 otherwise. Opacity, scale
 * and horizontal offset all come from that product. The Y rotation comes from a separate state,
 * and the camera distance is scaled by density.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GenerationSlotLayerBlock implements Function1<GraphicsLayerScope, Unit> {
    public final GenerationSlotFace $face;
    public final float $emptyFaceScale;
    public final Animatable<Float, AnimationVector1D> $alphaAnimatable;
    public final State<Float> $rotationState$delegate;

    public GenerationSlotLayerBlock(
        final GenerationSlotFace $face,
        final float $emptyFaceScale,
        final Animatable<Float, AnimationVector1D> $alphaAnimatable,
        final State<Float> $rotationState$delegate) {
        this.$face = $face;
        this.$emptyFaceScale = $emptyFaceScale;
        this.$alphaAnimatable = $alphaAnimatable;
        this.$rotationState$delegate = $rotationState$delegate;
    }

    @Override
    public final Unit invoke(final GraphicsLayerScope graphicsLayerScope) {
        RoundedCornerShape shape = TextImageCustomPersonScreenKt.getCardShape();
        final GenerationSlotFace $face = this.$face;
        final GenerationSlotFace empty = GenerationSlotFace.Empty;
        float faceFactor;
        if ($face == empty) {
            faceFactor = this.$emptyFaceScale;
        }
        else {
            faceFactor = 1.0f;
        }
        final float floatValue = this.$alphaAnimatable.getValue();
        // For example, an animatable at 1.0 with an Empty face and an empty-face scale of 0.5
        // gives an alpha of 0.5.
        final float alpha = floatValue * faceFactor;
        graphicsLayerScope.setAlpha(alpha);
        // Scale runs from 0.92 at alpha 0 up to 1.0 at alpha 1; an alpha of 0.5 gives 0.96.
        graphicsLayerScope.setScaleX(0.92f + 0.08f * alpha);
        graphicsLayerScope.setScaleY(0.92f + 0.08f * alpha);
        // Slide in from the right by up to 90% of the layer width.
        graphicsLayerScope.setTranslationX((1.0f - alpha) * (Float.intBitsToFloat((int)(graphicsLayerScope.getSize_NH_jbRc() >> 32)) * 0.9f));
        graphicsLayerScope.setRotationY(this.$rotationState$delegate.getValue());
        // The distance is 12 per density unit, so the perspective of the Y rotation keeps the same
        // proportion across screen densities.
        graphicsLayerScope.setCameraDistance(graphicsLayerScope.getDensity() * 12.0f);
        return Unit.INSTANCE;
    }
}
