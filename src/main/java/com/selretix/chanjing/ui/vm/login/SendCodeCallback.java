/*
 * Single-argument callback that receives a ticket string and starts an SMS-code coroutine in the
 * owning view model's scope. The callbackType set at construction decides how the ViewModel field
 * is cast: 0 expects a ForgotPasswordViewModel, any other value expects a
 * VerificationCodeViewModel, and a mismatch throws ClassCastException. In the verification flow,
 * the view model's codeType then picks which coroutine starts.
 */
package com.selretix.chanjing.ui.vm.login;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.selretix.chanjing.ui.activity.login.VerificationCodeType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

import unnamed.ErrorReporter2;

public final class SendCodeCallback implements Function1 {
    // 0: forgot password flow, otherwise: verification code flow
    public final int callbackType;
    public final ViewModel viewModel;

    public SendCodeCallback(ViewModel viewModel, int callbackType) {
        this.callbackType = callbackType;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object result) {
        int type = this.callbackType;
        ViewModel model = this.viewModel;
        Unit unit = null;
        switch (type) {
            case 0: {
                ForgotPasswordViewModel forgotPasswordViewModel = (ForgotPasswordViewModel) model;
                String ticket = (String) result;
                ForgotPasswordUiState state = (ForgotPasswordUiState) forgotPasswordViewModel.uiState.getValue();
                String phoneNumber;
                // A missing UI state or phone number falls back to an empty string, so the
                // coroutine still starts.
                if (state == null || (phoneNumber = state.getPhoneNumber()) == null) {
                    phoneNumber = "";
                }
                // The work runs in viewModelScope, so it is tied to the view model's lifetime.
                BuildersKt.d(ViewModelKt.getViewModelScope(forgotPasswordViewModel), null, null,
                        new ForgotPasswordViewModel$sendSmsCode$1(forgotPasswordViewModel, phoneNumber, ticket, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                VerificationCodeViewModel verificationViewModel = (VerificationCodeViewModel) model;
                String ticket = (String) result;
                Log.d("VerificationCodeVM", "Got ticket");
                VerificationCodeType codeType = verificationViewModel.codeType;
                // A null codeType throws NullPointerException at this enum switch.
                switch (codeType) {
                    case MODIFY_PASSWORD:
                        // The modify-password coroutine is not given the ticket; only the
                        // forget-password path passes it on.
                        BuildersKt.d(ViewModelKt.getViewModelScope(verificationViewModel), null, null,
                                new VerificationCodeViewModel$sendModifyPasswordCode$1(verificationViewModel, null), 3);
                        break;
                    case FORGET_PASSWORD:
                        BuildersKt.d(ViewModelKt.getViewModelScope(verificationViewModel), null, null,
                                new VerificationCodeViewModel$sendSmsCode$1(verificationViewModel, ticket, null), 3);
                        break;
                    // Any other codeType is reported, and the method returns null rather than
                    // Unit.INSTANCE.
                    default:
                        ErrorReporter2.reportUnmatchedBranch();
                        return unit;
                }
                unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
