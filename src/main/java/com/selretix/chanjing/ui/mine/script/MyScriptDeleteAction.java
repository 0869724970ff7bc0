package com.selretix.chanjing.ui.mine.script;

import com.selretix.chanjing.ext.db.entity.MyScriptEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


/**
 * Each call hands the entity to the view model's deleteMyScript, which launches the delete on the
 * IO dispatcher against the view state it reads.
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
        viewModel.deleteMyScript(entity);
        return Unit.INSTANCE;
    }
}
