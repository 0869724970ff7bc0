/*
 * Download action for a media preview that hands the captured scope and a new block to
 * BuildersKt.d. The block gets the activity, the scope itself, the context, the title, the
 * subtitle, and the progress and downloading state holders.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen;

import android.content.Context;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MediaPreviewDownloadAction implements Function0 {
    public final CoroutineScope $ScopeCoroutineScope;
    public final FragmentActivity $activity;
    public final Context $context;
    public final String $title;
    public final String $subtitle;
    public final MutableFloatState $progress$delegate;
    public final MutableState $isDownloading$delegate;

    public MediaPreviewDownloadAction(CoroutineScope coroutineScope, FragmentActivity fragmentActivity, Context context, String str, String str2, MutableFloatState mutableFloatState, MutableState mutableState) {
        this.$ScopeCoroutineScope = coroutineScope;
        this.$activity = fragmentActivity;
        this.$context = context;
        this.$title = str;
        this.$subtitle = str2;
        this.$progress$delegate = mutableFloatState;
        this.$isDownloading$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Unlike the sibling actions, this returns whatever BuildersKt.d returns instead of Unit.
        // The scope is passed twice: once as the target and once inside the block, so the block
        // can reach it.
        return BuildersKt.d(this.$ScopeCoroutineScope, null, null, new MediaPreviewScreenKt$MediaPreviewScreen$itf$1$1$onDownloadClick$downNoWater$1$1(this.$activity, this.$ScopeCoroutineScope, this.$context, this.$title, this.$subtitle, this.$progress$delegate, this.$isDownloading$delegate, null), 3);
    }
}
