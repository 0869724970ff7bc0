/*
 * Computes one of three camera facts from a HighSpeedResolver, picked by i. Case 0 reports whether
 * the capabilities array contains constrained high-speed video. Case 1 picks one size from the
 * list in resolver.d by comparing SizeUtil.a values. The default case lists the high-speed video
 * sizes from the stream configuration map. Each invoke recomputes its result, and this class
 * caches nothing.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Size;

import androidx.camera.camera2.internal.HighSpeedResolver;
import androidx.camera.core.internal.utils.SizeUtil;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class HighSpeedResolverSupplier implements Function0 {
    public final HighSpeedResolver resolver;
    public final int i;

    public HighSpeedResolverSupplier(HighSpeedResolver highSpeedResolver, int i) {
        this.i = i;
        this.resolver = highSpeedResolver;
    }

    @Override
    public final Object invoke() {
        return switch (this.i) {
            case 0 -> {
                // A null array means no capabilities were reported, and the result stays false.
                int[] capabilities = (int[]) this.resolver.a.a(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                boolean supported = false;
                // 9 is REQUEST_AVAILABLE_CAPABILITIES_CONSTRAINED_HIGH_SPEED_VIDEO
                if (capabilities != null) {
                    int length = capabilities.length;
                    // This is a linear scan that stops at the first match. For example, [0, 1, 9]
                    // turns true on the third element.
                    for (int i = 0; i < length; i++) {
                        if (capabilities[i] == 9) {
                            supported = true;
                            break;
                        }
                    }
                }
                yield Boolean.valueOf(supported);
            }
            case 1 -> {
                HighSpeedResolver.Companion companion = HighSpeedResolver.e;
                List list = (List) this.resolver.d.getValue();
                Size largest = null;
                // An empty list is treated like a missing one, so the result is null rather than
                // an exception.
                if (list.isEmpty()) {
                    list = null;
                }
                if (list != null) {
                    // Pick the size with the largest area.
                    Iterator it = list.iterator();
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (it.hasNext()) {
                            // With a single element the loop is skipped and that element is
                            // returned. Because the comparison is strict, ties keep the earlier
                            // size: values 5, 9, 9 select the second element.
                            int largestArea = SizeUtil.a((Size) next);
                            do {
                                Object candidate = it.next();
                                int candidateArea = SizeUtil.a((Size) candidate);
                                if (largestArea < candidateArea) {
                                    next = candidate;
                                    largestArea = candidateArea;
                                }
                            } while (it.hasNext());
                        }
                        largest = (Size) next;
                    } else {
                        // This only runs for an empty iterator, which the empty check above has
                        // already ruled out.
                        RefreshCreatorHelper.throwNoSuchElement();
                    }
                }
                yield largest;
            }
            default -> {
                Size[] highSpeedVideoSizes = this.resolver.a.getStreamConfigurationMapCompat().getHighSpeedVideoSizes();
                // A null array becomes an empty list, so this branch yields a list in every case.
                yield highSpeedVideoSizes != null ? ArraysKt.toList(highSpeedVideoSizes) : EmptyList.INSTANCE;
            }
        };
    }
}
