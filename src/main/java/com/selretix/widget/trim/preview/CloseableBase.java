/*
 * Shared base for closeable objects: an atomic closed flag, a concurrent callback set, and a
 * single end callback slot whose setter refuses a replacement while the slot holds the built-in
 * sentinel.
 */
package com.selretix.widget.trim.preview;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.MissingViewReporter;

public class CloseableBase implements Closeable {
  public final AtomicBoolean closed = new AtomicBoolean(false);

  public final SafeCallbackContainer<CompletedCallback> callbacks =
          new SafeCallbackContainer<>();

  public final CompletedCallback endCallbackSentinel =
          new CompletedCallback() {
          };
  public CompletedCallback endCallback;

  @Override
  public final CompletedCallback getEndCallback() {
    return endCallback;
  }

  @Override
  public void setEndCallback(final CompletedCallback endCallback) {
    // A non-null value is rejected with an error report while the sentinel is installed; null
    // always gets through, so clearing the slot still works.
    if (endCallback != null && this.endCallback == endCallbackSentinel) {
      MissingViewReporter.error("already addEndCallback");
      return;
    }
    this.endCallback = endCallback;
  }
}
