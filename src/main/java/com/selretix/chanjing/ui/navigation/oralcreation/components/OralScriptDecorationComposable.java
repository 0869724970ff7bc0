/*
 * Compose lambda that forwards a Composer to the captured
 * OralScriptInputKt$OralScriptInput$4$2.Decoration together with the captured content and adjusted
 * changed flags.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OralScriptDecorationComposable implements Function2 {

    public final OralScriptInputKt$OralScriptInput$4$2 scriptInput;
    public final Function2 content;
    public final int changedFlags;

    public OralScriptDecorationComposable(OralScriptInputKt$OralScriptInput$4$2 oralScriptInputKt$OralScriptInput$4$2, Function2 function2, int i) {
        this.scriptInput = oralScriptInputKt$OralScriptInput$4$2;
        this.content = function2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // changedFlags | 1 sets the lowest bit before RecomposeScopeImplKt.updateChangedFlags is
        // applied; for example, 4 becomes 5 and 5 stays 5.
        this.scriptInput.Decoration(this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
