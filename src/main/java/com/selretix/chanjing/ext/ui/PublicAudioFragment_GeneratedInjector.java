package com.selretix.chanjing.ext.ui;

/**
 * Implemented by the object from generatedComponent(); Hilt_PublicAudioFragment.inject() casts to
 * this type.
 */
public interface PublicAudioFragment_GeneratedInjector {
  void injectPublicAudioFragment(PublicAudioFragment publicAudioFragment);
}
