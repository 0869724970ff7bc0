/*
 * Holds one value, one int and one boolean, and when invoked with a Composer and an Integer it
 * forwards them to one of seven composable functions chosen by classId. The int plays a different
 * role per target. Case 3, case 5 and the default target turn it into a changed mask with
 * updateChangedFlags(number | 1) and return Unit. Cases 1 and 4 pass it through as their last
 * argument, and cases 0 and 2 pass it as an ordinary parameter alongside the unboxed p2.
 */
package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem;
import com.selretix.chanjing.ext.net.AudiomanListDto;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.navigation.home.v2.components.HomeTemplateFeedEffectsKt;
import com.selretix.chanjing.ui.navigation.home.v2.vm.HomeTemplateFeedRp;
import com.selretix.chanjing.ui.navigation.material.audioman.PubAudioManListPagerKt;
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.CustomHumanDetailScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPackagingLoadingKt;
import com.selretix.chanjing.ui.script.oral.components.OralAiInputKt;
import com.selretix.chanjing.ui.script.positioning.AccountPositioningRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableParamInvoker implements Function2 {
    public final int classId;
    public final Object value;
    public final int number;
    public final boolean flag;

    /**
     * Typed shortcut for classId 2. The String goes into value and i into number, which case 2
     * passes as its first two arguments, number first.
     */
    public ComposableParamInvoker(int i, String str, boolean flag) {
        this.classId = 2;
        this.value = str;
        this.number = i;
        this.flag = flag;
    }

    /**
     * Generic form for any classId. The Object must match the cast in the chosen case, or invoke
     * throws ClassCastException; case 5 is the exception, because it passes value on without a
     * cast.
     */
    public ComposableParamInvoker(int i, boolean flag, int classId, Object obj) {
        this.classId = classId;
        this.value = obj;
        this.flag = flag;
        this.number = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 is unboxed only in cases 0 and 2, and every other case leaves it untouched.
        int i = this.classId;
        int number = this.number;
        boolean flag = this.flag;
        Object value = this.value;
        switch (i) {
            case 0:
                return CoreTextFieldKt.q((TextFieldSelectionManager) value, flag, number, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                // Here and in case 4, number goes out unchanged as the last argument, and the
                // callee's result is returned.
                CustomDigitalPersonItem customDigitalPersonItem = (CustomDigitalPersonItem) value;
                Composer composer = (Composer) p1;
                return CustomHumanDetailScreenKt.recomposeDetailTitle(customDigitalPersonItem, flag, composer, number);
            case 2:
                return GenerateDialog4Kt.referenceMediaTypeMenuEntry(number, (String) value, flag, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                HomeTemplateFeedRp homeTemplateFeedRp = (HomeTemplateFeedRp) value;
                Composer composer2 = (Composer) p1;
                // number gets bit 0 set before updateChangedFlags; for example, 4 becomes 5. The
                // callee's result is not used, and Unit is returned.
                HomeTemplateFeedEffectsKt.HomeTemplateFeedEffects(homeTemplateFeedRp, flag, composer2, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return Unit.INSTANCE;
            case 4:
                AccountPositioningRp accountPositioningRp = (AccountPositioningRp) value;
                Composer composer3 = (Composer) p1;
                return OralAiInputKt.OralAiPositioningToolRecompose(accountPositioningRp, flag, composer3, number);
            case 5:
                Composer composer4 = (Composer) p1;
                ProvidableCompositionLocal packagingLoadingLocal = OralPackagingLoadingKt.packagingLoadingLocal;
                // value goes through uncast, so no cast can fail in this case.
                OralPackagingLoadingKt.OralPackagingResourceLoading(value, flag, composer4, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return Unit.INSTANCE;
            default:
                // Reached for classId 6 and any other unmatched value, with the same mask handling
                // as case 3.
                AudiomanListDto.Response.AudiomanItem audiomanItem = (AudiomanListDto.Response.AudiomanItem) value;
                Composer composer5 = (Composer) p1;
                PubAudioManListPagerKt.PubAudioManListItem(audiomanItem, flag, composer5, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return Unit.INSTANCE;
        }
    }
}
