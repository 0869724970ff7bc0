/*
 * Supplies item content for a lazy list. invoke receives the LazyItemScope, a Composer and an int,
 * and forwards them with the captured click callback, state and enabled flag to a section
 * composable. Variant 0 targets the my-digital-humans section and any other value targets the
 * video-templates section. Both targets receive the same argument order.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.selretix.chanjing.ui.navigation.home.HomeMyDigitalHumansSectionKt;
import com.selretix.chanjing.ui.navigation.home.VideoTemplatesSectionKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class HomeSectionLazyItemLambda implements Function3 {
    public final int variant;
    public final boolean enabled;
    public final State state;
    public final Function0 onClick;

    /**
     * The parameter order differs from the field order: the callback comes first and variant comes
     * last.
     */
    public HomeSectionLazyItemLambda(Function0 function0, State state, boolean z, int i) {
        this.variant = i;
        this.onClick = function0;
        this.state = state;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        State state = this.state;
        Function0 function0 = this.onClick;
        switch (this.variant) {
            case 0:
                LazyItemScope items = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return HomeMyDigitalHumansSectionKt.f(function0, state, this.enabled, items, composer, intValue);
            default:
                LazyItemScope items2 = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return VideoTemplatesSectionKt.c(function0, state, this.enabled, items2, composer2, intValue2);
        }
    }
}
