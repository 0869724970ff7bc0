/*
 * Handles child clicks in the team copywriting list; the action is fixed per listener by the int
 * passed at construction, while the clicked row arrives as the handler's int argument. One action
 * records an analytics click, passes a submitUse task with flag false to BuildersKt.d and opens
 * the video editor preloaded with the script text. The other copies the text to the system
 * clipboard, shows a success or failure toast, then passes a submitUse task with flag true. Both
 * read the row from the adapter and send the item's id, the fragment and the row index along.
 */
package com.selretix.chanjing.ui.fragment.sub;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.selretix.chanjing.app.basic.App;
import com.selretix.chanjing.entity.teamasset.TeamSpaceTextItem;
import com.selretix.chanjing.ui.activity.editor.VideoEditorLauncher;
import com.selretix.chanjing.utils.ClipboardUtil;
import com.selretix.widget.toast.TipsToast;
import com.lannoza.reporter.Reporter;

import kotlinx.coroutines.BuildersKt;

public final class CopyWritingItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

   /**
    * Action selector, not a row index; it never changes after construction.
    */
   public final int position;

   public final TeamAssetCopyWritingFragment fragment;

   public CopyWritingItemClickListener(TeamAssetCopyWritingFragment teamAssetCopyWritingFragment, int i) {
      this.position = i;
      this.fragment = teamAssetCopyWritingFragment;
   }

   @Override
   public final void a(BaseQuickAdapter baseQuickAdapter, View view, int i) {
      // 0 opens the script in the video editor, any other value copies it to the clipboard
      int clickType = this.position;
      // Stays as the fallback when the item has no content, so the editor script and the clipboard
      // never receive null.
      String text = "";
      switch (clickType) {
      case 0:
        TeamAssetCopyWritingFragment.Companion companion = TeamAssetCopyWritingFragment.companion;
        Reporter.INSTANCE.onClick("my_group_assets_aiscript_click");
        TeamSpaceTextItem item = (TeamSpaceTextItem) baseQuickAdapter.getItem(i);
        Integer id = item.getId();
        // A missing id is sent to submitUse as 0.
        int itemId = id != null ? id.intValue() : 0;
        TeamAssetCopyWritingFragment teamAssetCopyWritingFragment = this.fragment;
        // Runs on the view lifecycle's scope; the false argument is what separates this branch
        // from the copy branch.
        BuildersKt.d(LifecycleOwnerKt.getLifecycleScope(teamAssetCopyWritingFragment.getViewLifecycleOwner()), null, null, new TeamAssetCopyWritingFragment$submitUse$1(itemId, false, teamAssetCopyWritingFragment, i, null), 3);
        VideoEditorLauncher.Companion companion2 = VideoEditorLauncher.Companion;
        VideoEditorLauncher create = companion2.create();
        create.setSourceFromName("script");
        String content = item.getContent();
        if (content != null) {
           text = content;
        }
        // Must be set before start so the editor opens with the script already filled in.
        create.initialScript = text;
        // requireContext throws if the fragment is no longer attached when the click arrives.
        create.start(teamAssetCopyWritingFragment.requireContext());
        break;
      default:
        TeamAssetCopyWritingFragment.Companion companion3 = TeamAssetCopyWritingFragment.companion;
        TeamSpaceTextItem item2 = (TeamSpaceTextItem) baseQuickAdapter.getItem(i);
        ClipboardUtil clipboardUtil = ClipboardUtil.INSTANCE;
        String content2 = item2.getContent();
        if (content2 != null) {
           text = content2;
        }
        // The clipboard service is taken from the application instance, and the instanceof check
        // turns an unexpected or missing service into null.
        Object systemService = App.Companion.getInstance().getSystemService("clipboard");
        ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
        if (clipboardManager != null) {
           clipboardManager.setPrimaryClip(ClipData.newPlainText("label", text));
           TipsToast.show("已复制");
        } else {
           TipsToast.show("复制失败：无法访问剪贴板");
        }
        // This report goes out whether or not the copy succeeded, with the flag set to true.
        Integer id2 = item2.getId();
        int itemId2 = id2 != null ? id2.intValue() : 0;
        TeamAssetCopyWritingFragment teamAssetCopyWritingFragment2 = this.fragment;
        BuildersKt.d(LifecycleOwnerKt.getLifecycleScope(teamAssetCopyWritingFragment2.getViewLifecycleOwner()), null, null, new TeamAssetCopyWritingFragment$submitUse$1(itemId2, true, teamAssetCopyWritingFragment2, i, null), 3);
        break;
      }
   }
}
