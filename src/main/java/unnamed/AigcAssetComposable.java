/*
 * Holds the arguments for one of two composable functions from the AIGC asset screen and replays
 * them when invoked with a composer, so the same task, interface, modifier and flags reach the
 * function each time. The variant fixed at construction picks which function runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetItf;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetScreenKt;

import kotlin.jvm.functions.Function2;

public final class AigcAssetComposable implements Function2 {
   public final int variant;
   public final AigcTask task;
   public final MineAigcAssetItf assetItf;
   public final Modifier modifier;
   public final int changedFlags;
   public final int defaultFlags;

   public AigcAssetComposable(AigcTask task, MineAigcAssetItf assetItf, Modifier modifier, int changedFlags, int defaultFlags, int variant) {
      this.variant = variant;
      this.task = task;
      this.assetItf = assetItf;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Variant 0 calls updateCard and any other value calls updateMoreActionButton. The changed
      // argument is never read, so only the captured flags reach either call.
      switch (this.variant) {
         case 0:
            return MineAigcAssetScreenKt.updateCard(this.task, this.assetItf, this.modifier, (Composer) composer, this.changedFlags, this.defaultFlags);
         default:
            return MineAigcAssetScreenKt.updateMoreActionButton(this.task, this.assetItf, this.modifier, (Composer) composer, this.changedFlags, this.defaultFlags);
      }
   }
}
