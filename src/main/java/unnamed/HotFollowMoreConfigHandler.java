/*
 * Option-change handler for a hot-follow create form whose current ScriptForm is read from a
 * Compose State. Variants 0, 1 and 2 normalize a selected string with normalizeOptionValue and
 * build a MoreConfig with only the target user, usage scene or content goal replaced. Any other
 * variant takes a DurationOption instead. The result goes to HotFollowCreateReqItf when one was
 * supplied; otherwise a copied ScriptForm goes to HotFollowCreateReqRp.clampTheme. Nothing is
 * mutated in place, and every change is a copy of the form or its MoreConfig.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowDialogsKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.CreateReqOptionSectionKt;
import com.selretix.chanjing.ui.navigation.hotfollow.itf.HotFollowCreateReqItf;
import com.selretix.chanjing.ui.navigation.hotfollow.proto.DurationOption;
import com.selretix.chanjing.ui.navigation.hotfollow.proto.MoreConfig;
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ScriptForm;
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowCreateReqRp;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HotFollowMoreConfigHandler implements Function1 {
    public final int variant;
    public final HotFollowCreateReqItf createReqItf;
    public final HotFollowCreateReqRp createReqRp;
    public final State formState;

    public HotFollowMoreConfigHandler(HotFollowCreateReqItf hotFollowCreateReqItf, HotFollowCreateReqRp hotFollowCreateReqRp, State formState, int variant) {
        this.variant = variant;
        this.createReqItf = hotFollowCreateReqItf;
        this.createReqRp = hotFollowCreateReqRp;
        this.formState = formState;
    }

    @Override
    public final Object invoke(Object obj) {
        // state.getValue() is read afresh in each expression, so every copy starts from the form's
        // value at the moment of the call, not from when the handler was built.
        State state = this.formState;
        HotFollowCreateReqRp hotFollowCreateReqRp = this.createReqRp;
        HotFollowCreateReqItf hotFollowCreateReqItf = this.createReqItf;
        switch (this.variant) {
            case 0:
                String str = (String) obj;
                Set set = HotFollowDialogsKt.defaultSheetValues;
                // MoreConfig.copy takes targetUser, usageScene, contentGoal, peopleStyle and
                // publishPlatform in that order. This variant replaces the first and carries the
                // other four over, so no branch of this handler ever changes peopleStyle or
                // publishPlatform.
                MoreConfig moreConfig = (((ScriptForm) state.getValue()).getMore()).copy(CreateReqOptionSectionKt.normalizeOptionValue(str), (((ScriptForm) state.getValue()).getMore()).getUsageScene(), (((ScriptForm) state.getValue()).getMore()).getContentGoal(), (((ScriptForm) state.getValue()).getMore()).getPeopleStyle(), (((ScriptForm) state.getValue()).getMore()).getPublishPlatform());
                // A non-null interface takes precedence. The fallback path is used only when
                // createReqItf is null, and it rebuilds the whole form with the same theme and
                // duration.
                if (hotFollowCreateReqItf != null) {
                    hotFollowCreateReqItf.applyMoreConfig(moreConfig);
                    break;
                } else {
                    hotFollowCreateReqRp.clampTheme(((ScriptForm) state.getValue()).copy(((ScriptForm) state.getValue()).getTheme(), ((ScriptForm) state.getValue()).getDuration(), moreConfig));
                    break;
                }
            case 1:
                String str2 = (String) obj;
                Set set2 = HotFollowDialogsKt.defaultSheetValues;
                // Same as variant 0, except the replaced field is the usage scene, the second copy
                // argument.
                MoreConfig moreConfig2 = (((ScriptForm) state.getValue()).getMore()).copy((((ScriptForm) state.getValue()).getMore()).getTargetUser(), CreateReqOptionSectionKt.normalizeOptionValue(str2), (((ScriptForm) state.getValue()).getMore()).getContentGoal(), (((ScriptForm) state.getValue()).getMore()).getPeopleStyle(), (((ScriptForm) state.getValue()).getMore()).getPublishPlatform());
                if (hotFollowCreateReqItf != null) {
                    hotFollowCreateReqItf.applyMoreConfig(moreConfig2);
                    break;
                } else {
                    hotFollowCreateReqRp.clampTheme(((ScriptForm) state.getValue()).copy(((ScriptForm) state.getValue()).getTheme(), ((ScriptForm) state.getValue()).getDuration(), moreConfig2));
                    break;
                }
            case 2:
                String str3 = (String) obj;
                Set set3 = HotFollowDialogsKt.defaultSheetValues;
                // Here the replaced field is the content goal, the third copy argument.
                MoreConfig moreConfig3 = (((ScriptForm) state.getValue()).getMore()).copy((((ScriptForm) state.getValue()).getMore()).getTargetUser(), (((ScriptForm) state.getValue()).getMore()).getUsageScene(), CreateReqOptionSectionKt.normalizeOptionValue(str3), (((ScriptForm) state.getValue()).getMore()).getPeopleStyle(), (((ScriptForm) state.getValue()).getMore()).getPublishPlatform());
                if (hotFollowCreateReqItf != null) {
                    hotFollowCreateReqItf.applyMoreConfig(moreConfig3);
                    break;
                } else {
                    hotFollowCreateReqRp.clampTheme(((ScriptForm) state.getValue()).copy(((ScriptForm) state.getValue()).getTheme(), ((ScriptForm) state.getValue()).getDuration(), moreConfig3));
                    break;
                }
            default:
                DurationOption durationOption = (DurationOption) obj;
                Set set4 = HotFollowDialogsKt.defaultSheetValues;
                // The duration path passes the option through without normalization, and the
                // fallback keeps the existing theme and MoreConfig.
                if (hotFollowCreateReqItf != null) {
                    hotFollowCreateReqItf.applyDurationOption(durationOption);
                    break;
                } else {
                    hotFollowCreateReqRp.clampTheme(((ScriptForm) state.getValue()).copy(((ScriptForm) state.getValue()).getTheme(), durationOption, ((ScriptForm) state.getValue()).getMore()));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
