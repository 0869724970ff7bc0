/*
 * Two-argument reducer over RankFilterState, bound to one HotFollowRankIntent. caseIndex decides
 * which intent subtype the intent is cast to and how the new state is built. Case 0 applies a
 * filter record, case 1 replaces the sort key, case 2 replaces the second-level industry, and any
 * other index resets to a state that holds only the trimmed first-level industry. The caller must
 * pair each index with the matching subtype, or the cast throws ClassCastException.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowBeansKt;
import com.selretix.chanjing.ui.navigation.hotfollow.proto.RankFilterState;
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowRankIntent;
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowRankRp;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class RankFilterReducer implements Function2 {
    public final int caseIndex;
    /**
     * Must be ApplyFilter for index 0, ApplySort for 1, SelectIndustrySecond for 2 and ResetFilter
     * for any other index.
     */
    public final HotFollowRankIntent intent;

    public RankFilterReducer(HotFollowRankIntent hotFollowRankIntent, int i) {
        this.caseIndex = i;
        this.intent = hotFollowRankIntent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        HotFollowRankIntent hotFollowRankIntent = this.intent;
        switch (i) {
            // The first state is cast but never read here. fromRecord runs eight times on the same
            // record, once for the copy receiver and once for each of the seven fields taken from
            // the record, so the result is consistent only if fromRecord gives equal results for
            // equal input.
            case 0:
                RankFilterState rankFilterState = (RankFilterState) obj;
                RankFilterState rankFilterState2 = (RankFilterState) obj2;
                int i2 = HotFollowRankRp.placeholderCode;
                // Builds the state from the applied record, then takes the keyword and industryFirst
                // from the second argument.
                return (HotFollowBeansKt.fromRecord(((HotFollowRankIntent.ApplyFilter) hotFollowRankIntent).getRecord())).copy(rankFilterState2.getKeyword(), rankFilterState2.getIndustryFirst(), (HotFollowBeansKt.fromRecord(((HotFollowRankIntent.ApplyFilter) hotFollowRankIntent).getRecord())).getIndustrySecond(), (HotFollowBeansKt.fromRecord(((HotFollowRankIntent.ApplyFilter) hotFollowRankIntent).getRecord())).getTime(), (HotFollowBeansKt.fromRecord(((HotFollowRankIntent.ApplyFilter) hotFollowRankIntent).getRecord())).getSort(), (HotFollowBeansKt.fromRecord(((HotFollowRankIntent.ApplyFilter) hotFollowRankIntent).getRecord())).getFollowerCounts(), (HotFollowBeansKt.fromRecord(((HotFollowRankIntent.ApplyFilter) hotFollowRankIntent).getRecord())).getDurations(), (HotFollowBeansKt.fromRecord(((HotFollowRankIntent.ApplyFilter) hotFollowRankIntent).getRecord())).getDigg(), (HotFollowBeansKt.fromRecord(((HotFollowRankIntent.ApplyFilter) hotFollowRankIntent).getRecord())).getAnchorInfoType());
            case 1:
                RankFilterState rankFilterState3 = (RankFilterState) obj;
                // The second state is cast, so a value of another type throws ClassCastException
                // even though the returned state never uses it.
                RankFilterState rankFilterState4 = (RankFilterState) obj2;
                int i3 = HotFollowRankRp.placeholderCode;
                // Keeps the first state and replaces only the sort key with the intent's value.
                return rankFilterState3.copy(rankFilterState3.getKeyword(), rankFilterState3.getIndustryFirst(), rankFilterState3.getIndustrySecond(), rankFilterState3.getTime(), ((HotFollowRankIntent.ApplySort) hotFollowRankIntent).getSortPk(), rankFilterState3.getFollowerCounts(), rankFilterState3.getDurations(), rankFilterState3.getDigg(), rankFilterState3.getAnchorInfoType());
            // Keeps every field of the first state except industrySecond, which becomes the
            // intent's pk; the second state is not read.
            case 2:
                RankFilterState rankFilterState5 = (RankFilterState) obj;
                RankFilterState rankFilterState6 = (RankFilterState) obj2;
                int i4 = HotFollowRankRp.placeholderCode;
                return rankFilterState5.copy(rankFilterState5.getKeyword(), rankFilterState5.getIndustryFirst(), ((HotFollowRankIntent.SelectIndustrySecond) hotFollowRankIntent).getPk(), rankFilterState5.getTime(), rankFilterState5.getSort(), rankFilterState5.getFollowerCounts(), rankFilterState5.getDurations(), rankFilterState5.getDigg(), rankFilterState5.getAnchorInfoType());
            default:
                // Both states are cast but neither is read, so the reset state never depends on
                // the current one.
                RankFilterState rankFilterState7 = (RankFilterState) obj;
                RankFilterState rankFilterState8 = (RankFilterState) obj2;
                int i5 = HotFollowRankRp.placeholderCode;
                // 509 is binary 111111101, so every default-mask bit except bit 1 is set and all
                // nine fields except industryFirst take their declared defaults. The trailing null
                // fills Kotlin's synthetic default-constructor marker. For example, an
                // industryFirst of "  beauty " becomes "beauty".
                return new RankFilterState(null, StringsKt.trim(((HotFollowRankIntent.ResetFilter) hotFollowRankIntent).getIndustryFirst()).toString(), null, null, null, null, null, null, null, 509, null);
        }
    }
}
