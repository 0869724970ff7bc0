// Stands in for the window-extensions OEM interface androidx.window.extensions.layout.WindowLayoutComponent (the device
// API that androidx.window compiles against; androidx.window.extensions:extensions is not served): the window-layout component; the callers only pass it on.
package androidx.window.extensions.layout;

public interface WindowLayoutComponent {
}
