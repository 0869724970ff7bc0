/*
 * Stores the arguments of one of two composable calls so the call can be repeated later as a
 * Function2 taking a Composer and an Integer. The SwipeToDismissBoxState constructor sets classId
 * 1, and the MusicPojo constructor sets 0. The fields subject, firstFunction, middle and
 * secondFunction change type between the two, and invoke casts them back according to classId.
 */
package unnamed;

import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.db.pojo.music.MusicPojo;
import com.selretix.chanjing.ui.navigation.dialog.music.MusicDialogKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Composable restart lambda shared by the music dialog item and the swipe-to-dismiss box; classId selects the target. */
public final class MusicDialogOrSwipeLambda implements Function2 {
    public final int classId;
    public final Object subject;
    public final Function firstFunction;
    public final Object middle;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function secondFunction;
    /**
     * For classId 0 this int goes to musicItem between the second and third flags; for classId 1
     * it goes to SwipeToDismissBoxKt.c just ahead of changed.
     */
    public final int number;
    public final int changed;

    public MusicDialogOrSwipeLambda(SwipeToDismissBoxState swipeToDismissBoxState, Function3 function3, Modifier modifier, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function3 function32, int number, int changed) {
        this.classId = 1;
        this.subject = swipeToDismissBoxState;
        this.firstFunction = function3;
        this.middle = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.secondFunction = function32;
        this.number = number;
        this.changed = changed;
    }

    /**
     * The parameter order differs from the field order: number sits between the boolean arguments.
     * The two Function0 values go to firstFunction and middle, and the Function1 goes to
     * secondFunction.
     */
    public MusicDialogOrSwipeLambda(MusicPojo musicPojo, boolean firstFlag, boolean secondFlag, int number, boolean thirdFlag, Function0 function0, Function0 function02, Function1 function1, int changed) {
        this.classId = 0;
        this.subject = musicPojo;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.number = number;
        this.thirdFlag = thirdFlag;
        this.firstFunction = function0;
        this.middle = function02;
        this.secondFunction = function1;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // This branch does not read obj2; the stored changed value is the only int flag
                // argument passed to musicItem.
                return MusicDialogKt.musicItem((MusicPojo) this.subject, this.firstFlag, this.secondFlag, this.number, this.thirdFlag, (Function0) this.firstFunction, (Function0) this.middle, (Function1) this.secondFunction, (Composer) obj, this.changed);
            default:
                // This branch passes both stored ints and also unboxes obj2, so obj2 must be a
                // boxed Integer here even though the other branch never reads it.
                return SwipeToDismissBoxKt.c((SwipeToDismissBoxState) this.subject, (Function3) this.firstFunction, (Modifier) this.middle, this.firstFlag, this.secondFlag, this.thirdFlag, (Function3) this.secondFunction, this.number, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
