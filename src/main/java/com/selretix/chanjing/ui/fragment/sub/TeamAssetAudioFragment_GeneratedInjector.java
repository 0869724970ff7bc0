/*
 * Empty injector type the audio fragment's component is cast to.
 */
package com.selretix.chanjing.ui.fragment.sub;

public interface TeamAssetAudioFragment_GeneratedInjector {
}
