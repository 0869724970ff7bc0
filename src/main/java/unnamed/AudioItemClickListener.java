package unnamed;

import android.view.View;

import com.selretix.chanjing.ui.fragment.sub.model.AudioItemModel;

import kotlin.jvm.functions.Function0;

/**
 * Routes a click to one of the model's callbacks by id: 0 is play, 1 is create, 2 is more, and any
 * other id is the item click. If the chosen callback is null, the click does nothing.
 */
public final class AudioItemClickListener implements View.OnClickListener {
    public final int id;
    public final AudioItemModel model;

    public AudioItemClickListener(AudioItemModel audioItemModel, int id) {
        this.id = id;
        this.model = audioItemModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                Function0 function0 = this.model.getOnPlayClick();
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            case 1:
                Function0 function02 = this.model.getOnCreateClick();
                if (function02 != null) {
                    function02.invoke();
                    break;
                }
                break;
            case 2:
                Function0 function03 = this.model.getOnMoreClick();
                if (function03 != null) {
                    function03.invoke();
                    break;
                }
                break;
            default:
                Function0 function04 = this.model.getOnItemClick();
                if (function04 != null) {
                    function04.invoke();
                    break;
                }
                break;
        }
    }
}
