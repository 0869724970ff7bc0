/*
 * A no-argument action that hands a pager coroutine body for the captured PagerState to
 * BuildersKt.d in the captured scope. A value of 0 picks the material audio section's body, and
 * any other value picks the audio list pager's body.
 */
package com.selretix.chanjing.ui.navigation.material.audioman;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class AudioManPageScrollAction implements Function0 {
    public final int value;

    /**
     * Arguments come in the order index, pager, scope, while the fields store scope before tab, so
     * call sites must follow this parameter order.
     */
    public AudioManPageScrollAction(int i, PagerState pagerState, CoroutineScope coroutineScope) {
        this.value = i;
        this.scope = coroutineScope;
        this.tab = pagerState;
    }

    public final CoroutineScope scope;
    public final PagerState tab;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.value) {
            case 0:
                BuildersKt.d(this.scope, null, null, new MaterialAudioSectionKt$MaterialAudioSection$2$1$2$2$2$1$1(this.tab, null), 3);
                return Unit.INSTANCE;
            default:
                BuildersKt.d(this.scope, null, null, new PubAudioManListPagerKt$PubAudioManListPager$1$1$1$1$1(this.tab, null), 3);
                return Unit.INSTANCE;
        }
    }
}
