/*
 * Holds the arguments for one of two composable calls, a preview adapter rendering or a status
 * dialog, and forwards them when invoked with a Composer and an Integer. Both constructors store
 * into overlapping fields, so icon, description and action2 carry different types depending on
 * kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.tooling.ComposeViewAdapter;

import com.selretix.chanjing.ui.compose.dialog.GlobalDialogKt;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// 预览适配器 / 全局 Dialog 组件 lambda
public final class DialogLambda2 implements Function2 {
    /**
     * Set to 0 by the adapter constructor and 1 by the dialog constructor. invoke treats any value
     * other than 0 as the dialog branch.
     */
    public final int kind;
    public final Function0 action;
    public final int resId;
    public final long width;
    public final Object icon;
    public final Serializable description;
    public final String title;
    public final String message;
    public final Object action2;

    /**
     * In this form icon holds the adapter, while description and action2 hold Class objects. Class
     * implements Serializable, which lets description carry either a Class or a String.
     */
    public DialogLambda2(Function0 function0, ComposeViewAdapter composeViewAdapter, Class cls, String str, String str2, Class cls2, int i, long j) {
        this.kind = 0;
        this.action = function0;
        this.icon = composeViewAdapter;
        this.description = cls;
        this.title = str;
        this.message = str2;
        this.action2 = cls2;
        this.resId = i;
        this.width = j;
    }

    /**
     * In this form description holds a String and icon holds an ImageVector.
     */
    public DialogLambda2(String str, String str2, ImageVector imageVector, long j, String str3, Function0 function0, Function0 function02, int i) {
        this.kind = 1;
        this.title = str;
        this.message = str2;
        this.icon = imageVector;
        this.width = j;
        this.description = str3;
        this.action = function0;
        this.action2 = function02;
        this.resId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            default:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                return GlobalDialogKt.showStatusDialog(this.title, this.message, (ImageVector) this.icon, this.width, (String) this.description, this.action, (Function0) this.action2, composer, this.resId);
            case 0:
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return ComposeViewAdapter.c(this.action, (ComposeViewAdapter) this.icon, (Class) this.description, this.title, this.message, (Class) this.action2, this.resId, this.width, composer2, intValue);
        }
    }
}
