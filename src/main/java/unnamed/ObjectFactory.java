/*
 * A Function0 whose invoke creates or looks up one value chosen by caseIndex. The values include
 * key-value stores, a disk cache, vector helpers, repositories, a fragment, an endless rotation
 * animation, a Moshi adapter, serializers, a WeChat API object and WindowManager window-area and
 * layout backends. It holds no state besides caseIndex, so every call repeats the work, and the
 * cases that use new return a fresh object each time. Indexes 11 to 17, 24 and 25 return
 * Unit.INSTANCE, and any index outside 0 to 26 returns the wxBindOrUnbindAction serializer.
 */
package unnamed;

import android.os.Build;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.compose.material3.WideNavigationRail_androidKt;
import androidx.compose.ui.graphics.vector.VectorComponent;
import androidx.compose.ui.graphics.vector.VectorComposeKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.window.area.EmptyWindowAreaControllerImpl;
import androidx.window.area.SafeWindowAreaComponentProvider;
import androidx.window.area.WindowAreaController;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.core.BuildConfig;
import androidx.window.core.ConsumerAdapter;
import androidx.window.core.ExtensionsUtil;
import androidx.window.core.VerificationMode;
import androidx.window.extensions.area.WindowAreaComponent;
import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.layout.SafeWindowLayoutComponentProvider;
import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackend;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi1;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi2;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi6;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi9;

import coil3.disk.DiskCache;
import coil3.disk.UtilsKt;

import com.selretix.chanjing.app.basic.App;
import com.selretix.chanjing.entity.editor.EditorPropModel;
import com.selretix.chanjing.manager.wx.WxMiniProgramHelper;
import com.selretix.chanjing.nav.VoiceCloneGuideCheck;
import com.selretix.chanjing.nav.wxBindOrUnbindAction;
import com.selretix.chanjing.repo.clone.CloneRepository;
import com.selretix.chanjing.repo.editor.ProjectRepository;
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity;
import com.selretix.chanjing.ui.clone.ImageUploadHelper;
import com.selretix.chanjing.ui.fragment.editor.BottomPanelFragment;
import com.selretix.chanjing.ui.towx.WeChatAddCustomerUtils;
import com.selretix.chanjing.ui.vm.editor.VideoEditorViewModel;
import com.selretix.lib_utils.sp.MmkvCacheStore;
import com.squareup.moshi.Moshi;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

import okio.FileSystem;

import org.koin.java.KoinJavaComponent;

/* Function0 that produces one of several lazily created values, selected by caseIndex. */
public final class ObjectFactory implements Function0 {
    /**
     * Cases 0 to 26 have their own branches; any other value, negatives included, reaches the
     * default branch.
     */
    public final int caseIndex;

    public ObjectFactory(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // Looked up by a fixed key; case 20 uses the same lookup with its own key.
                return MmkvCacheStore.Companion.getStoreWithKey("user_invite_code_store_key");
            case 1: {
                Lazy lazy = UtilsKt.a;
                // Sets builder field a_5 to the result of FileSystem.W.d for the name
                // coil3_disk_cache, then builds with a(); every other builder setting is left at
                // its default.
                DiskCache.Builder builder = new DiskCache.Builder();
                builder.a_5 = FileSystem.W.d("coil3_disk_cache");
                return builder.a();
            }
            case 2:
                return VectorComponent.c();
            case 3:
                return VectorComposeKt.z();
            case 4:
                return VectorComposeKt.q();
            case 5:
                return new ProjectRepository();
            case 6: {
                int i = VideoEditorActivity.STABLE;
                BottomPanelFragment.Companion companion = BottomPanelFragment.companion;
                return new BottomPanelFragment();
            }
            case 7: {
                int i2 = VideoEditorActivity.STABLE;
                // Pivot type 1 with 0.5 on both axes puts the pivot at the view's centre. The view
                // turns from 0 to 360 degrees.
                Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                rotateAnimation.setDuration(2000L);
                // -1 repeats forever and mode 1 restarts each turn from 0. With the linear
                // interpolator over 2000 ms the speed is constant, so at 1000 ms the view is at
                // 180 degrees.
                rotateAnimation.setRepeatCount(-1);
                rotateAnimation.setRepeatMode(1);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                return rotateAnimation;
            }
            case 8: {
                int i5 = VideoEditorViewModel.STABLE;
                // Moshi is fetched from the Koin container on each call, so a new adapter object
                // may be built every time.
                return ((Moshi) KoinJavaComponent.get(Moshi.class)).adapter(EditorPropModel.class);
            }
            case 9: {
                int i6 = VideoEditorViewModel.STABLE;
                return new CloneRepository();
            }
            case 10: {
                int i7 = VideoEditorViewModel.STABLE;
                // Takes the content resolver of the application instance, not of any activity.
                return new ImageUploadHelper(App.Companion.getInstance().getContentResolver());
            }
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return ViewModelLazy.a();
            case 19:
                // Serializer for the object VoiceCloneGuideCheck, under its fully qualified class
                // name as serial name and with no annotations.
                return new ObjectSerializer<>("com.selretix.chanjing.nav.VoiceCloneGuideCheck", VoiceCloneGuideCheck.INSTANCE, new Annotation[0]);
            case 20: {
                WeChatAddCustomerUtils weChatAddCustomerUtils = WeChatAddCustomerUtils.instance;
                return MmkvCacheStore.Companion.getStoreWithKey("WeChatAddCustomer");
            }
            case 21:
                return WideNavigationRail_androidKt.e();
            case 22: {
                // Window area support needs the vendor extensions at API level 3 or higher.
                WindowAreaComponent windowAreaComponent = null;
                try {
                    // Extension classes load through the class loader of
                    // WindowAreaController.a_5's class; if that loader is null, the component
                    // stays null.
                    ClassLoader classLoader = WindowAreaController.a_5.getClass().getClassLoader();
                    if (classLoader != null) {
                        windowAreaComponent = new SafeWindowAreaComponentProvider(classLoader).getWindowAreaComponent();
                    }
                } catch (Throwable e) {
                    // Every Throwable, class-loading errors included, is caught here; it is logged
                    // only in LOG verification mode, and the code falls through with a null
                    // component.
                    if (BuildConfig.INSTANCE.getVerificationMode() == VerificationMode.LOG) {
                        Log.d(WindowAreaController.b, "Failed to load WindowExtensions");
                    }
                }
                // All three conditions must hold. For example, SDK 29 always gets the empty
                // controller, as does SDK 33 with vendor level 2.
                return Build.VERSION.SDK_INT > 29 && windowAreaComponent != null
                        && ExtensionsUtil.INSTANCE.getSafeVendorApiLevel() >= 3
                        ? new WindowAreaControllerImpl(windowAreaComponent) : new EmptyWindowAreaControllerImpl();
            }
            case 23: {
                WindowInfoTracker.Companion companion2 = WindowInfoTracker.Companion.a;
                Object windowBackend = null;
                try {
                    ClassLoader classLoader2 = WindowInfoTracker.class.getClassLoader();
                    // The provider is only built when a class loader exists; otherwise the method
                    // falls through and returns null.
                    SafeWindowLayoutComponentProvider safeWindowLayoutComponentProvider = classLoader2 != null ? new SafeWindowLayoutComponentProvider(classLoader2, new ConsumerAdapter(classLoader2)) : null;
                    if (safeWindowLayoutComponentProvider != null) {
                        WindowLayoutComponent windowLayoutComponent = safeWindowLayoutComponentProvider.getWindowLayoutComponent();
                        if (windowLayoutComponent != null) {
                            ExtensionWindowBackend.Companion backendCompanion = ExtensionWindowBackend.b;
                            ConsumerAdapter consumerAdapter = new ConsumerAdapter(classLoader2);
                            // Pick the backend matching the vendor extensions API level.
                            int safeVendorApiLevel = ExtensionsUtil.INSTANCE.getSafeVendorApiLevel();
                            // Level 9 and up uses Api9, 6 to 8 Api6, 2 to 5 Api2, exactly 1 Api1,
                            // and 0 or lower Api0. For example, level 7 selects Api6.
                            if (safeVendorApiLevel >= 9) {
                                windowBackend = new ExtensionWindowBackendApi9(windowLayoutComponent, consumerAdapter);
                            } else if (safeVendorApiLevel >= 6) {
                                windowBackend = new ExtensionWindowBackendApi6(windowLayoutComponent, consumerAdapter);
                            } else if (safeVendorApiLevel >= 2) {
                                windowBackend = new ExtensionWindowBackendApi2(windowLayoutComponent, consumerAdapter);
                            } else if (safeVendorApiLevel == 1) {
                                windowBackend = new ExtensionWindowBackendApi1(windowLayoutComponent, consumerAdapter);
                            } else {
                                windowBackend = new ExtensionWindowBackendApi0();
                            }
                        }
                    }
                } catch (Throwable e) {
                    // Extensions are unavailable; no backend is returned.
                }
                // Also null when the class loader is null or getWindowLayoutComponent returns
                // null.
                return windowBackend;
            }
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26: {
                WxMiniProgramHelper wxMiniProgramHelper = WxMiniProgramHelper.instance;
                // checkSignature is true, and registerApp is called with the same id string before
                // the API object is returned.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(App.Companion.getInstance(), "WX_APP_ID_PLACEHOLDER", true);
                iwxapi.registerApp("WX_APP_ID_PLACEHOLDER");
                return iwxapi;
            }
            default:
                // Serializer for the object wxBindOrUnbindAction under its fully qualified class
                // name, built again on every call.
                return new ObjectSerializer<>("com.selretix.chanjing.nav.wxBindOrUnbindAction", wxBindOrUnbindAction.INSTANCE, new Annotation[0]);
        }
    }
}
