/*
 * Composable lambda bound to one MaterialComposeFragmentSimple. When Compose calls it with a
 * Composer and a boxed int, kind 0 renders through wrapNestedContent and other kinds through
 * wrapOuterContent. Each receives the fragment, the Composer and that int.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.fragment.compose.MaterialComposeFragmentSimple;

import kotlin.jvm.functions.Function2;

public final class MaterialFragmentComposable implements Function2 {
    public final int kind;
    public final MaterialComposeFragmentSimple fragment;

    public MaterialFragmentComposable(MaterialComposeFragmentSimple materialComposeFragmentSimple, int i) {
        this.kind = i;
        this.fragment = materialComposeFragmentSimple;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MaterialComposeFragmentSimple materialComposeFragmentSimple = this.fragment;
        Composer composer = (Composer) obj;
        // The incoming int is unboxed and forwarded untouched; a second argument that is not an
        // Integer throws ClassCastException.
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return MaterialComposeFragmentSimple.wrapNestedContent(materialComposeFragmentSimple, composer, intValue);
            default:
                return MaterialComposeFragmentSimple.wrapOuterContent(materialComposeFragmentSimple, composer, intValue);
        }
    }
}
