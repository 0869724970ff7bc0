/*
 * Marker type that the VideoEditorActivity component is cast to; it declares no methods.
 */
package com.selretix.chanjing.ui.activity.editor;

public interface VideoEditorActivity_GeneratedInjector {
}
