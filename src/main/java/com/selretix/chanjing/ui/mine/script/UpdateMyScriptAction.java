/*
 * Function1 that, when invoked, passes the entity and text captured at construction to
 * MyScriptViewModel.updateMyScript and returns Unit.
 */
package com.selretix.chanjing.ui.mine.script;

import com.selretix.chanjing.ext.db.entity.MyScriptEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class UpdateMyScriptAction implements Function1 {
    public final MyScriptViewModel viewModel;
    public final MyScriptEntity entity;
    public final String text;

    public UpdateMyScriptAction(MyScriptViewModel myScriptViewModel, MyScriptEntity myScriptEntity, String text) {
        this.viewModel = myScriptViewModel;
        this.entity = myScriptEntity;
        this.text = text;
    }

    @Override
    public final Object invoke(Object state) {
        // The same entity and text are sent on every invocation.
        this.viewModel.updateMyScript(this.entity, this.text);
        return Unit.INSTANCE;
    }
}
