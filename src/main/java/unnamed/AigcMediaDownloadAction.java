/*
 * Runs a two-stage action for an AigcMedia item, using one class for both stages. An instance made
 * with the Context constructor (mode 0) wraps its state in an AigcMediaLaunchAction. It then
 * passes a second instance (mode 1) to AigcMediaScreenItf.runIfTaskAccessible, along with the
 * repository, scope and media. When the mode 1 instance runs, it converts its timestamp to
 * milliseconds and asks ComplianceLabelUtil whether that falls in the display window. It then
 * opens one of two compliance dialogs, whose callback is an AigcMediaActionLambda built from the
 * same captured state. All fields are final, so each stage builds a new object rather than
 * changing this one.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.fragment.app.FragmentActivity;

import com.selretix.chanjing.compliance.utils.ComplianceLabelUtil;
import com.selretix.chanjing.nav.AigcMedia;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeMediaDownload;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcMediaScreenItf;
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcMediaRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class AigcMediaDownloadAction implements Function0 {
    /**
     * Selects the branch in invoke. The first constructor fixes it at 1 and the second at 0, so no
     * other value occurs.
     */
    public final int mode;
    /**
     * Kept in seconds. The mode 1 branch multiplies it by 1000 before the display-window check
     * (120 becomes 120000 ms), and the mode 0 branch passes it unchanged to the next stage.
     */
    public final long timestampSeconds;
    public final FragmentActivity activity;
    public final String keyword;
    public final AigcMediaRp mediaRepository;
    /**
     * Typed as Object because its meaning depends on mode: a Context in mode 0 and an
     * AigcMediaLaunchAction in mode 1. Each constructor's parameter type matches the cast its
     * branch in invoke makes.
     */
    public final Object payload;
    public final CoroutineScope scope;
    public final MutableState visibleState;
    public final MutableState selectedState;
    public final MutableFloatState progressState;
    public final CreativeMediaDownload downloader;
    public final String title;
    public final AigcMedia media;

    /**
     * Creates the second-stage instance (mode 1). Its payload is the launch action that is handed
     * on to the dialog callback.
     */
    public AigcMediaDownloadAction(final long timestampSeconds, final FragmentActivity activity, final String keyword, final AigcMediaRp mediaRepository, final AigcMediaLaunchAction payload, final CoroutineScope scope, final MutableState visibleState, final MutableState selectedState, final MutableFloatState progressState, final CreativeMediaDownload downloader, final String title, final AigcMedia media) {
        this.mode = 1;
        this.timestampSeconds = timestampSeconds;
        this.activity = activity;
        this.keyword = keyword;
        this.mediaRepository = mediaRepository;
        this.payload = payload;
        this.scope = scope;
        this.visibleState = visibleState;
        this.selectedState = selectedState;
        this.progressState = progressState;
        this.downloader = downloader;
        this.title = title;
        this.media = media;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                final Context context = (Context) this.payload;
                // The launch action is built at invoke time, so it captures the Context given to
                // the mode 0 constructor together with the current keyword, title and state
                // holders.
                final AigcMediaLaunchAction launchAction = new AigcMediaLaunchAction(this.activity, this.scope, context, this.keyword, this.title, this.progressState, this.visibleState, this.mediaRepository, this.media);
                // The follow-up action gets keyword/title and visible/selected state in swapped positions.
                AigcMediaScreenItf.runIfTaskAccessible(this.mediaRepository, this.scope, this.media,
                        (Function0) new AigcMediaDownloadAction(this.timestampSeconds, this.activity, this.title, this.mediaRepository, launchAction, this.scope, this.selectedState, this.visibleState, this.progressState, this.downloader, this.keyword, this.media));
                return Unit.INSTANCE;
            }
            default: {
                // The cast holds because this branch runs only for instances from the first
                // constructor, whose payload parameter is already an AigcMediaLaunchAction.
                final AigcMediaLaunchAction launchAction = (AigcMediaLaunchAction) this.payload;
                final long value2;
                final boolean b;
                value2 = this.timestampSeconds * 1000L;
                b = ComplianceLabelUtil.INSTANCE.isWithinDisplayWindow(value2);
                final FragmentActivity activity = this.activity;
                final AigcMediaRp repository;
                final CoroutineScope scope;
                final MutableState visibleState;
                final MutableState selectedState;
                final MutableFloatState progressState;
                final CreativeMediaDownload downloader;
                final String title;
                final AigcMedia media;
                repository = this.mediaRepository;
                scope = this.scope;
                visibleState = this.visibleState;
                selectedState = this.selectedState;
                progressState = this.progressState;
                downloader = this.downloader;
                title = this.title;
                media = this.media;
                // Inside the display window the special-tips dialog is shown; otherwise the
                // ask-remove dialog is shown and also receives the keyword. The two
                // AigcMediaActionLambda calls pass their arguments in different type orders, so
                // they resolve to different constructors of that class.
                if (b) {
                    final String keyword;
                    keyword = this.keyword;
                    final AigcMediaActionLambda action = new AigcMediaActionLambda(repository, launchAction, activity, scope, visibleState, selectedState, progressState, downloader, title, keyword, media);
                    ComplianceLabelUtil.INSTANCE.showSpecialTipsDialog(activity, (Function1) action);
                } else {
                    String keyword2;
                    // When this instance was created by a mode 0 invoke, this field holds that
                    // instance's title because of the swap made there, so that title is what the
                    // ask-remove dialog receives.
                    keyword2 = this.keyword;
                    final AigcMediaActionLambda action2 = new AigcMediaActionLambda(repository, launchAction, activity, title, keyword2, scope, visibleState, selectedState, progressState, downloader, media);
                    ComplianceLabelUtil.INSTANCE.showAskRemoveDialog(keyword2, activity, (Function1) action2);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Creates the first-stage instance (mode 0). The Context becomes the payload and is used only
     * when invoke builds the launch action.
     */
    public AigcMediaDownloadAction(final FragmentActivity activity, final CoroutineScope scope, final Context payload, final String keyword, final String title, final MutableFloatState progressState, final MutableState visibleState, final AigcMediaRp mediaRepository, final AigcMedia media, final long timestampSeconds, final MutableState selectedState, final CreativeMediaDownload downloader) {
        this.mode = 0;
        this.activity = activity;
        this.scope = scope;
        this.payload = payload;
        this.keyword = keyword;
        this.title = title;
        this.progressState = progressState;
        this.visibleState = visibleState;
        this.mediaRepository = mediaRepository;
        this.media = media;
        this.timestampSeconds = timestampSeconds;
        this.selectedState = selectedState;
        this.downloader = downloader;
    }
}
