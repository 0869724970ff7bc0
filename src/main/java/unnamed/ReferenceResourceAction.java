/*
 * Binds a ReferenceResource to a callback as a no-argument action. Kinds 0 and 1, and any value
 * other than 2, pass the resource's id to the callback. Kind 2 passes the whole resource, so a
 * callback paired with kind 2 must accept a ReferenceResource rather than an id.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class ReferenceResourceAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final ReferenceResource resource;

    public ReferenceResourceAction(Function1 callback, ReferenceResource referenceResource, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.resource = referenceResource;
    }

    @Override
    public final Object invoke() {
        // getId is read when the action runs, not when it is built, so the callback gets the
        // resource's id as it stands at invocation.
        ReferenceResource referenceResource = this.resource;
        Function1 callback = this.callback;
        switch (this.kind) {
            case 0: {
                Regex pattern = GenerateDialog4Kt.aspectRatioPattern;
                callback.invoke(referenceResource.getId());
                return Unit.INSTANCE;
            }
            case 1: {
                Regex pattern = GenerateDialog4Kt.aspectRatioPattern;
                callback.invoke(referenceResource.getId());
                return Unit.INSTANCE;
            }
            case 2: {
                Regex pattern = GenerateDialog4Kt.aspectRatioPattern;
                // This is the only branch that skips getId and hands over the object itself.
                callback.invoke(referenceResource);
                return Unit.INSTANCE;
            }
            default: {
                Regex pattern = GenerateDialog4Kt.aspectRatioPattern;
                callback.invoke(referenceResource.getId());
                return Unit.INSTANCE;
            }
        }
    }
}
