/*
 * Binds team text assets into list rows: a title, an expandable content block whose open state
 * comes from the item's isExpanded flag, the update time and a use count. A null item yields an
 * empty title and content, and zero for both time and count.
 */
package com.selretix.chanjing.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.selretix.chanjing.R
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.databinding.ItemTeamAssetCopyWritingBinding
import com.selretix.chanjing.entity.teamasset.TeamSpaceTextItem
import com.selretix.chanjing.utils.DateUtils
import timber.log.Timber
import unnamed.DispatchFunction1
import java.time.Instant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class CopyWritingAdapter :
    BaseQuickAdapter<TeamSpaceTextItem, CopyWritingAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val viewBinding: ItemTeamAssetCopyWritingBinding = ItemTeamAssetCopyWritingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
    ) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH = VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: TeamSpaceTextItem?) {
        holder.viewBinding.tvTitle.text = item?.title
        /**
         * Only true counts as expanded, so a null item or flag renders collapsed.
         */
        holder.viewBinding.expandTextviewLayout.renderCopyWritingData(item?.content, item?.isExpanded == true)
        holder.viewBinding.expandTextviewLayout.setToggleListener(
            DispatchFunction1(item, 25) as (Boolean) -> Unit,
        )
        /**
         * updatedTime is read as epoch seconds; a missing value becomes 0, which formats as the
         * epoch start in DateUtils.zoneId.
         */
        val seconds = item?.updatedTime ?: 0L
        val pattern = DateUtils.PARSE_PATTERNS[6]
        val timeText = try {
            LocalDateTime.ofInstant(Instant.ofEpochSecond(seconds), DateUtils.zoneId)
                .format(DateTimeFormatter.ofPattern(pattern))
        } catch (e: Exception) {
            // On a formatting failure the row shows an empty time rather than throwing.
            Timber.tag("DateUtils").d("secondTimestampToDateTime error", e)
            ""
        }
        holder.viewBinding.tvTime.text = timeText
        /**
         * Formatted through the application instance with the count as the argument.
         */
        holder.viewBinding.tvUseNum.text = App.instance.getString(
            R.string.team_asset_use_num,
            item?.useNum ?: 0
        )
    }
}
