/*
 * Runnable that asks AudioManFragment's bound RecyclerView to smooth-scroll to a stored position
 * when run; kind selects a branch, but both branches make the same call.
 */
package unnamed;

import com.selretix.chanjing.ui.fragment.editor.AudioManFragment;

public final class ScrollToPositionRunnable implements Runnable {
    public final int kind;

    public final AudioManFragment fragment;
    public final int position;

    public ScrollToPositionRunnable(AudioManFragment audioManFragment, int position, int kind) {
        this.kind = kind;
        this.fragment = audioManFragment;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // binding is read when the runnable runs, not when it is built, so it must still
                // be set at that moment.
                this.fragment.binding.recyclerView.smoothScrollToPosition(this.position);
                return;
            default:
                this.fragment.binding.recyclerView.smoothScrollToPosition(this.position);
                return;
        }
    }
}
