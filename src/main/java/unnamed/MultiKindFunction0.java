/*
 * Acts as a zero-argument factory whose result is chosen by the integer kind fixed at
 * construction. Some kinds build a fresh object on each call, such as grid states, a rotate
 * animation, an adapter and dialogs. Others return a value obtained from a library or app helper,
 * or only return Unit. Kind 23 clears a static dialog field as a side effect. Kinds 0 through 28
 * have their own branches, and any value outside that range falls through to the collection-info
 * helper.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.text.AutofillHighlightKt;
import androidx.compose.foundation.text.BasicSecureTextField_androidKt;
import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.material3.BottomAppBarDefaults;
import androidx.compose.material3.BottomSheetKt;
import androidx.compose.material3.ButtonGroupKt;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialog_androidKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.layout.BeyondBoundsLayoutKt;
import androidx.compose.ui.platform.accessibility.CollectionInfo_androidKt;

import coil3.decode.BlackholeDecoder;

import com.selretix.chanjing.app.helper.CaptchaUtil;
import com.selretix.chanjing.ext.rp.AudioCloneRp;
import com.selretix.chanjing.ui.dialog.BaseComposeDialogFragmentKt;
import com.selretix.chanjing.ui.widget.editor.CanvasManager;
import com.selretix.component.dh.v.activity.CharacterSetupActivity;
import com.selretix.component.dh.v.adapter.VoiceAdapter;
import com.selretix.component.dh.v.dialog.CheckVideoHasVoiceDialog;
import com.selretix.component.dh.v.dialog.MessageCenterDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

import kotlinx.coroutines.sync.MutexKt;

public final class MultiKindFunction0 implements Function0 {
    /**
     * Fixed for the life of the instance, so each invoke on one instance takes the same branch.
     */
    public final int kind;

    public MultiKindFunction0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AudioCloneRp.getInstance();
            case 1:
                // Cases 1 to 4 are identical: each call allocates a new LazyGridState, so a caller
                // that wants to keep scroll position must hold on to the returned instance rather
                // than call again.
                return new LazyGridState(0, 0, 3, null);
            case 2:
                return new LazyGridState(0, 0, 3, null);
            case 3:
                return new LazyGridState(0, 0, 3, null);
            case 4:
                return new LazyGridState(0, 0, 3, null);
            case 5:
                return Unit.INSTANCE;
            case 6:
                return AutofillHighlightKt.a();
            case 7:
                // Endless linear rotation around the view's center.
                Animation animation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
                // One full turn takes 2000 ms; a repeat count of -1 is Animation.INFINITE and
                // repeat mode 1 is Animation.RESTART, so each turn starts again from 0 degrees
                // rather than reversing.
                animation.setDuration(2000L);
                animation.setRepeatCount(-1);
                animation.setRepeatMode(1);
                // A linear interpolator keeps the angular speed constant, so the step from 360
                // back to 0 at each restart shows no slowdown.
                animation.setInterpolator(new LinearInterpolator());
                return animation;
            case 8: {
                ProvidableCompositionLocal lifecycleOwnerLocal = BaseComposeDialogFragmentKt.LocalLifecycleOwner;
                return null;
            }
            case 9:
                return MutexKt.a();
            case 10:
                return BasicEdgeToEdgeDialog_androidKt.e();
            case 11:
                return BasicSecureTextField_androidKt.a();
            case 12:
                return BasicText_androidKt.b();
            case 13:
                return BeyondBoundsLayoutKt.a();
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return BlackholeDecoder.Factory.b;
            case 18:
                return BottomAppBarDefaults.a();
            case 19:
                return BottomSheetKt.f();
            case 20:
                return BottomSheetKt.a();
            case 21:
                return ButtonGroupKt.h();
            case 22:
                return CanvasManager.newInstance();
            case 23:
                // Clears the static reference as a side effect, so the next reader of
                // CaptchaUtil.dialog sees null; the return value is only Unit.
                CaptchaUtil.dialog = null;
                return Unit.INSTANCE;
            case 24:
                return CharDirectionality.b();
            case 25: {
                int stability = CharacterSetupActivity.stability;
                // Cases 25 to 27 each return a new, separate instance per call; nothing is cached
                // here.
                return new VoiceAdapter();
            }
            case 26: {
                int stability = CharacterSetupActivity.stability;
                return new CheckVideoHasVoiceDialog();
            }
            case 27: {
                int stability = CharacterSetupActivity.stability;
                return new MessageCenterDialog();
            }
            case 28:
                return Unit.INSTANCE;
            default:
                // Reached for kind 29 and above as well as for any negative kind.
                return CollectionInfo_androidKt.a();
        }
    }
}
