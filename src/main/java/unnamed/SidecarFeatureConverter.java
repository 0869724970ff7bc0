/*
 * Function1 that casts its argument to SidecarDisplayFeature and returns SidecarAdapter.g's result
 * for it; an argument of any other type fails the cast.
 */
package unnamed;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class SidecarFeatureConverter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        SidecarDisplayFeature feature = (SidecarDisplayFeature) obj;
        return SidecarAdapter.g(feature);
    }
}
