/*
 * Lazy-list item content for a resource category's empty state. invoke receives the item scope,
 * the Composer and the changed-flags int. It forwards them, with the stored category and activity,
 * to the digital human page for kind 0 or to the voice page otherwise.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.fragment.app.FragmentActivity;

import com.selretix.chanjing.ui.navigation.mine.ResourceCategory;
import com.selretix.chanjing.ui.navigation.mine.digitalhuman.DigitalHumanPageScreenKt;
import com.selretix.chanjing.ui.navigation.mine.voice.VoicePageScreenKt;

import kotlin.jvm.functions.Function3;

public final class ResourceListItemContent implements Function3 {
    public final int kind;

    /**
     * Any kind other than 0 selects the voice page content.
     */
    public ResourceListItemContent(ResourceCategory resourceCategory, FragmentActivity fragmentActivity, int i) {
        this.kind = i;
        this.category = resourceCategory;
        this.activity = fragmentActivity;
    }

    public final ResourceCategory category;
    public final FragmentActivity activity;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                LazyItemScope createItemEmptyItem = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                // Auto-unboxing the Integer throws NullPointerException if null is handed in; the
                // same applies in the voice branch.
                int intValue = (Integer) obj3;
                return DigitalHumanPageScreenKt.createItemEmptyItem(this.category, this.activity, createItemEmptyItem, composer, intValue);
            default:
                LazyItemScope voiceEmptyListContent = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                return VoicePageScreenKt.voiceEmptyListContent(this.category, this.activity, voiceEmptyListContent, composer2, intValue2);
        }
    }
}
