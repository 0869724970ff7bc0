package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.material.human.MaterialDHSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Has no variant and always recomposes MaterialDHSectionKt.e with the captured item values.
 */
public final class MaterialDhSectionComposable implements Function2 {
   public final LazyGridItemScope scope;
   public final String name;
   public final String cover;
   public final int index;
   public final Boolean selected;
   public final int status;
   public final Function0 onClick;
   public final Function0 onMoreClick;
   public final int changedFlags;

   public MaterialDhSectionComposable(LazyGridItemScope scope, String name, String cover, int index, Boolean selected, int status, Function0 onClick, Function0 onMoreClick, int changedFlags) {
      this.scope = scope;
      this.name = name;
      this.cover = cover;
      this.index = index;
      this.selected = selected;
      this.status = status;
      this.onClick = onClick;
      this.onMoreClick = onMoreClick;
      this.changedFlags = changedFlags;
   }

   /**
    * Restarts MaterialDHListItem. The caller's changed argument is ignored and the captured
    * changedFlags, with bit 0 set, is passed instead, so only the composer comes from this call. selected is a boxed Boolean and may carry null
    * through.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      MaterialDHSectionKt.MaterialDHListItem(this.scope, this.name, this.cover, this.index, this.selected, this.status, this.onClick, this.onMoreClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
      return Unit.INSTANCE;
   }
}
