/*
 * Wraps one of three static EventDispatcher calls as a Runnable; each run passes the same captured
 * dispatcher and listener.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public final class DrmEventRunnable implements Runnable {
   private final int classId;
   private final DrmSessionEventListener.EventDispatcher dispatcher;
   private final DrmSessionEventListener listener;

   public DrmEventRunnable(DrmSessionEventListener.EventDispatcher dispatcher, DrmSessionEventListener listener, int classId) {
      this.classId = classId;
      this.dispatcher = dispatcher;
      this.listener = listener;
   }

   @Override
   public final void run() {
      // classId 0 calls e, 1 calls a, and any other value calls b; nothing is returned to the
      // caller.
      switch (this.classId) {
      case 0:
         DrmSessionEventListener.EventDispatcher.e(this.dispatcher, this.listener);
         return;
      case 1:
         DrmSessionEventListener.EventDispatcher.a(this.dispatcher, this.listener);
         return;
      default:
         DrmSessionEventListener.EventDispatcher.b(this.dispatcher, this.listener);
         return;
      }
   }
}
