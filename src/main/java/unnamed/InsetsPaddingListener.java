package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.cast.RemoteCastPlayer;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.selretix.lib_base.util.WindowInsetsHelper;

/**
 * The same object serves as an insets listener and as a player listener event, and applyTop drives
 * both.
 */
public final class InsetsPaddingListener implements ListenerSet.Event, OnApplyWindowInsetsListener {
    public final boolean applyTop;

    public InsetsPaddingListener(boolean applyTop) {
        this.applyTop = applyTop;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        WindowInsetsHelper instance = WindowInsetsHelper.instance;
        Insets statusInsets = windowInsets.d(1);
        Insets navigationInsets = windowInsets.d(2);
        boolean statusVisible = windowInsets.isVisible(1);
        boolean navigationVisible = windowInsets.isVisible(2);
        view.setPadding(view.getPaddingLeft(), this.applyTop ? statusVisible ? statusInsets.top : 0 : view.getPaddingTop(), view.getPaddingRight(), navigationVisible ? navigationInsets.bottom : 0);
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        RemoteCastPlayer.b(this.applyTop, (Player.Listener) obj);
    }
}
