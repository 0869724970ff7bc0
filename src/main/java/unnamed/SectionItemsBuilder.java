/*
 * Adds one grid section of selectable options to a LazyGridScope, with one grid item per element
 * of the captured list. The variant picks the section's generated helper classes: 0 for channel
 * selection, 1 for purpose, 2 for industry, 3 for team scale and any other value for industry
 * type. Each branch builds a content-type function from the list and an item composable from the
 * list, view state and click callback. It then registers both through items(count, key, span,
 * contentType, itemContent). The branches differ only in those helper classes.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.selretix.chanjing.ui.collect.UserCollectInfoViewState;
import com.selretix.chanjing.ui.collect.UserInfoCollectFragmentKt$ChannelSelectionSection$lambda$0$0$0$$inlined$itemsIndexed$default$3;
import com.selretix.chanjing.ui.collect.UserInfoCollectFragmentKt$ChannelSelectionSection$lambda$0$0$0$$inlined$itemsIndexed$default$4;
import com.selretix.chanjing.ui.collect.UserInfoCollectFragmentKt$IndustrySection$lambda$0$0$0$$inlined$itemsIndexed$default$3;
import com.selretix.chanjing.ui.collect.UserInfoCollectFragmentKt$IndustrySection$lambda$0$0$0$$inlined$itemsIndexed$default$4;
import com.selretix.chanjing.ui.collect.UserInfoCollectFragmentKt$IndustryTypeSection$lambda$0$0$0$$inlined$itemsIndexed$default$3;
import com.selretix.chanjing.ui.collect.UserInfoCollectFragmentKt$IndustryTypeSection$lambda$0$0$0$$inlined$itemsIndexed$default$4;
import com.selretix.chanjing.ui.collect.UserInfoCollectFragmentKt$PurposeSection$lambda$0$0$0$$inlined$itemsIndexed$default$3;
import com.selretix.chanjing.ui.collect.UserInfoCollectFragmentKt$PurposeSection$lambda$0$0$0$$inlined$itemsIndexed$default$4;
import com.selretix.chanjing.ui.collect.UserInfoCollectFragmentKt$TeamScaleSection$lambda$0$0$0$$inlined$itemsIndexed$default$3;
import com.selretix.chanjing.ui.collect.UserInfoCollectFragmentKt$TeamScaleSection$lambda$0$0$0$$inlined$itemsIndexed$default$4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class SectionItemsBuilder implements Function1 {
   public final int variant;
   /**
    * The item count is the list's size at registration time, and both helpers index into this same
    * list. The list should therefore keep that size while the grid uses it.
    */
   public final List list;
   /**
    * The state and the click callback go only to the item composable, never to the content-type
    * function.
    */
   public final UserCollectInfoViewState state;
   public final Function1 onClick;

   public SectionItemsBuilder(List list, UserCollectInfoViewState state, Function1 onClick, int variant) {
      this.variant = variant;
      this.list = list;
      this.state = state;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object scope) {
      switch(this.variant) {
         case 0:
            LazyGridScope channelScope = (LazyGridScope)scope;
            UserInfoCollectFragmentKt$ChannelSelectionSection$lambda$0$0$0$$inlined$itemsIndexed$default$3 channelContentType = new UserInfoCollectFragmentKt$ChannelSelectionSection$lambda$0$0$0$$inlined$itemsIndexed$default$3(this.list);
            // A null key and null span leave the grid's defaults in place: keys based on position
            // and one cell per item. With an empty list the count is 0, so no items are added, but
            // the call still runs. Every branch wraps its item composable with the same key value
            // and with tracking set to true.
            channelScope.items(this.list.size(), null, null, channelContentType, (Function4)ComposableLambdaKt.composableLambdaInstance(-1942245546, true, new UserInfoCollectFragmentKt$ChannelSelectionSection$lambda$0$0$0$$inlined$itemsIndexed$default$4(this.list, this.state, this.onClick)));
            break;
         case 1:
            LazyGridScope purposeScope = (LazyGridScope)scope;
            UserInfoCollectFragmentKt$PurposeSection$lambda$0$0$0$$inlined$itemsIndexed$default$3 purposeContentType = new UserInfoCollectFragmentKt$PurposeSection$lambda$0$0$0$$inlined$itemsIndexed$default$3(this.list);
            // Registers items the same way as the channel branch, using the purpose section's
            // helper classes.
            purposeScope.items(this.list.size(), null, null, purposeContentType, (Function4)ComposableLambdaKt.composableLambdaInstance(-1942245546, true, new UserInfoCollectFragmentKt$PurposeSection$lambda$0$0$0$$inlined$itemsIndexed$default$4(this.list, this.state, this.onClick)));
            break;
         case 2:
            LazyGridScope industryScope = (LazyGridScope)scope;
            UserInfoCollectFragmentKt$IndustrySection$lambda$0$0$0$$inlined$itemsIndexed$default$3 industryContentType = new UserInfoCollectFragmentKt$IndustrySection$lambda$0$0$0$$inlined$itemsIndexed$default$3(this.list);
            industryScope.items(this.list.size(), null, null, industryContentType, (Function4)ComposableLambdaKt.composableLambdaInstance(-1942245546, true, new UserInfoCollectFragmentKt$IndustrySection$lambda$0$0$0$$inlined$itemsIndexed$default$4(this.list, this.state, this.onClick)));
            break;
         case 3:
            LazyGridScope teamScaleScope = (LazyGridScope)scope;
            UserInfoCollectFragmentKt$TeamScaleSection$lambda$0$0$0$$inlined$itemsIndexed$default$3 teamScaleContentType = new UserInfoCollectFragmentKt$TeamScaleSection$lambda$0$0$0$$inlined$itemsIndexed$default$3(this.list);
            // Registers items the same way as the channel branch, using the team-scale section's
            // helper classes.
            teamScaleScope.items(this.list.size(), null, null, teamScaleContentType, (Function4)ComposableLambdaKt.composableLambdaInstance(-1942245546, true, new UserInfoCollectFragmentKt$TeamScaleSection$lambda$0$0$0$$inlined$itemsIndexed$default$4(this.list, this.state, this.onClick)));
            break;
         default:
            LazyGridScope industryTypeScope = (LazyGridScope)scope;
            UserInfoCollectFragmentKt$IndustryTypeSection$lambda$0$0$0$$inlined$itemsIndexed$default$3 industryTypeContentType = new UserInfoCollectFragmentKt$IndustryTypeSection$lambda$0$0$0$$inlined$itemsIndexed$default$3(this.list);
            // Reached for variant 4 and for any value outside 0 to 3.
            industryTypeScope.items(this.list.size(), null, null, industryTypeContentType, (Function4)ComposableLambdaKt.composableLambdaInstance(-1942245546, true, new UserInfoCollectFragmentKt$IndustryTypeSection$lambda$0$0$0$$inlined$itemsIndexed$default$4(this.list, this.state, this.onClick)));
      }

      // Every branch returns Unit, because its work is the change it makes to the scope.
      return Unit.INSTANCE;
   }
}
