/*
 * Callback for a bottom sheet that ignores its argument and, only when the sheet is expandable,
 * passes the captured scope to BuildersKt.d together with a new block built from the offset
 * Animatable, the height above the sheet, the dismiss callback and the expanded-state holder.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class BottomSheetDragHandler implements Function1 {
    public final boolean $isExpandable;
    public final CoroutineScope $scope;
    public final Animatable $offsetAnimatable;
    public final float $sheetHeightAbove;
    public final Function0 $onDismissRequest;
    public final MutableState $isExpanded$delegate;

    public BottomSheetDragHandler(boolean z, CoroutineScope coroutineScope, Animatable animatable, float f, Function0 function0, MutableState mutableState) {
        this.$isExpandable = z;
        this.$scope = coroutineScope;
        this.$offsetAnimatable = animatable;
        this.$sheetHeightAbove = f;
        this.$onDismissRequest = function0;
        this.$isExpanded$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        // When the sheet is not expandable the call only returns Unit, so the sheet's offset and
        // expanded state stay untouched.
        if (this.$isExpandable) {
            BuildersKt.d(this.$scope, null, null, new DarkBottomSheetScaffoldKt$DarkBottomSheetScaffold$3$1$1$1$1(this.$offsetAnimatable, this.$sheetHeightAbove, this.$onDismissRequest, this.$isExpanded$delegate, null), 3);
        }
        return Unit.INSTANCE;
    }
}
