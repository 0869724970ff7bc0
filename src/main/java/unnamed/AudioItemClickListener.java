/*
 * Routes a view click to one of four optional callbacks on an AudioItemModel, picked by the id
 * fixed at construction: 0 play, 1 create, 2 more, and any other value the whole-item click.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.ui.fragment.sub.model.AudioItemModel;

import kotlin.jvm.functions.Function0;

public final class AudioItemClickListener implements View.OnClickListener {
    public final int id;
    public final AudioItemModel model;

    public AudioItemClickListener(AudioItemModel audioItemModel, int id) {
        this.id = id;
        this.model = audioItemModel;
    }

    @Override
    public final void onClick(View view) {
        // Each case reads its callback from the model when the click happens, not when the
        // listener is built, so a callback set on the model later is still used. A null callback
        // turns the click into a no-op.
        switch (this.id) {
            case 0:
                Function0 onPlayClick = this.model.getOnPlayClick();
                if (onPlayClick != null) {
                    onPlayClick.invoke();
                    break;
                }
                break;
            case 1:
                Function0 onCreateClick = this.model.getOnCreateClick();
                if (onCreateClick != null) {
                    onCreateClick.invoke();
                    break;
                }
                break;
            case 2:
                Function0 onMoreClick = this.model.getOnMoreClick();
                if (onMoreClick != null) {
                    onMoreClick.invoke();
                    break;
                }
                break;
            default:
                Function0 onItemClick = this.model.getOnItemClick();
                if (onItemClick != null) {
                    onItemClick.invoke();
                    break;
                }
                break;
        }
    }
}
