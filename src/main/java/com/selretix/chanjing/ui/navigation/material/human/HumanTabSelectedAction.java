package com.selretix.chanjing.ui.navigation.material.human;

import androidx.compose.foundation.pager.PagerState;

import com.selretix.chanjing.ui.navigation.dialog.MediaTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * A tab-selected callback for the digital-human material section. It hands a coroutine body built
 * from the pager state, the human filter tab count and the MediaTab to BuildersKt.d in the
 * captured scope.
 */
public final class HumanTabSelectedAction implements Function1 {
    public final CoroutineScope $scope;
    public final PagerState $pagerState;
    public final int $humanFilterTabCount;
    public final MediaTab $tab;

    public HumanTabSelectedAction(CoroutineScope coroutineScope, PagerState pagerState, int i, MediaTab mediaTab) {
        this.$scope = coroutineScope;
        this.$pagerState = pagerState;
        this.$humanFilterTabCount = i;
        this.$tab = mediaTab;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Integer) obj).getClass();
        // The selected index is not passed on, so every selection sends the same captured tab and
        // count; a null argument has already failed at the getClass call above.
        BuildersKt.d(this.$scope, null, null, new MaterialDHSectionKt$MaterialDHSection$2$1$1$1$1$1$1$1(this.$pagerState, this.$humanFilterTabCount, this.$tab, null), 3);
        return Unit.INSTANCE;
    }
}
