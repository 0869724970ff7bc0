// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (not served): a GSYVideoView with controls (start button,
// thumb layer, title, bottom bar with a seek bar and times, a thin bottom progress bar, a loading mark)
// taken from its getLayoutId() layout by id name (surface_container, thumb, start, title, layout_bottom,
// progress, current, total, bottom_progressbar, loading) or built when the layout has none, and able to
// show a copy of itself full-window or as a small window that continues the same playback.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.lang.reflect.Constructor;
import java.util.Locale;

public abstract class GSYBaseVideoPlayer extends GSYVideoView implements SeekBar.OnSeekBarChangeListener {
    private static final int FULLSCREEN_ID = View.generateViewId();
    private static final int SMALL_ID = View.generateViewId();
    private static final long PROGRESS_INTERVAL_MS = 300;

    protected View mStartButton;
    protected ViewGroup mThumbImageViewLayout;
    protected ViewGroup mBottomContainer;
    protected ProgressBar mBottomProgressBar;
    protected SeekBar mProgressBar;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected View mLoadingProgressBar;
    protected OrientationUtils mOrientationUtils;
    protected boolean mShowFullAnimation = true;
    protected boolean mFullAnimEnd = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mAutoFullWithSize;
    protected boolean mTouchingProgressBar;
    /** The player this full-window or small-window copy was made from. */
    protected GSYBaseVideoPlayer mSourcePlayer;
    private Handler progressHandler;
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                progressHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The layout of the player's controls; 0 builds the default controls. */
    public abstract int getLayoutId();

    @Override
    protected void init(Context context) {
        progressHandler = new Handler(Looper.getMainLooper());
        int layout = getLayoutId();
        if (layout != 0) {
            LayoutInflater.from(context).inflate(layout, this);
        }
        mTextureViewContainer = find("surface_container", ViewGroup.class);
        mThumbImageViewLayout = find("thumb", ViewGroup.class);
        mStartButton = find("start", View.class);
        mTitleTextView = find("title", TextView.class);
        mBottomContainer = find("layout_bottom", ViewGroup.class);
        mProgressBar = find("progress", SeekBar.class);
        mCurrentTimeTextView = find("current", TextView.class);
        mTotalTimeTextView = find("total", TextView.class);
        mBottomProgressBar = find("bottom_progressbar", ProgressBar.class);
        mLoadingProgressBar = find("loading", View.class);
        buildMissingViews(context);
        mProgressBar.setOnSeekBarChangeListener(this);
        mStartButton.setOnClickListener(v -> clickStartIcon());
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** The layout's view with this id name when it is of the expected type, else null. */
    private <T extends View> T find(String idName, Class<T> type) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View view = id != 0 ? findViewById(id) : null;
        return type.isInstance(view) ? type.cast(view) : null;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void buildMissingViews(Context context) {
        if (mTextureViewContainer == null) {
            mTextureViewContainer = new FrameLayout(context);
            addView(mTextureViewContainer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mThumbImageViewLayout == null) {
            mThumbImageViewLayout = new RelativeLayout(context);
            addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mTitleTextView == null) {
            mTitleTextView = new TextView(context);
            mTitleTextView.setTextColor(Color.WHITE);
            mTitleTextView.setPadding(dp(12), dp(8), dp(12), dp(8));
            addView(mTitleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        if (mBottomContainer == null) {
            LinearLayout bottom = new LinearLayout(context);
            bottom.setOrientation(LinearLayout.HORIZONTAL);
            bottom.setGravity(Gravity.CENTER_VERTICAL);
            bottom.setBackgroundColor(0x66000000);
            bottom.setPadding(dp(8), 0, dp(8), 0);
            addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40), Gravity.BOTTOM));
            mBottomContainer = bottom;
        }
        if (mCurrentTimeTextView == null) {
            mCurrentTimeTextView = timeText(context);
            mBottomContainer.addView(mCurrentTimeTextView);
        }
        if (mProgressBar == null) {
            mProgressBar = new SeekBar(context);
            mProgressBar.setMax(100);
            mBottomContainer.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (mTotalTimeTextView == null) {
            mTotalTimeTextView = timeText(context);
            mBottomContainer.addView(mTotalTimeTextView);
        }
        if (mBottomProgressBar == null) {
            mBottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            mBottomProgressBar.setMax(100);
            addView(mBottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(2), Gravity.BOTTOM));
        }
        if (mLoadingProgressBar == null) {
            mLoadingProgressBar = new ProgressBar(context);
            addView(mLoadingProgressBar, new LayoutParams(dp(36), dp(36), Gravity.CENTER));
        }
        if (mStartButton == null) {
            ImageView start = new ImageView(context);
            start.setImageResource(android.R.drawable.ic_media_play);
            addView(start, new LayoutParams(dp(56), dp(56), Gravity.CENTER));
            mStartButton = start;
        }
    }

    private TextView timeText(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        text.setText(formatTime(0));
        return text;
    }

    /**
     * Always minutes and seconds in this stub, so the minutes run past 59 (3,725,000 ms gives 3725
     * s, shown as "62:05"); the library's time formatting adds an hours field once the time
     * reaches an hour.
     */
    private static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public View getStartButton() {
        return mStartButton;
    }

    /** The player on screen: the full-window or small-window copy when one is shown, else this one. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        GSYBaseVideoPlayer full = windowPlayer(FULLSCREEN_ID);
        if (full != null) {
            return full;
        }
        GSYBaseVideoPlayer small = windowPlayer(SMALL_ID);
        return small != null ? small : this;
    }

    private GSYBaseVideoPlayer windowPlayer(int id) {
        ViewGroup content = contentView();
        View view = content != null ? content.findViewById(id) : null;
        return view instanceof GSYBaseVideoPlayer ? (GSYBaseVideoPlayer) view : null;
    }

    private ViewGroup contentView() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        return activity != null ? (ViewGroup) activity.findViewById(android.R.id.content) : null;
    }

    public int getFullId() {
        return FULLSCREEN_ID;
    }

    public int getSmallId() {
        return SMALL_ID;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    /** The full-window lock button (the stand-in's controls have none). */
    public void setNeedLockFull(boolean needLockFull) {
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    /** A still of the paused frame over the surface (the stand-in keeps the paused frame on the surface). */
    public void setShowPauseCover(boolean showPauseCover) {
    }

    /** Swipe gestures for seek, volume and brightness (the stand-in has none; taps toggle the controls). */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    /** Start button: plays, pauses or resumes as the state says. */
    protected void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                startPlayLogic();
                break;
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // init() runs inside the superclass constructor, before progressTask is assigned
        if (progressHandler != null && progressTask != null) {
            progressHandler.removeCallbacks(progressTask);
            if (state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PLAYING_BUFFERING_START) {
                progressHandler.post(progressTask);
            } else if (state == CURRENT_STATE_NORMAL) {
                resetProgress();
            }
        }
    }

    private void resetProgress() {
        mProgressBar.setProgress(0);
        mBottomProgressBar.setProgress(0);
        mCurrentTimeTextView.setText(formatTime(0));
        mTotalTimeTextView.setText(formatTime(0));
    }

    private void updateProgress() {
        if (!isCurrentMediaListener()) {
            return;
        }
        GSYVideoManager manager = GSYVideoManager.instance();
        long duration = manager.getDuration();
        long position = manager.getCurrentPosition();
        int percent = duration > 0 ? (int) (position * 100 / duration) : 0;
        if (!mTouchingProgressBar) {
            mProgressBar.setProgress(percent);
        }
        mBottomProgressBar.setProgress(percent);
        mCurrentTimeTextView.setText(formatTime(position));
        mTotalTimeTextView.setText(formatTime(duration));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        if (isCurrentMediaListener()) {
            GSYVideoManager manager = GSYVideoManager.instance();
            manager.seekTo(manager.getDuration() * seekBar.getProgress() / 100);
        }
    }

    /** Copies what the copy needs to continue this player's video. */
    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mLooping = from.mLooping;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mVideoWidth = from.mVideoWidth;
        to.mVideoHeight = from.mVideoHeight;
        to.mTitleTextView.setText(from.mTitleTextView.getText());
        to.setStateAndUi(from.mCurrentState);
    }

    private GSYBaseVideoPlayer newCopy(Context context, boolean fullscreen) {
        try {
            Constructor<? extends GSYBaseVideoPlayer> constructor = getClass().getConstructor(Context.class, Boolean.class);
            return constructor.newInstance(context, fullscreen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context, Boolean) constructor", e);
        }
    }

    /** Moves the playback into a copy of this player that covers the window, and returns the copy. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View old = content.findViewById(getFullId());
        if (old != null) {
            content.removeView(old);
        }
        // This stub ignores actionBar and statusBar and always hides every system bar; the library
        // hides the action bar and the status bar only as those two flags ask.
        setBars(activity, false);
        GSYBaseVideoPlayer full = newCopy(activity, true);
        full.setId(getFullId());
        full.setBackgroundColor(Color.BLACK);
        full.mSourcePlayer = this;
        // The copy is added at once with no enter transition, whatever mShowFullAnimation says; in
        // this stub that flag only decides whether leaving waits for the rotation delay, while the
        // library animates the change to full window when it is set.
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cloneParams(this, full);
        mIfCurrentIsFullscreen = true;
        full.mIfCurrentIsFullscreen = true;
        mOrientationUtils = new OrientationUtils(activity, full);
        mOrientationUtils.setEnable(mRotateViewAuto);
        if (mLockLand || !mAutoFullWithSize || mVideoWidth > mVideoHeight) {
            mOrientationUtils.resolveByClick();
        }
        moveMediaTo(full);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        }
        return full;
    }

    /** Leaves the full window, turning the screen back first. */
    protected void clearFullscreenLayout() {
        if (!mFullAnimEnd) {
            return;
        }
        mIfCurrentIsFullscreen = false;
        int delay = 0;
        if (mOrientationUtils != null) {
            delay = mOrientationUtils.backToProtVideo();
            mOrientationUtils.setEnable(false);
            mOrientationUtils.releaseListener();
            mOrientationUtils = null;
        }
        if (!mShowFullAnimation) {
            delay = 0;
        }
        if (delay == 0) {
            backToNormal();
        } else {
            postDelayed(this::backToNormal, delay);
        }
    }

    /** Removes the full-window copy and plays on in this player. */
    protected void backToNormal() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        ViewGroup content = activity != null ? (ViewGroup) activity.findViewById(android.R.id.content) : null;
        View full = content != null ? content.findViewById(getFullId()) : null;
        int state = mCurrentState;
        if (full instanceof GSYBaseVideoPlayer) {
            state = ((GSYBaseVideoPlayer) full).mCurrentState;
            content.removeView(full);
        }
        if (activity != null) {
            setBars(activity, true);
        }
        mIfCurrentIsFullscreen = false;
        mFullAnimEnd = true;
        setStateAndUi(state);
        moveMediaTo(this);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    /** Moves the playback into a small copy of this player at the window's bottom end, and returns it. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        ViewGroup content = contentView();
        View old = content.findViewById(getSmallId());
        if (old != null) {
            content.removeView(old);
        }
        GSYBaseVideoPlayer small = newCopy(getContext(), false);
        small.setId(getSmallId());
        small.mSourcePlayer = this;
        // This stub ignores actionBar and statusBar and places the small window by gravity at the
        // bottom end; the library uses those flags to move the window clear of the bars by their
        // heights, and lets the user drag it.
        content.addView(small, new LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
        cloneParams(this, small);
        moveMediaTo(small);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterSmallWidget(mUrl, mTitle, small);
        }
        return small;
    }

    /** Removes the small window and plays on in this player. */
    public void hideSmallVideo() {
        ViewGroup content = contentView();
        View small = content != null ? content.findViewById(getSmallId()) : null;
        if (small instanceof GSYBaseVideoPlayer) {
            setStateAndUi(((GSYBaseVideoPlayer) small).mCurrentState);
            content.removeView(small);
        }
        moveMediaTo(this);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitSmallWidget(mUrl, mTitle, this);
        }
    }

    /** Lets [target] show the shared player's picture and hear its events. */
    private void moveMediaTo(GSYBaseVideoPlayer target) {
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() == this || manager.listener() == mSourcePlayer || manager.listener() instanceof GSYBaseVideoPlayer
                && ((GSYBaseVideoPlayer) manager.listener()).mSourcePlayer == this) {
            manager.setListener(target);
            target.addTextureView();
        }
    }

    private static void setBars(Activity activity, boolean show) {
        Window window = activity.getWindow();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        if (show) {
            controller.show(WindowInsetsCompat.Type.systemBars());
        } else {
            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }

    /** A tap on the player: shows or hides the controls. */
    protected void onClickUiToggle(android.view.MotionEvent e) {
        if (mBottomContainer.getVisibility() == VISIBLE) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mBottomProgressBar, VISIBLE);
        } else if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            setViewShowState(mBottomContainer, VISIBLE);
            setViewShowState(mBottomProgressBar, INVISIBLE);
        }
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (progressTask != null) {
            progressHandler.removeCallbacks(progressTask);
        }
    }
}
