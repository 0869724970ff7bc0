// Stands in for the window-extensions OEM interface androidx.window.extensions.area.WindowAreaComponent (the device
// API that androidx.window compiles against; androidx.window.extensions:extensions is not served): the window-area component; the callers only pass it on.
package androidx.window.extensions.area;

public interface WindowAreaComponent {
}
