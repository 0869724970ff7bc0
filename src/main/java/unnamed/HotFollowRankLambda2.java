/*
 * Packs the arguments for one of three composable calls into a single Function2 and replays that
 * call with the Composer given to invoke. The first constructor serves two parameter-option
 * composables and takes its kind from the caller; the second constructor serves the hot-follow
 * filter sheet and fixes kind 2. The shared fields first, second, selection, onAction and listener
 * hold different types per kind, and invoke casts them back in its branch. The second invoke
 * argument is ignored, and changed is passed through as captured.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.db.pojo.aigc.AigcModel;
import com.selretix.chanjing.ui.navigation.hotfollow.itf.HotFollowRankItf;
import com.selretix.chanjing.ui.navigation.hotfollow.proto.RankFilterState;
import com.selretix.chanjing.ui.navigation.hotfollow.proto.RankIndustryOption;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowRankScreenKt;
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowRankRp;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HotFollowRankLambda2 implements Function2 {
    public final int kind;
    public final boolean $selectedOnly;
    public final boolean $showAll;
    /**
     * AigcModel.ParamValue for kinds 0 and 1, RankIndustryOption for kind 2.
     */
    public final Object selection;
    public final List $values;
    public final int changed;
    public final Object first;
    public final Object second;
    /**
     * Typed as kotlin.Function so it can hold the Function1 used by kinds 0 and 1 or the Function0
     * used by kind 2.
     */
    public final Function onAction;
    public final Object listener;

    /**
     * The last int sets kind: 0 selects paramOptionContent and 1 selects paramOptionSection. Any
     * other value reaches the default branch, which casts the stored Strings to HotFollowRankRp
     * and throws ClassCastException.
     */
    public HotFollowRankLambda2(String str, String str2, List list, AigcModel.ParamValue paramValue, boolean z, boolean z2, Function1 function1, Function1 function12, int i, int i2) {
        this.kind = i2;
        this.first = str;
        this.second = str2;
        this.$values = list;
        this.selection = paramValue;
        this.$showAll = z;
        this.$selectedOnly = z2;
        this.onAction = function1;
        this.listener = function12;
        this.changed = i;
    }

    public HotFollowRankLambda2(HotFollowRankRp hotFollowRankRp, RankFilterState rankFilterState, RankIndustryOption rankIndustryOption, List list, boolean z, boolean z2, Function0 function0, HotFollowRankItf hotFollowRankItf, int i) {
        this.kind = 2;
        this.first = hotFollowRankRp;
        this.second = rankFilterState;
        this.selection = rankIndustryOption;
        this.$values = list;
        this.$showAll = z;
        this.$selectedOnly = z2;
        this.onAction = function0;
        this.listener = hotFollowRankItf;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer $composer = (Composer) obj;
                return TextImageCustomPersonScreenKt.paramOptionContent((String) this.first, (String) this.second, this.$values, (AigcModel.ParamValue) this.selection, this.$showAll, this.$selectedOnly, (Function1) this.onAction, (Function1) this.listener, $composer, this.changed);
            }
            case 1: {
                Composer $composer2 = (Composer) obj;
                return TextImageCustomPersonScreenKt.paramOptionSection((String) this.first, (String) this.second, this.$values, (AigcModel.ParamValue) this.selection, this.$showAll, this.$selectedOnly, (Function1) this.onAction, (Function1) this.listener, $composer2, this.changed);
            }
            default: {
                Composer $composer3 = (Composer) obj;
                // Kind 2 passes a Function0 action and a HotFollowRankItf listener, where the
                // other kinds pass two Function1 values.
                return HotFollowRankScreenKt.hotFollowFilterSheetContent((HotFollowRankRp) this.first, (RankFilterState) this.second, (RankIndustryOption) this.selection, this.$values, this.$showAll, this.$selectedOnly, (Function0) this.onAction, (HotFollowRankItf) this.listener, $composer3, this.changed);
            }
        }
    }
}
