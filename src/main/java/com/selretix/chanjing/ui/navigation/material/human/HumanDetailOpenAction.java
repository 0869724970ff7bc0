/*
 * A no-argument action from the human detail bottom dialog. It hands a coroutine body built from
 * the PubHumanViewModel, the EditorDPModel and a MutableState to BuildersKt.d in the captured
 * scope, then returns Unit.
 */
package com.selretix.chanjing.ui.navigation.material.human;

import androidx.compose.runtime.MutableState;

import com.selretix.chanjing.entity.editor.EditorDPModel;
import com.selretix.chanjing.ui.navigation.vm.PubHumanViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class HumanDetailOpenAction implements Function0 {
    public final CoroutineScope $scope;
    public final PubHumanViewModel $viewModel;
    public final EditorDPModel $model;
    /**
     * All four captured values are fixed at construction, so acting on a different model or state
     * needs a new action instance.
     */
    public final MutableState $state;

    public HumanDetailOpenAction(CoroutineScope coroutineScope, PubHumanViewModel pubHumanViewModel, EditorDPModel editorDPModel, MutableState mutableState) {
        this.$scope = coroutineScope;
        this.$viewModel = pubHumanViewModel;
        this.$model = editorDPModel;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke() {
        BuildersKt.d(this.$scope, null, null, new PubHumanDetailBottomDialog$MainUI$2$2$2$6$1$1$1$1$1(this.$viewModel, this.$model, this.$state, null), 3);
        return Unit.INSTANCE;
    }
}
