/*
 * Holds an int and three untyped objects and, on invoke, runs one of four UI actions chosen by
 * kind: kind 0 logs an AI-creative asset click and opens the media screen, kind 4 looks up the
 * banner on the current pager page, kind 5 launches a visual media picker, and any other kind
 * forwards a finished task's outputs to a TaskItf. Each action casts first, second and third to
 * the types it needs, so the constructor arguments must match the kind or invoke throws a
 * ClassCastException. The meaning of number also changes with kind.
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.selretix.chanjing.common.nav.Navigator;
import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.db.pojo.comfy.ComfyTask;
import com.selretix.chanjing.db.pojo.comfy.OutItem;
import com.selretix.chanjing.entity.home.ItemBanner;
import com.selretix.chanjing.nav.AigcMedia;
import com.selretix.chanjing.nav.AigcMediaTaskScope;
import com.selretix.chanjing.ui.common.picker.MediaPickKind;
import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeAnalytics;
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeAssetsRp;
import com.selretix.chanjing.ui.navigation.aicreative.vm.CreativeAssetState;
import com.selretix.chanjing.ui.navigation.comfyui.itf.TaskItf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class DeferredActionFunction implements Function0 {
    // Selects which of the bundled actions invoke() runs
    public final int kind;
    /**
     * Page count for kind 4, maximum pick count for kind 5, output index for kind 0, and the int
     * handed to onTaskSubmitted for the default action.
     */
    public final int number;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Always builds kind 4: number is the page count, first the pager, second the banner list and
     * third a boolean state that suppresses the lookup when true.
     */
    public DeferredActionFunction(int pageCount, PagerState pagerState, List second, MutableState third) {
        this.kind = 4;
        this.number = pageCount;
        this.first = pagerState;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return trackAssetClick();
            case 4:
                return currentBanner();
            case 5:
                return launchMediaPicker();
            default:
                return openTaskOutput();
        }
    }

    /**
     * This and the next constructor set the same fields and differ only in the position of number
     * among the arguments.
     */
    public DeferredActionFunction(Object first, int number, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.number = number;
        this.second = second;
        this.third = third;
    }

    public DeferredActionFunction(Object first, Object second, int number, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.number = number;
        this.third = third;
    }

    private final Object openTaskOutput() {
        UiState uiState = (UiState) this.first;
        TaskItf taskItf = (TaskItf) this.second;
        ComfyTask comfyTask = (ComfyTask) this.third;
        // Loading and error states do nothing; only a success whose data is an OutItem proceeds.
        if (uiState instanceof UiState.Success) {
            OutItem outItem = (OutItem) ((UiState.Success) uiState).getData();
            String url = outItem.getUrlVideo();
            if (url == null) {
                url = outItem.getUrlPic();
            }
            // The chosen URL must be non-empty and start with lowercase http, since the match is
            // case-sensitive, which also admits https; otherwise nothing is submitted.
            if (!(url == null || url.length() == 0) && StringsKt.startsWith(url, "http", false)) {
                comfyTask.getAppId();
                String id = comfyTask.getId();
                List<OutItem> outItems = comfyTask.getOutItems();
                // Builds one entry per output item, in the same order. It prefers the video URL,
                // like the choice above. An item with neither URL gets an
                // empty string, so the list stays as long as outItems and holds no null.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(outItems, 10));
                Iterator<OutItem> it = outItems.iterator();
                while (it.hasNext()) {
                    OutItem item = it.next();
                    String urlPic = item.getUrlVideo();
                    if (urlPic == null) {
                        urlPic = item.getUrlPic();
                        if (urlPic == null) {
                            urlPic = "";
                        }
                    }
                    arrayList.add(urlPic);
                }
                // The list covers every output of the task, not only the item from uiState, whose
                // type is the one reported.
                taskItf.onTaskSubmitted(this.number, id, arrayList, outItem.getType());
            }
        }
        return Unit.INSTANCE;
    }

    private final Object currentBanner() {
        int currentPage;
        PagerState state = (PagerState) this.first;
        List<ItemBanner> banners = (List) this.second;
        // When the state holds true the index is -1, which getOrNull turns into null.
        if (((Boolean) ((MutableState) this.third).getValue()).booleanValue()) {
            currentPage = -1;
        } else {
            int count = this.number;
            // Example: count 3 and current page 7 give 7 % 3 = 1, the second banner; count 0
            // avoids dividing by zero and gives 0.
            currentPage = count != 0 ? state.getCurrentPage() % count : 0;
        }
        // Returns null rather than throwing when the index is outside the list, including an empty
        // list.
        return CollectionsKt.getOrNull(banners, currentPage);
    }

    private final Object launchMediaPicker() {
        ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType;
        MediaPickKind mediaPickKind = (MediaPickKind) this.first;
        ManagedActivityResultLauncher managedActivityResultLauncher = (ManagedActivityResultLauncher) this.second;
        ManagedActivityResultLauncher managedActivityResultLauncher2 = (ManagedActivityResultLauncher) this.third;
        if (mediaPickKind.equals(MediaPickKind.Image.INSTANCE)) {
            mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
        } else if (mediaPickKind.equals(MediaPickKind.Video.INSTANCE)) {
            mediaType = ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE;
        } else {
            if (!mediaPickKind.equals(MediaPickKind.ImageAndVideo.INSTANCE)) {
                // Any MediaPickKind other than the three handled objects throws here before a
                // picker is launched.
                throw new kotlin.NoWhenBranchMatchedException();
            }
            mediaType = ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE;
        }
        // A count of 0 or below launches nothing; example: count 4 opens the multi-pick launcher
        // with at most 4 items.
        if (this.number > 0) {
            int count = this.number;
            // A single item uses the single-pick launcher, more items the multi-pick one
            if (count == 1) {
                managedActivityResultLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(mediaType).build(), null);
            } else {
                managedActivityResultLauncher2.launch(new PickVisualMediaRequest.Builder().setMediaType(mediaType).setMaxItems(count).build(), null);
            }
        }
        return Unit.INSTANCE;
    }

    private final Object trackAssetClick() {
        Navigator navigator = (Navigator) this.second;
        State searchState$delegate = (State) this.third;
        CreativeAnalytics creativeAnalytics = CreativeAnalytics.INSTANCE;
        String id = ((AigcTask) this.first).getId();
        // The selected tab label comes from the shared tab list at the index stored in the current
        // asset state.
        Pair[] pairs = {new Pair("task_id", id), new Pair("output_index", Integer.valueOf(this.number)), new Pair("selected_tab", AICreativeAssetsRp.Companion.getTabs().get(assetState(searchState$delegate).getTab()))};
        creativeAnalytics.reportCreativeEvent("ai-creative-assets-item-click", "AI创作资产页", "生成结果", MapsKt.mapOf(pairs), "\u70b9\u51fb");
        // The event is reported before navigating, with the same number as output index that the
        // media screen receives.
        navigator.navigateTo(new AigcMedia(this.number, ((AigcTask) this.first).getId(), AigcMediaTaskScope.AI_CREATIVE));
        return Unit.INSTANCE;
    }

    /**
     * Reads the state's current value, so the tab reflects the moment of the click rather than of
     * construction.
     */
    private static final CreativeAssetState assetState(State<CreativeAssetState> state) {
        return state.getValue();
    }
}
