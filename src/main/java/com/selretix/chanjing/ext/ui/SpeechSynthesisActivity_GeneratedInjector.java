package com.selretix.chanjing.ext.ui;

/**
 * Implemented by the object from generatedComponent(); Hilt_SpeechSynthesisActivity.inject() casts to
 * this type.
 */
public interface SpeechSynthesisActivity_GeneratedInjector {
  void injectSpeechSynthesisActivity(SpeechSynthesisActivity speechSynthesisActivity);
}
