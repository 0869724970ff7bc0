/*
 * Adapts one accessibility delegate into a single-argument function whose behavior is fixed by
 * kind at construction. Kind 0 casts the argument to an AccessibilityEvent, and any other kind
 * casts it to a ScrollObservationScope. Either way the value goes with the delegate to a static
 * helper, and that helper's result is returned.
 */
package unnamed;

import android.view.accessibility.AccessibilityEvent;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.compose.ui.platform.ScrollObservationScope;

import kotlin.jvm.functions.Function1;

public final class AccessibilityDelegateAction implements Function1 {
  public final int kind;
  public final AndroidComposeViewAccessibilityDelegateCompat accessibilityDelegate;
  public AccessibilityDelegateAction(AndroidComposeViewAccessibilityDelegateCompat accessibilityDelegate, int kind) {
    this.kind = kind;
    this.accessibilityDelegate = accessibilityDelegate;
  }
  @Override
  public final Object invoke(Object value) {
    int kind = this.kind;
    AndroidComposeViewAccessibilityDelegateCompat accessibilityDelegate = this.accessibilityDelegate;
    // If the argument type does not match the kind, the cast throws ClassCastException before the
    // helper runs.
    switch (kind) {
      case 0: return AndroidComposeViewAccessibilityDelegateCompat.c(
          accessibilityDelegate, (AccessibilityEvent) value);
      default: return AndroidComposeViewAccessibilityDelegateCompat.e(
          accessibilityDelegate, (ScrollObservationScope) value);
    }
  }
}
