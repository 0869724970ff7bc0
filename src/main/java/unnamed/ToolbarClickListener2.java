package unnamed;

import android.view.View;

import com.selretix.chanjing.ui.fragment.editor.SubtitleToolbarFragment;

/**
 * One listener class serves three toolbar buttons; the type given at construction picks which
 * callback method a click is forwarded to.
 */
public final class ToolbarClickListener2 implements View.OnClickListener {
    public final int type;
    public final SubtitleToolbarFragment fragment;

    public ToolbarClickListener2(SubtitleToolbarFragment subtitleToolbarFragment, int type) {
        this.type = type;
        this.fragment = subtitleToolbarFragment;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read at click time, so one set or cleared later is honoured, and a null
        // callback makes the click do nothing. Any type other than 0 or 1 goes to the font
        // button.
        switch (this.type) {
            case 0: {
                SubtitleToolbarFragment.Callback callback = this.fragment.callback;
                if (callback != null) {
                    callback.onBackClick();
                }
                return;
            }
            case 1: {
                SubtitleToolbarFragment.Callback callback = this.fragment.callback;
                if (callback != null) {
                    callback.onStyleClick();
                }
                return;
            }
            default: {
                SubtitleToolbarFragment.Callback callback = this.fragment.callback;
                if (callback != null) {
                    callback.onFontClick();
                }
                return;
            }
        }
    }
}
