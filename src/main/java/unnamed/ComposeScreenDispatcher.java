/*
 * Restarts one of three composables with stored arguments when invoked with a Composer and an
 * Integer. The variant picks the target: 0 the load-more footer, 1 the creative history metadata,
 * and any other value the text-image custom person screen. The stored target object is cast to
 * what that composable takes, and the stored flag and the two int masks are forwarded.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.common.refresh.ComposeLoadMoreFooterKt;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeHistoryTaskKt;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenRouteKt;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.vm.TextImageCustomPersonRp;
import com.loren.component.view.composesmartrefresh.SmartSwipeStateFlag;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenDispatcher implements Function2 {
  public final int variant;
  /**
   * Passed as the boolean argument of whichever composable the variant picks.
   */
  public final boolean flag;
  public final int changedFlags;
  public final int defaultFlags;
  /**
   * Its type must match the variant: SmartSwipeStateFlag for 0, String for 1,
   * TextImageCustomPersonRp otherwise; a mismatch throws ClassCastException in invoke.
   */
  public final Object target;

  public ComposeScreenDispatcher(final Object target, final boolean flag, final int changedFlags, final int defaultFlags, final int variant) {
    this.variant = variant;
    this.target = target;
    this.flag = flag;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  /**
   * Fixes the variant at 1, so the String target always reaches the creative history metadata
   * branch.
   */
  public ComposeScreenDispatcher(final boolean flag, final String target, final int changedFlags, final int defaultFlags) {
    this.variant = 1;
    this.flag = flag;
    this.target = target;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(final Object o, final Object o2) {
    switch (this.variant) {
      default: {
        final TextImageCustomPersonRp textImageCustomPersonRp = (TextImageCustomPersonRp)this.target;
        ((Integer)o2).intValue();
        final RoundedCornerShape shape = TextImageCustomPersonScreenKt.getCardShape();
        // Bit 0 is set on changedFlags before updateChangedFlags, matching the footer restart
        // below. In case 1, changedFlags is the metadata's clarity and defaultFlags its mask.
        TextImageCustomPersonScreenRouteKt.TextImageCustomPersonScreen(textImageCustomPersonRp, this.flag, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), this.defaultFlags);
        return Unit.INSTANCE;
      }
      case 1: {
        final String modality = (String)this.target;
        final boolean b = this.flag;
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // Argument order follows CreativeHistoryMetadata: the flag (video), the modality name,
        // then changedFlags, which this branch uses as the clarity.
        CreativeHistoryTaskKt.CreativeHistoryMetadata(b, modality, this.changedFlags, composer, RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 0x1));
        return Unit.INSTANCE;
      }
      case 0: {
        final SmartSwipeStateFlag smartSwipeStateFlag = (SmartSwipeStateFlag)this.target;
        final boolean b2 = this.flag;
        final Composer composer2 = (Composer)o;
        ((Integer)o2).intValue();
        // Unlike variant 1, changedFlags here is the value passed through updateChangedFlags and
        // defaultFlags is forwarded as is, the same shape as the default branch.
        ComposeLoadMoreFooterKt.ComposeLoadMoreFooter(smartSwipeStateFlag, b2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), this.defaultFlags);
        return Unit.INSTANCE;
      }
    }
  }
}
