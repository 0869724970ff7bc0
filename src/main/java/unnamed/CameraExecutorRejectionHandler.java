/*
 * Handles tasks that a thread pool refuses by logging one fixed message under the CameraExecutor
 * tag. The rejected runnable is never run or requeued here.
 */
package unnamed;

import androidx.camera.core.CameraExecutor;
import androidx.camera.core.Logger;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

public final class CameraExecutorRejectionHandler implements RejectedExecutionHandler {
    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        ThreadFactory threadFactory = CameraExecutor.X;
        Logger.c("CameraExecutor", "A rejected execution occurred in CameraExecutor!");
    }
}
