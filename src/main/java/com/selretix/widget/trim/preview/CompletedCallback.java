/*
 * Marker type for end callbacks, with an empty nested implementation.
 */
package com.selretix.widget.trim.preview;

/**
 * 代表结束回调
 */
public interface CompletedCallback {
  class NullCompletedCallback implements CompletedCallback {

  }
}
