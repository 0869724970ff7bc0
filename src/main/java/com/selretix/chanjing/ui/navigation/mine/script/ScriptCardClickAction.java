/*
 * Click handler for a script card that launches ScriptScreenKtKt.rewriteScript in the stored
 * scope, using the stored view model, activity and script entity. It returns Unit at once without
 * waiting for the rewrite to finish.
 */
package com.selretix.chanjing.ui.navigation.mine.script;

import androidx.fragment.app.FragmentActivity;

import com.selretix.chanjing.ext.db.entity.MyScriptEntity;
import com.selretix.chanjing.ui.mine.script.MyScriptViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class ScriptCardClickAction implements Function0<Unit> {

    public final CoroutineScope scope;
    public final MyScriptViewModel viewModel;
    public final FragmentActivity activity;
    public final MyScriptEntity entity;

    public ScriptCardClickAction(CoroutineScope coroutineScope, MyScriptViewModel myScriptViewModel, FragmentActivity fragmentActivity, MyScriptEntity myScriptEntity) {
        this.scope = coroutineScope;
        this.viewModel = myScriptViewModel;
        this.activity = fragmentActivity;
        this.entity = myScriptEntity;
    }

    @Override
    public final Unit invoke() {
        // The fields are copied into final locals so the lambda captures these exact references.
        final MyScriptViewModel viewModel = this.viewModel;
        final FragmentActivity activity = this.activity;
        final MyScriptEntity entity = this.entity;
        // EmptyCoroutineContext adds nothing, so the coroutine inherits the dispatcher and job of
        // the stored scope; with CoroutineStart.DEFAULT it is scheduled immediately, and a
        // cancelled scope cancels the rewrite.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ScriptScreenKtKt.rewriteScript(viewModel, activity, entity, continuation));
        return Unit.INSTANCE;
    }
}
