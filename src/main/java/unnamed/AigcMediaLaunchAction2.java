/*
 * Builds and launches a creative-media download when invoked. All fields are set once in the
 * constructor and read only in invoke. Each call wraps the captured Compose states, float state,
 * download target, two strings, watermark choice and media item into a new DownloadCreativeAction.
 * It then passes that action to AigcMediaScreenKt$AigcMediaScreen$itf$1$1.runIfTaskAccessible,
 * together with the repository, scope and media item, so whether and when the action runs is left
 * to that call.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.fragment.app.FragmentActivity;

import com.selretix.chanjing.compliance.utils.ComplianceLabelUtil;
import com.selretix.chanjing.nav.AigcMedia;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeMediaDownload;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWatermarkChoice;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcMediaScreenKt$AigcMediaScreen$itf$1$1;
import com.selretix.chanjing.ui.navigation.aigc.screen.DownloadCreativeAction;
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcMediaRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class AigcMediaLaunchAction2 implements Function0 {
    /**
     * Used only for the runIfTaskAccessible call; it is not given to DownloadCreativeAction.
     */
    public final AigcMediaRp mediaRepository;
    public final CoroutineScope coroutineScope;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableFloatState floatState;
    public final CreativeMediaDownload mediaDownload;
    public final String firstText;
    public final String secondText;
    public final CreativeWatermarkChoice watermarkChoice;
    public final AigcMedia aigcMedia;

    /**
     * The repository is the last constructor argument but the first field, so keep positions
     * straight when adding parameters.
     */
    public AigcMediaLaunchAction2(FragmentActivity fragmentActivity, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableFloatState mutableFloatState, CreativeMediaDownload creativeMediaDownload, String str, String str2, CreativeWatermarkChoice creativeWatermarkChoice, AigcMedia aigcMedia, AigcMediaRp aigcMediaRp) {
        this.coroutineScope = coroutineScope;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.floatState = mutableFloatState;
        this.mediaDownload = creativeMediaDownload;
        this.firstText = str;
        this.secondText = str2;
        this.watermarkChoice = creativeWatermarkChoice;
        this.aigcMedia = aigcMedia;
        this.mediaRepository = aigcMediaRp;
    }


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ComplianceLabelUtil complianceLabelUtil = ComplianceLabelUtil.INSTANCE;
        // Arguments follow the constructor's order with the repository left out. The scope and
        // media item also go separately to runIfTaskAccessible, so both calls see the same
        // objects.
        DownloadCreativeAction creativeAction = new DownloadCreativeAction(this.coroutineScope, this.firstState, this.secondState, this.floatState, this.mediaDownload, this.firstText, this.secondText, this.watermarkChoice, this.aigcMedia);
        AigcMediaScreenKt$AigcMediaScreen$itf$1$1.runIfTaskAccessible(this.mediaRepository, this.coroutineScope, this.aigcMedia, creativeAction);
        // Always returns Unit, whatever runIfTaskAccessible does with the action.
        return Unit.INSTANCE;
    }
}
