/*
 * Two text input session callbacks share this stateless class. Each takes a Long and delegates to
 * a static helper from either the legacy adapter or the platform-specific session.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function1;

// Shared lambda class; V selects which body runs.
public final class a implements Function1 {
    public final int V;

    public a(int selector) {
        this.V = selector;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        Object result;
        // Both branches cast the argument to Long, so only the selector tells them apart.
        switch (this.V) {
            case 0:
                result = AndroidLegacyPlatformTextInputServiceAdapter$startInput$2$1$1.d((Long) argument);
                break;
            default:
                result = AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$2$1.d((Long) argument);
                break;
        }
        return result;
    }
}
