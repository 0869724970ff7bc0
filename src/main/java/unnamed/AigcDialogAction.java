/*
 * Zero-argument callback that branches on classId. Id 0 pops the navigator back stack. Any other
 * id submits the dialog repository's request with two route actions and a result handler, all
 * built from the values held by itf. Both branches return Unit.
 */
package unnamed;

import com.selretix.chanjing.common.nav.Navigator;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog2Kt$GenerateDialog2$itf$1;
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcDialogRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AigcDialogAction implements Function0 {
    public final int classId;
    public final GenerateDialog2Kt$GenerateDialog2$itf$1 itf;

    public AigcDialogAction(GenerateDialog2Kt$GenerateDialog2$itf$1 itf, int classId) {
        this.classId = classId;
        this.itf = itf;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.itf.navigator.goBack();
                return Unit.INSTANCE;
            default:
                AigcDialogRp aigcDialogRp = this.itf.rp;
                Navigator navigator = this.itf.navigator;
                // The first argument is null. The same navigator instance is shared by both
                // ScreenRouteAction objects and by the AigcResultHandler, which also receives the
                // dialog and bus from itf.
                aigcDialogRp.submit(null, new ScreenRouteAction(27, navigator), new ScreenRouteAction(28, navigator), new AigcResultHandler(this.itf.dialog, 7, navigator, this.itf.bus));
                return Unit.INSTANCE;
        }
    }
}
