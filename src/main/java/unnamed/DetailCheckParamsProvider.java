/*
 * Supplies Koin parameters built from one captured CustomHumanDetailCheck, as a no-argument
 * function. Both kind branches return parametersOf(check), so the resulting parameters are the
 * same whatever kind is.
 */
package unnamed;

import com.selretix.chanjing.nav.ComposableSingletons$NavEntriesKt;
import com.selretix.chanjing.nav.CustomHumanDetailCheck;
import com.selretix.chanjing.ui.navigation.mine.dialog.CustomHumanDetailBottomDialog;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class DetailCheckParamsProvider implements Function0 {
    public final int kind;
    /**
     * The only value passed to parametersOf, for every kind.
     */
    public final CustomHumanDetailCheck check;

    public DetailCheckParamsProvider(CustomHumanDetailCheck check, int kind) {
        this.kind = kind;
        this.check = check;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        CustomHumanDetailCheck check = this.check;
        switch (kind) {
            case 0:
                ComposableSingletons$NavEntriesKt singletons = ComposableSingletons$NavEntriesKt.INSTANCE;
                return ParametersHolderKt.parametersOf(check);
            default:
                int flag = CustomHumanDetailBottomDialog.defaultFlag;
                return ParametersHolderKt.parametersOf(check);
        }
    }
}
