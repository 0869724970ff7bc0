/*
 * Composable lambda that renders one of two template sections for a team template repository. Kind
 * 0 calls editorTemplateContent and any other kind calls aigcTemplateContent. The same repository
 * is handed to whichever is chosen, along with the composer and the unboxed changed mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.mine.ResourceScreenKt;
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamTemplateRp;

import kotlin.jvm.functions.Function2;

public final class ResourceScreenContent implements Function2 {
  public final int kind;
  public final TeamTemplateRp teamTemplateRp;
  public ResourceScreenContent(TeamTemplateRp teamTemplateRp, int kind) {
    this.kind = kind;
    this.teamTemplateRp = teamTemplateRp;
  }
  @Override
  public final Object invoke(Object composerInput, Object changedInput) {
    int kind = this.kind;
    Composer composer = (Composer) composerInput;
    int changed = (Integer) changedInput;
    TeamTemplateRp teamTemplateRp = this.teamTemplateRp;
    switch (kind) {
      case 0: return ResourceScreenKt.editorTemplateContent(teamTemplateRp, composer, changed);
      default: return ResourceScreenKt.aigcTemplateContent(teamTemplateRp, composer, changed);
    }
  }
}
