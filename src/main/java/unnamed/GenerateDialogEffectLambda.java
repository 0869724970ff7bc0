/*
 * Holds an AigcVideoGenerateRp and, on invoke, builds one of two GenerateDialog4Kt effect result
 * objects, chosen by variant.
 */
package unnamed;

import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;

import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt$GenerateDialog4$lambda$1$0$$inlined$onDispose$1;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt$GenerateDialog4$lambda$9$0$$inlined$onPauseOrDispose$1;
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcVideoGenerateRp;

import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class GenerateDialogEffectLambda implements Function1 {
    public final int variant;
    public final AigcVideoGenerateRp generateRp;

    public GenerateDialogEffectLambda(AigcVideoGenerateRp aigcVideoGenerateRp, int variant) {
        this.variant = variant;
        this.generateRp = aigcVideoGenerateRp;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        AigcVideoGenerateRp rp = this.generateRp;
        switch (this.variant) {
            // Variant 0 ignores scopeArg and only wraps rp in the onDispose result; rp itself is
            // not called here.
            case 0: {
                Regex regex = GenerateDialog4Kt.regex;
                return new GenerateDialog4Kt$GenerateDialog4$lambda$1$0$$inlined$onDispose$1(rp);
            }
            default: {
                // Other variants require a LifecycleResumePauseEffectScope, otherwise the cast
                // throws.
                LifecycleResumePauseEffectScope scope = (LifecycleResumePauseEffectScope) scopeArg;
                Regex regex = GenerateDialog4Kt.regex;
                // onResume runs immediately on invoke. This happens before the pause-or-dispose
                // result holding the scope is built and returned.
                rp.onResume();
                return new GenerateDialog4Kt$GenerateDialog4$lambda$9$0$$inlined$onPauseOrDispose$1(scope);
            }
        }
    }
}
