/*
 * Sets the running thread's priority, then runs the wrapped task on that same thread.
 */
package unnamed;

// 先设置当前线程优先级，再执行被包装的 Runnable
public final class PriorityRunnable implements Runnable {

    public final int index;
    public final Runnable runnable;

    @Override
    public void run() {
        // Index 0 uses -16 and others use -3. Lower Android values mean higher priority, and the
        // setting stays on the thread after the task returns.
        switch (index) {
            case 0: {
                android.os.Process.setThreadPriority(-16);
                runnable.run();
                break;
            }
            default: {
                android.os.Process.setThreadPriority(-3);
                runnable.run();
                break;
            }
        }
    }

    public PriorityRunnable(final Runnable runnable, final int index) {
        this.index = index;
        this.runnable = runnable;
    }
}
