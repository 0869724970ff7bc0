/*
 * Creates threads carrying the given name. Selector 0 builds a plain Thread at priority 10, which
 * is Thread.MAX_PRIORITY; selector 1 defers to Util.e, and any other value defers to Util.d.
 */
package unnamed;

import androidx.media3.common.util.Util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final int selector;

    public NamedThreadFactory(String str, int i) {
        this.selector = i;
        this.name = str;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread e;
        String str = this.name;
        switch (this.selector) {
            case 0:
                Thread thread = new Thread(runnable, str);
                // setPriority caps the value at the thread group's maximum, so the thread may run
                // below 10.
                thread.setPriority(10);
                e = thread;
                break;
            case 1:
                e = Util.e(str, runnable);
                break;
            default:
                e = Util.d(str, runnable);
                break;
        }
        return e;
    }
}
