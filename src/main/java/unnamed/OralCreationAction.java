/*
 * Packs twelve small operations on one OralCreationRp into a single no-argument function, with
 * variant deciding which one runs. Several start with ensureAccountUnchanged before touching the
 * token, snapshot or session, and the lookups that need a value pass a fixed message to
 * ThrowingDispatcher when it is missing. Branches with no value to give return Unit.
 */
package unnamed;

import com.selretix.chanjing.app.manager.UserManager;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPackingPanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralAnalytics;
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralPresentation;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.sync.Semaphore;

public final class OralCreationAction implements Function0 {
    public final int variant;
    public final OralCreationRp rp;

    public OralCreationAction(OralCreationRp rp, int i) {
        this.variant = i;
        this.rp = rp;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        // result stays null unless a branch sets it, so if ThrowingDispatcher.throwIllegalArgument
        // returns instead of throwing, the lookup branches hand back null.
        Object result = null;
        OralCreationRp oralCreationRp = this.rp;
        switch (i) {
            case 0:
                oralCreationRp.ensureAccountUnchanged();
                return oralCreationRp.currentSnapshot();
            case 1: {
                oralCreationRp.ensureAccountUnchanged();
                // The token comes from the global UserManager instance rather than from rp; a null
                // token leads to the login-required message.
                String token = UserManager.instance.getToken();
                if (token != null) {
                    result = token;
                } else {
                    ThrowingDispatcher.throwIllegalArgument("请先登录");
                }
                return result;
            }
            case 2: {
                // Unlike cases 3 and 5, this read of the presentation's refresh revision does not
                // call ensureAccountUnchanged first.
                OralSession oralSession = oralCreationRp.session;
                if (oralSession != null) {
                    result = ((OralPresentation) oralSession.getPresentation().getValue()).getRefreshRevision();
                } else {
                    ThrowingDispatcher.throwIllegalArgument("Required value was null.");
                }
                return result;
            }
            case 3: {
                oralCreationRp.ensureAccountUnchanged();
                OralSession oralSession = oralCreationRp.session;
                if (oralSession != null) {
                    result = oralSession;
                } else {
                    ThrowingDispatcher.throwIllegalArgument("Required value was null.");
                }
                return result;
            }
            case 4: {
                OralAnalytics oralAnalytics = oralCreationRp.analytics;
                // With no analytics object nothing is tracked and currentSnapshot is not read;
                // Unit is still returned.
                if (oralAnalytics != null) {
                    oralAnalytics.trackPackagingTool("text", oralCreationRp.currentSnapshot().getWorkspace().getTemplateId(), "confirm");
                }
                return Unit.INSTANCE;
            }
            case 5: {
                oralCreationRp.ensureAccountUnchanged();
                OralSession oralSession = oralCreationRp.session;
                if (oralSession != null) {
                    result = oralSession;
                } else {
                    ThrowingDispatcher.throwIllegalArgument("Required value was null.");
                }
                return result;
            }
            case 6:
                oralCreationRp.reset("本机草稿已删除，请退出");
                return Unit.INSTANCE;
            case 7:
                oralCreationRp.resetPackingState();
                oralCreationRp.startPreview();
                return Unit.INSTANCE;
            case 8:
                // i() runs only when a session exists and dirty is true; if either is missing this
                // branch does nothing.
                if (oralCreationRp.session != null && oralCreationRp.dirty) {
                    oralCreationRp.videoController.i();
                }
                return Unit.INSTANCE;
            case 9:
                oralCreationRp.getTextEditor().e();
                // The only branch that returns Boolean.TRUE rather than Unit.
                return Boolean.TRUE;
            case 10: {
                Semaphore semaphore = OralPackingPanelKt.semaphore;
                oralCreationRp.applyTemplate(null);
                return Unit.INSTANCE;
            }
            // Every variant above 10, and any negative one, lands here and mutates the sticker
            // through a new MultiCaseMapper(20).
            default:
                oralCreationRp.mutateSticker(new MultiCaseMapper(20));
                return Unit.INSTANCE;
        }
    }
}
