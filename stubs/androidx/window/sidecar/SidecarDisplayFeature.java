// Stands in for the OEM sidecar interface androidx.window.sidecar.SidecarDisplayFeature (the device API that
// androidx.window compiles against; androidx.window.sidecar:sidecar is not served): a display feature such as a
// fold; the callers only pass it on.
package androidx.window.sidecar;

public class SidecarDisplayFeature {
}
