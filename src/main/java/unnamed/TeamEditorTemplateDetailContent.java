package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.nav.TeamEditorTemplateDetail;
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamEditorTemplateDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the team template detail screen. Both kinds make the same call, so kind does
 * not affect the result.
 */
public final class TeamEditorTemplateDetailContent implements Function2 {
    public final TeamEditorTemplateDetail $detail;
    public final int $$changed;
    public final int kind;

    public TeamEditorTemplateDetailContent(TeamEditorTemplateDetail teamEditorTemplateDetail, int changed, int kind) {
        this.kind = kind;
        this.$detail = teamEditorTemplateDetail;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int changed = this.$$changed;
        TeamEditorTemplateDetail teamEditorTemplateDetail = this.$detail;
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        switch (this.kind) {
            case 0:
                // The lowest bit of the captured flags is set before updateChangedFlags. For
                // example, 6 becomes 7 and 7 stays 7.
                TeamEditorTemplateDetailScreenKt.TeamEditorTemplateDetailScreen(teamEditorTemplateDetail, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                TeamEditorTemplateDetailScreenKt.TeamEditorTemplateDetailScreen(teamEditorTemplateDetail, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
