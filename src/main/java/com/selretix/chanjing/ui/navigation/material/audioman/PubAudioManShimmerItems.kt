/*
 * Draws a placeholder loading list for the audio list screen. PubAudioManListLoadingUI stacks a
 * fixed number of PubAudioManShimmerItem rows in a padded column. Each row is a faint rounded card
 * holding blank shapes arranged like a list row: a cover square, a middle area and a small round
 * indicator. The shimmer comes from customShimmer on each row's outer column, and no data or state
 * is read.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.selretix.chanjing.ui.components.customShimmer

/**
 * Fills the available space with placeholder rows, with 4dp side padding and 12dp at the top.
 */
@Composable
fun PubAudioManListLoadingUI() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 4.dp, end = 4.dp, top = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The count is fixed at 12, and the column does not scroll.
        repeat(12) {
            PubAudioManShimmerItem()
        }
    }
}

/**
 * Draws one placeholder row, with customShimmer applied to its outer column so the effect covers
 * the whole row.
 */
@Composable
fun PubAudioManShimmerItem() {
    Column(
        Modifier
            .customShimmer()
            .wrapContentWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // Padding comes before clip and background, so the 14dp sides and 12dp bottom gap stay
        // transparent and only the 92dp card is rounded and tinted; 0x0FFFFFFF is white at alpha
        // 15/255, about 6%.
        Box(
            modifier = Modifier
                .padding(start = 14.dp, end = 14.dp, top = 0.dp, bottom = 12.dp)
                .height(92.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(Color(0x0FFFFFFF)),
            contentAlignment = Alignment.TopStart
        ) {
            ConstraintLayout(
                modifier = Modifier.fillMaxSize()
            ) {
                // The image and action blocks add no constraints of their own. The action box is
                // 32dp wide minus 12dp end padding, which leaves exactly 20dp for the indicator.
                // The indicator's 20dp corner radius on a 20dp box makes it a full circle.
                val (image, mainInfo, action) = createRefs()

                // 封面图
                Box(
                    modifier = Modifier
                        .clip(shape = RoundedCornerShape(8.dp))
                        .background(Color(0x0FFFFFFF))
                        .constrainAs(image) {
                        }
                        .size(48.dp),
                    contentAlignment = Alignment.Center
                ) {
                }

                // 中间信息
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxHeight()
                        .constrainAs(mainInfo) {
                            // The empty middle area is bounded horizontally by the cover's end and
                            // the action's start.
                            start.linkTo(image.end)
                            end.linkTo(action.start)
                        }
                ) {}

                // 动作项目
                Box(
                    modifier = Modifier
                        .width(32.dp)
                        .constrainAs(action) {
                        }
                        .padding(end = 12.dp)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // 选中指示器
                    Box(
                        modifier = Modifier
                            .width(20.dp)
                            .height(20.dp)
                            .clip(shape = RoundedCornerShape(20.dp))
                            .background(Color(0x0FFFFFFF))
                            .align(Alignment.Center),
                        contentAlignment = Alignment.Center
                    ) {

                    }
                }
            }
        }

    }
}
