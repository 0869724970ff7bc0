/*
 * Applies a chosen filter option to one of two view models and then runs a completion callback.
 * The useVideo flag decides whether the option's type goes to the video-and-draft model or to the
 * digital-human model. The other model is not touched by invoke. onDone runs only after the update
 * call returns.
 */
package unnamed;

import com.selretix.chanjing.repo.custom.CustomDigitalPersonRepository;
import com.selretix.chanjing.ui.navigation.mine.FilterOption;
import com.selretix.chanjing.ui.navigation.mine.digitalhuman.DigitalHumanResourceViewModel;
import com.selretix.chanjing.ui.vm.VideoAndDraftStatusType;
import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterApplyAction implements Function0<Object> {
    public final int variant;
    /**
     * True routes the option to the video-and-draft model, false routes it to the digital-human
     * model.
     */
    public final boolean useVideo;
    public final VideoAndDraftViewModel videoModel;
    public final FilterOption option;
    public final DigitalHumanResourceViewModel digitalModel;
    public final Function0 onDone;

    public FilterApplyAction(boolean useVideo, VideoAndDraftViewModel videoAndDraftViewModel, FilterOption filterOption, DigitalHumanResourceViewModel digitalHumanResourceViewModel, Function0 onDone, int variant) {
        this.variant = variant;
        this.useVideo = useVideo;
        this.videoModel = videoAndDraftViewModel;
        this.option = filterOption;
        this.digitalModel = digitalHumanResourceViewModel;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        Function0 onDone = this.onDone;
        DigitalHumanResourceViewModel digitalHumanResourceViewModel = this.digitalModel;
        FilterOption filterOption = this.option;
        VideoAndDraftViewModel videoAndDraftViewModel = this.videoModel;
        boolean useVideo = this.useVideo;
        // Both variant values run the same steps, so the variant does not change the outcome here.
        switch (this.variant) {
            case 0:
                if (useVideo) {
                    // getType() is cast to VideoAndDraftStatusType, so with useVideo true the
                    // option must carry that type or the cast throws and onDone is skipped.
                    videoAndDraftViewModel.updateSelectedVideoAndDraftType((VideoAndDraftStatusType) filterOption.getType());
                } else {
                    // With useVideo false the type has to be a DigitalPersonType for this cast to
                    // succeed.
                    digitalHumanResourceViewModel.updateSelectedDigitalHumanType((CustomDigitalPersonRepository.DigitalPersonType) filterOption.getType());
                }
                onDone.invoke();
                return Unit.INSTANCE;
            default:
                if (useVideo) {
                    videoAndDraftViewModel.updateSelectedVideoAndDraftType((VideoAndDraftStatusType) filterOption.getType());
                } else {
                    digitalHumanResourceViewModel.updateSelectedDigitalHumanType((CustomDigitalPersonRepository.DigitalPersonType) filterOption.getType());
                }
                onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
