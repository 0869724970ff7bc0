// Stands in for the window-extensions OEM interface androidx.window.extensions.embedding.SplitAttributesCalculatorParams (the device
// API that androidx.window compiles against; androidx.window.extensions:extensions is not served): the input of a split-attributes calculator; the callers only pass it on.
package androidx.window.extensions.embedding;

public class SplitAttributesCalculatorParams {
}
