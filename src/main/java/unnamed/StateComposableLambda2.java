/*
 * Binds a Compose State into a two-argument function whose behaviour kind selects. Most kinds
 * forward the state, a Composer and an Integer mask to a composable function and return its
 * result; kinds 6 and 8 instead build strings from the state's value and the arguments.
 */
package unnamed;

import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarRowKt;
import androidx.compose.material3.ButtonGroupKt;
import androidx.compose.material3.ModalBottomSheet_androidKt;
import androidx.compose.material3.WideNavigationRail_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.window.AndroidDialog_androidKt;

import com.selretix.chanjing.db.pojo.comfy.OutItem;
import com.selretix.chanjing.itf.ComposableSingletons$NavGraphProvideKt;
import com.selretix.chanjing.net.dto.AiCommunityList;
import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.common.state.UiStateKt;
import com.selretix.chanjing.ui.navigation.aicreative.screen.AICreativeAssetsScreenKt;
import com.selretix.chanjing.ui.navigation.home.v2.proto.HomeTemplateState;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class StateComposableLambda2 implements Function2 {
    public final int kind;
    public final State state;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return AICreativeAssetsScreenKt.assetsScreenContent(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return AndroidDialog_androidKt.a(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return AppBarColumnKt.g(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return AppBarRowKt.a(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return ButtonGroupKt.b(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return ComposableSingletons$NavGraphProvideKt.navGraphContent(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                // Joins the selected tag id and the first list item's id with a colon, e.g. tag 7
                // and item 42 give "7:42"; CollectionsKt.first throws NoSuchElementException on an
                // empty list.
                return new StringBuilder().append(((HomeTemplateState) this.state.getValue()).getSelectedTagId()).append(":").append(((AiCommunityList.Response.Item) CollectionsKt.first((List) obj2)).getId()).toString();
            case 7:
                return ModalBottomSheet_androidKt.g(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 8: {
                int intValue3 = ((Integer) obj).intValue();
                UiState stateData = (UiState) obj2;
                // Defaults to the empty string when the state holds no data or the data's result
                // is null, so the concatenations below never get a null result.
                String str = "";
                String str2 = (String) this.state.getValue();
                OutItem result2 = (OutItem) UiStateKt.getStateData(stateData);
                if (result2 != null) {
                    String result = result2.getResult();
                    if (result != null) {
                        str = result;
                    }
                }
                // Success and Loading put the index between the text and the result, e.g. "ab", 3
                // and "cd" give "ab3cd"; any other state leaves out the index.
                if (stateData instanceof UiState.Success || stateData instanceof UiState.Loading) {
                    return str2 + intValue3 + str;
                }
                return TextHelpers.concatTwo(str2, str);
            }
            default:
                return WideNavigationRail_androidKt.c(this.state, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public StateComposableLambda2(final int kind, State state) {
        this.kind = kind;
        this.state = state;
    }
}
