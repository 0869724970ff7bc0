/*
 * Spins a card from zero to a target angle over two seconds, slowing as it nears the end.
 */
package com.selretix.chanjing.ui.navigation.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween

internal suspend fun animateCardRotation(
    rotation: Animatable<Float, AnimationVector1D>,
    targetAngle: Double,
) {
    // Resets first so each spin starts from zero.
    rotation.snapTo(0f)
    rotation.animateTo(
        targetAngle.toFloat(),
        tween(2000, easing = LinearOutSlowInEasing),
    )
}
