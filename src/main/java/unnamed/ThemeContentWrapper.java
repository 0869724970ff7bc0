/*
 * Wraps a single content lambda in one of seven theme or provider composables chosen by kind.
 * Kinds 0 and 1 go to the material3 and material TabKt helpers, and 2 to TextFieldImplKt.y. Kinds
 * 3 and 4 go to the white theme providers and content, 5 to the default theme providers, and any
 * other value to the default theme content. Each branch passes the Composer, the caller's Integer
 * flags and the stored content, and returns the callee's result.
 */
package unnamed;

import androidx.compose.material3.TabKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.common.theme.ThemeKt;

import kotlin.jvm.functions.Function2;

public final class ThemeContentWrapper implements Function2 {
    public final Function2 content;
    public final int kind;

    /**
     * Kind comes first here, before the content lambda.
     */
    public ThemeContentWrapper(int i, Function2 function2) {
        this.kind = i;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return TabKt.g(composer, intValue, this.content);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return androidx.compose.material.TabKt.a(composer2, intValue2, this.content);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return TextFieldImplKt.y(composer3, intValue3, this.content);
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return ThemeKt.whiteThemeProviders(composer4, intValue4, this.content);
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                return ThemeKt.whiteThemeContent(composer5, intValue5, this.content);
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                return ThemeKt.defThemeProviders(composer6, intValue6, this.content);
            // Kind 6 and any value not matched above end up here.
            default:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                return ThemeKt.defThemeContent(composer7, intValue7, this.content);
        }
    }
}
