/*
 * Zero-argument callback that bundles an OralCreationRp, a Function0 and four MutableState holders
 * into an OralPickersKt$OralBackgroundPicker$8$1$1 block. It passes that block to BuildersKt.d
 * with the stored scope and exception handler.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components;

import androidx.compose.runtime.MutableState;

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

public final class OralBackgroundPickAction implements Function0 {

    public final CoroutineScope scope;
    public final CoroutineExceptionHandler handler;
    public final OralCreationRp rp;
    public final Function0 function;
    /**
     * The four MutableState holders are handed to the block in constructor order, so swapping two
     * constructor arguments silently swaps their roles, because all four share the same declared
     * type.
     */
    public final MutableState state;
    public final MutableState urlState;
    public final MutableState loadingState;
    public final MutableState errorState;

    public OralBackgroundPickAction(CoroutineScope coroutineScope, CoroutineExceptionHandler coroutineExceptionHandler, OralCreationRp oralCreationRp,
                                    Function0 function0, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.scope = coroutineScope;
        this.handler = coroutineExceptionHandler;
        this.rp = oralCreationRp;
        this.function = function0;
        this.state = mutableState;
        this.urlState = mutableState2;
        this.loadingState = mutableState3;
        this.errorState = mutableState4;
    }

    @Override
    public final Object invoke() {
        // A new block is built on every invoke, and it receives the same rp, function and state
        // references each time.
        BuildersKt.d(this.scope, this.handler, null, new OralPickersKt$OralBackgroundPicker$8$1$1(this.rp, this.function, this.state, this.urlState, this.loadingState, this.errorState, null), 2);
        return Unit.INSTANCE;
    }
}
