/*
 * Receives a list and branches on its size. With more than one entry it opens
 * IdentitySelectActivity for a result and launches WxEntryLambda1 in the activity's lifecycle
 * scope; otherwise it launches WxEntryLambda2 there. Both coroutines belong to the activity's
 * lifecycleScope, so they are cancelled when the activity is destroyed.
 */
package com.selretix.chanjing.app.manager;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.selretix.chanjing.ui.activity.login.IdentitySelectActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class WxLoginCodeHandler
       implements Function1 {
   public final FragmentActivity activity;

   public WxLoginCodeHandler(FragmentActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object items) {
      List list = (List) items;
      int size = list.size();
      ComponentActivity componentActivity = this.activity;
      // More than one identity: let the user pick one first
      if (size > 1) {
         // The activity's onActivityResult receives request code 1001 when the selection screen
         // returns.
         componentActivity.startActivityForResult(
               new Intent(componentActivity, IdentitySelectActivity.class),
               1001);
         BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(componentActivity), EmptyCoroutineContext.INSTANCE,
               CoroutineStart.DEFAULT, (scope, continuation) -> new WxEntryLambda1().invoke(scope, continuation));
      } else {
         // An empty list also takes this branch, because only sizes above one choose identity
         // selection.
         BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(componentActivity), EmptyCoroutineContext.INSTANCE,
               CoroutineStart.DEFAULT, (scope, continuation) -> new WxEntryLambda2().invoke(scope, continuation));
      }
      return Unit.INSTANCE;
   }
}
