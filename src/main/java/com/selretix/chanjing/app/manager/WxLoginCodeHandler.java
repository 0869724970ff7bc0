package com.selretix.chanjing.app.manager;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.selretix.chanjing.ui.activity.login.IdentitySelectActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

/**
 * Handles the item list returned by the WeChat login code. The size of the list decides which
 * launch path runs.
 */
public final class WxLoginCodeHandler
       implements Function1 {
   public final FragmentActivity activity;

   public WxLoginCodeHandler(FragmentActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object items) {
      List list = (List) items;
      QuickLoginManager.Companion companion = QuickLoginManager.companion;
      // A list with zero items or one item takes the else branch, so an empty list is handled the
      // same way as a single item.
      int size = list.size();
      ComponentActivity componentActivity = this.activity;
      // More than one identity: let the user pick one first
      if (size > 1) {
         // The selection result comes back under request code 1001. Both coroutines use the
         // activity's lifecycle scope and stop when it is destroyed.
         componentActivity.startActivityForResult(
               new Intent(componentActivity, IdentitySelectActivity.class),
               1001);
         BuildersKt.d(LifecycleOwnerKt.getLifecycleScope(componentActivity), null, null,
               new QuickLoginManager$handleWxLoginCode$2$1(null), 3);
      } else {
         BuildersKt.d(LifecycleOwnerKt.getLifecycleScope(componentActivity), null, null,
               new QuickLoginManager$handleWxLoginCode$2$2(null), 3);
      }
      return Unit.a;
   }
}
