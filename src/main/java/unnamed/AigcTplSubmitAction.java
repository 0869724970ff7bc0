/*
 * Runs a deferred template submit. It reads the currently selected app from the repository's tag
 * state, and if both that app and the stored template are present, it hands the pair to the media
 * interface. Otherwise it shows a toast naming the missing value. Every kind value takes the same
 * path.
 */
package unnamed;

import com.selretix.chanjing.db.pojo.aigc.AigcApp;
import com.selretix.chanjing.db.pojo.aigc.AigcTpl;
import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcTplMediaItf;
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcTplMediaRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AigcTplSubmitAction implements Function0 {
    /**
     * Any int is accepted. Case 0 and the default branch perform identical checks, so kind does
     * not change the outcome.
     */
    public final int kind;
    public final AigcTplMediaItf mediaItf;
    public final AigcTpl tpl;
    public final AigcTplMediaRp mediaRp;

    public AigcTplSubmitAction(AigcTplMediaRp aigcTplMediaRp, AigcTpl aigcTpl, AigcTplMediaItf aigcTplMediaItf, int kind) {
        this.kind = kind;
        this.mediaRp = aigcTplMediaRp;
        this.tpl = aigcTpl;
        this.mediaItf = aigcTplMediaItf;
    }

    @Override
    public final Object invoke() {
        AigcTplMediaItf aigcTplMediaItf = this.mediaItf;
        AigcTpl aigcTpl = this.tpl;
        AigcTplMediaRp aigcTplMediaRp = this.mediaRp;
        switch (this.kind) {
            case 0:
                // The tag is read at invoke time, not at construction, so a selection made after
                // this object was built is the one submitted.
                AigcApp aigcApp = aigcTplMediaRp.getTag().getValue();
                if (aigcApp != null && aigcTpl != null) {
                    aigcTplMediaItf.onTemplateSelected(aigcApp, aigcTpl);
                } else if (aigcApp == null) {
                    ExtensionKt.toast("tag must be not null");
                } else {
                    ExtensionKt.toast("tpl must be not null");
                }
                // The result is always Unit, whatever branch ran.
                return Unit.INSTANCE;
            default:
                AigcApp selectedApp = aigcTplMediaRp.getTag().getValue();
                if (selectedApp != null && aigcTpl != null) {
                    aigcTplMediaItf.onTemplateSelected(selectedApp, aigcTpl);
                } else if (selectedApp == null) {
                    ExtensionKt.toast("tag must be not null");
                } else {
                    ExtensionKt.toast("tpl must be not null");
                }
                return Unit.INSTANCE;
        }
    }
}
