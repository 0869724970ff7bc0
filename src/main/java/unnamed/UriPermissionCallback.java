/*
 * Receives a Uri chosen for a TextImageCustomPersonRp reference. It tries to keep read access to
 * the Uri across restarts with takePersistableUriPermission. It then records the Uri as the
 * APPEARANCE reference for mode 0 or the STYLE reference for any other mode.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.ReferenceKind;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.vm.TextImageCustomPersonRp;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UriPermissionCallback implements Function1 {
    public final int mode;
    public final TextImageCustomPersonRp viewModel;
    public final FragmentActivity activity;

    public UriPermissionCallback(TextImageCustomPersonRp viewModel, FragmentActivity activity, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        FragmentActivity activity = this.activity;
        TextImageCustomPersonRp viewModel = this.viewModel;
        Uri bgUri = (Uri) arg;
        switch (this.mode) {
            case 0:
                try {
                    Result.Companion companion = Result.Companion;
                    // A failure here, such as a Uri whose provider offers no persistable grant,
                    // goes to discardFailure and does not stop the reference from being set.
                    activity.getContentResolver().takePersistableUriPermission(bgUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } catch (Throwable e) {
                    Result.Companion companion2 = Result.Companion;
                    ComposeUtils.INSTANCE.discardFailure(e);
                }
                // Runs after the try block whether or not the permission call succeeded.
                viewModel.setReference(ReferenceKind.APPEARANCE, bgUri);
                return Unit.INSTANCE;
            default:
                try {
                    Result.Companion companion3 = Result.Companion;
                    activity.getContentResolver().takePersistableUriPermission(bgUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } catch (Throwable e2) {
                    Result.Companion companion4 = Result.Companion;
                    ComposeUtils.INSTANCE.discardFailure(e2);
                }
                // Same steps as mode 0, but the Uri is stored under STYLE.
                viewModel.setReference(ReferenceKind.STYLE, bgUri);
                return Unit.INSTANCE;
        }
    }
}
