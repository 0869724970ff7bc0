/*
 * Editor-action listener shared by two owners. Variant 0 hands the event to
 * EventLogFloatWindowView.onCategoryEditorAction. Any other variant treats the owner as a
 * SearchView. It then handles only the search action, sends the trimmed text to the view's search
 * listener and hides the soft keyboard.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.selretix.widget.search.SearchView;
import com.selretix.widget.toast.TipsToast;
import com.lannoza.reporter.EventLogFloatWindowView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int variant;
    /**
     * An EventLogFloatWindowView in variant 0 and a SearchView otherwise; the cast in invoke
     * depends on this.
     */
    public final Object owner;

    public SearchEditorActionListener(Object obj, int i) {
        this.variant = i;
        this.owner = obj;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.variant) {
            case 0:
                return EventLogFloatWindowView.onCategoryEditorAction((EventLogFloatWindowView) this.owner, textView, i, keyEvent);
            default:
                SearchView searchView = (SearchView) this.owner;
                int flags = SearchView.DEFAULT_FLAGS;
                // 3 is the keyboard's search action
                if (i != 3) {
                    return false;
                }
                // Surrounding whitespace is removed first, so input such as "  " trims to an empty
                // string and is rejected.
                String text = StringsKt.trim(textView.getText().toString()).toString();
                // On empty input a tip toast is shown, the listener is not called and the keyboard
                // stays open, yet true is still returned, so the event is consumed.
                if (text.length() == 0) {
                    TipsToast.show("请输入搜索内容");
                } else {
                    Function1<String, Unit> searchListener = searchView.getSearchListener();
                    // If no search listener is set the text is dropped, but the keyboard is still
                    // hidden.
                    if (searchListener != null) {
                        searchListener.invoke(text);
                    }
                    // The window token of the clear-text field is used to ask InputMethodManager
                    // to hide the keyboard, with no extra flags.
                    View clearEditText = searchView.binding.clearEditText;
                    ((InputMethodManager) searchView.getContext().getSystemService("input_method")).hideSoftInputFromWindow(clearEditText.getWindowToken(), 0);
                }
                return true;
        }
    }
}
