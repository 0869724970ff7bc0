/*
 * Handles a submitted invite code string for UserInviteCodeDialog and returns Unit. The string
 * first goes through StringsKt.f0. When the dialog is editable, the result is given to a
 * UserInviteCodeDialog$onCreateCompose$1$2$1$1, which is passed with the dialog's lifecycle scope
 * to BuildersKt.d. Otherwise the result goes to onResult with TRUE, and the dialog's y method is
 * called.
 */
package com.selretix.chanjing.ui.userinvite.dialog;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

import unnamed.ComposeUtils;

public final class InviteCodeSubmitHandler implements Function1 {
   public final UserInviteCodeDialog dialog;

   public InviteCodeSubmitHandler(UserInviteCodeDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final Object invoke(Object input) {
      String code = (String) input;
      UserInviteCodeDialog.Companion companion = UserInviteCodeDialog.Companion;
      String trimmedCode = StringsKt.f0(code).toString();
      UserInviteCodeDialog dialog = this.dialog;
      if (dialog.getEditAble()) {
         BuildersKt.d(LifecycleOwnerKt.getLifecycleScope(dialog), null, null, new UserInviteCodeDialog$onCreateCompose$1$2$1$1(trimmedCode, dialog, null), 3);
      } else {
         Object result;
         try {
            Result.Companion resultCompanion = Result.Companion;
            Function2 onResult = dialog.onResult;
            // onResult may be null; in that case only y is called.
            if (onResult != null) {
               onResult.invoke(Boolean.TRUE, trimmedCode);
            }

            dialog.y();
            result = Result.constructor_impl(Unit.INSTANCE);
         } catch (Throwable e) {
            Result.Companion resultCompanion = Result.Companion;
            result = ComposeUtils.failureResult(e);
         }

         Result.box_impl(result);
      }

      return Unit.INSTANCE;
   }
}
