/*
 * Bundles many navigation handlers into one Function0 keyed by i, and each case performs one
 * Navigator action. Cases 1, 3, 6 to 13, 16 and 18 call navigator.h, cases 0 and 4 open the
 * loading dialog, and cases 14, 15 and 17 navigate to fixed destinations. Cases 2, 5 and the
 * default return navigator.b's result for the AudioCheck class reference instead of Unit.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;

import com.selretix.chanjing.common.nav.Navigator;
import com.selretix.chanjing.nav.AboutUs;
import com.selretix.chanjing.nav.AigcHistory;
import com.selretix.chanjing.nav.AudioCheck;
import com.selretix.chanjing.nav.LoadingNavigationKt;
import com.selretix.chanjing.nav.wxBindOrUnbindAction;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.text.Regex;

public final class NavigatorActionLambda implements Function0 {
    public final Navigator navigator;
    /**
     * Negative values and values above 18 reach the default AudioCheck branch.
     */
    public final int i;

    public NavigatorActionLambda(int i, Navigator navigator) {
        this.i = i;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        return switch (this.i) {
            case 0 -> {
                LoadingNavigationKt.openLoadingDialog(this.navigator);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                // Reading the static field makes sure the file class is initialized.
                Regex regex = GenerateDialog4Kt.aspectRatioPattern;
                this.navigator.h();
                yield Unit.INSTANCE;
            }
            // The class reference is built from AudioCheck.class, and navigator.b's return value
            // is yielded directly.
            case 2 -> this.navigator.b(Reflection.a.b(AudioCheck.class));
            case 3 -> {
                this.navigator.h();
                yield Unit.INSTANCE;
            }
            case 4 -> {
                LoadingNavigationKt.openLoadingDialog(this.navigator);
                yield Unit.INSTANCE;
            }
            case 5 -> this.navigator.b(Reflection.a.b(AudioCheck.class));
            case 6 -> {
                this.navigator.h();
                yield Unit.INSTANCE;
            }
            case 7 -> {
                this.navigator.h();
                yield Unit.INSTANCE;
            }
            case 8 -> {
                this.navigator.h();
                yield Unit.INSTANCE;
            }
            case 9 -> {
                this.navigator.h();
                yield Unit.INSTANCE;
            }
            case 10 -> {
                this.navigator.h();
                yield Unit.INSTANCE;
            }
            case 11 -> {
                this.navigator.h();
                yield Unit.INSTANCE;
            }
            case 12 -> {
                this.navigator.h();
                yield Unit.INSTANCE;
            }
            case 13 -> {
                this.navigator.h();
                yield Unit.INSTANCE;
            }
            case 14 -> {
                // The static g call takes the navigator and the AboutUs destination object.
                Navigator.g(this.navigator, AboutUs.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 15 -> {
                // Only this case catches errors. An exception while navigating is printed and
                // swallowed, so invoke still returns Unit.
                try {
                    Navigator.g(this.navigator, wxBindOrUnbindAction.INSTANCE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                yield Unit.INSTANCE;
            }
            case 16 -> {
                this.navigator.h();
                yield Unit.INSTANCE;
            }
            case 17 -> {
                // As in case 1, reading a static field here initializes its file class before
                // navigation.
                RoundedCornerShape shape = TextImageCustomPersonScreenKt.cardShape;
                // Passes AigcHistory together with a SwitchLambdaFunction1 created with 24.
                this.navigator.f(AigcHistory.INSTANCE, new SwitchLambdaFunction1(24));
                yield Unit.INSTANCE;
            }
            case 18 -> {
                this.navigator.h();
                yield Unit.INSTANCE;
            }
            default -> this.navigator.b(Reflection.a.b(AudioCheck.class));
        };
    }
}
