package dev.chrisbanes.haze

/**
 * A scope providing properties to control the rendering of a haze effect.
 */
@Deprecated("")
interface HazeChildScope : HazeEffectScope
