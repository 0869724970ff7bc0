package com.selretix.chanjing.ext.ui;

/**
 * Implemented by the object from generatedComponent(); Hilt_MyAudioFragment.inject() casts to
 * this type.
 */
public interface MyAudioFragment_GeneratedInjector {
  void injectMyAudioFragment(MyAudioFragment myAudioFragment);
}
