/*
 * Reacts to beauty events for a BaseEffectActivity as a one-argument Kotlin function, with
 * behaviour picked by the kind fixed at construction. Kind 0 turns a Boolean into a
 * BeautyToggleAction run on the beauty view model, and kind 1 forwards a MotionEvent to
 * onBeautyTouch. The remaining kinds push a BeautyViewState into the activity's EffectManager.
 * Every EffectManager call is skipped when getEffectManager returns null, and each branch returns
 * Unit.
 */
package unnamed;

import android.view.MotionEvent;

import com.selretix.component.dh.v.beauty.BeautyViewModel;
import com.selretix.component.dh.v.beauty.BeautyViewState;
import com.selretix.component.dh.v.effect.ComposerNode;
import com.selretix.component.dh.v.effect.EffectNode;
import com.selretix.component.dh.v.opengl.BaseEffectActivity;
import com.dorratro.labcv.core.effect.EffectManager;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EffectActivityAction implements Function1 {
    public final int kind;
    public final BaseEffectActivity activity;

    public EffectActivityAction(BaseEffectActivity baseEffectActivity, int kind) {
        this.kind = kind;
        this.activity = baseEffectActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectActivity baseEffectActivity = this.activity;
        switch (this.kind) {
            case 0:
                // obj must be a Boolean here; any other type throws ClassCastException, and a null
                // throws NullPointerException on unboxing.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int flag = BaseEffectActivity.DEFAULT_FLAG;
                BeautyViewModel beautyViewModel = baseEffectActivity.getBeautyViewModel();
                beautyViewModel.getClass();
                beautyViewModel.runAction(new BeautyToggleAction(beautyViewModel, booleanValue));
                return Unit.INSTANCE;
            case 1:
                int flag2 = BaseEffectActivity.DEFAULT_FLAG;
                baseEffectActivity.onBeautyTouch((MotionEvent) obj);
                return Unit.INSTANCE;
            case 2:
                BeautyViewState beautyViewState = (BeautyViewState) obj;
                EffectManager effectManager = baseEffectActivity.getEffectManager();
                // The enabled composer node paths come from the view model, not from the incoming
                // state, and are sent before the per-key values from the state.
                if (effectManager != null) {
                    effectManager.d(baseEffectActivity.getBeautyViewModel().getAllEnableComposerNodePathArray());
                }
                Iterator effectIterator = beautyViewState.getBeautyEffectList().iterator();
                while (effectIterator.hasNext()) {
                    // Each ComposerNode pairs its keys with intensities by position: keys {a, b}
                    // with intensities {0.3, 0.5} give f(path, a, 0.3) then f(path, b, 0.5). The
                    // intensity array must be at least as long as the key array, or indexing
                    // throws ArrayIndexOutOfBoundsException.
                    for (ComposerNode composerNode : ((EffectNode) effectIterator.next()).getChildNodeList()) {
                        String[] keyArray = composerNode.getKeyArray();
                        int keyIndex = 0;
                        for (String key : keyArray) {
                            // The manager is fetched again for every key, so a null manager skips
                            // only that call while the loop still advances the index.
                            EffectManager effectManager2 = baseEffectActivity.getEffectManager();
                            if (effectManager2 != null) {
                                effectManager2.f(composerNode.getPath(), key, composerNode.getIntensityArray()[keyIndex]);
                            }
                            keyIndex++;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 3:
                BeautyViewState beautyViewState2 = (BeautyViewState) obj;
                // When beauty is disabled, an empty path array is passed to d and no per-key
                // values are sent; otherwise this branch repeats the kind-2 work.
                if (beautyViewState2.getDisableBeauty()) {
                    EffectManager effectManager3 = baseEffectActivity.getEffectManager();
                    if (effectManager3 != null) {
                        effectManager3.d(new String[0]);
                    }
                } else {
                    EffectManager effectManager4 = baseEffectActivity.getEffectManager();
                    if (effectManager4 != null) {
                        effectManager4.d(baseEffectActivity.getBeautyViewModel().getAllEnableComposerNodePathArray());
                    }
                    Iterator effectIterator2 = beautyViewState2.getBeautyEffectList().iterator();
                    while (effectIterator2.hasNext()) {
                        for (ComposerNode composerNode2 : ((EffectNode) effectIterator2.next()).getChildNodeList()) {
                            String[] keyArray2 = composerNode2.getKeyArray();
                            int keyIndex2 = 0;
                            for (String key2 : keyArray2) {
                                EffectManager effectManager5 = baseEffectActivity.getEffectManager();
                                if (effectManager5 != null) {
                                    effectManager5.f(composerNode2.getPath(), key2, composerNode2.getIntensityArray()[keyIndex2]);
                                }
                                keyIndex2++;
                            }
                        }
                    }
                }
                // The filter step runs whether or not beauty is disabled.
                EffectNode currentAdjustFilterEffectNode = beautyViewState2.getCurrentAdjustFilterEffectNode();
                float currentFilterIntensity = beautyViewState2.getCurrentFilterIntensity();
                // A none node sends an empty path to e. Otherwise the current ComposerNode's path
                // and the state's filter intensity are sent, and a null current node sends
                // nothing.
                if (currentAdjustFilterEffectNode.isNoneNode()) {
                    EffectManager effectManager6 = baseEffectActivity.getEffectManager();
                    if (effectManager6 != null) {
                        effectManager6.e("");
                    }
                } else {
                    ComposerNode currentNode = currentAdjustFilterEffectNode.getCurrentNode();
                    if (currentNode != null) {
                        EffectManager effectManager7 = baseEffectActivity.getEffectManager();
                        if (effectManager7 != null) {
                            effectManager7.e(currentNode.getPath());
                        }
                        EffectManager effectManager8 = baseEffectActivity.getEffectManager();
                        if (effectManager8 != null) {
                            effectManager8.g(currentFilterIntensity);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                // The default kind only re-sends per-key intensities from the state, without
                // touching the enabled path list or the filter.
                Iterator effectIterator3 = ((BeautyViewState) obj).getBeautyEffectList().iterator();
                while (effectIterator3.hasNext()) {
                    for (ComposerNode composerNode3 : ((EffectNode) effectIterator3.next()).getChildNodeList()) {
                        String[] keyArray3 = composerNode3.getKeyArray();
                        int keyIndex3 = 0;
                        for (String key3 : keyArray3) {
                            EffectManager effectManager9 = baseEffectActivity.getEffectManager();
                            if (effectManager9 != null) {
                                effectManager9.f(composerNode3.getPath(), key3, composerNode3.getIntensityArray()[keyIndex3]);
                            }
                            keyIndex3++;
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
