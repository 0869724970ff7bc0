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

/**
 * One class for two composables. The constructor used fixes kind, and invoke casts the
 * Object-typed fields back by kind, so the same field holds different types per kind.
 */
public final class ShowcaseOrImageItemLambda implements Function2 {
    // 0: video showcase section, otherwise image output item
    public final int kind;
    public final Function content;
    public final int changedFlags;
    public final int defaultFlags;
    public final int index;
    /**
     * In kind 0, modifier holds the List, tvm and onLongClick the two Function1 arguments, and itf
     * the last Function1.
     */
    public final Object itf;
    public final Object onLongClick;
    public final Object tvm;
    public final Object modifier;


    /**
     * Kind 0 constructor, for VideoShowcaseSection. content holds the Function0 here.
     */
    public ShowcaseOrImageItemLambda(List list, Function1 function1, Function1 function12, Function0 function0, int n, Function1 function13, int n2, int n3) {
        super();
        this.kind = 0;
        this.modifier = list;
        this.tvm = function1;
        this.onLongClick = function12;
        this.content = function0;
        this.index = n;
        this.itf = function13;
        this.changedFlags = n2;
        this.defaultFlags = n3;
    }

    /**
     * Kind 1 constructor, for ImgOutItem. content holds the Function3 here.
     */
    public ShowcaseOrImageItemLambda(Modifier modifier, int n, AigcTask task, UiState state, AigcHistoryItf itf, Function3 function3, int n2, int n3) {
        super();
        this.kind = 1;
        this.modifier = modifier;
        this.index = n;
        this.tvm = task;
        this.onLongClick = state;
        this.itf = itf;
        this.content = function3;
        this.changedFlags = n2;
        this.defaultFlags = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Only the two constructors set kind, so it is always 0 or 1.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // The low bit is set on the captured flags before updateChangedFlags, the same as
                // in the image branch.
                HomeVideoShowcaseSectionKtKt.VideoShowcaseSection((List)this.modifier, (Function1)this.tvm, (Function1)this.onLongClick, (Function0)this.content, this.index, (Function1)this.itf, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                ImgOutItemKt.ImgOutItem((Modifier)this.modifier, this.index, (AigcTask)this.tvm, (UiState)this.onLongClick, (AigcHistoryItf)this.itf, (Function3)this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
