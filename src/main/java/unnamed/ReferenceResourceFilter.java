package unnamed;

import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaKind;
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Both cases take a ReferenceResource. Case 0 returns a Boolean; any other caseId returns a value
 * or null.
 */
public final class ReferenceResourceFilter implements Function1 {
    // Selects which of the merged lambda bodies runs
    public final int caseId;
    public final ReferenceMediaKind kind;

    public ReferenceResourceFilter(ReferenceMediaKind referenceMediaKind, int caseId) {
        this.caseId = caseId;
        this.kind = referenceMediaKind;
    }

    @Override
    public final Object invoke(Object obj) {
        ReferenceMediaKind referenceMediaKind = this.kind;
        ReferenceResource referenceResource = (ReferenceResource) obj;
        switch (this.caseId) {
            case 0:
                // Kinds are compared with ==, by reference and not by equals.
                return Boolean.valueOf(referenceResource.getKind() == referenceMediaKind);
            default:
                String mentionLabel = referenceResource.getMentionLabel();
                // If this check against the kind's label fails, the result is null, so callers
                // must handle a null return. Otherwise the kind's label is taken off its front and
                // the rest is read as a base-10 int (null when it is not one).
                if (!StringsKt.startsWith(mentionLabel, referenceMediaKind.getLabel(), false)) {
                    mentionLabel = null;
                }
                return mentionLabel != null ? StringsKt.toIntOrNull(StringsKt.removePrefix(mentionLabel, referenceMediaKind.getLabel()), 10) : null;
        }
    }
}
