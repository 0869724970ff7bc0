/*
 * Adapts a Compose content lambda that takes a Composer and an int to one of two
 * account-positioning composables. The kind value chosen at construction picks the target. The
 * same view model goes to either target, along with the call's Composer and int.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.script.positioning.AccountPositioningEntryKt;
import com.selretix.chanjing.ui.script.positioning.AccountPositioningRp;

import kotlin.jvm.functions.Function2;

public final class AccountPositioningComposable implements Function2 {
    // Selects which composable is invoked.
    public final int kind;
    /**
     * The constructor stores this and invoke passes it on unchanged; nothing here reads or alters
     * it.
     */
    public final AccountPositioningRp viewModel;

    public AccountPositioningComposable(AccountPositioningRp rp, int i) {
        this.kind = i;
        this.viewModel = rp;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        AccountPositioningRp rp = this.viewModel;
        Composer composer = (Composer) obj;
        // The int is unboxed and handed on as it is, with no changed-flag adjustment; a null
        // second argument would throw on unboxing.
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                return AccountPositioningEntryKt.bindEntryContent(rp, composer, intValue);
            default:
                // Any kind other than 0 lands here, not just 1.
                return AccountPositioningEntryKt.bindAccountPositioningTheme(rp, composer, intValue);
        }
    }
}
