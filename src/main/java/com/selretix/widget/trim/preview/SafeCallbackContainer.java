/*
 * Holds callbacks in a set backed by ConcurrentHashMap, so concurrent adds and removes need no
 * locking, duplicates collapse into one entry, and nulls are rejected.
 */
package com.selretix.widget.trim.preview;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SafeCallbackContainer<T> {
  public final Set<T> callbackSet = Collections.newSetFromMap(
          new ConcurrentHashMap<T, Boolean>());

  public interface IterateCallback<Value> {
  }
}
