/*
 * Binds a Function3 and an int and, when called with a Composer and an Integer, hands them to one
 * of seven targets picked by $r8$classId. Ids 6 and above all go to MultiAspectCarouselKt.a. Five
 * targets take the Integer as given, while the two at ids 0 and 5 only null-check it and receive
 * the stored int in its place.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.carousel.MultiAspectCarouselKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.LookaheadScopeKt;
import androidx.media3.cast.MediaRouteButtonKt;

import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowConfigPageKt;
import com.selretix.chanjing.ui.navigation.mine.video.download.MineVideoDownloadAskDialogKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final /* synthetic */ class ContentLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Function3 f$0;
    public final /* synthetic */ int f$1;

    /**
     * Argument order differs from storage: i becomes f$1, the value that is forwarded, and the
     * last argument i2 becomes the branch id.
     */
    public /* synthetic */ ContentLambda(int i, int i2, Function3 function3) {
        this.$r8$classId = i2;
        this.f$0 = function3;
        this.f$1 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        int i2 = this.f$1;
        Function3 function3 = this.f$0;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                // getClass throws NullPointerException on a null Integer, so a null second
                // argument fails here instead of being dropped silently.
                num.getClass();
                return HotFollowConfigPageKt.rerunHotFollowConfigCard(function3, composer, i2);
            case 1:
                return LazySaveableStateHolderKt.c(function3, i2, composer, num);
            case 2:
                return LookaheadScopeKt.d(function3, i2, composer, num);
            case 3:
                return MediaRouteButtonKt.i(function3, i2, composer, num);
            case 4:
                return MenuKt.h(function3, i2, composer, num);
            case 5:
                num.getClass();
                return MineVideoDownloadAskDialogKt.updateCenterDialogCard(function3, composer, i2);
            default:
                return MultiAspectCarouselKt.a(function3, i2, composer, num);
        }
    }
}
