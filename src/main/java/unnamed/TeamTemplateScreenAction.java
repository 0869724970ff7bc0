/*
 * Two-argument Compose callback that draws either the team AIGC template screen (id 0) or the team
 * editor template screen (any other id) for a captured repository. It derives the changed flags
 * from the stored value on each call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamAigcTemplateScreenKt;
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamEditorTemplateScreenKt;
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamTemplateRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TeamTemplateScreenAction implements Function2 {
    public final int classId;
    public final TeamTemplateRp rp;
    public final int changed;

    public TeamTemplateScreenAction(TeamTemplateRp rp, int changed, int classId) {
        this.classId = classId;
        this.rp = rp;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                ((Number) p2).intValue();
                // The OR sets the lowest bit before updateChangedFlags sees it: a stored 6 becomes
                // 7, and a stored 1 stays 1.
                TeamAigcTemplateScreenKt.TeamAigcTemplateScreen(this.rp, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Number) p2).intValue();
                TeamEditorTemplateScreenKt.TeamEditorTemplateScreen(this.rp, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
