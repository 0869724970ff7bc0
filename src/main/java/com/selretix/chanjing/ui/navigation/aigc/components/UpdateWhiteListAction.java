/*
 * Sends a resolution to the publish dialog's white-list update by starting a coroutine on the IO
 * dispatcher in the dialog's scope. The click returns right away without waiting for the update.
 */
package com.selretix.chanjing.ui.navigation.aigc.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class UpdateWhiteListAction implements Function0 {

    public final PublishDialogKt$PublishDialog$2$2$itf$1 itf;
    public final String resolution;

    public UpdateWhiteListAction(PublishDialogKt$PublishDialog$2$2$itf$1 publishItf, String str) {
        this.itf = publishItf;
        this.resolution = str;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope = this.itf.val$scope;
        CoroutineDispatcher io = Dispatchers.getIO();
        // The job is not kept, so only cancelling the dialog's scope can stop it.
        BuildersKt.d(coroutineScope, io, null, new PublishDialogKt$PublishDialog$2$2$itf$1$updateWhiteListResolution$1(this.resolution, null), 2);
        return Unit.INSTANCE;
    }
}
