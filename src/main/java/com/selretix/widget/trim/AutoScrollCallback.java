/*
 * Empty marker interface; the frame strip's base class stores one as an optional callback.
 */
package com.selretix.widget.trim;

public interface AutoScrollCallback {
}
