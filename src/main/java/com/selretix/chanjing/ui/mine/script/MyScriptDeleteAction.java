package com.selretix.chanjing.ui.mine.script;

import com.selretix.chanjing.ext.db.entity.MyScriptEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Each call passes a new delete block, holding the view model, entity and current view state, to
 * BuildersKt.d with the view model's scope and the IO dispatcher.
 */
public final class MyScriptDeleteAction implements Function1 {

    public final MyScriptViewModel viewModel;
    public final MyScriptEntity entity;

    public MyScriptDeleteAction(MyScriptViewModel viewModel, MyScriptEntity entity) {
        this.viewModel = viewModel;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a MyScriptViewState throws ClassCastException.
        final MyScriptViewState state = (MyScriptViewState) obj;
        BuildersKt.d(viewModel.getViewModelScope(), Dispatchers.getIO(), null, new MyScriptViewModel$deleteMyScript$1$1(viewModel, entity, state, null), 2);
        return Unit.INSTANCE;
    }
}
