package com.selretix.chanjing.ui.mine.script;

import com.selretix.chanjing.ext.db.entity.MyScriptEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class UpdateMyScriptAction implements Function1 {
    public final MyScriptViewModel viewModel;
    public final MyScriptEntity entity;
    public final String text;

    public UpdateMyScriptAction(MyScriptViewModel myScriptViewModel, MyScriptEntity myScriptEntity, String str) {
        this.viewModel = myScriptViewModel;
        this.entity = myScriptEntity;
        this.text = str;
    }

    @Override
    public final Object invoke(Object state) {
        MyScriptViewState myScriptViewState = (MyScriptViewState) state;
        int i = MyScriptViewModel.DEFAULT_SORT_MODE;
        BuildersKt.d(this.viewModel.getViewModelScope(), Dispatchers.getIO(), null, new MyScriptViewModel$updateMyScript$1$1(this.viewModel, this.entity, this.text, myScriptViewState, null), 2);
        return Unit.INSTANCE;
    }
}
