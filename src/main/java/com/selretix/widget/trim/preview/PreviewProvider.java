/*
 * Contract for preview sources: listener registration, a nickname setter and a trailer bitmap
 * getter.
 */
package com.selretix.widget.trim.preview;

import android.graphics.Bitmap;

public interface PreviewProvider {

  void setNickName(String nickName);

  Bitmap getTrailerPreview();

  void addPreviewListener(PreviewListener previewListener);

  interface PreviewListener {

  }
}
