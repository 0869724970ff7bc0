/*
 * A no-argument callback for a generate dialog whose behaviour is fixed by kind at construction.
 * Kind 0 navigates the host back. Any other kind runs the proceed callback, but only after a click
 * check passes and the user has agreed to the avatar instruction. Both branches return Unit, as
 * Kotlin's Function0 contract expects.
 */
package unnamed;

import com.selretix.chanjing.common.nav.Navigator;
import com.selretix.chanjing.db.pojo.user.UserState;
import com.selretix.chanjing.nav.AigcAvatarInstructionCheck;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog3Kt$GenerateDialog3$itf$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AigcDialogAction2 implements Function0 {
    /**
     * Zero means back navigation; every other value, not just 1, takes the proceed path.
     */
    public final int kind;
    public final GenerateDialog3Kt$GenerateDialog3$itf$1 itf;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.itf.host.navigateBack();
                return Unit.INSTANCE;
            default:
                // Shows the avatar instruction first until the user has agreed to it
                if (this.itf.checker.isClickAllowed()) {
                    // The cast assumes userState holds a UserState; another type throws
                    // ClassCastException, and a null value fails when the getter is called.
                    if (!((UserState) this.itf.userState.getValue()).getAigcAgreeAvatarInstruction()) {
                        Navigator.navigate(this.itf.host, new AigcAvatarInstructionCheck(this.itf.instructionArgs));
                    } else {
                        // Reached only once the agreement flag is set, so after agreeing the user
                        // goes straight on without seeing the instruction screen again.
                        this.itf.onProceed.invoke();
                    }
                }
                // Also reached when isClickAllowed returns false, so a blocked tap does nothing
                // but return Unit.
                return Unit.INSTANCE;
        }
    }

    public AigcDialogAction2(GenerateDialog3Kt$GenerateDialog3$itf$1 dialogItf, int kind) {
        this.kind = kind;
        this.itf = dialogItf;
    }
}
