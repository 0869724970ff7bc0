/*
 * Callback that takes a Float and passes it to BuildersKt.d on the captured scope, inside a new
 * block that also holds the captured offset Animatable and the height above the sheet; it returns
 * Unit.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components;

import androidx.compose.animation.core.Animatable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class BottomSheetOffsetSync implements Function1 {
    public final CoroutineScope $scope;
    public final Animatable $offsetAnimatable;
    public final float $sheetHeightAbove;

    public BottomSheetOffsetSync(CoroutineScope coroutineScope, Animatable animatable, float f) {
        this.$scope = coroutineScope;
        this.$offsetAnimatable = animatable;
        this.$sheetHeightAbove = f;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        // Because of the unboxing, a null argument throws NullPointerException and a non-Float
        // throws ClassCastException before anything is handed on.
        float it = (Float) o;
        BuildersKt.d(this.$scope, null, null, new DarkBottomSheetScaffoldKt$DarkBottomSheetScaffold$3$3$1$1$1(this.$offsetAnimatable, it, this.$sheetHeightAbove, null), 3);
        return Unit.INSTANCE;
    }
}
