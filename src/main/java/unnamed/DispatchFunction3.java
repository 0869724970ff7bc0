/*
 * Holds five captured values and a selector, then on invoke forwards them with three call-time
 * arguments to one of ten targets. Most targets are content functions that receive a scope, a
 * Composer and an Integer. The constructors only store values; invoke casts each slot back to what
 * the chosen target needs. Slot meaning therefore depends on the selector, and a mismatch shows up
 * as ClassCastException only when invoked.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.material.DismissState;
import androidx.compose.material.SwipeToDismissKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.media3.exoplayer.ExoPlayer;

import com.selretix.chanjing.common.nav.Navigator;
import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.db.pojo.comfy.InNode;
import com.selretix.chanjing.net.dto.Cny2026Template;
import com.selretix.chanjing.ui.navigation.aicreative.screen.AICreativeAssetsScreenKt;
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeAssetsRp;
import com.selretix.chanjing.ui.navigation.aigc.components.output.TaskCardKt;
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcHistoryItf;
import com.selretix.chanjing.ui.navigation.aigc.proto.TaskState;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.ImageUploadCardKt;
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf;
import com.selretix.chanjing.ui.navigation.comfyui.screen.ChineseNewYearScreenKt;
import com.selretix.chanjing.ui.navigation.faceauthorization.components.FaceAuthorizationRecorderKt;
import com.selretix.chanjing.ui.navigation.faceauthorization.data.FaceAuthorizationMediaRequirements;
import com.selretix.chanjing.ui.navigation.material.MaterialTagFilterOverlayKt;
import com.selretix.chanjing.ui.navigation.oralcreation.screen.OralCreationScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationViewState;
import com.selretix.chanjing.ui.utils.ComposeExposureTracker;
import com.selretix.chanjing.ui.utils.ComposeExposureTrackerKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DispatchFunction3 implements Function3 {
   /**
    * Values 0 to 8 select named branches, and any other value runs the task card content branch.
    */
   public final int classId;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;

   /**
    * Fixes selector 5. The callback is stored in third and the State in fourth, which are the
    * slots branch 5 reads. That branch therefore passes fourth and fifth before third.
    */
   public DispatchFunction3(LazyGridState gridState, List list, State state, MutableState mutableState, Function1 onSelect) {
      this.classId = 5;
      this.first = gridState;
      this.second = list;
      this.fourth = state;
      this.fifth = mutableState;
      this.third = onSelect;
   }

   /**
    * Fixes selector 6, storing arguments out of order: text in first, the view state in second, rp
    * in fourth, and the two MutableStates in fifth and third. Branch 6 reads them back as first,
    * second, fifth, third, fourth.
    */
   public DispatchFunction3(MutableState state, MutableState otherState, OralCreationRp rp, OralCreationViewState viewState, String text) {
      this.classId = 6;
      this.first = text;
      this.second = viewState;
      this.fifth = state;
      this.third = otherState;
      this.fourth = rp;
   }

   /**
    * Fixes selector 3. The first MutableState lands in fifth, so branch 3 passes fifth right after
    * the requirements and passes the MutableLongState from fourth last among the captures.
    */
   public DispatchFunction3(FaceAuthorizationMediaRequirements requirements, MutableState state, MutableState secondState,
         MutableState thirdState, MutableLongState longState) {
      this.classId = 3;
      this.first = requirements;
      this.fifth = state;
      this.second = secondState;
      this.third = thirdState;
      this.fourth = longState;
   }

   /**
    * Generic form that routes the State parameter into fourth. It fits branches that cast fourth
    * to State, such as 0, 1 and 4.
    */
   public DispatchFunction3(Object first, State state, Object second, Object third, Object fifth, int classId) {
      this.classId = classId;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fifth = fifth;
      this.fourth = state;
   }

   /**
    * Stores each argument in the slot of the same name. It suits branches that read the slots in
    * order, such as 7, 8 and the default.
    */
   public DispatchFunction3(Object first, Object second, Object third, Object fourth, Object fifth, int classId) {
      this.classId = classId;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      int id = this.classId;
      Object fifth = this.fifth;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (id) {
         case 0:
            return AICreativeAssetsScreenKt.TaskMenuItems(
               (AigcTask)first, (AICreativeAssetsRp)second, (Navigator)third, (State)fourth, (MutableState)fifth, (ColumnScope)p1, (Composer)p2, (Integer)p3
            );
         case 1:
            return ChineseNewYearScreenKt.templateVideoLayer(
               (Cny2026Template.Response.Template)first,
               (ExoPlayer)second,
               (Context)third,
               (State)fourth,
               (MutableState)fifth,
               (BoxScope)p1,
               (Composer)p2,
               (Integer)p3
            );
         case 2:
            // Branch 2 passes fifth before fourth, so the two MutableStates reach the tracker in
            // reverse slot order.
            return ComposeExposureTrackerKt.exposureTrackerContent(
               (ComposeExposureTracker)first,
               (String)second,
               (Function0)third,
               (MutableState)fifth,
               (MutableState)fourth,
               (Modifier)p1,
               (Composer)p2,
               (Integer)p3
            );
         case 3:
            return FaceAuthorizationRecorderKt.recordButtonLabel(
               (FaceAuthorizationMediaRequirements)first,
               (MutableState)fifth,
               (MutableState)second,
               (MutableState)third,
               (MutableLongState)fourth,
               (RowScope)p1,
               (Composer)p2,
               (Integer)p3
            );
         case 4:
            // Branch 4 passes the Function0 from fifth ahead of the State in fourth.
            return ImageUploadCardKt.optionChipContent(
               (InNode.ChoiceOption)first, (InNode)second, (GenerateDialogItf)third, (Function0)fifth, (State)fourth, (LazyItemScope)p1, (Composer)p2, (Integer)p3
            );
         case 5:
            return MaterialTagFilterOverlayKt.renderFilterContent(
               (LazyGridState)first, (List)second, (State)fourth, (MutableState)fifth, (Function1)third, (BoxWithConstraintsScope)p1, (Composer)p2, (Integer)p3
            );
         case 6:
            return OralCreationScreenKt.oralPackagingPreviewBox(
               (String)first,
               (OralCreationViewState)second,
               (MutableState)fifth,
               (MutableState)third,
               (OralCreationRp)fourth,
               (BoxWithConstraintsScope)p1,
               (Composer)p2,
               (Integer)p3
            );
         case 7:
            // Branch 7 takes no Composer. Its three call-time arguments are a Path, a Size and a
            // LayoutDirection, cast in that order.
            return SearchBarKt.c(
               (Shape)first,
               (Shape)second,
               (Density)third,
               (SearchBarState)fourth,
               (MutableState)fifth,
               (Path)p1,
               (Size)p2,
               (LayoutDirection)p3
            );
         case 8:
            // The Set in first and the Function1 in second come before the DismissState. Both
            // fourth and fifth are cast to Function3.
            return SwipeToDismissKt.a(
               (Set)first,
               (Function1)second,
               (DismissState)third,
               (Function3)fourth,
               (Function3)fifth,
               (BoxWithConstraintsScope)p1,
               (Composer)p2,
               (Integer)p3
            );
         default:
            // The fifth slot must hold an ArrayList, not just any List, or the cast fails here.
            return TaskCardKt.taskCardContent(
               (AigcTask)first,
               (AigcHistoryItf)second,
               (TaskState)third,
               (Function3)fourth,
               (ArrayList)fifth,
               (ColumnScope)p1,
               (Composer)p2,
               (Integer)p3
            );
      }
   }
}
