/*
 * A tab-selected callback for the audio material section. It hands a coroutine body built from the
 * pager state, the audio filter tab count and the MediaTab to BuildersKt.d in the captured scope.
 */
package com.selretix.chanjing.ui.navigation.material.audioman;

import androidx.compose.foundation.pager.PagerState;

import com.selretix.chanjing.ui.navigation.dialog.MediaTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class AudioManTabSelectedAction implements Function1 {
    public final CoroutineScope $scope;
    public final PagerState $pagerState;
    public final int $audioFilterTabCount;
    public final MediaTab $tab;

    public AudioManTabSelectedAction(CoroutineScope coroutineScope, PagerState pagerState, int i, MediaTab mediaTab) {
        this.$scope = coroutineScope;
        this.$pagerState = pagerState;
        this.$audioFilterTabCount = i;
        this.$tab = mediaTab;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Integer) obj).getClass();
        // The selected index is not passed on, so the body gets the same captured tab and count on
        // every selection; a null argument has already failed at the getClass call above.
        BuildersKt.d(this.$scope, null, null, new MaterialAudioSectionKt$MaterialAudioSection$2$1$1$1$1$1$1$1(this.$pagerState, this.$audioFilterTabCount, this.$tab, null), 3);
        return Unit.INSTANCE;
    }
}
