/*
 * Packs fifteen comparison rules into one Comparator, with a mode fixed at construction selecting
 * the rule. Most modes delegate to a static comparison in a Compose, CameraX, ConstraintLayout or
 * Media3 class. Three are written inline: modes 11, 12 and the fallback. Each call casts both
 * arguments to the type its mode expects, so mixing element types throws ClassCastException.
 */
package unnamed;

import android.util.Size;

import androidx.camera.core.impl.Config;
import androidx.compose.foundation.lazy.layout.AndroidPrefetchScheduler;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItemKt;
import androidx.compose.foundation.lazy.layout.PriorityTask;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.android.LayoutIntrinsics_androidKt;
import androidx.compose.ui.text.googlefonts.FontProviderHelperKt;
import androidx.constraintlayout.core.utils.GridCore;
import androidx.media3.common.Format;
import androidx.media3.datasource.cache.CacheSpan;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.exoplayer.dash.BaseUrlExclusionList;
import androidx.media3.exoplayer.dash.manifest.BaseUrl;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.trackselection.BaseTrackSelection;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.metadata.mp4.SlowMotionData;

import java.util.Comparator;

import kotlin.ranges.IntRange;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(final int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.mode) {
            case 0:
                return AndroidPrefetchScheduler.a((PriorityTask) o, (PriorityTask) o2);
            case 1:
                return BaseTrackSelection.a((Format) o, (Format) o2);
            case 2:
                return BaseUrlExclusionList.a((BaseUrl) o, (BaseUrl) o2);
            case 3:
                return DefaultTrackSelector.f((Integer) o, (Integer) o2);
            case 4:
                return FontProviderHelperKt.a((byte[]) o, (byte[]) o2);
            case 5:
                return GridCore.a((String) o, (String) o2);
            case 6:
                return HlsMediaPlaylist.Interstitial.a((HlsMediaPlaylist.ClientDefinedAttribute) o, (HlsMediaPlaylist.ClientDefinedAttribute) o2);
            case 7:
                return LayoutIntrinsics_androidKt.a((IntRange) o, (IntRange) o2);
            case 8:
                return LayoutNode.c((LayoutNode) o, (LayoutNode) o2);
            case 9:
                return LazyLayoutMeasuredItemKt.a((LazyLayoutMeasuredItem) o, (LazyLayoutMeasuredItem) o2);
            case 10:
                return LeastRecentlyUsedCacheEvictor.a((CacheSpan) o, (CacheSpan) o2);
            case 11:
                final Size size = (Size) o;
                final Size size2 = (Size) o2;
                // Areas are multiplied as long because an int product overflows for large sizes:
                // 50000 x 50000 = 2,500,000,000 exceeds Integer.MAX_VALUE. signum then reduces the
                // difference to -1, 0 or 1, so 4000x3000 against 1920x1080 returns 1. Sizes with
                // equal area but different shape compare as equal.
                return Long.signum((long)size.getWidth() * size.getHeight() - (long)size2.getWidth() * size2.getHeight());
            case 12:
                final Config.Option option = (Config.Option) o;
                final Config.Option option2 = (Config.Option) o2;
                // Orders options by calling compareTo on their ids; equal ids give 0.
                return option.getId().compareTo(option2.getId());
            case 13:
                return SlowMotionData.Segment.a((SlowMotionData.Segment) o, (SlowMotionData.Segment) o2);
            default:
                // Double.compareTo gives a total order, unlike the < operator: NaN sorts after
                // every other value and -0.0 sorts before 0.0. Null elements throw
                // NullPointerException.
                return ((Double) o).compareTo((Double) o2);
        }
    }
}
