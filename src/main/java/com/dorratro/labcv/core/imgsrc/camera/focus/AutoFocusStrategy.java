/*
 * An empty FocusStrategy that the factory picks for some manufacturers.
 */
package com.dorratro.labcv.core.imgsrc.camera.focus;

class AutoFocusStrategy implements FocusStrategy {
    public AutoFocusStrategy() {}
}
