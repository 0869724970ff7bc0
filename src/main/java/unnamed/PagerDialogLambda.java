/*
 * Captures a list, a pager state and a coroutine scope so that a dialog's tab row can be composed
 * later from a composer and flags alone. Variant 0 hands them to the audio input dialog's tab row,
 * and any other variant hands them to the digital human dialog's tab row. In both cases invoke
 * returns whatever that function returns.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.AudioInputDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PagerDialogLambda implements Function2 {
    public final int variant;
    public final List items;
    public final PagerState pagerState;
    public final CoroutineScope scope;

    public PagerDialogLambda(List list, PagerState pagerState, CoroutineScope coroutineScope, int variant) {
        this.variant = variant;
        this.items = list;
        this.pagerState = pagerState;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        int variant = this.variant;
        CoroutineScope coroutineScope = this.scope;
        PagerState pagerState = this.pagerState;
        List list = this.items;
        Composer composer = (Composer) composerObject;
        // The flags are forwarded as given rather than rebuilt from a captured mask. A null flags
        // object throws on unboxing.
        int intValue = ((Integer) flagsObject).intValue();
        switch (variant) {
            case 0:
                return AudioInputDialogKt.tabRowContent(list, pagerState, coroutineScope, composer, intValue);
            default:
                return DigitalHumanDialogKt.dialogTabRow(list, pagerState, coroutineScope, composer, intValue);
        }
    }
}
