/*
 * Shows a list of apps as a two-column card grid and opens the app a user taps. AppListScreen gets
 * a ComfyuiRp from Koin and reloads the list each time the screen reaches STARTED. It collects
 * appListV2 as state and passes the list, a back callback and a click callback to
 * AppListScreenContent. AppListScreenContent keeps no data state of its own, so it can also be
 * used with showBack turned off. It draws the background, the header and the grid, and builds one
 * AppCard per app, whose click only goes through while the screen is resumed.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.dropUnlessResumed
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.db.pojo.comfy.ComfyApp
import com.selretix.chanjing.nav.ComfyuiApp
import com.selretix.chanjing.nav.ComfyuiClt
import com.selretix.chanjing.ui.common.components.LoadingScreen
import com.selretix.chanjing.ui.common.ext.ReportNewlyFullyVisibleItems
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.theme.Background_080C14
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun AppListScreen(
    clt: ComfyuiClt
) {

    val navController = localNavController.current

    // Remembered without keys, so the same lambda serves both the system back handler and the
    // on-screen back button for the whole time this composition lives.
    val onBack = remember { { navController.popBackStack() } }
    // Handles system back by popping this destination, the same as the toolbar button.
    BackHandler {
        onBack()
    }

    // 获取ViewModel: its definition needs a ComfyuiApp; the list belongs to no app
    val viewModel = koinViewModel<ComfyuiRp> { parametersOf(ComfyuiApp(0L)) }

    // 收集状态
    val list by viewModel.appListV2.collectAsStateWithLifecycle()

    val lifecycleOwner = LocalLifecycleOwner.current

    // 加载应用列表
    LaunchedEffect(Unit) {
        // Calls loadAppList each time the lifecycle reaches STARTED and cancels it when the
        // lifecycle drops below STARTED, so coming back to this screen refreshes the list.
        // LaunchedEffect(Unit) starts only one such loop per entry into composition.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.loadAppList()
        }
    }

    // Keyed on navController, so a new controller gets a new lambda. Each click navigates with the
    // tapped app's id and isFromHomeFragment set to false.
    val onItemClick = remember(navController) {
        { app: ComfyApp ->
            navController.navigate(ComfyuiApp(app.id, isFromHomeFragment = false))
        }
    }

    // onBack is wrapped in a new lambda here because popBackStack returns a Boolean, and the
    // parameter expects a () -> Unit.
    AppListScreenContent(
        list = list,
        onItemClick = onItemClick,
        onBack = { onBack() },
    )
}

/**
 * Draws from list alone and reports clicks through callbacks. showBack = false hides the back
 * button, but onBack must still be passed.
 */
@Composable
fun AppListScreenContent(
    list: List<ComfyApp>,
    onItemClick: (app: ComfyApp) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    showBack: Boolean = true,
) {
    // The base layer paints a vertical gradient from the theme's dark background at the top to
    // black at the bottom. Children stack in order, so the decorative image sits above the
    // gradient and the Column sits above both.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Background_080C14,
                        Color.Black
                    )
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {

        // Decorative image scaled to full width, with its height following the drawable's aspect
        // ratio. It is anchored to the top, so when shorter than the screen it covers only the
        // upper part.
        AsyncImage(
            model = R.drawable.bg,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .wrapContentHeight(),
            contentScale = ContentScale.FillWidth
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Transparent)
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            /* Title + Back */
            CenterAlignedTopAppBar(
                title = { },
                navigationIcon = {

                    if (showBack) {
                        // Fixed 32dp button. The back image fills it as a rounded, translucent
                        // white tile with 4dp inner padding.
                        IconButton(
                            onClick = onBack,
                            modifier = Modifier.size(32.dp)
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_back),
                                contentDescription = "返回",
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clip(RoundedCornerShape(12.dp))
                                    .background(
                                        color = Color.White.copy(0.15f)
                                    )
                                    .padding(4.dp)
                            )
                        }
                    }
                },
                modifier = Modifier,
                expandedHeight = 44.dp,
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.Transparent
                )
            )

            // 渐变宽度取标题文字的实际宽度
            val textMeasurer = rememberTextMeasurer()
            // Measures the title string at the same 28sp bold used below to get its width in
            // pixels. If the title's text or style changes, this call must change with it, or the
            // gradient will no longer match the text.
            val textWidth = textMeasurer.measure(
                AnnotatedString("今天想用AI做点什么？"),
                style = TextStyle(
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold
                )
            ).size.width.toFloat()
            // Horizontal gradient from x=0 to the measured width, with the three colors spaced
            // evenly. For example, a 560px title puts the last stop at x=560, so the gradient
            // spans the text rather than the whole screen.
            val brush = Brush.linearGradient(
                listOf(
                    com.selretix.chanjing.ui.theme.TextLinearGradient_C4DDFF,
                    com.selretix.chanjing.ui.theme.TextLinearGradient_F9E4FF,
                    Color.White
                ),
                start = Offset(0f, 0f),
                end = Offset(textWidth, 0f)
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "今天想用AI做点什么？",
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        brush = brush
                    ),

                    fontSize = 28.sp,

                    modifier = Modifier
                        .padding(
                            top = 12.dp, start = 12.dp
                        )
                        .wrapContentWidth()
                        .height(34.dp),
                    fontWeight = FontWeight.Bold,
                )

                // The icon follows the title inside the centered row, so the title and icon are
                // centered together as one block.
                Image(
                    painter = painterResource(R.drawable.ic_fire),
                    contentDescription = "",
                )
            }

            val gridState = rememberLazyGridState()
            gridState.ReportNewlyFullyVisibleItems(
                list,
            ) { }

            // Two equal columns. weight(1f) gives the grid the height left over after the header,
            // the loading view and the bottom spacer, so it scrolls inside that space instead of
            // pushing the spacer off screen.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .padding(top = 12.dp)
                    .weight(1f)
                    .fillMaxWidth(),
                state = gridState,
                contentPadding = PaddingValues(horizontal = 14.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // One AppCard per app, in list order. Each click lambda captures its own app.
                items(
                    items = list
                ) { app ->
                    AppCard(
                        app = app,
                        onClick = { ->onItemClick(app) }
                    )

                }
            }

            // An empty list is the only loading signal, so the loading view stays up until at
            // least one app arrives. It is placed below the grid.
            if(list.isEmpty()){
                LoadingScreen()
            }

            // Keeps 58dp clear at the bottom, below the grid.
            Spacer(modifier = Modifier.height(58.dp))

        }
    }
}

/**
 * One tile showing the name, up to two lines of intro, then a cover image or a same-sized
 * placeholder at the bottom.
 */
@Composable
private fun AppCard(
    app: ComfyApp,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // 使用安全点击，避免页面不可见期间触发点击
    val safeOnClick = dropUnlessResumed { onClick() }
    // aspectRatio 0.918 sets height to width / 0.918, so a 170dp wide cell gives a card about
    // 185dp tall and tiles in a row line up. contentColor is transparent, so every Text inside
    // sets its own color.
    ElevatedCard(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(0.918f),
        onClick = safeOnClick,
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 0.dp
        ),
        colors = CardDefaults.elevatedCardColors(
            containerColor = Color.White.copy(0.06f),
            contentColor = Color.Transparent
        )
    ) {
        // SpaceBetween together with the weighted intro makes the intro absorb any spare height,
        // which keeps the image on the card's bottom edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
                .padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // The name is cut to one line with an ellipsis, so long names keep the card's layout
            // fixed.
            Text(
                text = app.name,
                color = Color.White,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                fontWeight = FontWeight.W500,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = app.intro,
                color = Color(0xFF9F9F9F),
                style = MaterialTheme.typography.bodySmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                modifier = Modifier.weight(1f)
            )
            // A cover is loaded only for a non-empty string; an empty cover falls through to the
            // placeholder.
            if(app.cover.isNotEmpty()){
                val context = LocalContext.current
                // Keyed on app.cover, so the request is rebuilt only when the cover value changes,
                // not on every recomposition.
                val request = remember(app.cover) {
                    ImageRequest.Builder(context)
                        // 待加载的图片数据，可以是 URL 字符串、Uri、File 等
                        .data(app.cover)

                        .crossfade(300)
                        // 构建最终的 ImageRequest 对象
                        .build()
                }

                // Aspect ratio 1.91 makes a 138dp wide image about 72dp tall. Crop fills that box
                // and trims the overflow, and the light gray background shows until the image
                // draws.
                AsyncImage(
                    model = request,
                    contentDescription = app.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.91f)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color(0xFFF5F5F5)),
                    contentScale = ContentScale.Crop
                )

            }else{
                // The placeholder uses the same 1.91 box, rounding and gray as the image, so cards
                // with and without a cover keep the same layout.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.91f)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color(0xFFF5F5F5)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "暂无图片",
                        color = Color(0xFFCCCCCC),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }

            }
        }
    }
}
