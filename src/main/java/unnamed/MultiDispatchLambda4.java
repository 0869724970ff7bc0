package unnamed;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectedTextType;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.intl.LocaleList;

import com.selretix.chanjing.nav.StyleExtensionSource;
import com.selretix.chanjing.ui.navigation.mine.voice.ComposableSingletons$VoicePageScreenKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function4;

public final class MultiDispatchLambda4 implements Function4 {
    public final int mode;

    public MultiDispatchLambda4(final int n) {
        this.mode = n;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        switch (this.mode) {
            case 0: {
                // Passes the lazy item scope, an Integer, the Composer and another Integer
                // straight through to shimmerItem, in that order.
                return ComposableSingletons$VoicePageScreenKt.shimmerItem((LazyItemScope)o, (Integer)o2, (Composer)o3, (Integer)o4);
            }
            case 1: {
                final StyleExtensionSource styleExtensionSource = (StyleExtensionSource)o;
                final String s = (String)o2;
                final String s2 = (String)o3;
                final boolean booleanValue = ((Boolean)o4).booleanValue();
                return Unit.INSTANCE;
            }
            default: {
                // Any mode other than 0 and 1 forwards a coroutine context, an Android context, a
                // selected-text type and a locale list to b, and returns its result.
                return PlatformSelectionBehaviors_androidKt.b((CoroutineContext)o, (Context)o2, (SelectedTextType)o3, (LocaleList)o4);
            }
        }
    }
}
