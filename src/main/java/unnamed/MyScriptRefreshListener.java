/*
 * Implements both the refresh and load-more listener interfaces of the refresh-layout library for
 * a script fragment. Each callback fetches the fragment's view model and launches a task on it.
 */
package unnamed;

import com.selretix.chanjing.ui.mine.script.MyScriptAction;
import com.selretix.chanjing.ui.mine.script.MyScriptFragment;
import com.selretix.chanjing.ui.mine.script.MyScriptLoadTask;
import com.selretix.chanjing.ui.mine.script.MyScriptViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class MyScriptRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final MyScriptFragment fragment;

    public MyScriptRefreshListener(MyScriptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void p() {
        // The view model is looked up at call time rather than stored here, so the listener
        // follows whatever instance the fragment currently returns.
        MyScriptViewModel model = this.fragment.getViewModel();
        // Launches a MyScriptLoadTask with false as its second argument.
        model.launch(new MyScriptLoadTask(model, false));
    }

    @Override
    public void v(RefreshLayout refresh) {
        MyScriptViewModel model = this.fragment.getViewModel();
        // Launches a MyScriptAction with mode 0.
        model.launch(new MyScriptAction(model, 0));
    }
}
