/*
 * Action for a media preview that wraps the captured Navigator, AppstoreController, ComfyTask and
 * ComfyDao in a new block and passes it to BuildersKt.d with the captured scope, then returns
 * Unit. All state is fixed at construction, so one instance always acts on the same task.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen;

import com.selretix.chanjing.common.nav.Navigator;
import com.selretix.chanjing.db.dao.ComfyDao;
import com.selretix.chanjing.db.pojo.comfy.ComfyTask;
import com.selretix.chanjing.net.controller.AppstoreController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MediaPreviewNavigationAction implements Function0 {
    public final CoroutineScope $ScopeCoroutineScope;
    public final Navigator $navigator;
    public final AppstoreController $appstoreController;
    public final ComfyTask $task;
    public final ComfyDao $comfyDao;

    public MediaPreviewNavigationAction(CoroutineScope coroutineScope, Navigator navigator, AppstoreController appstoreController, ComfyTask comfyTask, ComfyDao comfyDao) {
        this.$ScopeCoroutineScope = coroutineScope;
        this.$navigator = navigator;
        this.$appstoreController = appstoreController;
        this.$task = comfyTask;
        this.$comfyDao = comfyDao;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The trailing null fills the block's last constructor argument, and nothing here checks
        // the captured values for null.
        BuildersKt.d(this.$ScopeCoroutineScope, null, null, new MediaPreviewScreenKt$MediaPreviewContent$4$2$6$1$1(this.$navigator, this.$appstoreController, this.$task, this.$comfyDao, null), 3);
        return Unit.INSTANCE;
    }
}
