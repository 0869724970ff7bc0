/*
 * Draws the oral-creation preview canvas, the pill-shaped capsule control and the three-step
 * header. OralPreviewCanvas fits a fixed-size canvas into whatever space it gets. It then draws a
 * background and a person rectangle using the same scale factor, so their positions stay
 * proportional. The person image and the capsule avatar both follow the Coil painter state and
 * pick their content from it. OralStepHeader colours each step label by comparing its index with
 * the ordinal of the current OralStep.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter

import com.selretix.chanjing.R
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralStep
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCanvas

import kotlin.math.min

@Composable
fun OralPreviewCanvas(
  backgroundUrl: String?,
  personUrl: String?,
  canvas: OralCanvas?,
  modifier: Modifier = Modifier,
) {
  // BoxWithConstraints supplies maxWidth and maxHeight for the fit calculation; the black
  // background shows as letterboxing around the scaled canvas.
  BoxWithConstraints(
    modifier = modifier.background(Color.Black),
    contentAlignment = Alignment.Center,
  ) {
    // A missing canvas or a non-positive dimension leaves only the empty black box, which also
    // keeps the divisions below from dividing by zero or going negative.
    if (canvas == null || canvas.width <= 0 || canvas.height <= 0) return@BoxWithConstraints
    // Fit-inside scale in dp per canvas unit. For example, a 1920x1080 canvas in 360x640 dp gives
    // min(0.1875, 0.593) = 0.1875, so the canvas draws at 360x202.5 dp.
    val scale = min(maxWidth.value / canvas.width, maxHeight.value / canvas.height)
    // TopStart alignment makes the person offset measure from the canvas's top-left corner; clip
    // also trims any part of the person placed outside the canvas.
    Box(
      modifier = Modifier.size((canvas.width * scale).dp, (canvas.height * scale).dp).clip(RoundedCornerShape(4.dp)),
      contentAlignment = Alignment.TopStart,
    ) {
      // Children of a Box stack in order, so the background is drawn first and the person sits
      // above it.
      if (backgroundUrl != null) OralPackagingImage("canvas-background", backgroundUrl, "当前背景", Modifier.fillMaxSize(), ContentScale.Crop)
      if (personUrl != null) {
        // The person rectangle is scaled by the same factor as the canvas. At scale 0.1875, a
        // personX of 540 lands 101.25 dp from the left; FillBounds stretches the image to exactly
        // that rectangle.
        OralCanvasPersonImage(
          personUrl,
          Modifier
            .offset((canvas.personX * scale).dp, (canvas.personY * scale).dp)
            .size((canvas.personWidth * scale).dp, (canvas.personHeight * scale).dp),
          ContentScale.FillBounds,
        )
      } else {
        // The placeholder appears only when no person URL is given; a missing background shows
        // nothing extra.
        Text("请选择人物", modifier = Modifier.align(Alignment.Center), color = Color.White.copy(alpha = .5f))
      }
    }
  }
}

@Composable
private fun OralCanvasPersonImage(url: String, modifier: Modifier, contentScale: ContentScale) {
  val painter = rememberAsyncImagePainter(url)
  // Collecting the painter's state flow makes this composable recompose as the load moves through
  // its states.
  val state by painter.state.collectAsState()
  // The flag is true for every state that is neither Success nor Error, so it covers both the
  // empty state and the loading state.
  OralPackagingResourceLoading("canvas-person" to url, state !is AsyncImagePainter.State.Success && state !is AsyncImagePainter.State.Error)
  Box(modifier = modifier, contentAlignment = Alignment.Center) {
    when (state) {
      is AsyncImagePainter.State.Success -> Image(painter, "当前人物预览", Modifier.fillMaxSize(), contentScale = contentScale)
      is AsyncImagePainter.State.Error -> Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Text("形象预览加载失败", color = Color.White, fontSize = 12.sp, lineHeight = 18.sp)
        // restart() re-runs the same request, which moves the state back through loading towards
        // Success or Error.
        TextButton(onClick = { painter.restart() }) { Text("重新加载") }
      }
      else -> CircularProgressIndicator(Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
    }
  }
}

/**
 * The pill-shaped control with an optional avatar, an optional resource button, the name, and a
 * chevron. The whole surface and the chevron both call onClick. The resource button calls
 * onResourceClick and shows loading, ready or retry, where loading takes priority over ready.
 */
@Composable
fun OralCapsule(
  name: String,
  tag: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  avatarUrl: String? = null,
  onResourceClick: (() -> Unit)? = null,
  resourceReady: Boolean = false,
  resourceLoading: Boolean = false,
) {
  Surface(
    onClick = onClick,
    shape = RoundedCornerShape(88.dp),
    color = Color.White.copy(alpha = 0.1f),
    modifier = modifier.height(32.dp).semantics {
      contentDescription = tag
      role = Role.Button
    },
  ) {
    // The smaller start padding with an avatar lets the 28 dp circle sit almost flush inside the
    // 32 dp pill.
    Row(
      Modifier.padding(start = if (avatarUrl != null) 2.dp else 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp),
      horizontalArrangement = Arrangement.spacedBy(6.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      if (avatarUrl != null) {
        val painter = rememberAsyncImagePainter(avatarUrl)
        val state by painter.state.collectAsState()
        Box(Modifier.size(28.dp).clip(CircleShape).background(Color.White.copy(alpha = 0.1f)), contentAlignment = Alignment.Center) {
          // Every state except Success, including loading and error, shows the first character of
          // the name; an empty name leaves the circle blank.
          if (state is AsyncImagePainter.State.Success) Image(painter, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
          else Text(
            name.take(1),
            color = Color(0xFFF7F8FA),
            fontSize = 11.sp,
          )
        }
      }
      if (onResourceClick != null) {
        IconButton(
          onClick = onResourceClick,
          modifier = Modifier.size(20.dp).semantics {
            // The description and state text follow the same priority as the icon below, so screen
            // readers report the state that is drawn.
            contentDescription = when {
              resourceLoading -> "资源加载中"
              resourceReady -> "资源资产"
              else -> "一键合成"
            }
            stateDescription = when {
              resourceLoading -> "加载中"
              resourceReady -> "加载成功"
              else -> "加载失败"
            }
          },
        ) {
          if (resourceLoading) {
            CircularProgressIndicator(Modifier.size(12.dp), strokeWidth = 1.dp)
          } else if (resourceReady) {
            Box(Modifier.size(20.dp), contentAlignment = Alignment.Center) {
              Icon(painterResource(R.drawable.splice_resource_ellipse), null, Modifier.fillMaxSize(), tint = Color(0xFFF7F8FA))
              Icon(painterResource(R.drawable.material_symbols_check_rounded), null, Modifier.fillMaxSize(), tint = Color(0xFF080C14))
            }
          } else {
            OralResourceGlyph(R.drawable.splice_resource_refresh, listOf(30, 23, 32, 37), 20.dp, 9.53.dp, 10.83.dp, Color(0xFFF7F8FA))
          }
        }
      }
      // widthIn caps the name at 110 dp, and weight with fill = false lets it shrink when space is
      // short without growing to fill spare room.
      Row(
        modifier = Modifier.widthIn(max = 110.dp).weight(1f, fill = false),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // The recording icon appears only when a resource button is shown.
        if (onResourceClick != null) Icon(painterResource(R.drawable.healthicons_recording_04), null, modifier = Modifier.width(12.dp).height(10.dp), tint = Color(0xFFF7F8FA))
        Text(name, color = Color(0xFFF7F8FA), fontSize = 11.sp, lineHeight = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f, fill = false))
      }
      Box(
        Modifier
          .size(16.dp)
          .clickable(onClick = onClick)
          .semantics {
            // The chevron gets its own description, built from the tag plus a suffix, so it stays
            // distinct from the surface's description.
            contentDescription = "${tag}展开"
            role = Role.Button
          },
        contentAlignment = Alignment.Center,
      ) {
        OralResourceGlyph(R.drawable.mdi_chevron_down, listOf(7, 13, 28, 16), 16.dp, 10.67.dp, 5.81.dp, Color(0xFF75787E))
      }
    }
  }
}

/** The step header's back arrow, in the light text colour used by the other screens' back icons. */
@Composable
private fun BackIcon() {
  Icon(
    painter = painterResource(R.drawable.icon_back),
    contentDescription = "返回",
    tint = Color(0xFFF7F8FA),
  )
}

/**
 * A 48 dp bar with the back button at the start, a centred three-step indicator, and an optional
 * action slot at the end. Step index i is active when i is at most step.ordinal; only the current
 * step uses Medium weight. With ordinal 1, the first two steps are lit and the second is
 * emphasised.
 */
@Composable
fun OralStepHeader(step: OralStep, onBack: () -> Unit, action: @Composable () -> Unit = {}) {
  // Because the stepper is centred in the Box rather than in a Row, its position does not depend
  // on the widths of the back button and the action.
  Box(Modifier.fillMaxWidth().height(48.dp), contentAlignment = Alignment.Center) {
    IconButton(onClick = onBack, modifier = Modifier.align(Alignment.CenterStart)) { BackIcon() }
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
      // The indices 0..2 line up with OralStep ordinals, so the enum order must match this label
      // order.
      listOf("形象", "脚本", "包装").forEachIndexed { index, label ->
        val active = index <= step.ordinal
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
          Text(
            "${index + 1}", Modifier.size(16.dp).clip(CircleShape).background(if (active) Color(0xFFF7F8FA) else Color.White.copy(alpha = 0.1f)),
            color = if (active) Color(0xFF080C14) else Color.White.copy(alpha = 0.3f), fontSize = 12.sp, fontWeight = FontWeight.ExtraBold, textAlign = TextAlign.Center, lineHeight = 16.sp,
          )
          Text(
            label,
            color = Color(0xFFF7F8FA).copy(alpha = if (active) 1f else 0.3f),
            fontSize = 13.sp,
            fontWeight = if (index == step.ordinal) FontWeight.Medium else FontWeight.Normal,
            lineHeight = 18.sp,
          )
        }
        // The connector follows only the first two labels, giving two lines between the three
        // steps; the 2 must change if the label list changes.
        if (index < 2)
          Box(
            Modifier
              .padding(horizontal = 8.dp)
              .width(20.dp)
              .height(1.dp)
              .background(Color.White.copy(alpha = 0.3f))
          )
      }
    }
    // The action slot is empty by default, so callers that pass nothing get just the back button
    // and the stepper.
    Box(Modifier.align(Alignment.CenterEnd)) {
      action()
    }
  }
}
