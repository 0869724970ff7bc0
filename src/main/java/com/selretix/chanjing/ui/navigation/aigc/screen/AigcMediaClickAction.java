/*
 * Holds one of two AIGC media screen click handlers, chosen by the constructor that built it: mode
 * 0 confirms deleting a task and mode 1 starts a no-watermark download. The shared Object fields
 * hold different types in each mode, and invoke casts them back according to the mode, so every
 * field must be filled by the matching constructor.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen;

import android.content.Context;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import com.selretix.chanjing.common.nav.Navigator;
import com.selretix.chanjing.nav.AigcMedia;
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcInputRp;
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcMediaRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import unnamed.NavigatorAction;

public final class AigcMediaClickAction implements Function0 {

    public final int mode;
    /**
     * Holds an AigcMediaRp in mode 0 and a Context in mode 1; the inputRp, navOrProgress and
     * mediaOrState fields are shared the same way.
     */
    public final Object rp;
    public final CoroutineScope scope;
    public final Object inputRp;
    public final String taskId;
    public final Object navOrProgress;
    public final Object mediaOrState;

    /**
     * Delete variant; taskId is read only when the repository is not in AI-creative mode.
     */
    public AigcMediaClickAction(AigcMediaRp rp, CoroutineScope scope, AigcInputRp inputRp,
                                String taskId, Navigator navigator, AigcMedia media) {
        this.mode = 0;
        this.rp = rp;
        this.scope = scope;
        this.inputRp = inputRp;
        this.taskId = taskId;
        this.navOrProgress = navigator;
        this.mediaOrState = media;
    }

    /**
     * Download variant; the path, the progress state and the parent state are passed unchanged to
     * the download coroutine.
     */
    public AigcMediaClickAction(CoroutineScope scope, Context context, String taskId,
                                String path, MutableFloatState progressState,
                                MutableState parentState) {
        this.mode = 1;
        this.scope = scope;
        this.rp = context;
        this.taskId = taskId;
        this.inputRp = path;
        this.navOrProgress = progressState;
        this.mediaOrState = parentState;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        CoroutineScope coroutineScope = this.scope;
        Object rpOrContext = this.rp;
        Object inputRpOrPath = this.inputRp;
        Object navOrProgress = this.navOrProgress;
        Object mediaOrState = this.mediaOrState;
        switch (mode) {
            case 0:
                AigcMediaRp aigcMediaRp = (AigcMediaRp) rpOrContext;
                AigcInputRp aigcInputRp = (AigcInputRp) inputRpOrPath;
                Navigator navigator = (Navigator) navOrProgress;
                AigcMedia aigcMedia = (AigcMedia) mediaOrState;
                // AI-creative media is removed through a coroutine that gets the repository, the
                // navigator and the media. Other tasks go to deleteAiCreationTask with the task id
                // and a NavigatorAction that wraps the navigator as its follow-up.
                if (aigcMediaRp.aiCreative) {
                    BuildersKt.d(coroutineScope, null, null, new AigcMediaScreenKt$AigcMediaScreen$itf$1$1$onConfirmDelTask$1$1(aigcMediaRp, navigator, aigcMedia, null), 3);
                } else {
                    aigcInputRp.deleteAiCreationTask(this.taskId, new NavigatorAction(10, navigator));
                }
                return Unit.INSTANCE;
            // Any mode other than 0 takes the download path.
            default:
                BuildersKt.d(coroutineScope, null, null, new AigcMediaScreenKt$AigcMediaScreen$itf$1$1$onDownloadClick$1$downNoWater$1$1$1$1$1((Context) rpOrContext, this.taskId, (String) inputRpOrPath, (MutableFloatState) navOrProgress, (MutableState) mediaOrState, null), 3);
                return Unit.INSTANCE;
        }
    }
}
