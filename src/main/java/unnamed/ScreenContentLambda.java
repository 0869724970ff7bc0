/*
 * Four-argument Compose callback that captures two values. On invoke it forwards them, with the
 * four call arguments, to one of six composable builders chosen by classId. These builders produce
 * list, grid or pager items, plus one image error view. The meaning of first and second depends on
 * the id, so the constructor caller must supply the types the matching branch casts to.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.paging.compose.LazyPagingItems;

import coil3.compose.AsyncImagePainter;
import coil3.compose.SubcomposeAsyncImageScope;

import com.selretix.chanjing.common.nav.Navigator;
import com.selretix.chanjing.ui.navigation.home.HomeMyDigitalHumansSectionKt;
import com.selretix.chanjing.ui.navigation.material.audioman.PubAudioManListPagerKt;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetItf;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetScreenKt;
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamEditorTemplateScreenKt;
import com.selretix.chanjing.ui.navigation.mine.video.VideoPageScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPackingPanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackingTemplate;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralDraftListState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenContentLambda implements Function4 {
    /**
     * Values 0 to 4 select specific builders. 5 and any other value fall to draftItem.
     */
    public final int classId;
    /**
     * Cast per branch to a List, LazyPagingItems, a Function0 or a CoroutineScope, depending on
     * the id.
     */
    public final Object first;
    public final Object second;

    public ScreenContentLambda(Object first, Object second, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // p1 is the receiving scope and p3 the Composer in every branch. p4 is unboxed each time,
        // so a null p4 throws NullPointerException.
        switch (this.classId) {
            case 0:
                return HomeMyDigitalHumansSectionKt.digitalHumanItem((List) this.first, (Function1) this.second, (LazyItemScope) p1, ((Integer) p2).intValue(), (Composer) p3, ((Integer) p4).intValue());
            case 1:
                return MineAigcAssetScreenKt.aigcAssetItem((LazyPagingItems) this.first, (MineAigcAssetItf) this.second, (LazyGridItemScope) p1, ((Integer) p2).intValue(), (Composer) p3, ((Integer) p4).intValue());
            case 2:
                // Here p2 is the image's error state rather than an index, so it is cast, not
                // unboxed.
                return OralPackingPanelKt.templateImageError((Function0) this.first, (OralPackingTemplate) this.second, (SubcomposeAsyncImageScope) p1, (AsyncImagePainter.State.Error) p2, (Composer) p3, ((Integer) p4).intValue());
            case 3:
                // first must be a CoroutineScope and second the PagerState, in that order.
                return PubAudioManListPagerKt.audioManPage((CoroutineScope) this.first, (PagerState) this.second, (PagerScope) p1, ((Integer) p2).intValue(), (Composer) p3, ((Integer) p4).intValue());
            case 4:
                return TeamEditorTemplateScreenKt.editorTemplateItem((LazyPagingItems) this.first, (Navigator) this.second, (LazyGridItemScope) p1, ((Integer) p2).intValue(), (Composer) p3, ((Integer) p4).intValue());
            default:
                return VideoPageScreenKt.draftItem((List) this.first, (OralDraftListState) this.second, (LazyGridItemScope) p1, ((Integer) p2).intValue(), (Composer) p3, ((Integer) p4).intValue());
        }
    }
}
