/*
 * Turns an index or other argument into a value for one of several list-based call sites: stable
 * item keys, names or identifiers, a membership test, or an impression report. The list is
 * captured at construction, and kind picks the rule in invoke. Most rules look up the item at the
 * given index, so an index outside the list makes List.get throw.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.selretix.chanjing.db.pojo.music.MusicTag;
import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ext.report.SimpleReport;
import com.selretix.chanjing.net.dto.HotFollowExampleVideoItem;
import com.selretix.chanjing.ui.navigation.dialog.MediaTab;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDetailDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicDetailAppearanceBinding;
import com.selretix.chanjing.ui.navigation.hotfollow.proto.RankIndustryOption;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowRankScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralLocalDraftRow;

import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ItemKeyMapper implements Function1 {
    /**
     * Values 0 to 12 select explicit rules, and any other value reaches the default impression
     * report.
     */
    public final int kind;
    public final List items;

    public ItemKeyMapper(List list, int i) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                // Ignores the argument and returns the captured list itself.
                List it = (List) p1;
                return this.items;
            case 1:
                return DateRangePickerKt.l(this.items, (SemanticsPropertyReceiver) p1);
            case 2:
                int it2 = (Integer) p1;
                float f = DigitalHumanDetailDialogKt.appearanceItemWidth;
                return ((PublicDetailAppearanceBinding) this.items.get(it2)).getSkuId();
            case 3:
                int it3 = (Integer) p1;
                Set HiddenAndExpandedSheetValues = DigitalHumanDialogKt.HiddenAndExpandedSheetValues;
                return ((MediaTab) this.items.get(it3)).name();
            case 4:
                int index = (Integer) p1;
                List list = this.items;
                // An empty list maps every index to one fixed key. Otherwise, an index past the
                // end or an item whose stable key is null maps to a second fixed key. For example,
                // with three items and index 5, getOrNull returns null and the second key is
                // returned.
                if (list.isEmpty()) {
                    return "hot_follow_empty_more_video";
                }
                HotFollowExampleVideoItem item = (HotFollowExampleVideoItem) CollectionsKt.getOrNull(list, index);
                if (item != null) {
                    String key = item.getStableKey();
                    if (key != null) {
                        return key;
                    }
                }
                return "hot_follow_more_video";
            case 5:
                int it4 = (Integer) p1;
                Lazy it5 = HotFollowRankScreenKt.emptyStateLazy;
                return ((RankIndustryOption) this.items.get(it4)).getValue();
            case 6:
                int it6 = (Integer) p1;
                Lazy it7 = HotFollowRankScreenKt.emptyStateLazy;
                // The key is built from the industry_ prefix, the option's value, an underscore
                // and its label, so options that share a value but differ in label get different
                // keys.
                return StringConcat.concatFourStrings("industry_", ((RankIndustryOption) this.items.get(it6)).getValue(), "_", ((RankIndustryOption) this.items.get(it6)).getLabel());
            case 7:
                return ((MediaTab) this.items.get((Integer) p1)).name();
            case 8:
                return ((MediaTab) this.items.get((Integer) p1)).name();
            case 9:
                return ((MusicTag) this.items.get((Integer) p1)).getId();
            case 10:
                return PagerMeasureKt.e(this.items, (Placeable.PlacementScope) p1);
            case 11:
                // Returns a boxed Boolean telling whether the argument is in the list, not a key.
                return Boolean.valueOf(this.items.contains(p1));
            case 12:
                return ((OralLocalDraftRow) this.items.get((Integer) p1)).getSelectionId();
            default:
                int it8 = (Integer) p1;
                // Indices past the last item report nothing. The report position is one-based, so
                // index 0 on a non-empty list reports position 1 and index 4 reports 5.
                if (it8 > this.items.size() - 1) {
                    return Unit.INSTANCE;
                }
                ExtensionKt.reportEvent(SimpleReport.INSTANCE.homeTemplateShow(it8 + 1));
                return Unit.INSTANCE;
        }
    }
}
