/*
 * Empty injector type that the music fragment's component is cast to.
 */
package com.selretix.chanjing.ui.fragment.editor;

public interface MusicFragment_GeneratedInjector {
}
