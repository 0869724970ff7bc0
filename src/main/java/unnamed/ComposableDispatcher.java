/*
 * Routes a five-argument call to one of nine static functions, chosen by an integer fixed at
 * construction. Kinds 0 to 2 build text context menu dropdown content from a session, a data
 * provider and a callback. Kinds 3 to 7 render the error content of several output and result
 * cards from a string, a throwable and a callback. Any other kind goes to a process-text helper.
 * The expected argument types therefore depend on kind, and a mismatch only appears as a
 * ClassCastException at call time.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextRange;

import com.selretix.chanjing.ui.navigation.aigc.components.output.ComposableSingletons$ImgOutItemKt;
import com.selretix.chanjing.ui.navigation.aigc.components.output.ComposableSingletons$TxtOutItemKt;
import com.selretix.chanjing.ui.navigation.aigc.components.output.ComposableSingletons$VideoOutItemKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.ComposableSingletons$MediaTaskResultCardKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.ComposableSingletons$TextTaskResultCardKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

// 文本上下文菜单等五参函数 invoke 分发
public final class ComposableDispatcher implements Function5 {
    /**
     * Values 0 to 7 map one-to-one to the cases. Anything else, including negative values, falls
     * through to the process-text branch.
     */
    public final int kind;

    public ComposableDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // In kinds 0 to 7 the last two arguments follow the composable convention: a Composer
        // followed by an Integer of change flags, which is unboxed before forwarding.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.b((TextContextMenuSession) obj, (TextContextMenuDataProvider) obj2, (Function0) obj3, (Composer) obj4, ((Integer) obj5).intValue());
            case 1:
                return ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.c((TextContextMenuSession) obj, (TextContextMenuDataProvider) obj2, (Function0) obj3, (Composer) obj4, ((Integer) obj5).intValue());
            case 2:
                return ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.a((TextContextMenuSession) obj, (TextContextMenuDataProvider) obj2, (Function0) obj3, (Composer) obj4, ((Integer) obj5).intValue());
            case 3:
                // Kinds 3 to 7 share one signature (String, Throwable, Function0, Composer,
                // Integer), so moving between these five error renderers only needs a different
                // kind.
                return ComposableSingletons$ImgOutItemKt.invokeErrorContent((String) obj, (Throwable) obj2, (Function0) obj3, (Composer) obj4, ((Integer) obj5).intValue());
            case 4:
                return ComposableSingletons$MediaTaskResultCardKt.renderErrorContent((String) obj, (Throwable) obj2, (Function0) obj3, (Composer) obj4, ((Integer) obj5).intValue());
            case 5:
                return ComposableSingletons$TextTaskResultCardKt.renderError((String) obj, (Throwable) obj2, (Function0) obj3, (Composer) obj4, ((Integer) obj5).intValue());
            case 6:
                return ComposableSingletons$TxtOutItemKt.invokeErrorContent((String) obj, (Throwable) obj2, (Function0) obj3, (Composer) obj4, ((Integer) obj5).intValue());
            case 7:
                return ComposableSingletons$VideoOutItemKt.invokeErrorContent((String) obj, (Throwable) obj2, (Function0) obj3, (Composer) obj4, ((Integer) obj5).intValue());
            default:
                // Unlike the other branches, this one passes obj3 on as a boxed Boolean and
                // receives no Composer, so it is not a composable call.
                return ProcessTextApi23Impl.b((Context) obj, (ResolveInfo) obj2, (Boolean) obj3, (CharSequence) obj4, (TextRange) obj5);
        }
    }
}
