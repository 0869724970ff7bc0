/*
 * Builds a no-argument action whose behavior depends on which constructor made it. The styling
 * constructor sets classId 1, and invoke then forwards its captured values to TextFieldDefaults.h.
 * The view-model constructor sets classId 0, and invoke selects or clears items for batch
 * management. firstFlag picks the work list or the digital-human list, and secondFlag chooses
 * clearing with an empty list over selecting every id. Work ids go to updateSelectedVoices, while
 * digital-human ids are written into the batch-manager state flow.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.style.StyleScope;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.State;

import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem;
import com.selretix.chanjing.entity.project.VideoDraftProject;
import com.selretix.chanjing.ui.navigation.mine.BatchManagerState;
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel;
import com.selretix.chanjing.ui.navigation.mine.digitalhuman.DigitalHumanResourceViewState;
import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class BatchSelectionAction implements Function0 {
   /**
    * Chooses the branch in invoke; the constructors set only 0 or 1, and every value other than 0
    * takes the default branch.
    */
   private final int classId;
   private final Object firstArg;
   private final Object secondArg;
   private final Object thirdArg;
   /**
    * In classId 0, true targets the work list and false the digital-human list.
    */
   private final boolean firstFlag;
   /**
    * In classId 0, true clears the selection instead of selecting every listed id.
    */
   private final boolean secondFlag;

   public BatchSelectionAction(StyleScope scope, FiniteAnimationSpec spec, TextFieldColors colors, boolean firstFlag, boolean secondFlag) {
      this.classId = 1;
      this.firstArg = scope;
      this.secondArg = spec;
      this.thirdArg = colors;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
   }

   public BatchSelectionAction(boolean firstFlag, MineCenterViewModel model, boolean secondFlag, State workState, State digitalHumanState) {
      this.classId = 0;
      this.firstFlag = firstFlag;
      this.firstArg = model;
      this.secondFlag = secondFlag;
      this.secondArg = workState;
      this.thirdArg = digitalHumanState;
   }

   @Override
   public final Object invoke() {
      switch (this.classId) {
      case 0: {
         MineCenterViewModel model = (MineCenterViewModel) this.firstArg;
         State workState = (State) this.secondArg;
         State digitalHumanState = (State) this.thirdArg;
         if (this.firstFlag) {
            List ids;
            if (this.secondFlag) {
               ids = EmptyList.INSTANCE;
            } else {
               Iterable<VideoDraftProject> works = (Iterable) ((VideoAndDraftViewModel.WorkUiState) workState.getValue()).getList();
               // Presized to the list's size when it is a Collection, or to 10 otherwise; the ids
               // keep the list's order, one per project, duplicates included.
               ArrayList workIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(works, 10));
               for (VideoDraftProject project : works) {
                  workIds.add(project.getId());
               }
               ids = workIds;
            }

            model.updateSelectedVoices(ids);
         } else {
            List ids;
            if (this.secondFlag) {
               ids = EmptyList.INSTANCE;
            } else {
               Iterable<CustomDigitalPersonItem> digitalHumans = (Iterable) ((DigitalHumanResourceViewState) digitalHumanState.getValue()).getDigitalHumanList();
               ArrayList digitalHumanIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(digitalHumans, 10));
               for (CustomDigitalPersonItem item : digitalHumans) {
                  digitalHumanIds.add(item.getId());
               }
               ids = digitalHumanIds;
            }

            // compareAndSet stores the new value only if the flow still holds the one just read,
            // so a concurrent write to inBatchMode, selectedVideoIds or selectedVoiceIds between
            // the read and the write is not replaced with stale data; the copy swaps only its
            // third field for ids.
            MutableStateFlow batchState = model.mutableBatchManagerState;
            Object current;
            // Retry until the selection update is applied atomically.
            while (!batchState.compareAndSet(current = batchState.getValue(), ((BatchManagerState) current).copy(((BatchManagerState) current).getInBatchMode(), ((BatchManagerState) current).getSelectedVideoIds(), ids, ((BatchManagerState) current).getSelectedVoiceIds()))) {
            }
         }

         return Unit.INSTANCE;
      }
      default:
         return TextFieldDefaults.h((StyleScope) this.firstArg, (FiniteAnimationSpec) this.secondArg, (TextFieldColors) this.thirdArg, this.firstFlag, this.secondFlag);
      }
   }
}
