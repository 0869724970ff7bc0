// Stands in for the window-extensions OEM interface androidx.window.extensions.embedding.EmbeddedActivityWindowInfo (the device
// API that androidx.window compiles against; androidx.window.extensions:extensions is not served): the window info of an embedded activity; the callers only pass it on.
package androidx.window.extensions.embedding;

public class EmbeddedActivityWindowInfo {
}
