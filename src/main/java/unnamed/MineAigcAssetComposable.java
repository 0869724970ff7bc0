/*
 * Composable lambda that captures the full argument set for one tab of the AIGC asset screen and
 * replays it on each composition call. Kind 0 renders through
 * MineAigcAssetScreenKt.assetTabContent and other kinds through assetTabList. Both receive the
 * same ten captured values, then the Composer, then changed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;
import androidx.paging.compose.LazyPagingItems;

import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetItf;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetRp;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetScreenKt;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetTab;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MineAigcAssetComposable implements Function2 {
    public final int kind;
    public final MineAigcAssetTab tab;
    public final MineAigcAssetRp rp;
    public final boolean selectMode;
    public final int position;
    public final LifecycleOwner lifecycleOwner;
    public final boolean isLoading;
    public final boolean isEmpty;
    public final LazyPagingItems pagingItems;
    public final Function0 onClick;
    public final MineAigcAssetItf assetItf;
    /**
     * Stored from the second-to-last constructor int and passed as the final argument, in place of
     * the int Compose supplies at call time.
     */
    public final int changed;

    /**
     * The final int chooses kind; every other argument is stored as given for later replay.
     */
    public MineAigcAssetComposable(MineAigcAssetTab mineAigcAssetTab, MineAigcAssetRp mineAigcAssetRp, boolean z, int i, LifecycleOwner lifecycleOwner, boolean z2, boolean z3, LazyPagingItems lazyPagingItems, Function0 function0, MineAigcAssetItf mineAigcAssetItf, int i2, int i3) {
        this.kind = i3;
        this.tab = mineAigcAssetTab;
        this.rp = mineAigcAssetRp;
        this.selectMode = z;
        this.position = i;
        this.lifecycleOwner = lifecycleOwner;
        this.isLoading = z2;
        this.isEmpty = z3;
        this.pagingItems = lazyPagingItems;
        this.onClick = function0;
        this.assetItf = mineAigcAssetItf;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast and unboxed, but its value is discarded, so the targets
        // receive the stored changed value instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return MineAigcAssetScreenKt.assetTabContent(this.tab, this.rp, this.selectMode, this.position, this.lifecycleOwner, this.isLoading, this.isEmpty, this.pagingItems, this.onClick, this.assetItf, composer, this.changed);
            default:
                return MineAigcAssetScreenKt.assetTabList(this.tab, this.rp, this.selectMode, this.position, this.lifecycleOwner, this.isLoading, this.isEmpty, this.pagingItems, this.onClick, this.assetItf, composer, this.changed);
        }
    }
}
