/*
 * When invoked, deletes the selected oral drafts: it splits the selected ids into local draft ids,
 * found through the rows of the current draft list state, and remote ids, found among the visible
 * ids, then turns batch mode off and hands both lists with the owner to
 * OralDraftListRp.deleteSelection.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel;
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralLocalDraftRow;
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralOwner;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralDraftListRp;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralDraftListState;
import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class OralDraftSelectionAction implements Function0 {
    public final ArrayList selectedIds;
    public final ArrayList visibleIds;
    public final MineCenterViewModel mineCenterViewModel;
    public final OralDraftListRp draftListRp;
    public final OralOwner owner;
    public final long ownerId;
    public final State draftListState;
    public final VideoAndDraftViewModel videoAndDraftViewModel;

    public OralDraftSelectionAction(ArrayList arrayList, ArrayList arrayList2, MineCenterViewModel mineCenterViewModel, OralDraftListRp oralDraftListRp, OralOwner oralOwner, long j, State state, VideoAndDraftViewModel videoAndDraftViewModel) {
        this.selectedIds = arrayList;
        this.visibleIds = arrayList2;
        this.mineCenterViewModel = mineCenterViewModel;
        this.draftListRp = oralDraftListRp;
        this.owner = oralOwner;
        this.ownerId = j;
        this.draftListState = state;
        this.videoAndDraftViewModel = videoAndDraftViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List rows = ((OralDraftListState) this.draftListState.getValue()).getRows();
        // A set collapses duplicate selected ids and gives fast lookups for both filters below.
        Set selectedSet = CollectionsKt.toSet(this.selectedIds);
        ArrayList arrayList = new ArrayList();
        // Local drafts are rows whose selection id is selected; their draft ids, not their
        // selection ids, are what is sent for deletion, and selected ids with no matching row add
        // nothing here.
        for (Object obj : rows) {
            if (selectedSet.contains(((OralLocalDraftRow) obj).getSelectionId())) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((OralLocalDraftRow) it.next()).getDraftId());
        }
        ArrayList arrayList3 = new ArrayList();
        // Remote ids are visible ids that are selected and lack the case-sensitive oral-local:
        // prefix; e.g. visible [oral-local:1, r2, r3] with selected {oral-local:1, r2} gives [r2].
        for (Object obj2 : this.visibleIds) {
            String id = (String) obj2;
            if (selectedSet.contains(id) && !StringsKt.startsWith(id, "oral-local:", false)) {
                arrayList3.add(obj2);
            }
        }
        List remoteIds = CollectionsKt.v(arrayList3);
        Pair pair = new Pair(arrayList2, remoteIds);
        List list3 = (List) pair.component1();
        List list4 = (List) pair.component2();
        // Batch mode is switched off before deleteSelection runs, so it is already off even if the
        // deletion call throws.
        this.mineCenterViewModel.setBatchMode(false);
        // A ViewModelToggle built on videoAndDraftViewModel with 0 is passed as the last argument
        // of deleteSelection.
        this.draftListRp.deleteSelection(this.owner, this.ownerId, list3, list4, new ViewModelToggle(this.videoAndDraftViewModel, 0));
        return Unit.INSTANCE;
    }
}
