/*
 * Runs one of four startup actions on a Context, chosen by the selector given to the constructor.
 * Selector 1 passes the work of selector 2 to a new executor, so the profile write runs off the
 * caller's thread.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.profileinstaller.ProfileInstaller;

import com.lannoza.reporter.Reporter;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AppStartupTask implements Runnable {
    public final Context context;
    public final int selector;

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        switch (this.selector) {
            case 0:
                AppCompatDelegate.w(context);
                return;
            case 1:
                // With a core size of 0, a maximum of 1, an unbounded queue and zero keep-alive,
                // the pool starts a single worker on execute and releases it once it is idle.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>()).execute(new AppStartupTask(context, 2));
                return;
            case 2:
                ProfileInstaller.writeProfile(context, new DirectExecutor(2), ProfileInstaller.a_5, false);
                return;
            default:
                // Every selector other than 0, 1 and 2 lands here.
                Reporter.init(context);
                return;
        }
    }

    public AppStartupTask(Context context, int i) {
        this.selector = i;
        this.context = context;
    }
}
