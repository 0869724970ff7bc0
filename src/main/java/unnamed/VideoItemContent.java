/*
 * Deferred Compose content for a list item built from a text, a selected flag, a Function1
 * callback and change flags. Which constructor built it decides the target. The String-first
 * constructor sets mode 1 and draws PubTemplateListItemUIKt.TemplateVideoItem. The boolean-first
 * constructor sets mode 0 and calls OralSubtitlePanelKt.renderSubtitleItem, returning its result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.material.template.PubTemplateListItemUIKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralSubtitlePanelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VideoItemContent implements Function2 {
    public final int mode;
    public final String text;
    public final boolean selected;
    public final Function1 onClick;
    public final int changedFlags;

    public VideoItemContent(String str, boolean z, Function1 function1, int i) {
        this.mode = 1;
        this.text = str;
        this.selected = z;
        this.onClick = function1;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The int argument below is only cast and null-checked; its value is never passed
                // on, and the captured changedFlags are used instead.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                return OralSubtitlePanelKt.renderSubtitleItem(this.text, this.selected, this.onClick, composer, this.changedFlags);
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The lowest bit is set before updateChangedFlags, so captured flags 6 become 7.
                // Mode 0 passes the flags as captured instead.
                PubTemplateListItemUIKt.TemplateVideoItem(this.text, this.selected, this.onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }

    public VideoItemContent(boolean z, String str, Function1 function1, int i) {
        this.mode = 0;
        this.selected = z;
        this.text = str;
        this.onClick = function1;
        this.changedFlags = i;
    }
}
