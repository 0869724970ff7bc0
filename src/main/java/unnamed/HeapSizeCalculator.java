/*
 * Computes a byte count as a fraction of the per-app heap limit that ActivityManager reports,
 * returning it boxed as a Long from a Function0.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import kotlin.jvm.functions.Function0;

public final class HeapSizeCalculator implements Function0 {
    public final double fraction;
    public final Context context;

    public HeapSizeCalculator(double fraction, Context context) {
        this.fraction = fraction;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        // Fallback limit in megabytes, kept if anything in the try throws, for example when
        // getSystemService yields null and the call on it then fails.
        int memoryClassMb = 256;
        try {
            ActivityManager activityManager = context.getSystemService(ActivityManager.class);
            // Apps whose manifest requests a large heap are measured against getLargeMemoryClass
            // rather than getMemoryClass.
            boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
            if (largeHeap) {
                memoryClassMb = activityManager.getLargeMemoryClass();
            } else {
                memoryClassMb = activityManager.getMemoryClass();
            }
        } catch (Exception unused) {
        }
        // The arithmetic runs in double and is truncated by the cast. For example, fraction 0.25
        // with 256 MB gives 0.25 × 256 × 1024 × 1024 = 67108864 bytes, and fraction 0 gives 0.
        return Long.valueOf((long) (this.fraction * memoryClassMb * 1024 * 1024));
    }
}
