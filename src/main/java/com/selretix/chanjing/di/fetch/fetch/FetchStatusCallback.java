/*
 * Adapts a three-argument status callback of status, integer and URI so that the delivery of those
 * values goes through the owning FetchFileManager's coroutine scope. Each invoke wraps the stored
 * Function4 callback and the three values in a
 * FetchFileManager$addDownloadTaskReal$1$1$callback2$1$1 block and passes it, with the manager's
 * scope, to BuildersKt.d. It then returns Unit at once.
 */
package com.selretix.chanjing.di.fetch.fetch;

import com.tonyodev.fetch2.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.BuildersKt;

public final class FetchStatusCallback implements Function3 {
    public final FetchFileManager fileManager;
    public final Function4 callback;

    public FetchStatusCallback(FetchFileManager fileManager, Function4 callback) {
        this.fileManager = fileManager;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Status status = (Status) obj;
        // Unboxes the second argument, so a null or non-Integer value throws before anything is
        // scheduled.
        int intValue = (Integer) obj2;
        String uri = (String) obj3;
        // The callback is not called directly. It is packed with the status, the number and the
        // URI into the block handed to BuildersKt.d together with fileManager.scope.
        BuildersKt.d(this.fileManager.scope, null, null, new FetchFileManager$addDownloadTaskReal$1$1$callback2$1$1(this.callback, status, intValue, uri, null), 3);
        return Unit.INSTANCE;
    }
}
