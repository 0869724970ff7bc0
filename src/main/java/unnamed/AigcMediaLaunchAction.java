/*
 * Builds a deferred action whose meaning depends on which constructor made it. All the shared
 * fields are typed Object and are recast inside invoke, so the same slot holds different things in
 * each mode. In mode 0 the captured activity, scope, texts, states, repository and media are
 * wrapped into an AigcMediaLauncher, and that launcher is handed to
 * AigcMediaScreenKt$AigcMediaScreen$itf$1$1.runIfTaskAccessible. In mode 1 the current values of
 * several MutableStates are read at call time and folded into a copy of a RankFilterState, which
 * goes to HotFollowRankItf.onFilterApplied. Both modes return Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.fragment.app.FragmentActivity;

import com.selretix.chanjing.nav.AigcMedia;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcMediaScreenKt$AigcMediaScreen$itf$1$1;
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcMediaRp;
import com.selretix.chanjing.ui.navigation.hotfollow.itf.HotFollowRankItf;
import com.selretix.chanjing.ui.navigation.hotfollow.proto.RankFilterState;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowRankScreenKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class AigcMediaLaunchAction implements Function0<Object> {
    /**
     * Set to 0 by the constructor taking a FragmentActivity and to 1 by the one taking a
     * HotFollowRankItf, and invoke switches on it, so it decides how every Object field below is
     * cast.
     */
    public final int variant;
    public final Object firstText;
    public final Object scope;
    public final Object secondText;
    public final Object activity;
    public final Object context;
    public final Object media;
    /**
     * In mode 0 this is a MutableFloatState handed on to the launcher; in mode 1 it is a
     * MutableState whose value is read as a String and becomes the third filter argument.
     */
    public final MutableState progress;
    public final Object repository;
    /**
     * In mode 0 this state is passed to the launcher unread; in mode 1 its String value is the
     * second filter argument passed to copyWithDefaults.
     */
    public final MutableState filterState;

    /**
     * Mode 0 constructor: each argument is stored as it is, for invoke to cast back to these same
     * types later.
     */
    public AigcMediaLaunchAction(FragmentActivity fragmentActivity, CoroutineScope coroutineScope, Context context, String str, String str2, MutableFloatState mutableFloatState, MutableState mutableState, AigcMediaRp aigcMediaRp, AigcMedia aigcMedia) {
        this.variant = 0;
        this.activity = fragmentActivity;
        this.scope = coroutineScope;
        this.context = context;
        this.firstText = str;
        this.secondText = str2;
        this.progress = mutableFloatState;
        this.filterState = mutableState;
        this.repository = aigcMediaRp;
        this.media = aigcMedia;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                FragmentActivity fragmentActivity = (FragmentActivity) this.activity;
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                Context context = (Context) this.context;
                String str = (String) this.firstText;
                String str2 = (String) this.secondText;
                MutableFloatState mutableFloatState = (MutableFloatState) this.progress;
                AigcMediaRp aigcMediaRp = (AigcMediaRp) this.repository;
                AigcMedia aigcMedia = (AigcMedia) this.media;
                // The launcher is only created here and not invoked; it is passed to
                // runIfTaskAccessible together with the repository, scope and media.
                AigcMediaScreenKt$AigcMediaScreen$itf$1$1.runIfTaskAccessible(aigcMediaRp, coroutineScope, aigcMedia, new AigcMediaLauncher(fragmentActivity, coroutineScope, context, str, str2, mutableFloatState, this.filterState, aigcMediaRp, aigcMedia));
                return Unit.INSTANCE;
            default:
                HotFollowRankItf hotFollowRankItf = (HotFollowRankItf) this.activity;
                RankFilterState rankFilterState = (RankFilterState) this.scope;
                State state = (MutableState) this.context;
                State state2 = (MutableState) this.firstText;
                State state3 = (MutableState) this.secondText;
                State state4 = (MutableState) this.repository;
                State state5 = (MutableState) this.media;
                Lazy lazy = HotFollowRankScreenKt.emptyStateLazy;
                // Every value is read when invoke runs rather than when the action is built, so
                // the filter reflects the states at that moment.
                String industryFirst = rankFilterState.getIndustryFirst();
                String str3 = (String) this.filterState.getValue();
                // The two list states are converted with toFilterList before going into the copy,
                // while the other states are passed as plain Strings.
                List list = HotFollowRankScreenKt.toFilterList((List) state.getValue());
                List list2 = HotFollowRankScreenKt.toFilterList((List) state2.getValue());
                String str4 = (String) state3.getValue();
                hotFollowRankItf.onFilterApplied(industryFirst, RankFilterState.copyWithDefaults(rankFilterState, null, str3, (String) this.progress.getValue(), (String) state4.getValue(), list, list2, str4, (String) state5.getValue(), 3));
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 1 constructor: the nine arguments are spread over the Object slots; for example the
     * fifth MutableState lands in progress and the first in filterState, which is the mapping
     * invoke reads back.
     */
    public AigcMediaLaunchAction(HotFollowRankItf hotFollowRankItf, RankFilterState rankFilterState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.variant = 1;
        this.activity = hotFollowRankItf;
        this.scope = rankFilterState;
        this.filterState = mutableState;
        this.context = mutableState2;
        this.firstText = mutableState3;
        this.secondText = mutableState4;
        this.progress = mutableState5;
        this.repository = mutableState6;
        this.media = mutableState7;
    }
}
