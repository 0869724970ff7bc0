/*
 * Bundles seven three-argument bodies behind one classId. Six are composables taking a scope, a
 * Composer and a change mask. Id 1 is a measure function taking a MeasureScope, a Measurable and
 * Constraints. Only subject, detail and flag are captured, and their meanings depend on the id.
 * The typed constructor fixes id 2, while the two generic constructors take the id explicitly and
 * differ only in parameter order, not in where values are stored.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.LookaheadScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;
import androidx.paging.LoadState;

import com.selretix.chanjing.db.pojo.aigc.AigcApp;
import com.selretix.chanjing.ui.mine.script.MyScriptViewModel;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeHistoryFeedKt;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog1Kt;
import com.selretix.chanjing.ui.navigation.aigc.components.PublishDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice;
import com.selretix.chanjing.ui.navigation.faceauthorization.data.FaceAuthorizationRecord;
import com.selretix.chanjing.ui.navigation.faceauthorization.screen.FaceAuthorizationScreenKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowConfigPageKt;
import com.selretix.chanjing.ui.navigation.mine.ResourceScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ScopedContentLambda implements Function3 {
    // Selects which lambda body this instance runs.
    public final int classId;
    /**
     * subject and detail are untyped and each case casts them back, so the constructor that filled
     * them must have been given the same id that invoke later switches on.
     */
    public final Object subject;
    public final boolean flag;
    public final Object detail;

    /**
     * The record goes into detail and the callback into subject, the reverse of their parameter
     * order, because case 2 reads detail as the record and subject as the callback.
     */
    public ScopedContentLambda(FaceAuthorizationRecord record, Function0 function0, boolean z) {
        this.classId = 2;
        this.detail = record;
        this.subject = function0;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return CreativeHistoryFeedKt.loadStateFooter((Function0) this.subject, this.flag, (LoadState) this.detail, lazyItemScope, composer, intValue);
            case 1:
                MeasureScope measureScope = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                // Unlike the other branches, the third argument is layout Constraints rather than
                // an int mask, so an instance with this id serves as a measure block, not as
                // composable content.
                Constraints constraints = (Constraints) obj3;
                // Both subject and detail must hold a MutableIntState here. flag is passed ahead
                // of them.
                return ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1.i(this.flag, (MutableIntState) this.subject, (MutableIntState) this.detail, measureScope, measurable, constraints);
            case 2:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                return FaceAuthorizationScreenKt.recordContent((FaceAuthorizationRecord) this.detail, (Function0) this.subject, this.flag, columnScope, composer2, intValue2);
            case 3:
                RowScope rowScope = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                return GenerateDialog1Kt.priceRow((ToolsWorkPrice) this.subject, this.flag, (State) this.detail, rowScope, composer3, intValue3);
            case 4:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = (Integer) obj3;
                return HotFollowConfigPageKt.configItem(this.flag, (Function0) this.subject, (Function1) this.detail, lazyItemScope2, composer4, intValue4);
            case 5:
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = (Integer) obj3;
                return PublishDialogKt.publishContent((LookaheadScope) this.subject, this.flag, (AigcApp) this.detail, columnScope2, composer5, intValue5);
            // Reached for id 6 and any other id not matched above, including negative ones.
            default:
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = (Integer) obj3;
                return ResourceScreenKt.scriptResourceContent(this.flag, (MyScriptViewModel) this.subject, (State) this.detail, animatedVisibilityScope, composer6, intValue6);
        }
    }

    /**
     * Suits call sites that have the subject before the flag. It stores exactly the same fields as
     * the next constructor.
     */
    public ScopedContentLambda(Object obj, boolean z, Object obj2, int i) {
        this.classId = i;
        this.subject = obj;
        this.flag = z;
        this.detail = obj2;
    }

    /**
     * Same storage as the constructor above with flag first. Choosing between them only changes
     * argument order at the call site, never the branch, which depends on i alone.
     */
    public ScopedContentLambda(boolean z, Object obj, Object obj2, int i) {
        this.classId = i;
        this.flag = z;
        this.subject = obj;
        this.detail = obj2;
    }
}
