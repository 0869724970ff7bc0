/*
 * Sets the accessibility content description for an oral local draft row. Mode 0 describes the
 * title together with the most specific status available, and any other mode describes the title
 * alone.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralLocalDraftRow;
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralStep;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OralDraftSemanticsApplier implements Function1 {
    public final int mode;
    public final OralLocalDraftRow row;

    public OralDraftSemanticsApplier(OralLocalDraftRow oralLocalDraftRow, int mode) {
        this.mode = mode;
        this.row = oralLocalDraftRow;
    }

    @Override
    public final Object invoke(Object p1) {
        String string;
        String format;
        switch (this.mode) {
            case 0:
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) p1;
                String title = this.row.getTitle();
                String issue = this.row.getIssue();
                // The status comes from the issue first, then from the task notice. Only when both
                // are null does it fall back to a fixed label for the row's current step. For
                // example, with no issue, no notice and step SCRIPT, the second label is used.
                if (issue == null && (issue = this.row.getTaskNotice()) == null) {
                    OralStep step = this.row.getStep();
                    // A null step makes this switch throw NullPointerException before any
                    // description is set.
                    switch (step) {
                        case PERSON:
                            string = "选择人物";
                            break;
                        case SCRIPT:
                            string = "填写文案";
                            break;
                        case PACKAGING:
                            string = "包装视频";
                            break;
                        default:
                            // A step with none of the three handled values throws
                            // NoWhenBranchMatchedException without setting a description.
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                    issue = string;
                }
                // String.format fills the fixed template with the title and the status; a null
                // title is written as the text null.
                format = String.format("本机草稿：%s，%s", title, issue);
                SemanticsPropertiesKt.setContentDescription(receiver, format);
                return Unit.INSTANCE;
            default:
                SemanticsPropertyReceiver receiver2 = (SemanticsPropertyReceiver) p1;
                format = String.format("本机草稿：%s", this.row.getTitle());
                SemanticsPropertiesKt.setContentDescription(receiver2, format);
                return Unit.INSTANCE;
        }
    }
}
