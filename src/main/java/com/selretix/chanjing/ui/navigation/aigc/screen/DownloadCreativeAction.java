/*
 * Starts a creative media download from the media screen and keeps the current download job in
 * jobState. Each call first cancels the stored job, then shows the progress UI with progress reset
 * to 0. It then launches a new coroutine and stores that job back. The coroutine also receives
 * jobState and showState, along with the download helper, URL, title, watermark choice and media.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import com.selretix.chanjing.nav.AigcMedia;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeMediaDownload;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWatermarkChoice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class DownloadCreativeAction implements Function0 {

    public final CoroutineScope scope;
    public final MutableState jobState;
    public final MutableState showState;
    public final MutableFloatState progressState;
    public final CreativeMediaDownload download;
    public final String creativeUrl;
    public final String creativeTitle;
    public final CreativeWatermarkChoice watermarkChoice;
    public final AigcMedia media;

    public DownloadCreativeAction(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableFloatState mutableFloatState, CreativeMediaDownload creativeMediaDownload, String str, String str2, CreativeWatermarkChoice creativeWatermarkChoice, AigcMedia aigcMedia) {
        this.scope = coroutineScope;
        this.jobState = mutableState;
        this.showState = mutableState2;
        this.progressState = mutableFloatState;
        this.download = creativeMediaDownload;
        this.creativeUrl = str;
        this.creativeTitle = str2;
        this.watermarkChoice = creativeWatermarkChoice;
        this.media = aigcMedia;
    }

    @Override
    public final Object invoke() {
        // Cancel any running download before starting a new one
        Job job = (Job) this.jobState.getValue();
        if (job != null) {
            job.cancel(null);
        }
        AigcMediaScreenKt.setShowProgress(this.showState, true);
        this.progressState.setFloatValue(0.0f);
        // Example: a second tap while a download stands at 0.6 cancels that download, shows
        // progress at 0 and replaces the stored job with the new one.
        this.jobState.setValue(BuildersKt.d(this.scope, null, null, new AigcMediaScreenKt$AigcMediaScreen$itf$1$1$onDownloadClick$1$downloadCreative$1$1$1$1(this.download, this.creativeUrl, this.creativeTitle, this.watermarkChoice, this.media, this.jobState, this.showState, null), 3));
        return Unit.INSTANCE;
    }
}
