package unnamed;

import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaKind;
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaKt;
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource;

import java.util.Map;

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

    public ReferenceResourceFilter(ReferenceMediaKind referenceMediaKind, int i) {
        this.caseId = i;
        this.kind = referenceMediaKind;
    }

    @Override
    public final Object invoke(Object obj) {
        ReferenceMediaKind referenceMediaKind = this.kind;
        ReferenceResource referenceResource = (ReferenceResource) obj;
        switch (this.caseId) {
            case 0:
                Map map = ReferenceMediaKt.mimeTypesByExtension;
                // Kinds are compared with ==, by reference and not by equals.
                return Boolean.valueOf(referenceResource.getKind() == referenceMediaKind);
            default:
                Map map2 = ReferenceMediaKt.mimeTypesByExtension;
                String mentionLabel = referenceResource.getMentionLabel();
                // If this check against the kind's label fails, the result is null, so callers
                // must handle a null return. Otherwise the label goes through E and then d0 with
                // 10.
                if (!StringsKt.startsWith(mentionLabel, referenceMediaKind.getLabel(), false)) {
                    mentionLabel = null;
                }
                return mentionLabel != null ? StringsKt.d0(10, StringsKt.E(referenceMediaKind.getLabel(), mentionLabel)) : null;
        }
    }
}
