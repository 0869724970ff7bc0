/*
 * Zero-argument callback that starts one of two MainViewModel coroutines for a given UserMessage.
 * invoke only launches the work and returns at once, before the coroutine has run.
 */
package com.selretix.chanjing.ui.vm;

import androidx.lifecycle.ViewModelKt;

import com.selretix.chanjing.entity.user.UserMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

// Handles a user message on the IO dispatcher; actionType selects which handler runs.
public final class UserMessageAction implements Function0<Unit> {

    public final int actionType;
    public final MainViewModel model;
    public final UserMessage message;

    public UserMessageAction(MainViewModel model, UserMessage message, int actionType) {
        this.actionType = actionType;
        this.model = model;
        this.message = message;
    }

    @Override
    public Unit invoke() {
        // Only 0 picks the first handler; every other value, negatives included, goes to the
        // default branch and runs the second handler.
        switch (actionType) {
            case 0:
                // Launching in the view model's scope ties the work to the view model's lifetime,
                // so the work is cancelled when the view model is cleared.
                BuildersKt.d(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), null,
                        new MainViewModel$handleUserMessage$1$1$1(model, message, null), 2);
                return Unit.INSTANCE;
            default:
                BuildersKt.d(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), null,
                        new MainViewModel$handleUserMessage$2$2$1(model, message, null), 2);
                return Unit.INSTANCE;
        }
    }
}
