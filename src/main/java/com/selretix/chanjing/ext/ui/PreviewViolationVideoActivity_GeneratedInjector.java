package com.selretix.chanjing.ext.ui;

/**
 * Implemented by the per-activity component. PreviewViolationVideoActivity extends VBActivity with
 * no Hilt base, so nothing casts to this type.
 */
public interface PreviewViolationVideoActivity_GeneratedInjector {
  void injectPreviewViolationVideoActivity(PreviewViolationVideoActivity previewViolationVideoActivity);
}
