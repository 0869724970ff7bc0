package com.selretix.chanjing.ext.ui;

/**
 * Implemented by the object from generatedComponent(); Hilt_SpeechHistoryActivity.inject() casts to
 * this type.
 */
public interface SpeechHistoryActivity_GeneratedInjector {
  void injectSpeechHistoryActivity(SpeechHistoryActivity speechHistoryActivity);
}
