/*
 * Provides page content for a pager as a Function4. It passes the stored list, the PagerScope, the
 * page index, the Composer and the Integer flags to a resource screen function chosen by kind.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.mine.PersonOrTeamResourceScreenKt;
import com.selretix.chanjing.ui.navigation.mine.ResourceScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function4;

public final class PagerContent implements Function4 {
    public final List items;
    public final int kind;

    public PagerContent(List list, int i) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Kind 0 uses PersonOrTeamResourceScreenKt.tabPagerPageContent and any other value uses
        // ResourceScreenKt.tabItemContent. Both Integer arguments are unboxed, so a null throws.
        switch (this.kind) {
            case 0:
                return PersonOrTeamResourceScreenKt.tabPagerPageContent(this.items, (PagerScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
            default:
                return ResourceScreenKt.tabItemContent(this.items, (PagerScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
