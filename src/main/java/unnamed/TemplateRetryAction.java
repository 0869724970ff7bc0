package unnamed;

import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The "retry" of the editor's team-template load failure dialog (DialogLambda): loads the same team
 * template again, with the same continuation and a retry dialog again on failure.
 */
public final class TemplateRetryAction implements Function0 {
    public final VideoEditorActivity activity;
    public final long teamTemplateId;
    public final Function0 onLoaded;
    public final int kind;

    public TemplateRetryAction(VideoEditorActivity activity, long teamTemplateId, Function0 onLoaded, int kind) {
        this.activity = activity;
        this.teamTemplateId = teamTemplateId;
        this.onLoaded = onLoaded;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.activity.viewModel.loadTeamTemplateDetail(this.teamTemplateId,
                new DialogLambda(this.activity, this.onLoaded, true, this.teamTemplateId));
        return Unit.INSTANCE;
    }
}
