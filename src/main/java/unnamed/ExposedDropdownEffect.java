/*
 * Exposes two dropdown-menu effect bodies as one single-argument function over a
 * DisposableEffectScope. The stored view and callback are passed on each call. The variant picks
 * the material helper (0) or the material3 helper (any other value), and that helper's result is
 * returned unchanged.
 */
package unnamed;

import android.view.View;

import androidx.compose.material.ExposedDropdownMenu_android;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExposedDropdownEffect implements Function1 {
    public final int variant;
    public final View view;
    public final Function0 callback;

    /**
     * The variant sits between the view and the callback in this constructor, not last.
     */
    public ExposedDropdownEffect(View view, int i, Function0 function0) {
        this.variant = i;
        this.view = view;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Function0 function0 = this.callback;
        View view = this.view;
        DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
        switch (i) {
            case 0:
                return ExposedDropdownMenu_android.b(view, function0, disposableEffectScope);
            default:
                return ExposedDropdownMenu_androidKt.a(view, function0, disposableEffectScope);
        }
    }
}
