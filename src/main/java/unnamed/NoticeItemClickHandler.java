/*
 * Handles a click on a notice item as a one-argument function: it hands the captured
 * MakeNoticeItem to the callback and then dismisses the NoticeMattingCustomUI. Both kinds run
 * identical steps, so kind does not change the outcome.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.ui.notice.NoticeMattingCustomUI;
import com.selretix.component.dh.entity.notice.MakeNoticeItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoticeItemClickHandler implements Function1 {
    public final int kind;
    public final NoticeItemCallback callback;
    public final MakeNoticeItem item;
    public final NoticeMattingCustomUI ui;

    public NoticeItemClickHandler(NoticeItemCallback noticeItemCallback, MakeNoticeItem makeNoticeItem, NoticeMattingCustomUI noticeMattingCustomUI, int kind) {
        this.kind = kind;
        this.callback = noticeItemCallback;
        this.item = makeNoticeItem;
        this.ui = noticeMattingCustomUI;
    }

    @Override
    public final Object invoke(Object p1) {
        // The cast runs before the switch, so a non-View argument throws before the callback is
        // reached.
        View view = (View) p1;
        switch (this.kind) {
            case 0:
                NoticeItemCallback noticeItemCallback = this.callback;
                MakeNoticeItem makeNoticeItem = this.item;
                NoticeMattingCustomUI noticeMattingCustomUI = this.ui;
                // The callback runs before dismiss, so it sees the UI still showing; if the
                // callback throws, the UI is not dismissed.
                noticeItemCallback.invoke(makeNoticeItem);
                noticeMattingCustomUI.dismiss();
                // Unit.INSTANCE is the value a Kotlin function with no result returns.
                return Unit.INSTANCE;
            default:
                NoticeItemCallback noticeItemCallback2 = this.callback;
                MakeNoticeItem makeNoticeItem2 = this.item;
                NoticeMattingCustomUI noticeMattingCustomUI2 = this.ui;
                noticeItemCallback2.invoke(makeNoticeItem2);
                noticeMattingCustomUI2.dismiss();
                return Unit.INSTANCE;
        }
    }
}
