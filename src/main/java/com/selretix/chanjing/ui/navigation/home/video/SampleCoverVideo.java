/*
 * Extends StandardGSYVideoPlayer as a non-interactive preview card. It blocks touch input, keeps
 * the controls hidden while preparing and playing, and shows a cover frame loaded by Glide under a
 * shimmer placeholder until the image arrives or fails. The thumbnail container stays visible
 * until a surface is ready, because setViewShowState only lets it be made visible. The seeking
 * flag is set when seek-bar tracking starts and cleared in changeUiToNormal; while it is set, the
 * playing and buffering states leave the controls as they are. Fullscreen and small-window copies
 * stay consistent because the cover is reloaded and the animation flag is copied across.
 */
package com.selretix.chanjing.ui.navigation.home.video;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.selretix.chanjing.R;
import com.selretix.widget.view.ShimmerImageView;
import com.google.android.material.imageview.ShapeableImageView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import timber.log.Timber;

public class SampleCoverVideo extends StandardGSYVideoPlayer {
    public ShimmerImageView placeholderShimmer;
    public ShapeableImageView coverImage;
    /**
     * coverUrl and placeholderResId are kept so that startWindowFullscreen can reload the same
     * cover on the new player instance.
     */
    public String coverUrl;
    public int placeholderResId;
    /**
     * This is true from the start of seek-bar tracking until changeUiToNormal runs.
     */
    public boolean seeking = false;

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void init(Context context) {
        super.init(context);
        // Both views are looked up after super.init and may be null, which every later use checks.
        coverImage = findViewById(R.id.cover_thumb);
        placeholderShimmer = findViewById(R.id.placeholder_shimmer);
        
        // 初始、空闲或出错状态下显示缩略图容器
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        
        // 设置整个播放器的背景和圆角
        setBackgroundResource(R.drawable.bg_media_preview_image_clipper);
        // clipToOutline clips the player and its children to the outline of the background set
        // just above, giving the rounded corners.
        setClipToOutline(true);
        //切断触摸事件
        setClickable(false);
        setFocusable(false);
        setFocusableInTouchMode(false);
        setLongClickable(false);
        // Together these stop the view from taking focus, clicks or long clicks itself.
        setOnClickListener(null);
    }
    
    /**
     * 触摸事件是否被拦截，完全禁用
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        Timber.d("SampleCoverVideo: 触摸事件拦截被禁用");
        return false;
    }

    /**
     * 触摸事件处理，完全禁用
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Timber.d("SampleCoverVideo: 触摸事件被禁用");
        return false;
    }
    
    /**
     * 触摸事件分发，完全禁用
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev){
        Timber.d("SampleCoverVideo: 触摸事件分发被禁用");
        // Returning false without calling super means no touch reaches this view or any child, and
        // the parent treats the gesture as unhandled.
        return false;
    }
    
    /**
     * 点击事件处理，完全禁用
     */
    @Override
    public final void onClickUiToggle(MotionEvent e) {
        Timber.d("SampleCoverVideo: 点击事件被禁用");
        // 完全禁用点击事件，不调用父类方法
    }

    /**
     * Starts the shimmer, hides the cover and begins a Glide load. Success and failure take the
     * same path: the shimmer stops and hides, the cover's matrix is reset, centering is posted and
     * the cover is shown. Both callbacks return false, so Glide still delivers the drawable or the
     * error image to coverImage.
     */
    public final void loadCover(int placeholderResId, String coverUrl) {
        this.coverUrl = coverUrl;
        this.placeholderResId = placeholderResId;

        if (placeholderShimmer != null) {
            placeholderShimmer.setVisibility(VISIBLE);
            // 开始闪烁效果
            if (!placeholderShimmer.isShimmering) {
                // A repeat count of Integer.MAX_VALUE keeps it cycling until a load callback calls
                // stopShimmer.
                placeholderShimmer.repeatCount = Integer.MAX_VALUE;
                placeholderShimmer.currentRepeat = 0;
                placeholderShimmer.isShimmering = true;
                placeholderShimmer.post(placeholderShimmer.shimmerRunnable);
            }
        }

        if (coverImage != null) {
            Matrix matrix = new Matrix();
            // 设置ScaleType为MATRIX，以便应用我们自定义的变换
            coverImage.setScaleType(ImageView.ScaleType.MATRIX);
            coverImage.setImageMatrix(matrix);
            
            // 确保图片居中显示
            coverImage.post(() -> centerCoverImage());
            
            // INVISIBLE rather than GONE keeps the view laid out, so its width and height stay
            // non-zero for centerCoverImage.
            coverImage.setVisibility(INVISIBLE); // 暂时不显示封面
        }

        RequestOptions options = new RequestOptions()
                .frame(1000000) // 取1秒处的帧作为封面预览
                .centerCrop()
                .error(placeholderResId);
        
        // Loading through the application context ties the request to the app's lifecycle rather
        // than this view's.
        RequestManager manager = Glide.with(getContext().getApplicationContext());
        // This changes the defaults of the application-wide manager, so later loads through it
        // inherit these options.
        manager.setDefaultRequestOptions(options);
        manager.load(coverUrl)
            .listener(new RequestListener<Drawable>() {
                @Override
                public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (placeholderShimmer != null) {
                        placeholderShimmer.stopShimmer(); // 停止动画
                        placeholderShimmer.setVisibility(INVISIBLE); // 隐藏占位图
                    }

                    if (coverImage != null) {
                        // 设置ScaleType为MATRIX，以便应用我们自定义的变换
                        Matrix matrix = new Matrix();
                        coverImage.setScaleType(ImageView.ScaleType.MATRIX);
                        coverImage.setImageMatrix(matrix);
                        
                        // 确保图片居中显示
                        coverImage.post(() -> centerCoverImage());
                        
                        coverImage.setVisibility(VISIBLE); // 显示封面
                    }
                    // Returning false lets Glide go on with its normal failure handling, which
                    // puts the error drawable into coverImage.
                    return false;
                }

                @Override
                public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (placeholderShimmer != null) {
                        placeholderShimmer.stopShimmer(); // 停止动画
                        placeholderShimmer.setVisibility(INVISIBLE); // 隐藏占位图
                    }

                    if (coverImage != null) {
                        // 设置ScaleType为MATRIX，以便应用我们自定义的变换
                        Matrix matrix = new Matrix();
                        coverImage.setScaleType(ImageView.ScaleType.MATRIX);
                        coverImage.setImageMatrix(matrix);
                        
                        // 确保图片居中显示
                        coverImage.post(() -> centerCoverImage());
                        
                        coverImage.setVisibility(VISIBLE); // 显示封面
                    }
                    // Returning false lets Glide set the drawable on coverImage. Because centering
                    // is posted, it runs after that has happened.
                    return false;
                }
            })
            .into(coverImage);
    }

    /**
     * 将封面图片水平居中，图片比控件矮时也垂直居中
     */
    public final void centerCoverImage() {
        // Only translates the matrix, so the drawable keeps its intrinsic size. Example: a 300x200
        // view with a 400x150 drawable gives dx = (300-400)/2 = -50 and dy = (200-150)/2 = 25, so
        // the image is cropped equally left and right and centred vertically.
        if (coverImage != null) {
            Matrix matrix = new Matrix();
            
            // 获取图片的显示尺寸
            Drawable drawable = coverImage.getDrawable();
            if (drawable != null) {
                int viewWidth = coverImage.getWidth();
                int viewHeight = coverImage.getHeight();
                int drawableWidth = drawable.getIntrinsicWidth();
                int drawableHeight = drawable.getIntrinsicHeight();
                
                // A zero size can occur before layout has finished or while no real image is set.
                // In that case the reset matrix from loadCover stays in place.
                if (viewWidth == 0 || viewHeight == 0 || drawableWidth == 0 || drawableHeight == 0) {
                    return; // 尺寸无效，不进行处理
                }
                
                // 计算居中偏移
                float dx = ((float) viewWidth - drawableWidth) / 2.0f;
                // A drawable as tall as the view or taller gets dy 0, so it stays top-aligned and
                // any overflow is cut at the bottom.
                float dy = drawableHeight < viewHeight ? ((float) viewHeight - drawableHeight) / 2.0f : 0.0f;
                
                // 应用变换
                matrix.postTranslate(dx, dy);
                
                // 应用到ImageView
                coverImage.setImageMatrix(matrix);
            }
        }
    }

    
    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }


    @Override
    public final void changeUiToNormal() {
        super.changeUiToNormal();
        // Clears the seek state, so the playing and buffering states hide the controls again.
        seeking = false;
        Timber.d("SampleCoverVideo: changeUiToNormal - mCurrentState: %d", mCurrentState);
    }

    @Override
    public final void setViewShowState(View view, int visibility) {
        // 缩略图布局只响应设为可见，其他状态忽略
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }

        // 其他View仍使用父类方法处理
        super.setViewShowState(view, visibility);
    }


    @Override
    public final void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        Timber.d("SampleCoverVideo: changeUiToPauseShow - mCurrentState: %d", mCurrentState);
    }
    
    @Override
    public final void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");

        // 保持底部控制栏和开始按钮隐藏
        setViewShowState(mBottomContainer, View.INVISIBLE);
        // Both are routed through setViewShowState rather than set directly.
        setViewShowState(mStartButton, View.INVISIBLE);
    }

    @Override
    public final void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");

        // 播放实际开始后，确保底部控制栏保持隐藏
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
        // The thin progress bar is the only playback indicator made visible.
        setViewShowState(mBottomProgressBar, View.VISIBLE);

    }

    @Override
    public final void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");
        Timber.d("SampleCoverVideo: changeUiToPlayingShow - mCurrentState: %d", mCurrentState);

        // 确保在更改UI后，底部控制栏保持隐藏状态
        if (!seeking) {
            // While seeking is true, the controls keep whatever visibility the parent's change
            // gave them.
            setViewShowState(mBottomContainer, View.INVISIBLE);
            setViewShowState(mStartButton, View.INVISIBLE);
        }
    }

    @Override
    public final void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");

        // 确保在更改UI后，底部控制栏保持隐藏状态
        if (!seeking) {
            setViewShowState(mBottomContainer, View.INVISIBLE);
            setViewShowState(mStartButton, View.INVISIBLE);
        }
    }


    @Override
    public final void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Surface更新后隐藏缩略图容器
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == View.VISIBLE) {
            mThumbImageViewLayout.setVisibility(View.INVISIBLE);
        }
    }
    
    @Override
    public final void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // 非TextureView渲染时，Surface可用后隐藏缩略图容器
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == View.VISIBLE) {
                mThumbImageViewLayout.setVisibility(View.INVISIBLE);
            }
        }
    }
    
    @Override
    public final void clearFullscreenLayout() {
        // Nothing happens until the fullscreen animation has ended.
        if (!mFullAnimEnd) {
            return;
        }
        mIfCurrentIsFullscreen = false;
        int delay = 0;
        if (mOrientationUtils != null) {
            // The delay returned by backToProtVideo postpones backToNormal; it is forced to 0
            // below when the full animation is off.
            delay = mOrientationUtils.backToProtVideo();
            mOrientationUtils.setEnable(false);
            if (mOrientationUtils != null) {
                mOrientationUtils.releaseListener();
                mOrientationUtils = null;
            }
        }
        
        if (!mShowFullAnimation) {
            delay = 0;
        }
        
        ViewGroup vp = (CommonUtil.scanForActivity(getContext())).findViewById(android.R.id.content);
        final View oldF = vp.findViewById(getFullId());
        if (oldF != null) {
            // The view found under getFullId is cast to SampleCoverVideo, which throws
            // ClassCastException if it is another type.
            SampleCoverVideo gsyVideoPlayer = (SampleCoverVideo) oldF;
            gsyVideoPlayer.mIfCurrentIsFullscreen = false;
        }
        
        if (delay == 0) {
            backToNormal();
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    backToNormal();
                }
            }, delay);
        }
    }
    
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Set before super runs, so any UI change triggered during the call already sees seeking
        // as true.
        seeking = true;
        super.onStartTrackingTouch(seekBar);
    }

    public Surface getCurrentSurface() {
        // Exposes the parent's current mSurface field, which may be null when no surface is set.
        return mSurface;
    }

    @Override
    public final GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar)
    {
        //处理非全屏下的逻辑
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) super.showSmallVideo(size, actionBar, statusBar);
        sampleCoverVideo.mStartButton.setVisibility(GONE);
        // After this, code on the small-window copy that reads mStartButton sees null.
        sampleCoverVideo.mStartButton = null;
        return sampleCoverVideo;
    }
    
    /**
     * 全屏时将对应处理参数逻辑赋给全屏播放器
     */
    @Override
    public final GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) gsyBaseVideoPlayer;
        // 使用保存的封面URL重新加载封面
        if (coverUrl != null) {
            // The fullscreen player is a separate instance with no cover of its own, so the saved
            // URL and placeholder are loaded into it.
            sampleCoverVideo.loadCover(placeholderResId, coverUrl);
        }
        return gsyBaseVideoPlayer;
    }
    
    @Override
    public final void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        SampleCoverVideo sf = (SampleCoverVideo) from;
        SampleCoverVideo st = (SampleCoverVideo) to;
        // Apart from what super.cloneParams copies, only mShowFullAnimation is carried over. Cover
        // fields are not copied here, which is why startWindowFullscreen reloads the cover.
        st.mShowFullAnimation = sf.mShowFullAnimation;
    }
}
