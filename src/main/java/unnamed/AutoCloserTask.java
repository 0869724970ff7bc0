/*
 * Runs one of two jobs on a Room AutoCloser, chosen by the variant fixed at construction. Variant
 * 0 hands the closer's l to f.execute. Any other variant checks the closer's timing and count
 * fields under its lock. If those checks pass, it runs the closer's callback and then closes and
 * drops the held database.
 */
package unnamed;

import android.os.SystemClock;

import androidx.room.AutoCloser;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Unit;

public final class AutoCloserTask implements Runnable {
    public final int variant;
    public final AutoCloser closer;

    public AutoCloserTask(AutoCloser autoCloser, int i) {
        this.variant = i;
        this.closer = autoCloser;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                AutoCloser autoCloser = this.closer;
                autoCloser.f.execute(autoCloser.l);
                return;
            default:
                AutoCloser autoCloser2 = this.closer;
                // The check, the callback and the close all happen while holding d, so they cannot
                // interleave with other code that synchronizes on d.
                synchronized (autoCloser2.d) {
                    // Proceeds only when uptime minus h has reached e and g is zero. For example,
                    // uptime 10000, h 4000 and e 5000 give 6000 ≥ 5000, so the close goes ahead if
                    // g is 0.
                    if (SystemClock.uptimeMillis() - autoCloser2.h >= autoCloser2.e && autoCloser2.g == 0) {
                        Runnable callback = autoCloser2.c;
                        Unit unit = null;
                        // The callback runs before the database is closed. A null callback throws
                        // instead of closing.
                        if (callback != null) {
                            callback.run();
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            throw new IllegalStateException("onAutoCloseCallback is null but it should have been set before use. Please file a bug against Room at: https://issuetracker.google.com/issues/new?component=413107&template=1096568");
                        }
                        SupportSQLiteDatabase supportSQLiteDatabase = autoCloser2.i;
                        if (supportSQLiteDatabase != null && supportSQLiteDatabase.isOpen()) {
                            supportSQLiteDatabase.close();
                        }
                        // i is set to null whether or not it was open when checked.
                        autoCloser2.i = null;
                    }
                }
                return;
        }
    }
}
