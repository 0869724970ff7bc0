/*
 * Static helpers that each bundle a short run of library calls: adding two ints to a computed
 * value, building an h1 handle from a string, appending a UMLogUtils URL to a builder, and putting
 * values into a HashMap under a key.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.cast.zzwu;
import com.tencent.smtt.sdk.TbsDownloadConfig;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.util.HashMap;

public abstract class MiscUtils2 {
    /**
     * The result is first plus second plus zzwu.s(value); int addition wraps on overflow.
     */
    public static int sumWithSize(int value, int first, int second) {
        return first + second + zzwu.s(value);
    }
    public static com.veltefen.idocr.e.h1 createHandle(String s) {
        return new com.veltefen.idocr.e.h1(s).l();
    }
    public static String appendUrl(StringBuilder builder, String url) {
        builder.append(UMLogUtils.makeUrl(url));
        return builder.toString();
    }
    public static void putEntry(int number, String text, HashMap map, String key) {
        map.put(key, new com.veltefen.idocr.e.rh(number, text));
    }
    /**
     * The map entry is written before TbsDownloadConfig.b(context).a() runs, so the map already
     * holds the value when that call happens.
     */
    public static void putLongAndFlush(long value, HashMap map, String key, Context context) {
        map.put(key, Long.valueOf(value));
        TbsDownloadConfig.b(context).a();
    }
}
