/*
 * Resolves data-binding objects for this module's layouts. A layout resource id is turned into a
 * small index through layoutIds, the index selects a switch case, and that case checks the root
 * view's tag before building the matching binding class. It also works in reverse: getLayoutId
 * turns a tag string back into a layout id through InnerLayoutIdLookup, and convertBrIdToString
 * turns a numeric binding-variable id into its name through InnerBrLookup. The three tables are
 * static and filled once in static initializers, and the methods shown only read them.
 * collectDependencies lists the mappers of other modules so the data binding library can look
 * there for layouts this mapper does not know.
 */
package com.selretix.chanjing;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selretix.chanjing.databinding.ActivityCopywritingBindingImpl;
import com.selretix.chanjing.databinding.ActivityDigitalHumanDetailBindingImpl;
import com.selretix.chanjing.databinding.ActivitySpeechHistoryBindingImpl;
import com.selretix.chanjing.databinding.ActivitySpeechSynthesisBindingImpl;
import com.selretix.chanjing.databinding.ActivityVideoEditPreviewBindingImpl;
import com.selretix.chanjing.databinding.ActivityVoiceCloneBindingImpl;
import com.selretix.chanjing.databinding.DialogAccountPositionBindingImpl;
import com.selretix.chanjing.databinding.DialogAccountPositionDetailBindingImpl;
import com.selretix.chanjing.databinding.DialogAlertBindingImpl;
import com.selretix.chanjing.databinding.DialogConfirmDeleteAudioBindingImpl;
import com.selretix.chanjing.databinding.DialogConfirmDeleteRecordingBindingImpl;
import com.selretix.chanjing.databinding.DialogDelVoiceBindingImpl;
import com.selretix.chanjing.databinding.DialogDigitalHumanMoreBindingImpl;
import com.selretix.chanjing.databinding.DialogFragmentAudioBindingImpl;
import com.selretix.chanjing.databinding.DialogNotifyBindingImpl;
import com.selretix.chanjing.databinding.DialogRecordingCloneFailBindingImpl;
import com.selretix.chanjing.databinding.DialogRecordingDurationInvalidBindingImpl;
import com.selretix.chanjing.databinding.DialogRecordingQualityPoorBindingImpl;
import com.selretix.chanjing.databinding.DialogReferenceVideoBindingImpl;
import com.selretix.chanjing.databinding.DialogReferenceVideoBlackBindingImpl;
import com.selretix.chanjing.databinding.DialogRenameAudioBindingImpl;
import com.selretix.chanjing.databinding.DialogSelectGenderBindingImpl;
import com.selretix.chanjing.databinding.DialogSelectSceneBindingImpl;
import com.selretix.chanjing.databinding.DialogSelectVoiceBindingImpl;
import com.selretix.chanjing.databinding.DialogTextBlackListBindingImpl;
import com.selretix.chanjing.databinding.DialogTextListBindingImpl;
import com.selretix.chanjing.databinding.DialogVideoEditProgressBindingImpl;
import com.selretix.chanjing.databinding.DialogVipSubscribeCancelBindingImpl;
import com.selretix.chanjing.databinding.DialogVipSubscribeRenewalCloseTipBindingImpl;
import com.selretix.chanjing.databinding.DialogVoiceCloneAgreementBindingImpl;
import com.selretix.chanjing.databinding.FragmentCollectAudioBindingImpl;
import com.selretix.chanjing.databinding.FragmentCopywritingBindingImpl;
import com.selretix.chanjing.databinding.FragmentCopywritingTabBindingImpl;
import com.selretix.chanjing.databinding.FragmentCopywritingTabBlackBindingImpl;
import com.selretix.chanjing.databinding.FragmentMyAudioBindingImpl;
import com.selretix.chanjing.databinding.FragmentPublicAudioBindingImpl;
import com.selretix.chanjing.databinding.FragmentTeamAssetMyAudioBindingImpl;
import com.selretix.chanjing.databinding.ItemAudioListBindingImpl;
import com.selretix.chanjing.databinding.ItemCollectAudioListBindingImpl;
import com.selretix.chanjing.databinding.ItemCopywritingCardBindingImpl;
import com.selretix.chanjing.databinding.ItemCopywritingCardBlackBindingImpl;
import com.selretix.chanjing.databinding.ItemCopywritingRecommendBindingImpl;
import com.selretix.chanjing.databinding.ItemCopywritingRecommendBlackBindingImpl;
import com.selretix.chanjing.databinding.ItemCopywritingRecommendBlackOutBindingImpl;
import com.selretix.chanjing.databinding.ItemCopywritingRecommendOutBindingImpl;
import com.selretix.chanjing.databinding.ItemDialogDelAudioBindingImpl;
import com.selretix.chanjing.databinding.ItemDigitalFragmentAudioBindingImpl;
import com.selretix.chanjing.databinding.ItemPublicAudioListBindingImpl;
import com.selretix.chanjing.databinding.ItemReferenceVideoBindingImpl;
import com.selretix.chanjing.databinding.ItemScenesListBindingImpl;
import com.selretix.chanjing.databinding.ItemScriptResultBindingImpl;
import com.selretix.chanjing.databinding.ItemSelectSceneBindingImpl;
import com.selretix.chanjing.databinding.ItemSynthesisResultBindingImpl;
import com.selretix.chanjing.databinding.ItemTagGridBindingImpl;
import com.selretix.chanjing.databinding.ItemTagRowBindingImpl;
import com.selretix.chanjing.databinding.ItemTagRowTitleBindingImpl;
import com.selretix.chanjing.databinding.ItemToolsBindingImpl;
import com.selretix.chanjing.databinding.LayoutEditorBottomToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.MiscUtils;
import unnamed.MissingViewReporter;
import unnamed.ThrowingDispatcher;

/**
 * Every lookup here depends on three tables agreeing. The index stored in layoutIds for a layout
 * must equal its switch case in getDataBinder. The tag string checked in that case must equal the
 * one registered for the same layout in InnerLayoutIdLookup. Adding or renaming a layout therefore
 * needs matching edits in all three places. Otherwise the binder returns null or rejects the tag
 * as invalid, or getLayoutId returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local binder index used by getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(58);

  static {
    // Indices run from 1 to 58 with no gaps, assigned in alphabetical order of layout name. 0 is
    // never used as an index, because SparseIntArray.get returns 0 for a missing key and
    // getDataBinder treats 0 as "not mapped here". The initial capacity of 58 equals the number of
    // entries put below.
    layoutIds.put(R.layout.activity_copywriting, 1);
    layoutIds.put(R.layout.activity_digital_human_detail, 2);
    layoutIds.put(R.layout.activity_speech_history, 3);
    layoutIds.put(R.layout.activity_speech_synthesis, 4);
    layoutIds.put(R.layout.activity_video_edit_preview, 5);
    layoutIds.put(R.layout.activity_voice_clone, 6);
    // Dialog layouts take indices 7 to 30, directly after the six activity layouts.
    layoutIds.put(R.layout.dialog_account_position, 7);
    layoutIds.put(R.layout.dialog_account_position_detail, 8);
    layoutIds.put(R.layout.dialog_alert, 9);
    layoutIds.put(R.layout.dialog_confirm_delete_audio, 10);
    layoutIds.put(R.layout.dialog_confirm_delete_recording, 11);
    layoutIds.put(R.layout.dialog_del_voice, 12);
    layoutIds.put(R.layout.dialog_digital_human_more, 13);
    layoutIds.put(R.layout.dialog_fragment_audio, 14);
    layoutIds.put(R.layout.dialog_notify, 15);
    layoutIds.put(R.layout.dialog_recording_clone_fail, 16);
    layoutIds.put(R.layout.dialog_recording_duration_invalid, 17);
    layoutIds.put(R.layout.dialog_recording_quality_poor, 18);
    layoutIds.put(R.layout.dialog_reference_video, 19);
    layoutIds.put(R.layout.dialog_reference_video_black, 20);
    layoutIds.put(R.layout.dialog_rename_audio, 21);
    layoutIds.put(R.layout.dialog_select_gender, 22);
    layoutIds.put(R.layout.dialog_select_scene, 23);
    layoutIds.put(R.layout.dialog_select_voice, 24);
    layoutIds.put(R.layout.dialog_text_black_list, 25);
    layoutIds.put(R.layout.dialog_text_list, 26);
    layoutIds.put(R.layout.dialog_video_edit_progress, 27);
    layoutIds.put(R.layout.dialog_vip_subscribe_cancel, 28);
    layoutIds.put(R.layout.dialog_vip_subscribe_renewal_close_tip, 29);
    layoutIds.put(R.layout.dialog_voice_clone_agreement, 30);
    // Fragment layouts take indices 31 to 37.
    layoutIds.put(R.layout.fragment_collect_audio, 31);
    layoutIds.put(R.layout.fragment_copywriting, 32);
    layoutIds.put(R.layout.fragment_copywriting_tab, 33);
    layoutIds.put(R.layout.fragment_copywriting_tab_black, 34);
    layoutIds.put(R.layout.fragment_my_audio, 35);
    layoutIds.put(R.layout.fragment_public_audio, 36);
    layoutIds.put(R.layout.fragment_team_asset_my_audio, 37);
    // Item layouts take indices 38 to 57, the largest group.
    layoutIds.put(R.layout.item_audio_list, 38);
    layoutIds.put(R.layout.item_collect_audio_list, 39);
    layoutIds.put(R.layout.item_copywriting_card, 40);
    layoutIds.put(R.layout.item_copywriting_card_black, 41);
    layoutIds.put(R.layout.item_copywriting_recommend, 42);
    layoutIds.put(R.layout.item_copywriting_recommend_black, 43);
    layoutIds.put(R.layout.item_copywriting_recommend_black_out, 44);
    layoutIds.put(R.layout.item_copywriting_recommend_out, 45);
    layoutIds.put(R.layout.item_dialog_del_audio, 46);
    layoutIds.put(R.layout.item_digital_fragment_audio, 47);
    layoutIds.put(R.layout.item_public_audio_list, 48);
    layoutIds.put(R.layout.item_reference_video, 49);
    layoutIds.put(R.layout.item_scenes_list, 50);
    layoutIds.put(R.layout.item_script_result, 51);
    layoutIds.put(R.layout.item_select_scene, 52);
    layoutIds.put(R.layout.item_synthesis_result, 53);
    layoutIds.put(R.layout.item_tag_grid, 54);
    layoutIds.put(R.layout.item_tag_row, 55);
    layoutIds.put(R.layout.item_tag_row_title, 56);
    layoutIds.put(R.layout.item_tools, 57);
    // The one layout with the layout_ prefix gets 58, the highest index and the last case in the
    // switch of getDataBinder.
    layoutIds.put(R.layout.layout_editor_bottom_toolbar, 58);
  }

  /**
   * Builds the binding for a view with a single root. For example, for R.layout.dialog_alert,
   * layoutIds gives 9. Case 9 finds the tag equal to "layout/dialog_alert_0" and returns a new
   * DialogAlertBindingImpl built from component and view. A layout id missing from layoutIds gives
   * 0 and goes straight to the final return null. A null result means this mapper produced no
   * binding, and the data binding library can then try the mappers from collectDependencies.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so a layout from another module, or any id
    // not put in the static block, maps to 0 here.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive indices are handled. An absent layout skips the tag read entirely and falls
    // through to the return null at the end.
    if(localizedLayoutId > 0) {
      // The tag is read once and compared against a fixed string in each case. It is typed as
      // Object, so a tag that is not a String never equals the literal and ends in the invalid-tag
      // branch.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view with no tag cannot be matched to its layout, so the message is passed to
        // MissingViewReporter.report. If that call returns, null is handed back instead of a
        // binding.
        MissingViewReporter.report("view must have a tag");
        return null;
      }
      // Case numbers mirror the indices stored in layoutIds. There is no default branch, so an
      // index that had no case would leave the switch and reach the return null below.
      switch(localizedLayoutId) {
        case  1:
          // The expected tag is "layout/", then the layout name, then "_0". equals is called on
          // the literal, so the comparison is decided by String.equals against whatever object the
          // tag is.
          if ("layout/activity_copywriting_0".equals(tag)) {
            // The binding receives both the component and the tagged root view; this is the only
            // place activity_copywriting views become bindings in this mapper.
            return new ActivityCopywritingBindingImpl(component, view);
          }
          // A tag that is present but differs, such as the tag of another layout, builds a message
          // from the received tag and this layout's error text. That message is passed to
          // ThrowingDispatcher.throwIllegalArgument. The return null on the next line is reached
          // only if that call returns.
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for activity_copywriting is invalid. Received: "));
          return null;
        // Cases 2 to 6 repeat the same pattern for the remaining activity layouts, each with its
        // own tag literal and binding class.
        case  2:
          if ("layout/activity_digital_human_detail_0".equals(tag)) {
            return new ActivityDigitalHumanDetailBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for activity_digital_human_detail is invalid. Received: "));
          return null;
        case  3:
          if ("layout/activity_speech_history_0".equals(tag)) {
            return new ActivitySpeechHistoryBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for activity_speech_history is invalid. Received: "));
          return null;
        case  4:
          if ("layout/activity_speech_synthesis_0".equals(tag)) {
            return new ActivitySpeechSynthesisBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for activity_speech_synthesis is invalid. Received: "));
          return null;
        case  5:
          if ("layout/activity_video_edit_preview_0".equals(tag)) {
            return new ActivityVideoEditPreviewBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for activity_video_edit_preview is invalid. Received: "));
          return null;
        case  6:
          if ("layout/activity_voice_clone_0".equals(tag)) {
            return new ActivityVoiceCloneBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for activity_voice_clone is invalid. Received: "));
          return null;
        // Cases 7 to 30 cover the dialog layouts. Each uses the same tag check as case 1 with its
        // own literal and binding class, so copying a case means changing three names: the tag,
        // the class and the error text.
        case  7:
          if ("layout/dialog_account_position_0".equals(tag)) {
            return new DialogAccountPositionBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for dialog_account_position is invalid. Received: "));
          return null;
        case  8:
          if ("layout/dialog_account_position_detail_0".equals(tag)) {
            return new DialogAccountPositionDetailBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for dialog_account_position_detail is invalid. Received: "));
          return null;
        case  9:
          if ("layout/dialog_alert_0".equals(tag)) {
            return new DialogAlertBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for dialog_alert is invalid. Received: "));
          return null;
        case  10:
          if ("layout/dialog_confirm_delete_audio_0".equals(tag)) {
            return new DialogConfirmDeleteAudioBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for dialog_confirm_delete_audio is invalid. Received: "));
          return null;
        case  11:
          if ("layout/dialog_confirm_delete_recording_0".equals(tag)) {
            return new DialogConfirmDeleteRecordingBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for dialog_confirm_delete_recording is invalid. Received: "));
          return null;
        case  12:
          if ("layout/dialog_del_voice_0".equals(tag)) {
            return new DialogDelVoiceBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for dialog_del_voice is invalid. Received: "));
          return null;
        case  13:
          if ("layout/dialog_digital_human_more_0".equals(tag)) {
            return new DialogDigitalHumanMoreBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for dialog_digital_human_more is invalid. Received: "));
          return null;
        case  14:
          if ("layout/dialog_fragment_audio_0".equals(tag)) {
            return new DialogFragmentAudioBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for dialog_fragment_audio is invalid. Received: "));
          return null;
        case  15:
          if ("layout/dialog_notify_0".equals(tag)) {
            return new DialogNotifyBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for dialog_notify is invalid. Received: "));
          return null;
        case  16:
          if ("layout/dialog_recording_clone_fail_0".equals(tag)) {
            return new DialogRecordingCloneFailBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for dialog_recording_clone_fail is invalid. Received: "));
          return null;
        case  17:
          if ("layout/dialog_recording_duration_invalid_0".equals(tag)) {
            return new DialogRecordingDurationInvalidBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for dialog_recording_duration_invalid is invalid. Received: "));
          return null;
        case  18:
          if ("layout/dialog_recording_quality_poor_0".equals(tag)) {
            return new DialogRecordingQualityPoorBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for dialog_recording_quality_poor is invalid. Received: "));
          return null;
        case  19:
          if ("layout/dialog_reference_video_0".equals(tag)) {
            return new DialogReferenceVideoBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for dialog_reference_video is invalid. Received: "));
          return null;
        // The black variant is a separate layout with its own index, tag and binding class. A view
        // inflated from dialog_reference_video (case 19) fails this case even though the names
        // differ only by the suffix.
        case  20:
          if ("layout/dialog_reference_video_black_0".equals(tag)) {
            return new DialogReferenceVideoBlackBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for dialog_reference_video_black is invalid. Received: "));
          return null;
        case  21:
          if ("layout/dialog_rename_audio_0".equals(tag)) {
            return new DialogRenameAudioBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for dialog_rename_audio is invalid. Received: "));
          return null;
        case  22:
          if ("layout/dialog_select_gender_0".equals(tag)) {
            return new DialogSelectGenderBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for dialog_select_gender is invalid. Received: "));
          return null;
        case  23:
          if ("layout/dialog_select_scene_0".equals(tag)) {
            return new DialogSelectSceneBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for dialog_select_scene is invalid. Received: "));
          return null;
        case  24:
          if ("layout/dialog_select_voice_0".equals(tag)) {
            return new DialogSelectVoiceBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for dialog_select_voice is invalid. Received: "));
          return null;
        case  25:
          if ("layout/dialog_text_black_list_0".equals(tag)) {
            return new DialogTextBlackListBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for dialog_text_black_list is invalid. Received: "));
          return null;
        // dialog_text_list is 26, after its black variant at 25, because "dialog_text_black_list"
        // sorts before "dialog_text_list" alphabetically.
        case  26:
          if ("layout/dialog_text_list_0".equals(tag)) {
            return new DialogTextListBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for dialog_text_list is invalid. Received: "));
          return null;
        case  27:
          if ("layout/dialog_video_edit_progress_0".equals(tag)) {
            return new DialogVideoEditProgressBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for dialog_video_edit_progress is invalid. Received: "));
          return null;
        case  28:
          if ("layout/dialog_vip_subscribe_cancel_0".equals(tag)) {
            return new DialogVipSubscribeCancelBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for dialog_vip_subscribe_cancel is invalid. Received: "));
          return null;
        case  29:
          if ("layout/dialog_vip_subscribe_renewal_close_tip_0".equals(tag)) {
            return new DialogVipSubscribeRenewalCloseTipBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for dialog_vip_subscribe_renewal_close_tip is invalid. Received: "));
          return null;
        case  30:
          if ("layout/dialog_voice_clone_agreement_0".equals(tag)) {
            return new DialogVoiceCloneAgreementBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for dialog_voice_clone_agreement is invalid. Received: "));
          return null;
        // Cases 31 to 37 are the fragment layouts and follow the same tag check.
        case  31:
          if ("layout/fragment_collect_audio_0".equals(tag)) {
            return new FragmentCollectAudioBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for fragment_collect_audio is invalid. Received: "));
          return null;
        case  32:
          if ("layout/fragment_copywriting_0".equals(tag)) {
            return new FragmentCopywritingBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for fragment_copywriting is invalid. Received: "));
          return null;
        case  33:
          if ("layout/fragment_copywriting_tab_0".equals(tag)) {
            return new FragmentCopywritingTabBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for fragment_copywriting_tab is invalid. Received: "));
          return null;
        // fragment_copywriting_tab_black has its own case rather than sharing case 33, so each of
        // the two tab layouts needs its own tag on the root view.
        case  34:
          if ("layout/fragment_copywriting_tab_black_0".equals(tag)) {
            return new FragmentCopywritingTabBlackBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for fragment_copywriting_tab_black is invalid. Received: "));
          return null;
        case  35:
          if ("layout/fragment_my_audio_0".equals(tag)) {
            return new FragmentMyAudioBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for fragment_my_audio is invalid. Received: "));
          return null;
        case  36:
          if ("layout/fragment_public_audio_0".equals(tag)) {
            return new FragmentPublicAudioBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for fragment_public_audio is invalid. Received: "));
          return null;
        case  37:
          if ("layout/fragment_team_asset_my_audio_0".equals(tag)) {
            return new FragmentTeamAssetMyAudioBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for fragment_team_asset_my_audio is invalid. Received: "));
          return null;
        // Cases 38 to 57 are the item layouts. The tag check is identical, so a row view must
        // carry its own layout's tag to get a binding.
        case  38:
          if ("layout/item_audio_list_0".equals(tag)) {
            return new ItemAudioListBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for item_audio_list is invalid. Received: "));
          return null;
        case  39:
          if ("layout/item_collect_audio_list_0".equals(tag)) {
            return new ItemCollectAudioListBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for item_collect_audio_list is invalid. Received: "));
          return null;
        case  40:
          if ("layout/item_copywriting_card_0".equals(tag)) {
            return new ItemCopywritingCardBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for item_copywriting_card is invalid. Received: "));
          return null;
        case  41:
          if ("layout/item_copywriting_card_black_0".equals(tag)) {
            return new ItemCopywritingCardBlackBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for item_copywriting_card_black is invalid. Received: "));
          return null;
        case  42:
          if ("layout/item_copywriting_recommend_0".equals(tag)) {
            return new ItemCopywritingRecommendBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for item_copywriting_recommend is invalid. Received: "));
          return null;
        case  43:
          if ("layout/item_copywriting_recommend_black_0".equals(tag)) {
            return new ItemCopywritingRecommendBlackBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for item_copywriting_recommend_black is invalid. Received: "));
          return null;
        // The recommend family spans 42 to 45 in alphabetical order: plain 42, black 43, black_out
        // 44, out 45. As a result, out and black_out are not next to each other in numbering.
        case  44:
          if ("layout/item_copywriting_recommend_black_out_0".equals(tag)) {
            return new ItemCopywritingRecommendBlackOutBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for item_copywriting_recommend_black_out is invalid. Received: "));
          return null;
        case  45:
          if ("layout/item_copywriting_recommend_out_0".equals(tag)) {
            return new ItemCopywritingRecommendOutBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for item_copywriting_recommend_out is invalid. Received: "));
          return null;
        case  46:
          if ("layout/item_dialog_del_audio_0".equals(tag)) {
            return new ItemDialogDelAudioBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for item_dialog_del_audio is invalid. Received: "));
          return null;
        case  47:
          if ("layout/item_digital_fragment_audio_0".equals(tag)) {
            return new ItemDigitalFragmentAudioBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for item_digital_fragment_audio is invalid. Received: "));
          return null;
        case  48:
          if ("layout/item_public_audio_list_0".equals(tag)) {
            return new ItemPublicAudioListBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for item_public_audio_list is invalid. Received: "));
          return null;
        case  49:
          if ("layout/item_reference_video_0".equals(tag)) {
            return new ItemReferenceVideoBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for item_reference_video is invalid. Received: "));
          return null;
        case  50:
          if ("layout/item_scenes_list_0".equals(tag)) {
            return new ItemScenesListBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for item_scenes_list is invalid. Received: "));
          return null;
        case  51:
          if ("layout/item_script_result_0".equals(tag)) {
            return new ItemScriptResultBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for item_script_result is invalid. Received: "));
          return null;
        case  52:
          if ("layout/item_select_scene_0".equals(tag)) {
            return new ItemSelectSceneBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for item_select_scene is invalid. Received: "));
          return null;
        case  53:
          if ("layout/item_synthesis_result_0".equals(tag)) {
            return new ItemSynthesisResultBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for item_synthesis_result is invalid. Received: "));
          return null;
        case  54:
          if ("layout/item_tag_grid_0".equals(tag)) {
            return new ItemTagGridBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for item_tag_grid is invalid. Received: "));
          return null;
        case  55:
          if ("layout/item_tag_row_0".equals(tag)) {
            return new ItemTagRowBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for item_tag_row is invalid. Received: "));
          return null;
        case  56:
          if ("layout/item_tag_row_title_0".equals(tag)) {
            return new ItemTagRowTitleBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for item_tag_row_title is invalid. Received: "));
          return null;
        case  57:
          if ("layout/item_tools_0".equals(tag)) {
            return new ItemToolsBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for item_tools is invalid. Received: "));
          return null;
        // Case 58 is the highest index in layoutIds. A new layout needs a fresh index there, a
        // case like this one, and its tag in InnerLayoutIdLookup.
        case  58:
          if ("layout/layout_editor_bottom_toolbar_0".equals(tag)) {
            return new LayoutEditorBottomToolbarBindingImpl(component, view);
          }
          ThrowingDispatcher.throwIllegalArgument(MiscUtils.concatObjectString(tag, "The tag for layout_editor_bottom_toolbar is invalid. Received: "));
          return null;
      }
    }
    // Reached when the layout id is absent from layoutIds or its index has no case.
    return null;
  }

  /**
   * Variant for layouts whose content has several root views. Every path returns null. A null or
   * empty array returns at once, and otherwise the only effect is reporting when the first view
   * has no tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that reading views[0] below cannot fail on a null array or an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method, where 0 means the layout is not in layoutIds.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Unlike the single-view method, no return follows the report. Execution falls through to
        // the same return null as every other path.
        MissingViewReporter.report("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to a layout resource id, using the map in
   * InnerLayoutIdLookup. For example, "layout/item_tools_0" is registered with
   * R.layout.item_tools. A null tag, an unknown tag, or a tag for a layout of another module all
   * give 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag gives 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that class's static initializer. By
    // Java's class-initialization rules, the tag table is therefore built only when the first tag
    // is resolved.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so an absent key returns 0 instead of
    // throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding-variable id to its name through InnerBrLookup. Ids 0 to 35 are
   * registered; for example, 13 gives "data" and 35 gives "vm". SparseArray.get returns null for
   * any other id, including negatives and 36 or higher, and that null is returned unchanged.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup, in the same on-first-use way as the tag
    // table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one builds on. The data binding library collects them
   * alongside this mapper, so layouts and ids missing from the tables here can still be resolved
   * by one of them.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // This mapper comes from the data binding library's own base adapters package; the next three
    // belong to other modules of the program.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selretix.chanjing.base.DataBinderMapperImpl());
    result.add(new com.selretix.lib_base.DataBinderMapperImpl());
    result.add(new com.selretix.widget.DataBinderMapperImpl());
    // A new list with new mapper instances is built on every call, so nothing is cached and a
    // caller changing the list does not affect later calls.
    return result;
  }

  /**
   * Holds the names of binding variables keyed by numeric id. Id 0 holds "_all", and ids 1 to 35
   * hold the variable names in alphabetical order.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 36 equals the number of keys, 0 through 35.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(36);

    static {
      // "_all" sits at 0, ahead of the sorted names.
      sKeys.put(0, "_all");
      sKeys.put(1, "beautifulShot");
      sKeys.put(2, "callback");
      sKeys.put(3, "canCreateFromCurrentVideo");
      sKeys.put(4, "checkId");
      sKeys.put(5, "checkName");
      sKeys.put(6, "checked");
      // Names are kept exactly as they are spelled. Related ones such as clt (7), cltString (8)
      // and cltTitle (9) are separate ids with separate entries.
      sKeys.put(7, "clt");
      sKeys.put(8, "cltString");
      sKeys.put(9, "cltTitle");
      sKeys.put(10, "control");
      sKeys.put(11, "controlPre");
      sKeys.put(12, "count");
      sKeys.put(13, "data");
      sKeys.put(14, "edit");
      sKeys.put(15, "genders");
      sKeys.put(16, "id");
      // isCurrentBottom (18) sorts before isCurrentTop (19), and the remaining "is" names follow
      // in the same alphabetical order.
      sKeys.put(17, "idx");
      sKeys.put(18, "isCurrentBottom");
      sKeys.put(19, "isCurrentTop");
      sKeys.put(20, "isFirst");
      sKeys.put(21, "isGenerating");
      sKeys.put(22, "item");
      sKeys.put(23, "model");
      sKeys.put(24, "name");
      sKeys.put(25, "page");
      sKeys.put(26, "picUri");
      sKeys.put(27, "played");
      sKeys.put(28, "playing");
      sKeys.put(29, "project");
      sKeys.put(30, "search");
      sKeys.put(31, "step");
      sKeys.put(32, "title");
      sKeys.put(33, "txt");
      sKeys.put(34, "url");
      // 35 is the highest registered id, so convertBrIdToString returns null for 36 and above.
      sKeys.put(35, "vm");
    }

    /**
     * The private constructor keeps this class a holder for the static table; it cannot be
     * instantiated from outside.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps root-view tag strings back to layout resource ids for getLayoutId. Its keys are the same
   * "layout/<name>_0" strings that the switch cases in getDataBinder compare against, so a tag
   * changed in one place must be changed in the other.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The number 58 matches the count of layouts in layoutIds and the 58 tag and layout pairs
     * passed in the calls below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(58);

    // Each call registers two tag-to-layout entries.
    static {
      // Each call passes a layout id, the map, that layout's tag, then a second layout id and its
      // tag. The pairs follow the alphabetical order of layoutIds, two per call, so 29 calls cover
      // the 58 layouts. A swapped id and tag within a call would pair a tag with the wrong layout.
      MiscUtils.putTwoEntries(R.layout.activity_copywriting, sKeys, "layout/activity_copywriting_0", R.layout.activity_digital_human_detail, "layout/activity_digital_human_detail_0");
      MiscUtils.putTwoEntries(R.layout.activity_speech_history, sKeys, "layout/activity_speech_history_0", R.layout.activity_speech_synthesis, "layout/activity_speech_synthesis_0");
      MiscUtils.putTwoEntries(R.layout.activity_video_edit_preview, sKeys, "layout/activity_video_edit_preview_0", R.layout.activity_voice_clone, "layout/activity_voice_clone_0");
      MiscUtils.putTwoEntries(R.layout.dialog_account_position, sKeys, "layout/dialog_account_position_0", R.layout.dialog_account_position_detail, "layout/dialog_account_position_detail_0");
      MiscUtils.putTwoEntries(R.layout.dialog_alert, sKeys, "layout/dialog_alert_0", R.layout.dialog_confirm_delete_audio, "layout/dialog_confirm_delete_audio_0");
      MiscUtils.putTwoEntries(R.layout.dialog_confirm_delete_recording, sKeys, "layout/dialog_confirm_delete_recording_0", R.layout.dialog_del_voice, "layout/dialog_del_voice_0");
      MiscUtils.putTwoEntries(R.layout.dialog_digital_human_more, sKeys, "layout/dialog_digital_human_more_0", R.layout.dialog_fragment_audio, "layout/dialog_fragment_audio_0");
      MiscUtils.putTwoEntries(R.layout.dialog_notify, sKeys, "layout/dialog_notify_0", R.layout.dialog_recording_clone_fail, "layout/dialog_recording_clone_fail_0");
      MiscUtils.putTwoEntries(R.layout.dialog_recording_duration_invalid, sKeys, "layout/dialog_recording_duration_invalid_0", R.layout.dialog_recording_quality_poor, "layout/dialog_recording_quality_poor_0");
      MiscUtils.putTwoEntries(R.layout.dialog_reference_video, sKeys, "layout/dialog_reference_video_0", R.layout.dialog_reference_video_black, "layout/dialog_reference_video_black_0");
      MiscUtils.putTwoEntries(R.layout.dialog_rename_audio, sKeys, "layout/dialog_rename_audio_0", R.layout.dialog_select_gender, "layout/dialog_select_gender_0");
      MiscUtils.putTwoEntries(R.layout.dialog_select_scene, sKeys, "layout/dialog_select_scene_0", R.layout.dialog_select_voice, "layout/dialog_select_voice_0");
      MiscUtils.putTwoEntries(R.layout.dialog_text_black_list, sKeys, "layout/dialog_text_black_list_0", R.layout.dialog_text_list, "layout/dialog_text_list_0");
      MiscUtils.putTwoEntries(R.layout.dialog_video_edit_progress, sKeys, "layout/dialog_video_edit_progress_0", R.layout.dialog_vip_subscribe_cancel, "layout/dialog_vip_subscribe_cancel_0");
      MiscUtils.putTwoEntries(R.layout.dialog_vip_subscribe_renewal_close_tip, sKeys, "layout/dialog_vip_subscribe_renewal_close_tip_0", R.layout.dialog_voice_clone_agreement, "layout/dialog_voice_clone_agreement_0");
      // The fragment layouts begin here with fragment_collect_audio and fragment_copywriting,
      // matching indices 31 and 32.
      MiscUtils.putTwoEntries(R.layout.fragment_collect_audio, sKeys, "layout/fragment_collect_audio_0", R.layout.fragment_copywriting, "layout/fragment_copywriting_0");
      MiscUtils.putTwoEntries(R.layout.fragment_copywriting_tab, sKeys, "layout/fragment_copywriting_tab_0", R.layout.fragment_copywriting_tab_black, "layout/fragment_copywriting_tab_black_0");
      MiscUtils.putTwoEntries(R.layout.fragment_my_audio, sKeys, "layout/fragment_my_audio_0", R.layout.fragment_public_audio, "layout/fragment_public_audio_0");
      // Pairs may cross groups, as this call joins the last fragment layout with the first item
      // layout, because pairing simply follows the overall sorted order.
      MiscUtils.putTwoEntries(R.layout.fragment_team_asset_my_audio, sKeys, "layout/fragment_team_asset_my_audio_0", R.layout.item_audio_list, "layout/item_audio_list_0");
      MiscUtils.putTwoEntries(R.layout.item_collect_audio_list, sKeys, "layout/item_collect_audio_list_0", R.layout.item_copywriting_card, "layout/item_copywriting_card_0");
      MiscUtils.putTwoEntries(R.layout.item_copywriting_card_black, sKeys, "layout/item_copywriting_card_black_0", R.layout.item_copywriting_recommend, "layout/item_copywriting_recommend_0");
      MiscUtils.putTwoEntries(R.layout.item_copywriting_recommend_black, sKeys, "layout/item_copywriting_recommend_black_0", R.layout.item_copywriting_recommend_black_out, "layout/item_copywriting_recommend_black_out_0");
      MiscUtils.putTwoEntries(R.layout.item_copywriting_recommend_out, sKeys, "layout/item_copywriting_recommend_out_0", R.layout.item_dialog_del_audio, "layout/item_dialog_del_audio_0");
      MiscUtils.putTwoEntries(R.layout.item_digital_fragment_audio, sKeys, "layout/item_digital_fragment_audio_0", R.layout.item_public_audio_list, "layout/item_public_audio_list_0");
      MiscUtils.putTwoEntries(R.layout.item_reference_video, sKeys, "layout/item_reference_video_0", R.layout.item_scenes_list, "layout/item_scenes_list_0");
      MiscUtils.putTwoEntries(R.layout.item_script_result, sKeys, "layout/item_script_result_0", R.layout.item_select_scene, "layout/item_select_scene_0");
      MiscUtils.putTwoEntries(R.layout.item_synthesis_result, sKeys, "layout/item_synthesis_result_0", R.layout.item_tag_grid, "layout/item_tag_grid_0");
      MiscUtils.putTwoEntries(R.layout.item_tag_row, sKeys, "layout/item_tag_row_0", R.layout.item_tag_row_title, "layout/item_tag_row_title_0");
      // The last call pairs item_tools with layout_editor_bottom_toolbar, ending the table at the
      // same two layouts that end layoutIds.
      MiscUtils.putTwoEntries(R.layout.item_tools, sKeys, "layout/item_tools_0", R.layout.layout_editor_bottom_toolbar, "layout/layout_editor_bottom_toolbar_0");
    }

    /**
     * The private constructor keeps this a static holder; its map is filled once, when getLayoutId
     * first reads it.
     */
    private InnerLayoutIdLookup() {}
  }
}
