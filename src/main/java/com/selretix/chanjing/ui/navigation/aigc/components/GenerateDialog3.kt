/*
 * Renders the single-generation dialog, where the user picks a reference portrait, types or
 * samples a prompt, chooses a model and submits. All data comes from one AigcDialogRp view model
 * built by Koin for this dialog and read through lifecycle-aware StateFlow collection. User
 * actions go through a local AigcDialog3Itf object that routes them to navigation, the image
 * picker or view-model calls. Screens opened from here answer over the navigation3 result bus
 * under two saveable random keys: a model choice and an avatar-instruction confirmation. A
 * successful submit posts AigcDialogSubmitSuccess to the caller's resultKey and pops the dialog.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation3.runtime.result.LocalResultEventBus
import androidx.navigation3.runtime.result.ResultEffect
import coil3.compose.AsyncImage
import com.selretix.chanjing.nav.AigcDialogSubmitSuccess
import coil3.request.crossfade
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.nav.AigcAvatarInstructionConfirmed
import com.selretix.chanjing.nav.AigcDialog3
import com.selretix.chanjing.nav.AigcModelCheck
import com.selretix.chanjing.nav.AigcModelSource
import com.selretix.chanjing.ui.common.anim.LoadingIndicator
import com.selretix.chanjing.ui.common.anim.SlideEdge
import com.selretix.chanjing.ui.common.anim.SubscriptAnimatedVisibility
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.Alignment3div4
import com.selretix.chanjing.ui.common.ext.rememberThrottleClick
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.common.picker.MediaPickKind
import com.selretix.chanjing.ui.common.picker.rememberMediaPickAction
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.aigc.proto.Dialog3SubmitAction
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcDialogRp
import com.selretix.chanjing.ui.theme.background_171B22
import com.selretix.chanjing.ui.theme.textAuxiliary_75787E
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA
import com.selretix.chanjing.ui.theme.textNextEmphasis_C9CDD4
import dev.chrisbanes.haze.hazeChild
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.materials.ExperimentalHazeMaterialsApi
import dev.chrisbanes.haze.materials.HazeMaterials
import dev.chrisbanes.haze.rememberHazeState
import java.util.UUID
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * 单次生成 dialog
 */
@OptIn(ExperimentalHazeMaterialsApi::class)
@Composable
fun GenerateDialog3(dialog: AigcDialog3) {
  // image shown while there is no uploaded picture yet
  val placeholderRes = R.mipmap.bg_aigc_portrait_placeholder
  val navController = localNavController.current
  val eventBus = LocalResultEventBus.current
  // Koin gets the dialog as a parameter, so the view model's factory receives this dialog's data
  // as it builds the instance.
  val vm: AigcDialogRp = koinViewModel(parameters = { parametersOf(dialog) })
  AigcDialogPriceEffects(vm)
  vm.userState.collectAsStateWithLifecycle()

  // rememberSaveable keeps both keys across configuration change and process recreation, so a
  // result sent to a key made before recreation still reaches its ResultEffect; two separate keys
  // stop model results and instruction results from reaching the wrong handler.
  val modelResultKey = rememberSaveable { UUID.randomUUID().toString() }
  val instructionResultKey = rememberSaveable { UUID.randomUUID().toString() }
  ResultEffect(modelResultKey) { model: AigcModel ->
    vm.selectModel(model)
  }
  // The picker returns a nullable uri. A cancelled pick (null) does nothing; otherwise the image
  // is uploaded and progress is reported through vm.requestImg, which drives the loading and badge
  // states below.
  val handleFileSelection = rememberMediaPickAction(kind = MediaPickKind.Image) {
    it?.let { uri -> vm.uploadImage(uri, vm.requestImg) }
  }
  // Confirming the avatar instruction always records agreement, but the picker only opens when the
  // view model says a reference image can be uploaded.
  ResultEffect(instructionResultKey) { _: AigcAvatarInstructionConfirmed ->
    vm.agreeAvatarInstruction()
    if (vm.isReferenceUploadable()) {
      handleFileSelection()
    }
  }

  // Created anew on each recomposition; it captures navController, eventBus, vm and dialog, so
  // every handler reads their current values when it runs.
  val itf = object : AigcDialog3Itf {
    override fun onBackClick() {
      navController.goBack()
    }

    override fun onImageClick() {
      handleFileSelection()
    }

    override fun onModelClick() {
      // modelResultKey lets the model screen send its choice back to the ResultEffect above. When
      // no model is loaded yet, the id is null and the model type falls back to
      // vm.currentModelType.
      navController.navigate(
        AigcModelCheck(
          AigcModelSource.IMAGE,
          modelResultKey,
          vm.aigcModel.value?.id,
          vm.aigcModel.value?.modelType ?: vm.currentModelType,
        )
      )
    }

    // A null app, a null prompt list or an empty one all make randomOrNull yield null, so nothing
    // is written. Otherwise one sample prompt replaces the whole text field.
    override fun onPromptClick(app: AigcApp?, onPromptPicked: (String) -> Unit) {
      app?.prompt?.randomOrNull()?.let { onPromptPicked(it) }
    }

    override fun onPolishClick(text: String) {
      vm.polishPrompt(text)
    }

    // A null action does nothing; the submit button is also disabled while the action is null.
    override fun onSubmit(action: Dialog3SubmitAction?) {
      // Once submitted, the dialog's result key gets AigcDialogSubmitSuccess and the dialog closes.
      action?.let {
        // The start and price callbacks are left empty here; only the completion lambda has an
        // effect.
        vm.submit(it, onSubmitStart = {}, onPriceReady = {}) {
          // Without a resultKey no result is posted, but the dialog still closes.
          dialog.resultKey?.let { key -> eventBus.sendResult(key, AigcDialogSubmitSuccess) }
          navController.goBack()
        }
      }
    }
  }

  val focusManager = LocalFocusManager.current
  val localDensity = LocalDensity.current
  // Only the part of the keyboard that lies above the navigation bar counts, because
  // navigationBarsPadding is already applied to the root Box.
  val imeBottom = WindowInsets.ime.exclude(WindowInsets.navigationBars).getBottom(localDensity)
  // The 62dp is subtracted and the result clamped at zero. Example: a 300dp keyboard over a 48dp
  // bar gives 252dp, and 252 - 62 gives 190dp of bottom padding; a closed keyboard gives 0 - 62,
  // clamped to 0.
  val bottomInset = maxOf(0.dp, with(localDensity) { imeBottom.toDp() } - 62.dp)
  val lifecycleOwner = LocalLifecycleOwner.current
  val activity = LocalActivity.current as FragmentActivity

  val app by vm.aigcModel.collectAsStateWithLifecycle()
  // derivedStateOf re-reads app, so the limit follows model changes. A null or non-positive
  // maxLength means no limit: maxLength 500 gives 500, while 0 or null gives Int.MAX_VALUE.
  val maxTextLength by remember { derivedStateOf { app?.maxLength?.takeIf { it > 0 } ?: Int.MAX_VALUE } }
  val cacheBitmap by vm.cacheImg.collectAsStateWithLifecycle()
  // Keyed on dialog.requestText, so a new initial text gives a new state object (null becomes ""),
  // and the LaunchedEffect keyed on textState restarts its sync.
  val textState = remember(dialog.requestText) { mutableStateOf(dialog.requestText.orEmpty()) }
  var text by textState
  // Each change of the typed text after the start goes to the view model's check (requestText),
  // which the submit action takes its prompt from.
  LaunchedEffect(textState) { generateDialog3Sync(textState, vm) }
  val requestImg by vm.requestImg.collectAsStateWithLifecycle()
  val requestText by vm.requestText.collectAsStateWithLifecycle()
  val submitAction by vm.dialog3SubmitAction.collectAsStateWithLifecycle()
  val curApp by vm.curApp.collectAsStateWithLifecycle()
  // Polished text from the view model overwrites the field. Collection runs only while the
  // lifecycle is at least STARTED and resumes on return. This write bypasses the maxTextLength
  // check in onValueChange.
  LaunchedEffect(Unit) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
      vm.polishedText.collect { text = it }
    }
  }
  // The keyboard padding sits before background, so the dark fill does not reach into the padded
  // area under the keyboard. A tap anywhere in the dialog clears focus, which closes the keyboard.
  Box(
    modifier = Modifier
      .navigationBarsPadding()
      .padding(bottom = bottomInset)
      .pointerInput(Unit) {
        detectTapGestures(onTap = {
          focusManager.clearFocus()
        })
      }
      .fillMaxWidth()
      .wrapContentHeight()
      .background(background_171B22),
    contentAlignment = Alignment.TopCenter,
  ) {

    // matchParentSize draws the backdrop over the Box's measured size without changing that size.
    LazyImage(
      model = R.drawable.bg_aigc_generate_dialog2,
      modifier = Modifier.matchParentSize(),
      scale = ContentScale.FillBounds
    )

    // size(44) and then padding(14) leave a 16dp area for the icon, and the click modifier comes
    // after the padding, so it covers that inner area.
    LazyImage(
      model = R.drawable.icon_ai_create_back,
      modifier = Modifier
        .align(Alignment.TopStart)
        .size(44.dp)
        .padding(14.dp)
        .throttleClickable { itf.onBackClick() },
      colorFilter = ColorFilter.tint(textImportant_F7F8FA),
    )

    Column(
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // A fixed 44dp title bar, level with the 44dp back button drawn in the outer Box.
      Box(
        modifier = Modifier.height(44.dp), contentAlignment = Alignment.Center
      ) {

        Text(
          curApp?.name.orEmpty(),
          fontSize = 17.sp,
          fontWeight = FontWeight(500),
          textAlign = TextAlign.Center,
          color = textImportant_F7F8FA,
          lineHeight = 22.sp,
        )
      }

      val scrollState = rememberScrollState()
      val errorBiv = remember { BringIntoViewRequester() }
      // A fixed 347x335dp area that scrolls when the portrait, prompt and error row do not fit.
      // The portrait tile reacts to taps only while the model allows at least one reference image
      // and no upload is running.
      Column(
        modifier = Modifier
          .width(347.dp)
          .height(335.dp)
          .verticalScroll(scrollState), // 如果内容过长可以滚动
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {

        // 第一行：图片
        Box(
          modifier = Modifier
            .size(110.dp, 129.dp)
            .clip(RoundedCornerShape(20.dp))
            .throttleClickable(
              enabled = app?.referenceImage?.maxCount?.let { it > 0 } == true && requestImg !is UiState.Loading,
            ) { itf.onImageClick() }
          , contentAlignment = Alignment.Center
        ) {
          val hazeState = rememberHazeState(blurEnabled = true)
          // While uploading, the last cached image (or the placeholder if there is none) stays
          // behind the spinner.
          if (requestImg is UiState.Loading) {
            LazyImage(
              cacheBitmap ?: placeholderRes,
              modifier = Modifier.fillMaxSize(),
              requestBuilder = { crossfade(600) },
            )
          }
          // This layer is also the haze source that the corner badge blurs.
          LazyImage(
            cacheBitmap,
            modifier = Modifier
              .fillMaxSize()
              .hazeSource(hazeState),
            requestBuilder = { crossfade(600) },
            alignment = Alignment3div4,
          )
          // Shows the placeholder and the upload hint only when no image is cached and no upload
          // is running.
          if (cacheBitmap.isNullOrEmpty() && requestImg !is UiState.Loading) {
            LazyImage(
              placeholderRes,
              modifier = Modifier.fillMaxSize(),
              requestBuilder = { crossfade(600) },
            )
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
              LazyImage(
                R.mipmap.icon_aigc_upload_portrait,
                modifier = Modifier.size(28.dp),
                colorFilter = ColorFilter.tint(textImportant_F7F8FA),
              )
              Spacer(Modifier.height(4.dp))
              Text(
                "上传人像照",
                modifier = Modifier,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                lineHeight = 20.sp,
              )
            }
          }
          if (requestImg is UiState.Loading) {
            LoadingIndicator(Modifier.size(27.4.dp))
          }

          // The corner badge shows only once an image exists and no upload is running, so it never
          // overlaps the spinner.
          SubscriptAnimatedVisibility(
            visible = !cacheBitmap.isNullOrEmpty() && requestImg !is UiState.Loading,
            modifier = Modifier
              .padding(top = 8.dp, end = 8.dp)
              .size(20.dp)
              .align(Alignment.TopEnd),
            edge = SlideEdge.End,
          ) {
            Box(
              modifier = Modifier
                .fillMaxSize()
                .align(Alignment.TopEnd)
                .clip(RoundedCornerShape(6.dp))
                .hazeChild(hazeState, HazeMaterials.ultraThin()) { noiseFactor = 0f },
              contentAlignment = Alignment.Center,
            ) {
              LazyImage(
                model = R.drawable.icon_robot_scroll_down,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(textImportant_F7F8FA)
              )
            }
          }
        }
        Spacer(Modifier.height(24.dp))

        // Prompt 区域
        Box(
          modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(),
          contentAlignment = Alignment.TopStart
        ) {
          // An edit that would pass maxTextLength is dropped whole, not cut down: with a limit of
          // 10 and 9 chars typed, pasting 5 leaves the text at 9 chars. The 40dp bottom padding
          // keeps typed lines clear of the 28dp chip row and the polish button laid over the
          // field's bottom edge.
          BasicTextField(
            value = text,
            onValueChange = {
              if (it.length <= maxTextLength) {
                text = it
              }
            },
            modifier = Modifier
              .fillMaxWidth()
              .height(158.dp)
              .clip(RoundedCornerShape(12.dp))
              .background(Color.White.copy(alpha = 0.06f))
              .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 40.dp)
              .animateContentSize(animationSpec = tween(durationMillis = 300)),
            textStyle = TextStyle(
              fontSize = 15.sp,
              fontWeight = FontWeight(400),
              color = textImportant_F7F8FA,
              lineHeight = 22.sp
            ),
            keyboardOptions = KeyboardOptions(
              keyboardType = KeyboardType.Text,
              imeAction = ImeAction.Default
            ),
            cursorBrush = SolidColor(Color.White),
            decorationBox = { innerTextField ->
              // 占位符文本
              Box(modifier = Modifier.fillMaxWidth()) {
                // The hint is drawn under innerTextField and only while the field is empty.
                if (text.isEmpty()) {
                  Text(
                    text = "请输入内容",
                    fontSize = 14.sp,
                    color = textAuxiliary_75787E,
                    fontWeight = FontWeight(400),
                    modifier = Modifier
                      .fillMaxWidth()
                      .wrapContentHeight(),
                  )
                }
                innerTextField()
              }
            }
          )

          // 底部标签区域 - 固定在Prompt区域底部
          Row(
            modifier = Modifier
              .padding(start = 8.dp, bottom = 8.dp)
              .height(28.dp)
              .align(Alignment.BottomStart),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start

          ) {
            // 标签按钮
            if (!curApp?.prompt.isNullOrEmpty()) {
              // Shown only when curApp has sample prompts; the 8dp spacer after it also disappears
              // when the button is hidden.
              Button(
                onClick = rememberThrottleClick {
                  itf.onPromptClick(curApp) { text = it }
                },
                modifier = Modifier.height(28.dp),
                shape = RoundedCornerShape(100.dp),
                colors = ButtonDefaults.buttonColors(
                  containerColor = Color.White.copy(alpha = 0.06f),
                  contentColor = textImportant_F7F8FA,
                ),
                contentPadding = PaddingValues(horizontal = 13.dp),
              ) {
                LazyImage(
                  model = R.drawable.icon_retry_refresh,
                  modifier = Modifier.size(16.dp).align(Alignment.CenterVertically),
                  contentDescription = "试一试",
                  colorFilter = ColorFilter.tint(textImportant_F7F8FA),
                )
                Spacer(Modifier.width(4.dp))
                Text("试一试", modifier = Modifier.align(Alignment.CenterVertically), style = TextStyle.Default.copy(fontSize = 12.sp, fontWeight = FontWeight(400)))
              }
              Spacer(Modifier.width(8.dp))
            }
            // The chip gets the model from vm.aigcModel (app), not curApp, and opens the model
            // screen via onModelClick.
            AigcModelEntryChip(Modifier.height(28.dp), app, false, itf::onModelClick)
          }

          // Enabled only for non-empty text. The polished result does not come from this call's
          // return value; it arrives through the polishedText collector above.
          Button(
            onClick = rememberThrottleClick { itf.onPolishClick(text) },
            modifier = Modifier
              .padding(end = 12.dp, bottom = 12.dp)
              .align(Alignment.BottomEnd)
              .size(24.dp),
            enabled = text.isNotEmpty(),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
              containerColor = Color.White.copy(alpha = 0.06f),
              contentColor = textNextEmphasis_C9CDD4,
              disabledContainerColor = Color.White.copy(alpha = 0.06f),
              disabledContentColor = Color.White.copy(alpha = 0.06f),
            ),
            contentPadding = PaddingValues(0.dp),
          ) {
            // A single 14dp icon with no alignment of its own: it takes the row's alignment.
            LazyImage(
              model = R.drawable.icon_info_fill,
              modifier = Modifier.size(14.dp),
              contentDescription = "",
              colorFilter = ColorFilter.tint(textNextEmphasis_C9CDD4),
            )
          }
        }

        // When the prompt state is an error, a 20dp red message row takes the place of the plain
        // 12dp gap and is scrolled into view through errorBiv.
        if (requestText is UiState.Error) {
          Spacer(Modifier.height(6.dp))
          Box(
            modifier = Modifier
              .height(20.dp)
              .align(Alignment.Start)
              .bringIntoViewRequester(errorBiv)
          ) {
            // The delegated property cannot be smart-cast, so the explicit cast is needed even
            // inside the is-check.
            Text(
              text = (requestText as UiState.Error).message,
              modifier = Modifier.wrapContentSize(),
              textAlign = TextAlign.Start,
              color = Color(0xFFD3433E),
              fontSize = 12.sp,
              fontWeight = FontWeight(400),
            )
          }
          Spacer(Modifier.height(6.dp))
          // wait one frame so the error row is laid out before scrolling to it
          LaunchedEffect(requestText) {
            withFrameNanos { }
            errorBiv.bringIntoView()
          }
        } else {
          Spacer(Modifier.height(12.dp))
        }
      }

      val price by vm.price.collectAsStateWithLifecycle()
      CreationPriceNotice(price, vm::bumpRefreshCounter)
      // The action is copied into a local so the click handler, enabled flag, background alpha and
      // price row all read the same value in this composition.
      val action = submitAction
      val workPrice = action?.price
      val submitEnabled = action != null

      // 执行按钮
      Button(
        onClick = rememberThrottleClick { itf.onSubmit(action) },
        modifier = Modifier
          .size(347.dp, 48.dp)
          .drawBehind {
            // The background is drawn by hand because the button's own colors are transparent; it
            // is brighter (0.2 alpha) when submitting is possible and dimmer (0.1) when not.
            drawRoundRect(
              color = Color.White,
              alpha = if (submitEnabled) 0.2f else 0.1f,
              cornerRadius = CornerRadius(8.dp.toPx()),
            )
          },
        enabled = submitEnabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
          containerColor = Color.Transparent,
          contentColor = Color.White,
          disabledContainerColor = Color.Transparent,
          disabledContentColor = Color.White.copy(alpha = 0.8f),
        ),
        contentPadding = PaddingValues(0.dp),
      ) {

        Text(
          "立即生成",
          textAlign = TextAlign.Center,
          fontSize = 16.sp,
          fontWeight = FontWeight(500),
        )

        // The price row appears only when the submit action has a price.
        workPrice?.let {
          Spacer(Modifier.width(10.dp))

          AsyncImage(
            model = R.drawable.icon_aigc_card_vip_discount,
            contentDescription = "",
            modifier = Modifier.size(14.dp),
            contentScale = ContentScale.Crop
          )

          Spacer(Modifier.width(2.dp))


          Text(
            it.price.toString(),
            modifier = Modifier.wrapContentSize(),
            color = if (submitEnabled) Color.White else Color.White.copy(alpha = 0.8f),
            fontSize = 14.sp,
            fontWeight = FontWeight(500),
            textAlign = TextAlign.Center,
          )

          // The crossed-out original price appears only when it is above zero.
          if (it.originPrice > 0) {
            Spacer(Modifier.width(2.dp))
            Text(
              it.originPrice.toString(),
              modifier = Modifier.wrapContentSize(),
              color = if (submitEnabled) Color.White.copy(alpha = 0.5f) else Color.White.copy(alpha = 0.4f),
              fontSize = 14.sp,
              fontWeight = FontWeight(500),
              textDecoration = TextDecoration.LineThrough,
            )
          }
        }
      }
      Spacer(Modifier.height(8.dp))
    }
  }
}
