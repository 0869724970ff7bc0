/*
 * Shutdown task that releases the extractor's cached metadata retriever and media extractor and
 * nulls each field. It then closes the decode handler. The compare-and-set on the closed flag
 * means only the first run clears the callback set, resets the end callback and quits the handler
 * thread. Later runs still release whatever decoding objects exist.
 */
package com.selretix.widget.trim.preview;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.io.IOException;

class MultipleVideoExtractor$5 implements Runnable {
    public final MultipleVideoExtractor extractor;

    public MultipleVideoExtractor$5(MultipleVideoExtractor multipleVideoExtractor) {
        this.extractor = multipleVideoExtractor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MultipleVideoExtractor multipleVideoExtractor = this.extractor;
    Log.e("MultipleVideoExtractor", "release all");
    MediaMetadataRetriever metadataRetriever = multipleVideoExtractor.metadataRetriever;
    if (metadataRetriever != null) {
      try {
        // A release failure is swallowed, so the field is still nulled and the media extractor is
        // still released.
        metadataRetriever.release();
      } catch (IOException ignored) {
      }
      multipleVideoExtractor.metadataRetriever = null;
    }
    MediaExtractor mediaExtractor = multipleVideoExtractor.mediaExtractor;
    if (mediaExtractor != null) {
      mediaExtractor.release();
      multipleVideoExtractor.mediaExtractor = null;
    }
        RxHandler rxHandler = multipleVideoExtractor.decodeHandler;

        if (rxHandler.closed.compareAndSet(false, true)) {

            rxHandler.callbacks.callbackSet.clear();
            // Passing null always passes the sentinel check in setEndCallback.
            rxHandler.setEndCallback(null);
            String tag = rxHandler.getClass().getSimpleName();

            Log.d(tag, "onClosed: ");
            // quit drops messages still queued on the thread, and runOnHandlerThread already
            // refuses new work because closed is now set.
            rxHandler.handlerThread.quit();
        }
    }
}
