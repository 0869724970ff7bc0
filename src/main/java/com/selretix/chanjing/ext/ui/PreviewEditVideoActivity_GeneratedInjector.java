package com.selretix.chanjing.ext.ui;

/**
 * Implemented by the object from generatedComponent(); Hilt_PreviewEditVideoActivity.inject() casts to
 * this type.
 */
public interface PreviewEditVideoActivity_GeneratedInjector {
  void injectPreviewEditVideoActivity(PreviewEditVideoActivity previewEditVideoActivity);
}
