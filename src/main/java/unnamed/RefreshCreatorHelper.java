package unnamed;

import android.content.Context;
import android.database.SQLException;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.internal.utils.RingBuffer;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHeightCalculator;
import androidx.compose.foundation.layout.WindowInsetsSizeKt;
import androidx.compose.foundation.layout.WindowInsetsWidthCalculator;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.media3.database.DatabaseIOException;

import com.selretix.chanjing.app.kit.UiAssistant;
import com.selretix.chanjing.ui.view.LoadMoreFooter;
import com.selretix.chanjing.ui.view.RefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.constant.DimensionStatus;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.security.spec.InvalidKeySpecException;
import java.util.NoSuchElementException;

/**
 * One class serves several callback interfaces. Only the two calculate methods read kind; the
 * header, footer, throw helpers and ring buffer callback ignore it.
 */
public final class RefreshCreatorHelper implements DefaultRefreshHeaderCreator, DefaultRefreshFooterCreator, WindowInsetsWidthCalculator, WindowInsetsHeightCalculator, RingBuffer.OnRemoveCallback {
    public final int kind;

    public RefreshCreatorHelper(int i) {
        this.kind = i;
    }

    /**
     * Every static helper below always throws and never returns, so a call to one can end a path.
     */
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwWriteFailure(int i, int i2) {
        // The int is narrowed to a char before printing, so 65 with index 3 gives "Failed writing
        // A at index 3".
        String valueOf = String.valueOf((char) i);
        StringBuilder sb = new StringBuilder();
        sb.append("Failed writing ");
        sb.append(valueOf);
        sb.append(" at index ");
        sb.append(i2);
        throw new ArrayIndexOutOfBoundsException(sb.toString());
    }

    public static void throwIllegalArgumentIndexed(int i, String str) {
        // The index follows the prefix with no separator, so any spacing has to be in str.
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwDatabaseIo(SQLException sqlException) throws DatabaseIOException {
        throw new DatabaseIOException(sqlException);
    }

    public static void throwInvalidKey(Object obj) throws InvalidKeySpecException {
        // obj.toString() is called directly, so a null obj throws NullPointerException instead of
        // InvalidKeySpecException.
        throw new InvalidKeySpecException(obj.toString());
    }

    public static void throwUnsupported(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new UnsupportedOperationException(sb.toString());
    }

    public static void throwRuntimeWithLabel(Object obj, String str, Throwable th) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new RuntimeException(sb.toString(), th);
    }

    /**
     * The caller's builder is appended to before the throw, and it keeps the extra text
     * afterwards.
     */
    public static void throwIllegalStateAppended(Object obj, StringBuilder sb) {
        sb.append(obj);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwEcFromBuilder(String str, com.umeng.analytics.pro.bu value) throws com.umeng.analytics.pro.ec {
        StringBuilder sb = new StringBuilder(str);
        // A null value throws NullPointerException here, before the ec exception is built.
        sb.append(value.toString());
        throw new com.umeng.analytics.pro.ec(sb.toString());
    }

    public static void throwIllegalArgumentMulti(String str, Object obj, Object obj2, Object obj3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalArgumentCause(String str, Throwable th) {
        throw new IllegalArgumentException(str, th);
    }

    public static void throwIllegalArgumentPair(StringBuilder sb, Object obj, Object obj2) {
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwRuntime(Throwable th) {
        throw new RuntimeException(th);
    }

    public static void throwAssertion() {
        throw new AssertionError();
    }

    public static void throwIllegalArgumentWith(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalStateCause(String str, Throwable th) {
        throw new IllegalStateException(str, th);
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwIllegalStateValue(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwRuntimeCause(String str, Throwable th) {
        throw new RuntimeException(str, th);
    }

    public static void throwIllegalArgumentLabeled(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwEcFromObject(Object obj, String str) throws com.umeng.analytics.pro.ec {
        StringBuilder sb = new StringBuilder(str);
        // A null obj throws NullPointerException here, while the helpers that use append print
        // "null".
        sb.append(obj.toString());
        throw new com.umeng.analytics.pro.ec(sb.toString());
    }

    public static void throwInvalidKeyLabeled(Object obj, String str) throws InvalidKeySpecException {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        // This is the only helper that ends its message with a period.
        sb.append(".");
        throw new InvalidKeySpecException(sb.toString());
    }

    public static void throwIllegalArgumentText(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        // As above, a null obj ends in NullPointerException rather than IllegalArgumentException.
        sb.append(obj.toString());
        throw new IllegalArgumentException(sb.toString());
    }

    @Override
    public void a(Object obj) {
        // This runs with each element the ring buffer drops. Anything other than an ImageProxy
        // fails the cast with ClassCastException.
        try {
            ((ImageProxy) obj).close();
        } catch (Throwable th) {
            // Any failure from close leaves unwrapped, checked or not. The throw keyword only
            // satisfies the compiler, because the call never returns.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public RefreshHeader b(Context context, SmartRefreshLayout smartRefreshLayout) {
        UiAssistant assistant = UiAssistant.INSTANCE;
        // The target header height is the value SmartUtil.c gives for 50.0f. The layout is changed
        // only when that differs from the current n1.
        int c = SmartUtil.c(50.0f);
        if (c != smartRefreshLayout.n1 && smartRefreshLayout.o1.a(DimensionStatus.h)) {
            smartRefreshLayout.n1 = c;
            RefreshComponent refreshComponent = smartRefreshLayout.y1;
            // Without a header component, or while J1 or o1.b is false, only the status changes
            // and nothing is measured or laid out here.
            if (refreshComponent == null || !smartRefreshLayout.J1 || !smartRefreshLayout.o1.b) {
                smartRefreshLayout.o1 = DimensionStatus.g;
            } else {
                SpinnerStyle spinnerStyle = refreshComponent.getSpinnerStyle();
                if (spinnerStyle != SpinnerStyle.g && !spinnerStyle.c) {
                    View view = smartRefreshLayout.y1.getView();
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    ViewGroup.MarginLayoutParams marginLayoutParams;
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    } else {
                        marginLayoutParams = SmartRefreshLayout.S1;
                    }
                    // 1073741824 is View.MeasureSpec.EXACTLY. The height is clamped at zero when
                    // the margins exceed it: height 150 with top 100 and bottom 80 would give -30,
                    // so 0 is used.
                    view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(Math.max((smartRefreshLayout.n1 - marginLayoutParams.bottomMargin) - marginLayoutParams.topMargin, 0), 1073741824));
                    int i = marginLayoutParams.leftMargin;
                    // Only SpinnerStyle.d moves the header up by its full height. With r1 0, a top
                    // margin of 0 and a height of 150, it sits at -150, above the layout's top
                    // edge.
                    int i2 = (marginLayoutParams.topMargin + smartRefreshLayout.r1) - (spinnerStyle == SpinnerStyle.d ? smartRefreshLayout.n1 : 0);
                    view.layout(i, i2, view.getMeasuredWidth() + i, view.getMeasuredHeight() + i2);
                }
                float f = smartRefreshLayout.t1;
                // Values below 10 act as a ratio of the height: t1 2.5 with n1 150 gives 375,
                // while 80 stays 80. The int cast then drops any fraction.
                if (f < 10.0f) {
                    f *= (float) smartRefreshLayout.n1;
                }
                smartRefreshLayout.o1 = DimensionStatus.h;
                smartRefreshLayout.y1.h(smartRefreshLayout.D1, smartRefreshLayout.n1, (int) f);
            }
        }
        // A new header is returned whether or not the layout update above ran.
        return new RefreshHeader(context);
    }

    @Override
    public LoadMoreFooter c(Context context, SmartRefreshLayout smartRefreshLayout) {
        UiAssistant assistant = UiAssistant.INSTANCE;
        int c = SmartUtil.c(50.0f);
        // These are the same steps as in b, applied to the footer's p1, q1 and z1.
        if (c != smartRefreshLayout.p1 && smartRefreshLayout.q1.a(DimensionStatus.h)) {
            smartRefreshLayout.p1 = c;
            RefreshComponent refreshComponent = smartRefreshLayout.z1;
            if (refreshComponent == null || !smartRefreshLayout.J1 || !smartRefreshLayout.q1.b) {
                smartRefreshLayout.q1 = DimensionStatus.g;
            } else {
                SpinnerStyle spinnerStyle = refreshComponent.getSpinnerStyle();
                if (spinnerStyle != SpinnerStyle.g && !spinnerStyle.c) {
                    View view = smartRefreshLayout.z1.getView();
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    ViewGroup.MarginLayoutParams marginLayoutParams;
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    } else {
                        marginLayoutParams = SmartRefreshLayout.S1;
                    }
                    view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(Math.max((smartRefreshLayout.p1 - marginLayoutParams.bottomMargin) - marginLayoutParams.topMargin, 0), 1073741824));
                    int i = marginLayoutParams.leftMargin;
                    int i2 = marginLayoutParams.topMargin;
                    // Unlike the header, every style except SpinnerStyle.d is lifted by the footer
                    // height. With a layout height of 2000, s1 0 and p1 150, that gives 1850;
                    // style d gives 2000, the bottom edge.
                    int measuredHeight = ((i2 + smartRefreshLayout.getMeasuredHeight()) - smartRefreshLayout.s1) - (spinnerStyle != SpinnerStyle.d ? smartRefreshLayout.p1 : 0);
                    view.layout(i, measuredHeight, view.getMeasuredWidth() + i, view.getMeasuredHeight() + measuredHeight);
                }
                float f = smartRefreshLayout.u1;
                // A u1 below 10 is likewise a ratio of p1.
                if (f < 10.0f) {
                    f *= (float) smartRefreshLayout.p1;
                }
                smartRefreshLayout.q1 = DimensionStatus.h;
                smartRefreshLayout.z1.h(smartRefreshLayout.D1, smartRefreshLayout.p1, (int) f);
            }
        }
        return new LoadMoreFooter(context);
    }

    @Override
    public int calculate(WindowInsets windowInsets, Density density) {
        // Only kind 18 selects b. Every other kind falls to a.
        switch (this.kind) {
            default:
                return WindowInsetsSizeKt.a(windowInsets, density);
        }
    }

    @Override
    public int calculate(WindowInsets windowInsets, LayoutDirection layoutDirection, Density density) {
        // Only kind 16 selects c. Every other kind falls to d.
        switch (this.kind) {
            default:
                return WindowInsetsSizeKt.d(windowInsets, layoutDirection, density);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked throwables pass through with no wrapping
        // and no throws clause at the call site.
        throw (T) thrown;
    }
}
