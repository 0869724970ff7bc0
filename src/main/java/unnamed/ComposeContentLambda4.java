/*
 * Packs five different three-argument composable bodies into one class whose six generic fields
 * change meaning with classId. Each typed constructor fixes its own classId, 0, 2 or 4, and
 * spreads its arguments over subject, owner, detail, extra, action and flag. The seven-argument
 * constructor takes the id explicitly. invoke casts the three incoming arguments, a scope or
 * value, the Composer and a change mask. It then casts the stored fields back to the types its
 * branch expects and forwards them. A field filled under the wrong id only surfaces as a
 * ClassCastException at invoke time.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.fragment.app.FragmentActivity;

import com.selretix.chanjing.entity.project.VideoDraftProject;
import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeHistoryPromptKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowDialogsKt;
import com.selretix.chanjing.ui.navigation.hotfollow.itf.HotFollowCreateReqItf;
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowCreateReqRp;
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.ImageCustomPersonStylePageKt;
import com.selretix.chanjing.ui.navigation.imagecustomperson.itf.ImageCustomPersonStyleItf;
import com.selretix.chanjing.ui.navigation.mine.ResourceCategory;
import com.selretix.chanjing.ui.navigation.mine.video.VideoPageScreenKt;
import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeContentLambda4 implements Function3 {
    // Selects which composable lambda body this instance runs.
    public final int classId;
    /**
     * subject, owner, detail, extra and action are untyped slots. Their real type is fixed by the
     * constructor that filled them and read back by the case with the same id.
     */
    public final Object subject;
    public final boolean flag;
    public final Object owner;
    public final Object detail;
    public final Object extra;
    public final Object action;

    public ComposeContentLambda4(Function2 function2, ContextMenuScope contextMenuScope, Modifier modifier, boolean z, Function3 function3, Function0 function0) {
        this.classId = 0;
        this.subject = function2;
        this.owner = contextMenuScope;
        this.detail = modifier;
        this.flag = z;
        this.extra = function3;
        this.action = function0;
    }

    /**
     * The two callbacks are stored crosswise, the first in action and the second in extra. Case 2
     * passes action before extra, so the original argument order reaches the dialog unchanged.
     */
    public ComposeContentLambda4(State state, HotFollowCreateReqItf hotFollowCreateReqItf, HotFollowCreateReqRp hotFollowCreateReqRp, boolean z, Function0 function0, Function0 function02) {
        this.classId = 2;
        this.subject = state;
        this.owner = hotFollowCreateReqItf;
        this.detail = hotFollowCreateReqRp;
        this.flag = z;
        this.action = function0;
        this.extra = function02;
    }

    /**
     * Here action holds a State rather than a callback, and case 4 casts it back to State.
     */
    public ComposeContentLambda4(VideoDraftProject videoDraftProject, boolean z, FragmentActivity fragmentActivity, VideoAndDraftViewModel videoAndDraftViewModel, ResourceCategory resourceCategory, State state) {
        this.classId = 4;
        this.subject = videoDraftProject;
        this.flag = z;
        this.owner = fragmentActivity;
        this.detail = videoAndDraftViewModel;
        this.extra = resourceCategory;
        this.action = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return ContextMenuScope.a((Function2) this.subject, (ContextMenuScope) this.owner, (Modifier) this.detail, this.flag, (Function3) this.extra, (Function0) this.action, contextMenuColors, composer, intValue);
            case 1:
                // In this branch the first argument is a String of text, not a layout scope.
                String text = (String) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                // Cases 1 and 3 pass flag first, matching the field order of the generic
                // constructor, which is the only one that can produce ids 1 or 3.
                return CreativeHistoryPromptKt.historyPromptText(this.flag, (MutableState) this.subject, (TextStyle) this.owner, (String) this.detail, (MutableIntState) this.extra, (MutableState) this.action, text, composer2, intValue2);
            case 2:
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                return HotFollowDialogsKt.createReqDialogContent((State) this.subject, (HotFollowCreateReqItf) this.owner, (HotFollowCreateReqRp) this.detail, this.flag, (Function0) this.action, (Function0) this.extra, columnScope2, composer3, intValue3);
            case 3:
                BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = (Integer) obj3;
                return ImageCustomPersonStylePageKt.stylePageContent(this.flag, (String) this.subject, (String) this.owner, (String) this.detail, (UiState) this.extra, (ImageCustomPersonStyleItf) this.action, boxWithConstraintsScope, composer4, intValue4);
            // Reached for id 4 and any id not matched above. The fields are read as the third
            // typed constructor stores them.
            default:
                ColumnScope columnScope3 = (ColumnScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = (Integer) obj3;
                return VideoPageScreenKt.projectItemContent((VideoDraftProject) this.subject, this.flag, (FragmentActivity) this.owner, (VideoAndDraftViewModel) this.detail, (ResourceCategory) this.extra, (State) this.action, columnScope3, composer5, intValue5);
        }
    }

    /**
     * The only way to build ids 1 and 3. detail is typed String here because both of those
     * branches cast it to String, while the remaining slots are untyped and must suit the branch
     * chosen by i.
     */
    public ComposeContentLambda4(boolean z, Object obj, Object obj2, String str, Object obj3, Object obj4, int i) {
        this.classId = i;
        this.flag = z;
        this.subject = obj;
        this.owner = obj2;
        this.detail = str;
        this.extra = obj3;
        this.action = obj4;
    }
}
