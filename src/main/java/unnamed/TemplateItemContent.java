/*
 * Stores the arguments of one of two composable calls and replays them when invoked with a
 * Composer. The subject, extra and callback fields are typed loosely so each constructor can store
 * a different type in them. The invoke method then casts them back according to the variant that
 * constructor set.
 */
package unnamed;

import androidx.compose.material3.NavigationItemColors;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import com.selretix.chanjing.db.pojo.teamtemplate.TeamAigcTemplateItem;
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamAigcTemplateScreenKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TemplateItemContent implements Function2 {
    // 0 renders a navigation item, 1 renders a team template item.
    public final int variant;
    public final Object subject;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object extra;
    public final Function callback;
    public final int changed;

    /**
     * This constructor always sets variant 1: subject holds the template item, extra the first
     * Function0 and callback the second.
     */
    public TemplateItemContent(TeamAigcTemplateItem teamAigcTemplateItem, boolean z, boolean z2, Function0 function0, Function0 function02, int i) {
        this.variant = 1;
        this.subject = teamAigcTemplateItem;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.extra = function0;
        this.callback = function02;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        int i2 = this.changed;
        boolean z = this.secondFlag;
        boolean z2 = this.firstFlag;
        Object obj3 = this.subject;
        // The casts below hold only for the constructor that set the variant; the fields are
        // final, so the variant and the stored types always agree.
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                NavigationItemColors navigationItemColors = (NavigationItemColors) this.extra;
                Function2 function2 = (Function2) this.callback;
                // The arguments go in as firstFlag, text style, colors, secondFlag, the content
                // function and changed, followed by the Composer and the flags from invoke's
                // second argument.
                return NavigationItemKt.f(z2, (TextStyle) obj3, navigationItemColors, z, function2, i2, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                Function0 function0 = (Function0) this.extra;
                // This branch ignores invoke's second argument and passes the stored changed value
                // last, after the Composer.
                return TeamAigcTemplateScreenKt.f((TeamAigcTemplateItem) obj3, z2, z, function0, (Function0) this.callback, composer2, i2);
        }
    }

    /**
     * This constructor always sets variant 0 and puts the TextStyle in subject, the colors in
     * extra and the Function2 in callback.
     */
    public TemplateItemContent(boolean z, TextStyle textStyle, NavigationItemColors navigationItemColors, boolean z2, Function2 function2, int i) {
        this.variant = 0;
        this.firstFlag = z;
        this.subject = textStyle;
        this.extra = navigationItemColors;
        this.secondFlag = z2;
        this.callback = function2;
        this.changed = i;
    }
}
