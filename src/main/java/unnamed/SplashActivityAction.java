/*
 * Splash-screen action whose variant picks one of four steps. Variant 0 records consent in private
 * preferences and starts the application's deferred initialization, and 1 closes the splash
 * activity. Variant 2 opens the service agreement page, and any other value opens the privacy
 * agreement page, both in a web view.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.selretix.chanjing.app.basic.App;
import com.selretix.chanjing.ui.activity.SplashActivity;
import com.selretix.chanjing.ui.activity.WebViewActivity;
import com.selretix.lib_base.environment.EnvironmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SplashActivityAction implements Function0<Unit> {
    public final int variant;
    public final SplashActivity activity;

    public SplashActivityAction(SplashActivity splashActivity, int variant) {
        this.variant = variant;
        this.activity = splashActivity;
    }

    @Override
    public final Unit invoke() {
        SplashActivity splashActivity = this.activity;
        switch (this.variant) {
            case 0: {
                SharedPreferences.Editor edit = splashActivity.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit();
                edit.putBoolean("privacy_agreed", true);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the flag can be read right away.
                edit.apply();
                // The cast requires the process's Application to be App; otherwise it throws
                // ClassCastException.
                App app = (App) splashActivity.getApplication();
                app.initUmengAfterPrivacyGranted((Function1) new CompositeActionLambda(app, splashActivity, 10));
                return Unit.INSTANCE;
            }
            case 1: {
                splashActivity.finish();
                return Unit.INSTANCE;
            }
            case 2: {
                // Both agreement URLs come from the current environment, so they follow whichever
                // environment is configured; the titles are fixed strings.
                WebViewActivity.Companion.launch(splashActivity, EnvironmentManager.INSTANCE.getServiceAgreementUrl(), "用户协议");
                return Unit.INSTANCE;
            }
            default: {
                WebViewActivity.Companion.launch(splashActivity, EnvironmentManager.INSTANCE.getPrivacyAgreementUrl(), "隐私政策");
                return Unit.INSTANCE;
            }
        }
    }
}
