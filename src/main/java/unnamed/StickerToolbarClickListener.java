/*
 * Click listener bound to a StickerToolbarFragment that runs one of the fragment's optional
 * callbacks chosen by kind: 0 back, 1 layer order, 2 mirror, any other value delete. The callbacks
 * are read from the fragment at click time, not at construction, so one assigned after the
 * listener is attached still takes effect.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.ui.fragment.editor.StickerToolbarFragment;

import kotlin.jvm.functions.Function0;

public final class StickerToolbarClickListener implements View.OnClickListener {
    public final int kind;
    public final StickerToolbarFragment fragment;

    public StickerToolbarClickListener(StickerToolbarFragment stickerToolbarFragment, int index) {
        this.kind = index;
        this.fragment = stickerToolbarFragment;
    }

    @Override  
    public final void onClick(View view) {
        switch(this.kind) {
            case 0: {
                Function0 backfun = this.fragment.backClick;
                // A null callback makes the click a no-op; the same check guards every branch.
                if(backfun != null) {
                    backfun.invoke();
                }
                break;
            }
            case 1: {
                Function0 zorderfun = this.fragment.layerOrderClick;
                if(zorderfun != null) {
                    zorderfun.invoke();
                }
                break;
            }
            case 2: {
                Function0 mirrorfun = this.fragment.mirrorClick;
                if(mirrorfun != null) {
                    mirrorfun.invoke();
                }
                break;
            }
            // Every kind other than 0, 1 and 2, including negative values, triggers delete.
            default: {
                Function0 deletefun = this.fragment.deleteClick;
                if(deletefun != null) {
                    deletefun.invoke();
                }
                break;
            }
        }
    }
}
