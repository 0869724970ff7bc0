/*
 * Function1 that forwards to one of two MyScriptViewModel list actions, choosing by an int mode
 * fixed at construction, and returns Unit.
 */
package com.selretix.chanjing.ui.mine.script;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


// Mode 0 loads the next page of scripts, any other mode refreshes the list.
public final class MyScriptListAction implements Function1 {
    public final int mode;
    public final MyScriptViewModel viewModel;

    public MyScriptListAction(MyScriptViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object state) {
        MyScriptViewState myScriptViewState = (MyScriptViewState) state;
        switch (this.mode) {
            case 0:
                this.viewModel.loadMoreMyScriptList();
                return Unit.INSTANCE;
            // Any non-zero value lands here, so mode 1 and mode -1 both refresh.
            default:
                this.viewModel.refresh();
                return Unit.INSTANCE;
        }
    }
}
