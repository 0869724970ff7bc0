/*
 * Compose lambda that captures everything needed to draw one asset item at construction. When it
 * is invoked with a Composer, it replays those values into
 * MineAigcAssetScreenKt.updateStateMediaBlock.
 */
package com.selretix.chanjing.ui.navigation.mine.aigcasset;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.db.pojo.aigc.AigcTask;

import kotlin.jvm.functions.Function2;

public final class AigcAssetItemComposable implements Function2 {

    public final AigcTask task;
    public final MineAigcAssetMediaSlot slot;
    public final boolean enabled;
    public final int index;
    public final Modifier modifier;
    public final MineAigcAssetItf assetItf;
    /**
     * The two flag ints are forwarded unchanged as the trailing arguments of
     * updateStateMediaBlock, and nothing here alters them.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public AigcAssetItemComposable(AigcTask aigcTask, MineAigcAssetMediaSlot mineAigcAssetMediaSlot, boolean z, int i, Modifier modifier, MineAigcAssetItf mineAigcAssetItf, int i2, int i3) {
        this.task = aigcTask;
        this.slot = mineAigcAssetMediaSlot;
        this.enabled = z;
        this.index = i;
        this.modifier = modifier;
        this.assetItf = mineAigcAssetItf;
        this.changedFlags = i2;
        this.changedFlags2 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument is used, and it must be a Composer, since the cast throws
        // otherwise; the second argument is ignored and the result is returned as is.
        return MineAigcAssetScreenKt.updateStateMediaBlock(this.task, this.slot, this.enabled, this.index, this.modifier, this.assetItf, (Composer) obj, this.changedFlags, this.changedFlags2);
    }
}
