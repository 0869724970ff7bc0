/*
 * Collects static one-line wrappers over Android platform calls: hour-cycle enum ordinals, a
 * picture-in-picture title, package manager flag objects and a typed Intent extra read.
 */
package unnamed;

import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.icu.text.DateFormat;

public abstract class TimeFormatCompat {
    /**
     * Ordinals follow the declaration order of DateFormat.HourCycle, so callers that compare them
     * rely on that order.
     */
    public static int hourCycle12Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }

    public static PictureInPictureParams.Builder setVideoPlayerTitle(PictureInPictureParams.Builder builder) {
        return builder.setTitle("Video Player");
    }

    /**
     * The three flag factories wrap fixed long values in the typed flag classes that the matching
     * PackageManager overloads take.
     */
    public static PackageManager.ApplicationInfoFlags getApplicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(128);
    }

    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(1);
    }

    public static PackageManager.ResolveInfoFlags getResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(65536);
    }

    /**
     * Returns null when the intent carries no extra under sub_intent_key.
     */
    public static Object getSubIntent(Intent intent) {
        return intent.getParcelableExtra("sub_intent_key", Intent.class);
    }

    public static int hourCycle23Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
    }

    public static int hourCycle24Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }
}
