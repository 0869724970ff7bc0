package com.dorratro.labcv.core.imgsrc.camera.focus;

/**
 * Strategy returned by FocusStrategyFactory for every device that is not a Samsung or Meizu one.
 */
class MacroFocusStrategy implements FocusStrategy {
    public MacroFocusStrategy() {}
}
