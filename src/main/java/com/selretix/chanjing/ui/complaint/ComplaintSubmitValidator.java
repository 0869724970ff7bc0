/*
 * Checks a ComplaintViewState in a fixed order: name, then email, then content. It reports the
 * first failure to the view model through setState. Only a state that passes all three checks is
 * handed on for upload on the IO dispatcher.
 */
package com.selretix.chanjing.ui.complaint;

import com.selretix.chanjing.utils.extension.StringKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import unnamed.ComposeStringHelpers;
import unnamed.ModuleRegistrationAction;

public final class ComplaintSubmitValidator implements Function1 {
    public final ComplaintViewModel viewModel;

    public ComplaintSubmitValidator(ComplaintViewModel complaintViewModel) {
        this.viewModel = complaintViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ComplaintViewState state = (ComplaintViewState) obj;
        int stable = ComplaintViewModel.$stable;
        int length = state.getName().length();
        ComplaintViewModel model = viewModel;
        // The name is optional, but when given it must be 2 to 24 Chinese characters, letters or digits.
        if (length > 0 && !ComposeStringHelpers.matches("^[\\u4E00-\\u9FA5A-Za-z0-9]{2,24}$", state.getName())) {
            // Each failed check passes its own code to setState and returns at once. For example,
            // the name "A" has length 1, fails the 2-to-24 rule and yields 27 before the email is
            // looked at.
            model.setState(new ModuleRegistrationAction(27));
            return Unit.INSTANCE;
        }
        String email = state.getEmail();
        Regex emailRegex = StringKt.emailRegex;
        if (!ComposeStringHelpers.matches("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+$", email)) {
            // An empty email also fails the pattern. This branch tells the two cases apart, so ""
            // gives 28 while "abc" gives 29.
            if (state.getEmail().length() == 0) {
                model.setState(new ModuleRegistrationAction(28));
            } else {
                model.setState(new ModuleRegistrationAction(29));
            }
            return Unit.INSTANCE;
        }
        if (state.getContent().length() == 0) {
            model.setState(new ModuleRegistrationAction(26));
            return Unit.INSTANCE;
        }
        // Reached only when all three checks pass. The model's view model scope, the IO
        // dispatcher, and an upload block holding the model and this state go to BuildersKt.d.
        BuildersKt.d(model.getViewModelScope(), Dispatchers.getIO(), null,
                new ComplaintViewModel$upload$1$5(model, state, null), 2);
        return Unit.INSTANCE;
    }
}
