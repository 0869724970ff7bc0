/*
 * Zero-argument callback that builds an AigcMediaClickAction from the captured scope, context,
 * query, subtitle and the progress and loading state holders. It then hands that action, the
 * repository and the media item to runIfTaskAccessible, which decides whether the action proceeds.
 * invoke itself returns Unit in every case.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.fragment.app.FragmentActivity;

import com.selretix.chanjing.compliance.utils.ComplianceLabelUtil;
import com.selretix.chanjing.nav.AigcMedia;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcMediaClickAction;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcMediaScreenKt$AigcMediaScreen$itf$1$1;
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcMediaRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class AigcMediaLauncher implements Function0 {
  public final CoroutineScope scope;
  public final Context context;
  public final String query;
  public final String subtitle;
  public final MutableFloatState progressState;
  /**
   * The progress and loading holders are passed on as references, so whatever the click action
   * writes to them is seen by composables reading the same holders.
   */
  public final MutableState loadingState;
  public final AigcMediaRp mediaRp;
  public final AigcMedia media;
  public AigcMediaLauncher(FragmentActivity activity,
      CoroutineScope scope, Context context, String query, String subtitle,
      MutableFloatState progressState, MutableState loadingState, AigcMediaRp mediaRp, AigcMedia media) {
    this.scope = scope;
    this.context = context;
    this.query = query;
    this.subtitle = subtitle;
    this.progressState = progressState;
    this.loadingState = loadingState;
    this.mediaRp = mediaRp;
    this.media = media;
  }
  @Override
  public final Object invoke() {
    // Touches the compliance label singleton before the action is built; the result is discarded.
    ComplianceLabelUtil.INSTANCE.getClass();
    CoroutineScope scope;
    AigcMediaClickAction clickAction = new AigcMediaClickAction(
        scope = this.scope, context, query, subtitle, progressState, loadingState);
    AigcMediaScreenKt$AigcMediaScreen$itf$1$1.runIfTaskAccessible(
        mediaRp, scope, media, clickAction);
    Unit unit = Unit.INSTANCE;
    return Unit.INSTANCE;
  }
}
