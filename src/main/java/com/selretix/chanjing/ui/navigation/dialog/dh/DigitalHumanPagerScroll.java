/*
 * Each call builds one of three block types from the pager state and the stored index, then passes
 * it with the stored scope to BuildersKt.d. The variant, given as the last constructor argument,
 * selects the block. Only 0 and 1 have their own cases; any other value, including a negative one,
 * falls to the default block.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh;

import androidx.compose.foundation.pager.PagerState;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class DigitalHumanPagerScroll implements Function0 {

    // Selects which pager scroll coroutine is launched
    public final int variant;
    public final PagerState $pagerState;
    public final int $index;
    public final CoroutineScope $coroutineScope;

    /**
     * Argument order differs from field order: i becomes the index and i2 becomes the variant.
     * Swapping them at a call site picks a different block and page without any error.
     */
    public DigitalHumanPagerScroll(CoroutineScope coroutineScope, PagerState pagerState, int i, int i2) {
        this.variant = i2;
        this.$coroutineScope = coroutineScope;
        this.$pagerState = pagerState;
        this.$index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                BuildersKt.d(this.$coroutineScope, null, null, new DigitalHumanDialogKt$DigitalHumanDialog$4$7$4$5$1$1(this.$pagerState, this.$index, null), 3);
                break;
            case 1:
                BuildersKt.d(this.$coroutineScope, null, null, new DigitalHumanDialogKt$DigitalHumanDialog$4$5$1$1$1$2$1$1(this.$pagerState, this.$index, null), 3);
                break;
            default:
                BuildersKt.d(this.$coroutineScope, null, null, new DigitalHumanDialogKt$DigitalHumanDialog$4$5$2$1$1$1$1(this.$pagerState, this.$index, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }

}
