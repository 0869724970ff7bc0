/*
 * Marker type that the ScriptEditorActivity component is cast to; it declares no methods.
 */
package com.selretix.chanjing.ui.activity.editor;

public interface ScriptEditorActivity_GeneratedInjector {
}
