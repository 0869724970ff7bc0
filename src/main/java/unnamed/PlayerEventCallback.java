/*
 * One object serves three callback interfaces, each reading the same target and int. As an
 * accessibility command it casts target to a SideSheetBehavior and sets its state to value. As a
 * listener-set event it forwards to one of two SimpleBasePlayer statics chosen by kind, and as a
 * track selection callback it casts target to a Player. The target must therefore be of the type
 * the registered interface expects.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.ui.TrackSelectionDialogBuilder;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.Map;

public final class PlayerEventCallback implements AccessibilityViewCommand, ListenerSet.Event, TrackSelectionDialogBuilder.DialogCallback {
    public final int kind;
    public final Object target;
    public final int value;

    public PlayerEventCallback(Object obj, int i, int kind) {
        this.kind = kind;
        this.target = obj;
        this.value = i;
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public boolean d(View view) {
        ((SideSheetBehavior) this.target).setState(this.value);
        // Ignores kind and always returns true.
        return true;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        int i = this.kind;
        int value = this.value;
        Object target = this.target;
        switch (i) {
            case 1:
                SimpleBasePlayer.l((MediaItem) target, value, (Player.Listener) obj);
                break;
            // Kind 0 and every value other than 1 take this branch, which expects target to be a
            // SimpleBasePlayer.State.
            default:
                SimpleBasePlayer.N((SimpleBasePlayer.State) target, value, (Player.Listener) obj);
                break;
        }
    }

    @Override // androidx.media3.ui.TrackSelectionDialogBuilder.DialogCallback
    public void onTracksSelected(boolean isDisabled, Map map) {
        // Ignores kind; the value and the dialog's disabled flag and map are passed along with the
        // Player.
        TrackSelectionDialogBuilder.a((Player) this.target, this.value, isDisabled, map);
    }
}
