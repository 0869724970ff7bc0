/*
 * Handles a click on a notice item by dispatching the captured MakeNoticeItem and then dismissing
 * the captured notice UI, returning Unit. The two variants run identical steps.
 */
package unnamed;

import com.selretix.chanjing.ui.notice.BaseNoticeUI;
import com.selretix.chanjing.ui.notice.NoticePersonCustomUI;
import com.selretix.component.dh.entity.notice.MakeNoticeItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoticeItemClickHandler2 implements Function1 {
    // Selects which of the two click handlers runs; both behave the same.
    public final int variant;
    public final DispatchFunction dispatcher;
    public final MakeNoticeItem noticeItem;
    public final NoticePersonCustomUI noticeUi;

    /**
     * All three objects are fixed here and reused for every click.
     */
    public NoticeItemClickHandler2(DispatchFunction dispatchFunction, MakeNoticeItem makeNoticeItem, NoticePersonCustomUI noticePersonCustomUI, int i) {
        this.variant = i;
        this.dispatcher = dispatchFunction;
        this.noticeItem = makeNoticeItem;
        this.noticeUi = noticePersonCustomUI;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        DispatchFunction dispatchFunction = this.dispatcher;
        // The custom notice UI is used through its BaseNoticeUI type, which is all the dismiss
        // call needs.
        BaseNoticeUI baseNoticeUI = this.noticeUi;
        MakeNoticeItem makeNoticeItem = this.noticeItem;
        switch (i) {
            case 0:
                // Dispatch runs before dismiss; if dispatch throws, dismiss is skipped and the
                // exception reaches the caller.
                dispatchFunction.invoke(makeNoticeItem);
                baseNoticeUI.dismiss();
                return Unit.INSTANCE;
            default:
                dispatchFunction.invoke(makeNoticeItem);
                baseNoticeUI.dismiss();
                return Unit.INSTANCE;
        }
    }
}
