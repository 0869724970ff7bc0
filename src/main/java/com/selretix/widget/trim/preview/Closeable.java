/*
 * Contract for an object holding one end callback, exposed through a deprecated getter and setter.
 */
package com.selretix.widget.trim.preview;

public interface Closeable {
  /**
   * 要特别避免互相调用 {@link #setEndCallback(CompletedCallback)} 该函数,否则只能取最后调用该函数时的对象
   */
  @Deprecated
  CompletedCallback getEndCallback();

  @Deprecated
  void setEndCallback(CompletedCallback onClosedCallback);
}
