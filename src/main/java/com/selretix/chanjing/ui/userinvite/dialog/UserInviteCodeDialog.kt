/*
 * Shows a fixed-size, non-cancelable Compose dialog with a top image, a title, an invite-code
 * field and a confirm button. The factory methods put every display setting in the arguments
 * Bundle and keep only the result callback in a field; lazy properties read the settings back when
 * composeContent first builds DialogRoot. Pressing the button launches submitInviteCode, which
 * reports success and dismisses, while the close icon dismisses and then reports failure with an
 * empty code. configure sets the window size and centring, and onCreateCompose installs the
 * content.
 */
package com.selretix.chanjing.ui.userinvite.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import coil3.compose.rememberAsyncImagePainter
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.userinvite.UserInviteRepository
import kotlinx.coroutines.launch

class UserInviteCodeDialog : ComposeBaseDialogFragment() {

    /**
     * Read on first access. requireArguments throws while no Bundle is set, and the !! throws if
     * the key is absent, so these string reads work only on instances built through newInstance.
     */
    val titleText: String by lazy { requireArguments().getString("titleText")!! }
    val btnText: String by lazy { requireArguments().getString("btnText")!! }
    val editText: String by lazy { requireArguments().getString("editText")!! }
    /**
     * The Bundle getters return false and 0 for missing keys, so these two never throw for an
     * absent key.
     */
    val editAble: Boolean by lazy { requireArguments().getBoolean("editAble") }
    val editTextColor: Int by lazy { requireArguments().getInt("editTextColor") }
    /**
     * Uses arguments?. rather than requireArguments, so it is null when there is no Bundle, and
     * DialogRoot then falls back to the bundled top drawable.
     */
    val topBgUrl: String? by lazy { arguments?.getString("topBgUrl") }
    /**
     * Held only in memory, not in the Bundle, and every caller uses ?.invoke, so a null value
     * simply skips the report. It receives (true, code) after a verified submit or (false, "") on
     * close.
     */
    var onResult: ((isSuccess: Boolean, inviteCode: String) -> Unit)? = null
    internal val userInviteRepository: UserInviteRepository = UserInviteRepository

    companion object {
        /**
         * Setting isCancelable to false blocks back-press and outside-touch dismissal, leaving the
         * close icon and a verified submit as the ways to close it from inside the dialog.
         */
        fun newInstance(
            titleText: String,
            btnText: String,
            editText: String,
            editAble: Boolean,
            editTextColor: Int,
            topBgUrl: String,
            onResult: (isSuccess: Boolean, inviteCode: String) -> Unit,
        ): UserInviteCodeDialog {
            val f = UserInviteCodeDialog()
            f.arguments = Bundle().apply {
                putString("titleText", titleText)
                putString("btnText", btnText)
                putString("editText", editText)
                putBoolean("editAble", editAble)
                putInt("editTextColor", editTextColor)
                putString("topBgUrl", topBgUrl)
            }
            f.onResult = onResult
            f.isCancelable = false
            return f
        }

        /**
         * 设置dialog EditText的颜色为黑色
         */
        fun newInstanceDefaultColor(
            titleText: String,
            btnText: String,
            editText: String,
            editAble: Boolean,
            topBgUrl: String,
            onResult: (isSuccess: Boolean, inviteCode: String) -> Unit,
        ): UserInviteCodeDialog {
            // Same as newInstance, with editTextColor fixed to android.graphics.Color.BLACK, an
            // ARGB int that Color(Int) in DialogRoot renders as opaque black.
            return newInstance(titleText, btnText, editText, editAble, android.graphics.Color.BLACK, topBgUrl, onResult)
        }
    }

    /**
     * Takes a RowScope receiver so it can be called from the Button content lambda, which runs in
     * RowScope; the inner Box centres the white 15sp label.
     */
    @Composable
    private fun RowScope.centeredWhiteText(text: String) {
        Box(modifier = Modifier.Companion) {
            Text(
                modifier = Modifier.Companion.align(Alignment.Companion.Center),
                text = text,
                color = Color.White,
                fontSize = 15.sp,
            )
        }
    }


    /**
     * Stacks layers in one 315dp-wide Box. The top image sits 8dp down and is 158dp tall, spanning
     * 8–166dp, and the card starts at 120dp, so it overlaps the image's lower 46dp. The 32dp close
     * icon at TopEnd overlaps the image's top by 24dp. topBgUrl is read from the fragment
     * property, not passed as a parameter.
     */
    @Composable
    fun DialogRoot(
        titleText: String,
        btnText: String,
        editText: String,
        editAble: Boolean,
        editTextColor: Int,
        onClose: () -> Unit,
        onTextChange: (String) -> Unit
    ) {
        // 外层：整个弹窗内容
        Box(
            modifier = Modifier
                .width(315.dp)
                .wrapContentHeight()
                .padding(bottom = 80.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // rememberAsyncImagePainter accepts either the URL string or the drawable id, so a
            // null topBgUrl falls back to R.drawable.bg_dialog_top.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start // 子组件默认左对齐
            ) {
                Spacer(Modifier.height(8.dp))

                // 顶部蒙版区域
                Image(
                    painter = rememberAsyncImagePainter(topBgUrl ?: R.drawable.bg_dialog_top),
                    contentDescription = "",
                    modifier = Modifier
                        .height(158.dp)
                        .fillMaxWidth(),
                )
            }

            // 关闭按钮：右上角
            Image(
                painter = rememberAsyncImagePainter(R.drawable.ic_close_oval),
                contentDescription = "关闭",
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.TopEnd)
                    .throttleClickable(onClick = onClose),
            )

            // Dialog 主体卡片
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 13.dp, end = 13.dp, top = 120.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(color = Color(0xFFFFE4DF)),
                contentAlignment = Alignment.TopStart
            ) {
                // 状态：当前输入值
                val (text, setText) = remember { mutableStateOf(editText) }

                // 内容列
                Column(
                    modifier = Modifier
                        .padding(start = 12.dp, end = 12.dp, bottom = 15.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // 标题
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentSize()
                            .padding(top = 18.dp),
                        text = titleText,
                        color = Color(0xFF080C14),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )

                    // 输入框容器
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 18.dp, end = 18.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The entered text lives in state remembered once from editText with no
                        // key, so a later editText value does not reset what the user typed.
                        Spacer(Modifier.height(18.dp))

                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(color = Color.White, shape = RoundedCornerShape(8.dp))
                                .height(44.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // When editAble is false the field is disabled, so the preset code is
                            // shown read-only and submitted unchanged. The button passes the
                            // current text exactly as it stands, untrimmed. singleLine keeps the
                            // 44dp box from growing, and KeyboardType.Email only picks the
                            // keyboard layout without filtering input.
                            BasicTextField(
                                value = text,
                                onValueChange = setText,
                                modifier = Modifier.fillMaxSize(),
                                enabled = editAble,
                                textStyle = TextStyle(
                                    color = Color(editTextColor),
                                    fontSize = 18.sp,
                                    textAlign = TextAlign.Center
                                ),
                                keyboardOptions = KeyboardOptions(
                                    autoCorrectEnabled = false,
                                    keyboardType = KeyboardType.Email
                                ),
                                singleLine = true,
                                decorationBox = { innerTextField ->
                                    // 输入内容垂直居中
                                    Box(
                                        modifier = Modifier.fillMaxSize(),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // decorationBox must call innerTextField once; wrapping it
                                        // in a centred, fill-size Box centres the line vertically
                                        // within the 44dp height.
                                        innerTextField()
                                    }
                                }
                            )
                        }

                        // 按钮背景是否按可用状态绘制
                        val buttonEnabled = remember { mutableStateOf(true) }

                        // 按钮
                        Button(
                            onClick = { onTextChange(text) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 24.dp)
                                .height(44.dp)
                                .clip(RoundedCornerShape(44.dp))
                                .drawBehind {
                                    // The button's container colours are transparent, so this
                                    // rectangle, clipped to a 44dp radius on a 44dp-high button,
                                    // is the visible pill-shaped fill. buttonEnabled starts true
                                    // and nothing here changes it, so the fill stays 0xFF080C14.
                                    drawRect(
                                        color = if (buttonEnabled.value) Color(0xFF080C14) else Color.Gray
                                    )
                                },
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color.Transparent,
                                contentColor = Color.White,
                                disabledContainerColor = Color.Transparent,
                                disabledContentColor = Color.White.copy(alpha = 0.8f)
                            ),
                            content = {
                                centeredWhiteText(btnText)
                            }
                        )
                    }
                }
            }


            // Anchored to the bottom-left of the content area, which ends 80dp above the outer
            // bottom because of the padding. offset only shifts drawing, 4dp right and 38dp up,
            // without changing layout.
            Image(
                painter = painterResource(R.drawable.ic_beak),
                contentDescription = "",
                modifier = Modifier
                    .size(47.dp, 45.dp)
                    .align(Alignment.BottomStart)
                    .offset(x = 4.dp, y = (-38).dp),
                contentScale = ContentScale.FillBounds
            )

            // Likewise anchored at the bottom-right and drawn 4dp left and 123dp up; FillBounds
            // stretches the drawable to exactly 18x17dp.
            Image(
                painter = painterResource(R.drawable.ic_mouth),
                contentDescription = "",
                modifier = Modifier
                    .size(18.dp, 17.dp)
                    .align(Alignment.BottomEnd)
                    .offset(x = (-4).dp, y = (-123).dp),
                contentScale = ContentScale.FillBounds
            )
        }
    }

    /**
     * The close action dismisses before reporting (false, ""), and runCatching discards any
     * exception from that callback. Each button press launches a separate coroutine on
     * lifecycleScope, so repeated taps can run several lookups at once, and all of them are
     * cancelled when the fragment's lifecycle is destroyed.
     */
    @Composable
    private fun composeContent() {
        DialogRoot(
            titleText = titleText,
            btnText = btnText,
            editText = editText,
            editAble = editAble,
            editTextColor = editTextColor,
            onClose = {
                dismiss()
                kotlin.runCatching {
                    onResult?.invoke(false, "")
                }
            },
            onTextChange = {
                lifecycleScope.launch {
                    submitInviteCode(it)
                }
            }
        )
    }

    /**
     * Renders the read-only variant with a sample code and no-op callbacks; with no arguments,
     * topBgUrl is null and the bundled top image is shown.
     */
    @Preview
    @Composable
    fun Preview() {
        DialogRoot(
            titleText = "你已购买过会员，无法参与该活动",
            btnText = "去使用",
            editText = "adf3412",
            editAble = false,
            editTextColor = android.graphics.Color.BLACK,
            onClose = {

            },
            onTextChange = {

            }
        )
    }

    /**
     * Sizes the window to 320x430dp, converted with dpToPx and centred on screen, so the
     * 315dp-wide content fits within its width.
     */
    override fun configure(config: Config) {
        config.apply {
            width = dpToPx(320)
            height = dpToPx(430)
            gravity = Gravity.CENTER
        }
    }

    /**
     * Installs composeContent as the view's content; the lazy argument reads first run during that
     * composition.
     */
    override fun onCreateCompose(view: ComposeView) {
        view.setContent {
            composeContent()
        }
    }

}
