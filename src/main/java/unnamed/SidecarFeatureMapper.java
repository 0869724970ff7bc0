/*
 * Adapts SidecarAdapter.f into a Function1 that casts each input to SidecarDisplayFeature and
 * returns the call's result unchanged.
 */
package unnamed;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class SidecarFeatureMapper implements Function1 {
    @Override
    public final Object invoke(final Object o) {
        return SidecarAdapter.f((SidecarDisplayFeature)o);
    }
}
