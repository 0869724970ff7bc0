/*
 * Lets one class stand for two different Compose functions, recording at construction which one it
 * replays. The constructor taking a List sets kind 0 and later calls VideoShowcaseSection; the one
 * taking a Modifier sets kind 1 and later calls ImgOutItem. Fields are typed Object or Function so
 * both shapes fit. Invoke casts each field back to the type its constructor stored, so a value
 * only matches the branch whose constructor wrote it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.navigation.aigc.components.output.ImgOutItemKt;
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcHistoryItf;
import com.selretix.chanjing.ui.navigation.home.HomeVideoShowcaseSectionKtKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ShowcaseOrImageItemLambda implements Function2 {
    // 0: video showcase section, otherwise image output item
    public final int kind;
    /**
     * The field names fit the image-item shape. In kind 0, modifier holds the List, tvm and
     * onLongClick hold Function1 callbacks, content holds a Function0 and itf holds another
     * Function1.
     */
    public final Function content;
    public final int changedFlags;
    public final int defaultFlags;
    public final int index;
    public final Object itf;
    public final Object onLongClick;
    public final Object tvm;
    public final Object modifier;


    public ShowcaseOrImageItemLambda(List modifier, Function1 tvm, Function1 onLongClick, Function0 content, int index, Function1 itf, int changedFlags, int defaultFlags) {
        super();
        this.kind = 0;
        this.modifier = modifier;
        this.tvm = tvm;
        this.onLongClick = onLongClick;
        this.content = content;
        this.index = index;
        this.itf = itf;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public ShowcaseOrImageItemLambda(Modifier modifier, int index, AigcTask task, UiState onLongClick, AigcHistoryItf itf, Function3 content, int changedFlags, int defaultFlags) {
        super();
        this.kind = 1;
        this.modifier = modifier;
        this.index = index;
        this.tvm = task;
        this.onLongClick = onLongClick;
        this.itf = itf;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // The stored flag word gets bit 0 set before updateChangedFlags, so 4 becomes 5
                // and 5 stays 5; defaultFlags passes through untouched.
                HomeVideoShowcaseSectionKtKt.VideoShowcaseSection((List)this.modifier, (Function1)this.tvm, (Function1)this.onLongClick, (Function0)this.content, this.index, (Function1)this.itf, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                // Flags are handled as in the showcase branch. The casts of tvm to AigcTask and
                // onLongClick to UiState hold only because kind 1 comes from the Modifier
                // constructor.
                ImgOutItemKt.ImgOutItem((Modifier)this.modifier, this.index, (AigcTask)this.tvm, (UiState)this.onLongClick, (AigcHistoryItf)this.itf, (Function3)this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
