/*
 * Wraps a single call as a stateless Kotlin Function1: it casts its argument to
 * SidecarDisplayFeature and returns whatever SidecarAdapter.h gives back.
 */
package unnamed;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class DisplayFeatureConverter implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SidecarDisplayFeature sidecarDisplayFeature = (SidecarDisplayFeature) obj;
        return SidecarAdapter.h(sidecarDisplayFeature);
    }
}
