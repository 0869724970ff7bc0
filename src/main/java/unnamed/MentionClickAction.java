/*
 * Zero-argument click action that calls the stored onMentionClick with its bound CreativeMention
 * and then returns Unit.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeMention;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MentionClickAction implements Function0 {
    public final Function1 onMentionClick;
    public final int variant;
    public final CreativeMention mention;

    public MentionClickAction(Function1 onMentionClick, CreativeMention creativeMention, int variant) {
        this.variant = variant;
        this.onMentionClick = onMentionClick;
        this.mention = creativeMention;
    }

    @Override
    public final Object invoke() {
        // Both branches behave the same, so the variant has no effect; the Function1's own return
        // value is dropped and Unit is returned instead.
        switch (this.variant) {
            case 0:
                this.onMentionClick.invoke(this.mention);
                return Unit.INSTANCE;
            default:
                this.onMentionClick.invoke(this.mention);
                return Unit.INSTANCE;
        }
    }
}
