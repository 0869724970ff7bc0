package com.selretix.chanjing.ext.ui;

/**
 * Implemented by the object from generatedComponent(); Hilt_VoiceCloneActivity.inject() casts to
 * this type.
 */
public interface VoiceCloneActivity_GeneratedInjector {
  void injectVoiceCloneActivity(VoiceCloneActivity voiceCloneActivity);
}
