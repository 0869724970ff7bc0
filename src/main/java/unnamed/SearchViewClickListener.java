/*
 * Click listener for a Material SearchView whose action is fixed by caseId. Case 0 sets the k0
 * field's text to empty and then calls j(), and any other value calls l().
 */
package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {
    public final int caseId;
    public final SearchView view;

    public SearchViewClickListener(SearchView searchView, int i10) {
        this.caseId = i10;
        this.view = searchView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                this.view.k0.setText("");
                this.view.j();
                return;
            default:
                this.view.l();
                return;
        }
    }
}
