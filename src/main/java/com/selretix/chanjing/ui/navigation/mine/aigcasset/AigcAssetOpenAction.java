/*
 * Click handler for one media slot of a task. It forwards the slot index and task to
 * MineAigcAssetItf.onTaskClicked only when the slot has loaded successfully and its media resolves
 * to an http address.
 */
package com.selretix.chanjing.ui.navigation.mine.aigcasset;

import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.db.pojo.comfy.OutItem;
import com.selretix.chanjing.ui.common.state.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class AigcAssetOpenAction implements Function0 {

    public final MineAigcAssetMediaSlot slot;
    public final MineAigcAssetItf assetItf;
    public final AigcTask task;

    public AigcAssetOpenAction(MineAigcAssetMediaSlot mineAigcAssetMediaSlot, MineAigcAssetItf mineAigcAssetItf, AigcTask aigcTask) {
        this.slot = mineAigcAssetMediaSlot;
        this.assetItf = mineAigcAssetItf;
        this.task = aigcTask;
    }

    @Override
    public final Object invoke() {
        MineAigcAssetMediaSlot mineAigcAssetMediaSlot = this.slot;
        // A slot in any state other than UiState.Success, such as one still loading or failed,
        // makes invoke return Unit without calling the listener.
        UiState state = mineAigcAssetMediaSlot.getState();
        if (state instanceof UiState.Success) {
            // The Success data is cast to OutItem, so Success data of any other type throws
            // ClassCastException here.
            String httpMediaUrl = MineAigcAssetScreenKt.getHttpMediaUrl((OutItem) ((UiState.Success) mineAigcAssetMediaSlot.getState()).getData());
            // only open media that is already available over http
            if (httpMediaUrl != null && httpMediaUrl.length() != 0 && StringsKt.startsWith(httpMediaUrl, "http", false)) {
                this.assetItf.onTaskClicked(mineAigcAssetMediaSlot.getIndex(), this.task);
            }
        }
        return Unit.INSTANCE;
    }
}
