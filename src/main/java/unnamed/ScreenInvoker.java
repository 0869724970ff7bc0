/*
 * Packs a call to one of fifteen composable or Compose helper functions into a single Function2 of
 * composer and change flags. Each instance captures two objects and two ints, and classId decides
 * how they are cast and where they go. Most branches ignore the incoming flags, rebuild them from
 * a captured int with its lowest bit set and passed through updateChangedFlags, and then return
 * Unit. Other branches pass the captured ints unchanged, or forward the incoming flags, and return
 * the callee's result.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.VectorGroup;
import androidx.compose.ui.graphics.vector.VectorPainterKt;
import androidx.compose.ui.text.TextStyle;

import com.selretix.chanjing.compliance.utils.ComplianceLabelComposeUI;
import com.selretix.chanjing.db.pojo.comfy.ComfyTask;
import com.selretix.chanjing.entity.project.VideoDraftProject;
import com.selretix.chanjing.nav.AICreativeHome;
import com.selretix.chanjing.nav.HotFollowRank;
import com.selretix.chanjing.nav.ImageCustomPersonConfig;
import com.selretix.chanjing.nav.ImageCustomPersonFlow;
import com.selretix.chanjing.nav.PersonStyleExtension;
import com.selretix.chanjing.ui.compose.dialog.DialogState;
import com.selretix.chanjing.ui.compose.dialog.GlobalDialogKt;
import com.selretix.chanjing.ui.navigation.aicreative.screen.AICreativeHomeScreenKt;
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp;
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.TaskItemCardKt;
import com.selretix.chanjing.ui.navigation.home.HomeVideoShowcaseSectionKt;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowRankScreenKt;
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowRankRp;
import com.selretix.chanjing.ui.navigation.imagecustomperson.screen.ImageCustomPersonConfigReportEvents;
import com.selretix.chanjing.ui.navigation.imagecustomperson.screen.ImageCustomPersonConfigScreenKt;
import com.selretix.chanjing.ui.navigation.imagecustomperson.screen.ImageCustomPersonFlowScreenKt;
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonConfigRp;
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonRp;
import com.selretix.chanjing.ui.navigation.material.MaterialScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralMusicPanelKt;
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionRp;
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionScreenKt;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.Koin;

public final class ScreenInvoker implements Function2 {
   // Selects which composable call this shared lambda class performs.
   private final int classId;
   /**
    * Where a branch rebuilds change flags, this is their source, except in case 8, which takes the
    * flags from secondInt and passes this as a plain argument.
    */
   private final int firstInt;
   private final Object firstArg;
   private final Object secondArg;
   /**
    * Passed last to most callees; in case 8 it is the source of the rebuilt change flags.
    */
   private final int secondInt;

   /**
    * Always yields classId 10, so these values feed oralMusicVolume as its int, callback, modifier
    * and final int.
    */
   public ScreenInvoker(int firstInt, Function1 function, Modifier modifier, int secondInt) {
      this.classId = 10;
      this.firstInt = firstInt;
      this.firstArg = function;
      this.secondArg = modifier;
      this.secondInt = secondInt;
   }

   /**
    * Stores the same fields as the constructor below; only the order of the int and object
    * parameters differs, and classId is taken from the caller.
    */
   public ScreenInvoker(Object firstArg, int firstInt, Object secondArg, int secondInt, int classId) {
      this.classId = classId;
      this.firstArg = firstArg;
      this.firstInt = firstInt;
      this.secondArg = secondArg;
      this.secondInt = secondInt;
   }

   public ScreenInvoker(Object firstArg, Object secondArg, int firstInt, int secondInt, int classId) {
      this.classId = classId;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Any classId above 13 falls to the vector-painter call in the default branch.
      switch (this.classId) {
      case 0: {
         AICreativeHome home = (AICreativeHome) this.firstArg;
         AICreativeRp rp = (AICreativeRp) this.secondArg;
         Composer composer = (Composer) composerArg;
         ((Number) changedArg).intValue();
         // Setting the low bit before updateChangedFlags: a stored 6 becomes 7 and a stored 7
         // stays 7; the incoming changed value unboxed above is discarded.
         AICreativeHomeScreenKt.AICreativeHomeScreen(home, rp, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
         return Unit.INSTANCE;
      }
      case 1: {
         ComplianceLabelComposeUI ui = (ComplianceLabelComposeUI) this.firstArg;
         Modifier modifier = (Modifier) this.secondArg;
         Composer composer = (Composer) composerArg;
         ((Number) changedArg).intValue();
         ComplianceLabelComposeUI instance = ComplianceLabelComposeUI.instance;
         // Runs on the captured ui instance with the captured modifier; secondInt goes through
         // untouched.
         ui.ListItemAiTipsUI(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
         return Unit.INSTANCE;
      }
      case 2: {
         DialogState.Loading loading = (DialogState.Loading) this.firstArg;
         Function0 function = (Function0) this.secondArg;
         Composer composer = (Composer) composerArg;
         ((Number) changedArg).intValue();
         // Unlike the flag-rebuilding branches, both captured ints go through unchanged and the
         // callee's return value is passed back instead of Unit.
         return GlobalDialogKt.showLoadingDialog(loading, function, composer, this.firstInt, this.secondInt);
      }
      case 3: {
         VideoDraftProject project = (VideoDraftProject) this.firstArg;
         Function1 function = (Function1) this.secondArg;
         Composer composer = (Composer) composerArg;
         ((Number) changedArg).intValue();
         // Same pattern as case 0: the project and callback come from the captured objects and the
         // flags are rebuilt from firstInt.
         HomeVideoShowcaseSectionKt.VideoShowcaseCard(project, function, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
         return Unit.INSTANCE;
      }
      case 4: {
         HotFollowRank rank = (HotFollowRank) this.firstArg;
         HotFollowRankRp rp = (HotFollowRankRp) this.secondArg;
         Composer composer = (Composer) composerArg;
         ((Number) changedArg).intValue();
         Lazy emptyStateLazy = HotFollowRankScreenKt.emptyStateLazy;
         // Same flag rebuilding as case 0, for the hot-follow rank screen.
         HotFollowRankScreenKt.HotFollowRankScreen(rank, rp, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
         return Unit.INSTANCE;
      }
      case 5: {
         ImageCustomPersonConfig config = (ImageCustomPersonConfig) this.firstArg;
         ImageCustomPersonConfigRp rp = (ImageCustomPersonConfigRp) this.secondArg;
         Composer composer = (Composer) composerArg;
         ((Number) changedArg).intValue();
         ImageCustomPersonConfigReportEvents reportEvents = ImageCustomPersonConfigScreenKt.imageReportEvents;
         ImageCustomPersonConfigScreenKt.ImageCustomPersonConfigScreen(config, rp, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
         return Unit.INSTANCE;
      }
      case 6: {
         ImageCustomPersonFlow flow = (ImageCustomPersonFlow) this.firstArg;
         ImageCustomPersonRp rp = (ImageCustomPersonRp) this.secondArg;
         Composer composer = (Composer) composerArg;
         ((Number) changedArg).intValue();
         // Same flag rebuilding as case 0, applied to the person-flow screen.
         ImageCustomPersonFlowScreenKt.ImageCustomPersonFlowScreen(flow, rp, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
         return Unit.INSTANCE;
      }
      case 7: {
         Koin koin = (Koin) this.firstArg;
         Function2 content = (Function2) this.secondArg;
         Composer composer = (Composer) composerArg;
         ((Number) changedArg).intValue();
         ProvidableCompositionLocal koinLocal = KoinApplicationKt.a_5;
         // content is the composable handed to KoinContext along with the captured Koin; the flags
         // are rebuilt from firstInt as in case 0.
         KoinApplicationKt.KoinContext(koin, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
         return Unit.INSTANCE;
      }
      case 8: {
         List tabs = (List) this.firstArg;
         Function1 function = (Function1) this.secondArg;
         Composer composer = (Composer) composerArg;
         ((Number) changedArg).intValue();
         // Here the roles swap: firstInt is passed between the tab list and the callback, and
         // secondInt supplies the rebuilt flags; no trailing int follows.
         MaterialScreenKt.PDVTopTab(tabs, this.firstInt, function, composer, RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1));
         return Unit.INSTANCE;
      }
      case 9: {
         Function2 function = (Function2) this.firstArg;
         Function2 otherFunction = (Function2) this.secondArg;
         Composer composer = (Composer) composerArg;
         // This branch keeps the incoming change flags and forwards them after the composer, with
         // both captured ints unchanged.
         int changed = ((Number) changedArg).intValue();
         return NavigationSuiteScaffoldKt.u(function, otherFunction, this.firstInt, this.secondInt, composer, changed);
      }
      case 10: {
         Function1 function = (Function1) this.firstArg;
         Modifier modifier = (Modifier) this.secondArg;
         Composer composer = (Composer) composerArg;
         ((Number) changedArg).intValue();
         // Built by the four-argument constructor; firstInt leads the argument list and secondInt
         // is passed last without flag rebuilding.
         return OralMusicPanelKt.oralMusicVolume(this.firstInt, function, modifier, composer, this.secondInt);
      }
      case 11: {
         PagerLazyLayoutItemProvider provider = (PagerLazyLayoutItemProvider) this.firstArg;
         Composer composer = (Composer) composerArg;
         int changed = ((Number) changedArg).intValue();
         // secondArg is forwarded uncast as a plain Object between the two ints, and the incoming
         // flags are passed through.
         return PagerLazyLayoutItemProvider.b(provider, this.firstInt, this.secondArg, this.secondInt, composer, changed);
      }
      case 12: {
         PersonStyleExtension extension = (PersonStyleExtension) this.firstArg;
         StyleExtensionRp rp = (StyleExtensionRp) this.secondArg;
         Composer composer = (Composer) composerArg;
         ((Number) changedArg).intValue();
         TextStyle badgeTextStyle = StyleExtensionScreenKt.badgeTextStyle;
         // Same pattern as case 0, with the style extension and its rp as the two captured
         // objects.
         StyleExtensionScreenKt.StyleExtensionScreen(extension, rp, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
         return Unit.INSTANCE;
      }
      case 13: {
         Modifier modifier = (Modifier) this.firstArg;
         ComfyTask task = (ComfyTask) this.secondArg;
         Composer composer = (Composer) composerArg;
         ((Number) changedArg).intValue();
         // Both ints pass through unchanged after the composer, and the callee's result is
         // returned.
         return TaskItemCardKt.updateTaskHeader(modifier, task, composer, this.firstInt, this.secondInt);
      }
      default: {
         VectorGroup group = (VectorGroup) this.firstArg;
         Map map = (Map) this.secondArg;
         Composer composer = (Composer) composerArg;
         int changed = ((Number) changedArg).intValue();
         // Reached for every classId not matched above, including negatives; the casts to
         // VectorGroup and Map throw ClassCastException for a mismatched pair.
         return VectorPainterKt.c(group, map, this.firstInt, this.secondInt, composer, changed);
      }
      }
   }
}
