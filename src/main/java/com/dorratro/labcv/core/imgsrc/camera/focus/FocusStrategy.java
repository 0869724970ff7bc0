/*
 * A marker interface with no methods, implemented by the focus strategies.
 */
package com.dorratro.labcv.core.imgsrc.camera.focus;

public interface FocusStrategy {
}
