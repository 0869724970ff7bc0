/*
 * Provides one Comparator whose ordering depends on kind and on a target object given at
 * construction. Kind 0 compares by a chain of key selectors. Kinds 1 and 2 pass the target and
 * both elements to SelectionRegistrarImpl.c and SemanticsSortKt.f. Kind 3 orders camera output
 * configs by surface container class, and any other kind orders sizes by their distance from a
 * Rect.
 */
package unnamed;

import android.graphics.Rect;
import android.media.MediaCodec;
import android.util.Size;

import androidx.camera.core.Preview;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.internal.compat.workaround.SurfaceSorter;
import androidx.camera.core.streamsharing.StreamSharing;
import androidx.camera.video.VideoCapture;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.ui.semantics.SemanticsSortKt;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SortComparator2 implements Comparator {
    public final int kind;
    /**
     * Its runtime type must match kind: a Function1 array, DispatchFunction2, Function2,
     * SurfaceSorter or Rect.
     */
    public final Object target;

    public SortComparator2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final int compare(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = 0;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                // Keys are tried in array order, and the first non-zero compareValues result wins.
                // For example, with keys (age, name), names are compared only when ages are equal.
                // compareValues puts null before non-null values, and an empty array makes all
                // elements equal.
                for (Function1 invoke : (Function1[]) obj3) {
                    int a = ComparisonsKt.compareValues((Comparable) invoke.invoke(obj), (Comparable) invoke.invoke(obj2));
                    if (a != 0) {
                        return a;
                    }
                }
                return 0;
            case 1:
                return SelectionRegistrarImpl.c((DispatchFunction2) obj3, obj, obj2);
            case 2:
                return SemanticsSortKt.f((Function2) obj3, obj, obj2);
            case 3:
                // Preview and StreamSharing surfaces first, MediaCodec surfaces last
                SurfaceSorter surfaceSorter = (SurfaceSorter) obj3;
                SessionConfig.OutputConfig outputConfig = (SessionConfig.OutputConfig) obj;
                SessionConfig.OutputConfig outputConfig2 = (SessionConfig.OutputConfig) obj2;
                surfaceSorter.getClass();
                DeferrableSurface surface = outputConfig.getSurface();
                // Ranks are 0 for Preview or StreamSharing, 1 for any other container and 2 for
                // MediaCodec. For example, Preview against MediaCodec gives 0 - 2 = -2.
                int i3 = surface.getContainerClass() == MediaCodec.class ? 2 : (surface.getContainerClass() != Preview.class && surface.getContainerClass() != StreamSharing.class) ? 1 : 0;
                DeferrableSurface surface2 = outputConfig2.getSurface();
                if (surface2.getContainerClass() == MediaCodec.class) {
                    i2 = 2;
                } else if (surface2.getContainerClass() != Preview.class && surface2.getContainerClass() != StreamSharing.class) {
                    i2 = 1;
                }
                return i3 - i2;
            default:
                // Sizes closer to the rect's dimensions come first
                Rect rect = (Rect) obj3;
                Size size = (Size) obj;
                Size size2 = (Size) obj2;
                VideoCapture.Defaults defaults = VideoCapture.G;
                // Distance is the sum of the absolute width and height differences. With a
                // 1920x1080 rect, 1280x720 scores 640 + 360 = 1000 and 1920x1440 scores 0 + 360 =
                // 360, so the result is 640 and 1920x1440 sorts first.
                return (Math.abs(size.getWidth() - rect.width()) + Math.abs(size.getHeight() - rect.height())) - (Math.abs(size2.getWidth() - rect.width()) + Math.abs(size2.getHeight() - rect.height()));
        }
    }
}
