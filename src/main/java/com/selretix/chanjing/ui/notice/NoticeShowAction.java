/*
 * Callback that cancels the stored job and then hands BuildersKt.d a coroutine block for the
 * custom notice UI. The block runs on the main dispatcher in the lifecycle scope of the manager's
 * lifecycleOwner. Both the UI and the manager are passed to the block, so the manager supplies the
 * scope and is also available to the notice logic.
 */
package com.selretix.chanjing.ui.notice;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class NoticeShowAction implements Function0 {
    public final BaseNoticeManager manager;
    public final Job job;
    public final NoticeCustomUI ui;

    public NoticeShowAction(BaseNoticeManager baseNoticeManager, Job job, NoticeCustomUI noticeCustomUI) {
        this.manager = baseNoticeManager;
        this.job = job;
        this.ui = noticeCustomUI;
    }

    @Override
    public final Object invoke() {
        BaseNoticeManager manager = this.manager;
        // Cancel the pending job, then show the notice on the main thread
        ((JobSupport) this.job).cancel(null);
        // Because the block is tied to the owner's lifecycleScope, it is cancelled if that owner
        // is destroyed.
        BuildersKt.d(LifecycleOwnerKt.getLifecycleScope(manager.lifecycleOwner), Dispatchers.getMain(), null,
                new BaseNoticeManager$startNoticeShow$1$1$1$1$1$1(this.ui, manager, null), 2);
        return Unit.INSTANCE;
    }
}
