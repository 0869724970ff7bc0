/*
 * Reacts to a click on a notice dialog's view by passing the dialog's notice item to its optional
 * click callback and then dismissing the dialog.
 */
package unnamed;

import android.view.View;

import com.selretix.component.dh.v.dialog.NoticeDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoticeDialogClickHandler implements Function1 {
    public final int mode;
    public final NoticeDialog dialog;

    public NoticeDialogClickHandler(NoticeDialog noticeDialog, int mode) {
        this.mode = mode;
        this.dialog = noticeDialog;
    }

    @Override
    public final Object invoke(Object p1) {
        // Both modes run the same steps. The clicked View is cast, but only the dialog's state is
        // read.
        switch (this.mode) {
            case 0:
                View it = (View) p1;
                Function1 onNoticeClickCallBack = this.dialog.getOnNoticeClickCallBack();
                // A null callback is skipped, and dismiss runs afterwards either way, so the
                // dialog closes unless the callback throws.
                if (onNoticeClickCallBack != null) {
                    onNoticeClickCallBack.invoke(this.dialog.noticeItem);
                }
                this.dialog.dismiss();
                return Unit.INSTANCE;
            default:
                View it2 = (View) p1;
                Function1 function12 = this.dialog.getOnNoticeClickCallBack();
                if (function12 != null) {
                    function12.invoke(this.dialog.noticeItem);
                }
                this.dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
