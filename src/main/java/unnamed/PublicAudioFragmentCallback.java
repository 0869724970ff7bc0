/*
 * Adapts a PublicAudioFragment and a ViewModelLazy into a one-argument callback that passes its
 * value on to a static handler of the fragment. caseId 0 expects a Set and calls onSetChanged, and
 * any other caseId expects a String and calls onStringChanged.
 */
package unnamed;

import androidx.lifecycle.ViewModelLazy;

import com.selretix.chanjing.ext.ui.PublicAudioFragment;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class PublicAudioFragmentCallback implements Function1 {
    public final int caseId;
    public final PublicAudioFragment fragment;
    public final ViewModelLazy lazy;

    public PublicAudioFragmentCallback(PublicAudioFragment publicAudioFragment, ViewModelLazy viewModelLazy, int i10) {
        this.caseId = i10;
        this.fragment = publicAudioFragment;
        this.lazy = viewModelLazy;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                PublicAudioFragment publicAudioFragment = this.fragment;
                return PublicAudioFragment.onSetChanged(publicAudioFragment, this.lazy, (Set) obj);
            default:
                // A null argument passes the String cast and reaches onStringChanged as null.
                PublicAudioFragment publicAudioFragment2 = this.fragment;
                return PublicAudioFragment.onStringChanged(publicAudioFragment2, this.lazy, (String) obj);
        }
    }
}
