/*
 * Runs a TakePictureManagerImpl step as a Runnable chosen by kind: kind 0 only calls c, while
 * other kinds first set field d to null and then call c.
 */
package unnamed;

import androidx.camera.core.imagecapture.TakePictureManagerImpl;

public final class TakePictureTask implements Runnable {
    public final int kind;
    public final TakePictureManagerImpl manager;

    public TakePictureTask(TakePictureManagerImpl takePictureManagerImpl, int i) {
        this.kind = i;
        this.manager = takePictureManagerImpl;
    }

    @Override
    public final void run() {
        int i = this.kind;
        TakePictureManagerImpl takePictureManagerImpl = this.manager;
        switch (i) {
            case 0:
                takePictureManagerImpl.c();
                return;
            default:
                // d is cleared before c runs so that c sees the null value.
                takePictureManagerImpl.d = null;
                takePictureManagerImpl.c();
                return;
        }
    }
}
