/*
 * A pointer-drag callback that takes a PointerInputChange and a Float. A selector fixed at
 * construction picks between two filter-pager branches, and the callback returns Unit without
 * changing any state.
 */
package com.selretix.chanjing.ui.navigation.material.audioman;

import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AudioManFilterDragHandler implements Function2 {
    public final int value;

    public AudioManFilterDragHandler(int i) {
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        PointerInputChange change = (PointerInputChange) obj;
        ((Float) obj2).floatValue();
        // Selector 0 takes the first branch and every other value takes the second; both branches
        // fall through to the same Unit return.
        switch (this.value) {
            case 0:
                PubAudioManFilterPagerUIKt$PubAudioManFilterPagerUI$2$1 pubAudioManFilterPagerUIKt$PubAudioManFilterPagerUI$2$1 = PubAudioManFilterPagerUIKt$PubAudioManFilterPagerUI$2$1.instance;
                break;
            default:
                PubAudioManFilterPagerUIKt$PubAudioManFilterPagerUI$7$1 pubAudioManFilterPagerUIKt$PubAudioManFilterPagerUI$7$1 = PubAudioManFilterPagerUIKt$PubAudioManFilterPagerUI$7$1.instance;
                break;
        }
        return Unit.INSTANCE;
    }
}
