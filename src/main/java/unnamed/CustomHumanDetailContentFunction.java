/*
 * Captures all arguments of one detail-content call so it can be run again later as a two-argument
 * composable function that takes a Composer and an int. Each invoke forwards the stored item,
 * state, index, seven callbacks and video model, together with the Composer and the two stored
 * flag ints, to recomposeDetailContent and returns its result.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem;
import com.selretix.chanjing.ui.common.components.video.LazyVideoModel;
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.CustomHumanDetailScreenKt;
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.CustomHumanDetailState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CustomHumanDetailContentFunction implements Function2 {
    public final CustomDigitalPersonItem item;
    public final CustomHumanDetailState state;
    public final int index;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onMore;
    public final Function0 onDelete;
    public final Function0 onEdit;
    public final Function0 onShare;
    public final Function0 onRetry;
    public final LazyVideoModel videoModel;
    /**
     * flags and defaultFlags are fixed at construction and passed unchanged on every invoke, so
     * they describe the capturing call, not the int given to invoke.
     */
    public final int flags;
    public final int defaultFlags;

    public CustomHumanDetailContentFunction(CustomDigitalPersonItem customDigitalPersonItem, CustomHumanDetailState customHumanDetailState, int i, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, LazyVideoModel lazyVideoModel, int i2, int i3) {
        this.item = customDigitalPersonItem;
        this.state = customHumanDetailState;
        this.index = i;
        this.onClick = function0;
        this.onLongClick = function02;
        this.onMore = function03;
        this.onDelete = function04;
        this.onEdit = function05;
        this.onShare = function06;
        this.onRetry = function07;
        this.videoModel = lazyVideoModel;
        this.flags = i2;
        this.defaultFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Composer is placed between the video model and the flags to match
        // recomposeDetailContent's parameter order. All seven callbacks share the Function0 type,
        // so reordering them here would still compile but would wire the wrong actions.
        return CustomHumanDetailScreenKt.recomposeDetailContent(this.item, this.state, this.index, this.onClick, this.onLongClick, this.onMore, this.onDelete, this.onEdit, this.onShare, this.onRetry, this.videoModel, composer, this.flags, this.defaultFlags);
    }
}
