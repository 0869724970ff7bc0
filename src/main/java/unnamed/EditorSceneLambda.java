/*
 * Adapts VideoEditorViewModel.updateSceneDuration to a Function1 by binding the view model and a
 * double, then applying both to each scene it receives.
 */
package unnamed;

import com.selretix.chanjing.entity.editor.EditorSceneModel;
import com.selretix.chanjing.ui.vm.editor.VideoEditorViewModel;

import kotlin.jvm.functions.Function1;

/**
 * Sets the captured duration (the detected text duration) on each EditorSceneModel passed in.
 */
public final class EditorSceneLambda implements Function1 {
    public final VideoEditorViewModel model;
    public final double ratio;

    public EditorSceneLambda(VideoEditorViewModel model, double ratio) {
        this.model = model;
        this.ratio = ratio;
    }

    @Override
    public final Object invoke(Object p1) {
        EditorSceneModel scene = (EditorSceneModel) p1;
        // getClass() dereferences model, so a null model throws NullPointerException before the
        // update.
        model.getClass();
        return model.updateSceneDuration(scene, ratio);
    }
}
