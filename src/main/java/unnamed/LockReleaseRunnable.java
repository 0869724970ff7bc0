/*
 * Runs a deferred lock update on either a WakeLockManager or a WifiLockManager, chosen by kind.
 * The shared AtomicBoolean and the two flags are passed through unchanged.
 */
package unnamed;

import androidx.media3.common.util.WakeLockManager;
import androidx.media3.common.util.WifiLockManager;

import java.util.concurrent.atomic.AtomicBoolean;

// WakeLock / WifiLock 的 Runnable
public final class LockReleaseRunnable implements Runnable {
    /**
     * 0 targets WakeLockManager. Every other value casts target to WifiLockManager, so target must
     * match kind or run throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final AtomicBoolean lock;
    public final boolean flagA;
    public final boolean flagB;

    public LockReleaseRunnable(Object manager, AtomicBoolean atomicBoolean, boolean z, boolean z2, int i) {
        this.kind = i;
        this.target = manager;
        this.lock = atomicBoolean;
        this.flagA = z;
        this.flagB = z2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                WakeLockManager.a((WakeLockManager) this.target, this.lock, this.flagA, this.flagB);
                return;
            default:
                WifiLockManager.a((WifiLockManager) this.target, this.lock, this.flagA, this.flagB);
                return;
        }
    }
}
