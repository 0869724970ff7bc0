/*
 * Animates the app bar's fill color on each animator frame. It derives one color from the animated
 * value and the default colors of the start and end lists, then paints the shape drawable with it.
 * It retints the layout's D0 only when that tint is expected, and then runs each
 * LiftOnScrollListener held in z0. The fields are set once at construction and are only read
 * during updates.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.ArrayList;

public final class AppBarTintAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout layout;
    public final ColorStateList fromColors;
    public final ColorStateList toColors;
    public final MaterialShapeDrawable drawable;
    /**
     * This is compared with E0 using equals on E0, so D0 is retinted only when E0 is non-null and
     * equal to this value. A null tint never matches.
     */
    public final Integer tint;

    public AppBarTintAnimatorUpdateListener(AppBarLayout appBarLayout, ColorStateList fromColorStateList, ColorStateList toColorStateList, MaterialShapeDrawable materialShapeDrawable, Integer tint) {
        this.layout = appBarLayout;
        this.fromColors = fromColorStateList;
        this.toColors = toColorStateList;
        this.drawable = materialShapeDrawable;
        this.tint = tint;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = AppBarLayout.H0;
        AppBarLayout appBarLayout = this.layout;
        ArrayList arrayList = appBarLayout.z0;
        // The animated value must be a Float, or the cast throws. Only the two default colors are
        // used, so the per-state colors in either list play no part.
        int g = MaterialColors.g((Float) valueAnimator.getAnimatedValue(), this.fromColors.getDefaultColor(), this.toColors.getDefaultColor());
        ColorStateList fillColor = ColorStateList.valueOf(g);
        MaterialShapeDrawable materialShapeDrawable = this.drawable;
        materialShapeDrawable.setFillColor(fillColor);
        // Only retint the status bar foreground when it still carries the expected color.
        if (appBarLayout.D0 != null) {
            Integer num = appBarLayout.E0;
            if (num != null && num.equals(this.tint)) {
                appBarLayout.D0.setTint(g);
            }
        }
        if (!arrayList.isEmpty()) {
            for (AppBarLayout.LiftOnScrollListener liftOnScrollListener : (ArrayList<AppBarLayout.LiftOnScrollListener>) arrayList) {
                // The fill color was set just above, and this check is repeated for each listener.
                // An empty list skips the loop entirely.
                if (materialShapeDrawable.getFillColor() != null) {
                    liftOnScrollListener.a();
                }
            }
        }
    }
}
