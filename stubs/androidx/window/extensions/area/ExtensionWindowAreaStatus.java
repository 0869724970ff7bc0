// Stands in for the window-extensions OEM interface androidx.window.extensions.area.ExtensionWindowAreaStatus (the device
// API that androidx.window compiles against; androidx.window.extensions:extensions is not served): the status of a window area; the callers only pass it on.
package androidx.window.extensions.area;

public interface ExtensionWindowAreaStatus {
}
