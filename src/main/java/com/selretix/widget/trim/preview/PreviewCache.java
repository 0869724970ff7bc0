/*
 * Bitmap caches sized in bytes: three LruCaches weigh each entry by Bitmap.getByteCount, so the
 * size arguments are byte budgets. Only the transition cache is kept in a field, and
 * getTransitionPreview reads one fixed key from it.
 */
package com.selretix.widget.trim.preview;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.collection.LruCache;

public class PreviewCache {
  public final LruCache<String, Bitmap> transitionCache;

  public PreviewCache(Context context, int size, int transitionSize, int trailerSize) {
    new LruCache<String, Bitmap>(size) {
      @Override
      public final int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
      }
    };
    transitionCache = new LruCache<String, Bitmap>(transitionSize) {
      @Override
      public final int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
      }
    };
    new LruCache<String, Bitmap>(trailerSize) {
      @Override
      public final int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
      }
    };
  }

  /**
   * Returns null when nothing is stored under the fixed transition key.
   */
  public Bitmap getTransitionPreview() {
    return transitionCache.get("key_of_image_transition");
  }

}
