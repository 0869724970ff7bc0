/*
 * A zero-argument action that records a pending public style extension in Compose state, then
 * hands a coroutine block to BuildersKt.d. It holds everything that block needs: the navigator,
 * key, DAO, digital human data and a second state holder. All of these are passed into the block
 * unchanged.
 */
package com.selretix.chanjing.nav;

import androidx.compose.runtime.MutableState;

import com.selretix.chanjing.common.nav.Navigator;
import com.selretix.chanjing.db.dao.AigcDao;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

public final class ExtensionApplyAction implements Function0 {
    public final PendingPublicStyleExtension extension;
    public final CoroutineScope scope;
    public final CoroutineExceptionHandler exceptionHandler;
    public final MutableState pendingState;
    public final Navigator navigator;
    public final String key;
    public final AigcDao aigcDao;
    public final DigitalHumanRp digitalHumanRp;
    public final MutableState extraState;

    public ExtensionApplyAction(PendingPublicStyleExtension pendingPublicStyleExtension, CoroutineScope coroutineScope, CoroutineExceptionHandler coroutineExceptionHandler, MutableState mutableState, Navigator navigator, String str, AigcDao aigcDao, DigitalHumanRp digitalHumanRp, MutableState mutableState2) {
        this.extension = pendingPublicStyleExtension;
        this.scope = coroutineScope;
        this.exceptionHandler = coroutineExceptionHandler;
        this.pendingState = mutableState;
        this.navigator = navigator;
        this.key = str;
        this.aigcDao = aigcDao;
        this.digitalHumanRp = digitalHumanRp;
        this.extraState = mutableState2;
    }

    @Override
    public final Object invoke() {
        ComposableSingletons$NavEntriesKt singletons = ComposableSingletons$NavEntriesKt.INSTANCE;
        MutableState mutableState2 = pendingState;
        PendingPublicStyleExtension pendingPublicStyleExtension = extension;
        // The state is written before the block is built and handed off. The value is therefore in
        // place even if the later work fails or has not yet started.
        mutableState2.setValue(pendingPublicStyleExtension);
        // The block receives the same pendingState instance that was just written, along with the
        // other captured fields. Its last constructor argument is null.
        ComposableSingletons$NavEntriesKt$lambda$156821369$1$5$1$1$1 block = new ComposableSingletons$NavEntriesKt$lambda$156821369$1$5$1$1$1(pendingPublicStyleExtension, navigator, key, aigcDao, mutableState2, digitalHumanRp, extraState, null);
        // Scope, exception handler, null, the block and 2 are passed in that order. invoke returns
        // Unit as soon as this call returns.
        BuildersKt.d(scope, exceptionHandler, null, block, 2);
        return Unit.INSTANCE;
    }
}
