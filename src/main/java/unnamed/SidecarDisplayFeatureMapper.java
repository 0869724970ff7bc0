/*
 * Wraps SidecarAdapter.e as a Function1, casting its argument to SidecarDisplayFeature and
 * returning the result unchanged.
 */
package unnamed;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class SidecarDisplayFeatureMapper implements Function1 {
    @Override
    public final Object invoke(Object feature) {
        return SidecarAdapter.e((SidecarDisplayFeature) feature);
    }
}
