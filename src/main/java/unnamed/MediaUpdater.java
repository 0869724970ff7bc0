/*
 * Captures an AigcTask, a MineAigcAssetItf and an update count. When invoked with a Composer, it
 * calls one of five MineAigcAssetScreenKt update functions chosen by kind and returns that
 * function's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetItf;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetScreenKt;

import kotlin.jvm.functions.Function2;

public final class MediaUpdater implements Function2 {
    public final int kind;
    public final AigcTask $item;
    public final MineAigcAssetItf $itf;
    /**
     * Passed as the last argument to every branch, in place of the Integer the caller supplies.
     */
    public final int $updateCount;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        int updateCount = this.$updateCount;
        MineAigcAssetItf mineAigcAssetItf = this.$itf;
        AigcTask aigcTask = this.$item;
        // The caller's Integer after this is only unboxed and then dropped, so a null there throws
        // before any branch runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                return MineAigcAssetScreenKt.updateMediaFirst(aigcTask, mineAigcAssetItf, composer, updateCount);
            case 1:
                return MineAigcAssetScreenKt.updateMediaSecond(aigcTask, mineAigcAssetItf, composer, updateCount);
            case 2:
                return MineAigcAssetScreenKt.updateMediaThird(aigcTask, mineAigcAssetItf, composer, updateCount);
            case 3:
                return MineAigcAssetScreenKt.updateMediaFourth(aigcTask, mineAigcAssetItf, composer, updateCount);
            // Kinds 0 to 3 map to First through Fourth; every other kind, negatives included,
            // calls updateMediaFifth.
            default:
                return MineAigcAssetScreenKt.updateMediaFifth(aigcTask, mineAigcAssetItf, composer, updateCount);
        }
    }

    public MediaUpdater(AigcTask aigcTask, MineAigcAssetItf mineAigcAssetItf, int updateCount, int kind) {
        this.kind = kind;
        this.$item = aigcTask;
        this.$itf = mineAigcAssetItf;
        this.$updateCount = updateCount;
    }
}
