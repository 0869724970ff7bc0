/*
 * Produces a key or content type for an index of a LazyPagingItems list, with kind choosing the
 * item class and the fallback. Most kinds peek at the item, which does not trigger loading, and
 * return its id when both the item and the id are present. Otherwise they return
 * MiscUtils.prefixed of the index and a branch-specific prefix, so every index gets a value. Kind
 * 1 calls get and returns Unit, and kind 11 answers a content type.
 */
package unnamed;

import androidx.paging.compose.LazyPagingItems;
import androidx.paging.compose.PagingPlaceholderContentType;

import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.db.pojo.aigc.AigcTpl;
import com.selretix.chanjing.db.pojo.comfy.AudioItemWithTags;
import com.selretix.chanjing.db.pojo.comfy.AudioPojo;
import com.selretix.chanjing.db.pojo.comfy.ComfyTask;
import com.selretix.chanjing.db.pojo.hotfollow.HotFollowAweme;
import com.selretix.chanjing.db.pojo.music.MusicPojo;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanListItem;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowRankScreenKt;

import java.util.Set;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PagingItemKeyProvider implements Function1 {
    public final LazyPagingItems items;

    /**
     * Values 0 to 14 each have a branch; any other value, negatives included, takes the default
     * MusicPojo branch with the "loading-" prefix.
     */
    public final int kind;

    /**
     * Always sets kind 11, so instances made here answer content types rather than keys.
     */
    public PagingItemKeyProvider(ActivityClickListener listener, LazyPagingItems items) {
        this.kind = 11;
        this.items = items;
    }

    public PagingItemKeyProvider(LazyPagingItems lazyPagingItems, int kind) {
        this.kind = kind;
        this.items = lazyPagingItems;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        LazyPagingItems items = this.items;
        // The argument must be a non-null Integer; otherwise the cast and unboxing throw before
        // any branch runs.
        int it = (Integer) arg;
        switch (kind) {
            case 0:
                AigcTask task = (AigcTask) items.peek(it);
                // A loaded item keeps its own id as key wherever it sits in the list, while a
                // placeholder's key depends on its index, so the key changes when a placeholder is
                // replaced by data.
                if (task != null) {
                    String taskId = task.getId();
                    if (taskId != null) {
                        return taskId;
                    }
                }
                return MiscUtils.prefixed(it, "pending:");
            // Unlike peek, get records the index as accessed, which lets paging start loading
            // around it; no key is produced.
            case 1:
                // Only calls items.get with the index and returns Unit.
                items.get(it);
                return Unit.INSTANCE;
            case 2:
                // Keyed by stable id, with a colon-ended prefix where kind 8 uses a hyphen, so
                // kinds 2 and 8 give different placeholder keys for the same index.
                DigitalHumanListItem item = (DigitalHumanListItem) items.peek(it);
                if (item != null) {
                    String stableId = item.getStableId();
                    if (stableId != null) {
                        return stableId;
                    }
                }
                return MiscUtils.prefixed(it, "placeholder:");
            case 3:
                ComfyTask comfyTask = (ComfyTask) items.peek(it);
                if (comfyTask != null) {
                    String comfyTaskId = comfyTask.getId();
                    if (comfyTaskId != null) {
                        return comfyTaskId;
                    }
                }
                return MiscUtils.prefixed(it, "placeholder-");
            // Kinds 4 through 7 run identical code for AudioPojo items, differing only in the kind
            // number that reached them.
            case 4:
                AudioPojo audioPojo = (AudioPojo) items.peek(it);
                if (audioPojo != null) {
                    String audioId = audioPojo.getId();
                    if (audioId != null) {
                        return audioId;
                    }
                }
                return MiscUtils.prefixed(it, "placeholder-");
            case 5:
                AudioPojo audioPojo2 = (AudioPojo) items.peek(it);
                if (audioPojo2 != null) {
                    String audioId2 = audioPojo2.getId();
                    if (audioId2 != null) {
                        return audioId2;
                    }
                }
                return MiscUtils.prefixed(it, "placeholder-");
            case 6:
                AudioPojo audioPojo3 = (AudioPojo) items.peek(it);
                if (audioPojo3 != null) {
                    String audioId3 = audioPojo3.getId();
                    if (audioId3 != null) {
                        return audioId3;
                    }
                }
                return MiscUtils.prefixed(it, "placeholder-");
            case 7:
                AudioPojo audioPojo4 = (AudioPojo) items.peek(it);
                if (audioPojo4 != null) {
                    String audioId4 = audioPojo4.getId();
                    if (audioId4 != null) {
                        return audioId4;
                    }
                }
                return MiscUtils.prefixed(it, "placeholder-");
            case 8:
                Set sheetValues = DigitalHumanDialogKt.HiddenAndExpandedSheetValues;
                DigitalHumanListItem item2 = (DigitalHumanListItem) items.peek(it);
                if (item2 != null) {
                    String stableId2 = item2.getStableId();
                    if (stableId2 != null) {
                        return stableId2;
                    }
                }
                return MiscUtils.prefixed(it, "placeholder-");
            case 9:
                Lazy rankLazy = HotFollowRankScreenKt.lazyValue;
                // Placeholders use a rank-specific prefix, keeping them distinct from the generic
                // "placeholder-" keys.
                HotFollowAweme aweme = (HotFollowAweme) items.peek(it);
                if (aweme != null) {
                    String awemeId = aweme.getId();
                    if (awemeId != null) {
                        return awemeId;
                    }
                }
                return MiscUtils.prefixed(it, "hot_follow_rank_placeholder_");
            case 10:
                // AigcTpl items fall back to the short "tpl-" prefix.
                AigcTpl aigcTpl = (AigcTpl) items.peek(it);
                if (aigcTpl != null) {
                    String tplId = aigcTpl.getId();
                    if (tplId != null) {
                        return tplId;
                    }
                }
                return MiscUtils.prefixed(it, "tpl-");
            case 11:
                // Returns a content type, not a key: every unloaded index shares
                // PagingPlaceholderContentType.a, and a loaded one reports its out type.
                AigcTask item3 = (AigcTask) items.peek(it);
                if (item3 == null) {
                    return PagingPlaceholderContentType.a;
                }
                return item3.getOutType();
            case 12:
                // There are three nullable steps: the wrapper, its audio and that audio's id. A
                // null at any one of them gives the placeholder fallback.
                AudioItemWithTags audioItemWithTags = (AudioItemWithTags) items.peek(it);
                if (audioItemWithTags != null) {
                    AudioPojo audio = audioItemWithTags.getAudio();
                    if (audio != null) {
                        String audioItemId = audio.getId();
                        if (audioItemId != null) {
                            return audioItemId;
                        }
                    }
                }
                return MiscUtils.prefixed(it, "placeholder-");
            case 13:
                DigitalHumanListItem item4 = (DigitalHumanListItem) items.peek(it);
                if (item4 != null) {
                    String stableId3 = item4.getStableId();
                    if (stableId3 != null) {
                        return stableId3;
                    }
                }
                return MiscUtils.prefixed(it, "placeholder-");
            case 14:
                // Kind 14 and the default branch both key MusicPojo items by id and differ only in
                // the fallback prefix, "placeholder-" versus "loading-".
                MusicPojo music = (MusicPojo) items.peek(it);
                if (music != null) {
                    String musicId = music.getId();
                    if (musicId != null) {
                        return musicId;
                    }
                }
                return MiscUtils.prefixed(it, "placeholder-");
            default:
                MusicPojo music2 = (MusicPojo) items.peek(it);
                if (music2 != null) {
                    String musicId2 = music2.getId();
                    if (musicId2 != null) {
                        return musicId2;
                    }
                }
                return MiscUtils.prefixed(it, "loading-");
        }
    }
}
