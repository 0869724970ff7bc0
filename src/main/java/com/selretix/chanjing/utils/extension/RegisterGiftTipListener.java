package com.selretix.chanjing.utils.extension;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.selretix.chanjing.ext.ConstReportKt;
import com.selretix.chanjing.ext.ExtensionKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * A [View.OnClickListener] for the registration gift tip: reports the click, launches the
 * registerGiftTip coroutine when the context is a lifecycle owner, then hides the tip.
 */
public final class RegisterGiftTipListener implements View.OnClickListener {
    public final Context context;
    public final FrameLayout layout;

    public RegisterGiftTipListener(Context context, FrameLayout layout){
        this.context = context;
        this.layout = layout;
    };

    @Override
    public final void onClick(View v) {
        // The click is reported first, whatever kind of context this listener holds.
        ExtensionKt.reportEvent(ConstReportKt.get注册页新手任务活动入口点击());

        // Only a LifecycleOwner context gets the coroutine; any other context just reports the
        // click and hides the tip.
        if (context instanceof LifecycleOwner) {
            LifecycleOwner activity = (LifecycleOwner)context;
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
            if (lifecycleScope != null) {
                // The entry is tapped once: it is stored as hidden.
                BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> ViewKtKt.hideRegisterGiftTip(context, continuation));
            }
        }
        // This runs on every path, so the tip is hidden even when no coroutine was started.
        layout.setVisibility(View.GONE);
    }
}
