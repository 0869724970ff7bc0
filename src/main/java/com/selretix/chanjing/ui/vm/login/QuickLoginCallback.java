/*
 * Kotlin six-argument callback that turns a quick-login result into view model actions: a success
 * flag with a token hands off to the view model, and other results set the UI state LiveData to an
 * error or back to ready.
 */
package com.selretix.chanjing.ui.vm.login;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function6;


public final class QuickLoginCallback implements Function6 {
    public final OneClickLoginViewModel viewModel;

    public QuickLoginCallback(OneClickLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        OneClickLoginViewModel model = this.viewModel;
        MutableLiveData uiState = model.getUiStateData();
        // The casts fix the argument order: success flag, token, an unread string, message, extra,
        // callback; a null first argument throws on unboxing.
        boolean success = (Boolean) obj;
        String token = (String) obj2;
        String ignored = (String) obj3;
        String message = (String) obj4;
        String extra = (String) obj5;
        Function0 callback = (Function0) obj6;
        // A success with a null token falls through to the message checks, so it can still show an
        // error.
        if (success && token != null) {
            model.onQuickLoginToken(token, extra, callback);
        } else if (message != null && !message.equals("\u7528\u6237\u53d6\u6d88\u767b\u5f55")
                && !message.equals("\u5207\u6362\u5176\u4ed6\u767b\u5f55\u65b9\u5f0f")) {
            // cancelling the login or switching to another login method is not an error
            uiState.setValue(new OneClickLoginUiState.Error(message));
        } else {
            // Reached when the message is null or is one of the two excluded messages.
            uiState.setValue(OneClickLoginUiState.Ready.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
