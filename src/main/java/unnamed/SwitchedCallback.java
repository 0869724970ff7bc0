/*
 * Implements many single-method callback interfaces on one object with two untyped slots, first
 * and second, whose meaning depends on the method called and on type. onActivityResult copies a
 * picked content Uri into app-private storage and hands its path to a Function2. onImageAvailable
 * re-fires an image event on an inner listener with a fixed reader as its source. apply checks an
 * FFmpeg session's outcome and output file, then reports success or failure with a message to a
 * Function2, and the remaining methods throw UnsupportedOperationException. Callers must store in
 * first and second the types each path casts to, or a ClassCastException results.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.util.Log;
import android.util.Range;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraX;
import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.imagecapture.NoMetadataImageReader;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.ImageProcessorRequest;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.core.processing.util.GLUtils;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.TextRangeLayoutMeasureResult;
import androidx.compose.foundation.text.TextRangeLayoutMeasureScope;
import androidx.compose.foundation.text.TextRangeScopeMeasurePolicy;
import androidx.compose.runtime.composer.RememberManager;
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor;
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditorKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModelLazy;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.selretix.component.dh.utils.MediaPickerUtil;
import com.selretix.component.dh.utils.ffmpeg.FfmpegKitMergeUtil;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.properties.PropertyDelegateProvider;
import kotlin.text.StringsKt;

import timber.log.Timber;

/**
 * Shared callback whose behaviour is selected by {@link #type}.
 */
public final class SwitchedCallback implements CallbackToFutureAdapter.Resolver, Config.OptionMatcher, ListenerSet.Event, ListenerSet.IterationFinishedEvent, SurfaceRequest.TransformationInfoListener, ActivityResultCallback<Uri>, FFmpegSessionCompleteCallback, Consumer, ImageReaderProxy.OnImageAvailableListener, PropertyDelegateProvider, SlotTableEditor.VisitSlotsInRememberOrderCallback, FragmentResultListener, TextRangeScopeMeasurePolicy, SynchronizationGuard.CriticalSection {

    /**
     * Read only by onActivityResult and onImageAvailable; apply and the throwing methods ignore
     * it.
     */
    public final int type;
    /**
     * Cast per path: the host AppCompatActivity for picking, a wrapping reader for image events,
     * or the output path String for FFmpeg.
     */
    public final Object first;
    /**
     * Cast to a Function2 callback for picking and FFmpeg, or to the inner image listener for
     * image events.
     */
    public final Object second;

    public SwitchedCallback(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onActivityResult(Uri result) {
        switch (this.type) {
            case 15:
                // No file defines handlePermissionResult; nothing builds this callback with type 15.
                throw new UnsupportedOperationException("type 15: not dispatched by the app");
            default:
                // The activity supplies the content resolver and the files directory, and onCopied
                // receives the copy's path and the original Uri.
                final AppCompatActivity appCompatActivity = (AppCompatActivity) this.first;
                Function2 onCopied = (Function2) this.second;
                Uri uri = result;
                if (uri == null) {
                    // A null result means the pick was cancelled, so nothing is copied, called
                    // back or shown.
                    return;
                }
                MediaPickerUtil.INSTANCE.getClass();
                // Take the extension from the display name, else from the MIME type, else "mp4"
                String extension = null;
                try (Cursor cursor = appCompatActivity.getContentResolver()
                        .query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                    // An empty or null cursor leaves extension null, so the MIME fallback below
                    // runs.
                    if (cursor != null && cursor.moveToFirst()) {
                        String displayName = cursor.getString(0);
                        // substringAfterLast returns the "" default when there is no dot, so
                        // "clip.MOV" gives "MOV" and "clip" gives "".
                        String suffix = displayName != null ? StringsKt.substringAfterLast(displayName, '.', "") : null;
                        // Blank suffixes are rejected and the rest lowercased with the root
                        // locale, so "clip.MOV" yields "mov" on any device language.
                        if (suffix != null && !StringsKt.isBlank(suffix) && !suffix.equals(displayName)) {
                            extension = suffix.toLowerCase(Locale.ROOT);
                        }
                    }
                } catch (Exception e) {
                    // A failing query is only logged and falls through to the MIME fallback; the
                    // pick still proceeds.
                    extension = null;
                    Log.w("MediaPickerUtil", "无法从 DISPLAY_NAME 获取扩展名", e);
                }
                if (extension == null) {
                    String mimeType = appCompatActivity.getContentResolver().getType(uri);
                    // The extension is assigned inside the condition, so a usable mapping such as
                    // "video/mp4" to "mp4" is kept, while a missing type or unknown mapping ends
                    // at "mp4".
                    if (mimeType == null
                            || (extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)) == null
                            || StringsKt.isBlank(extension)) {
                        extension = "mp4";
                    }
                }
                // Masking with 0xffffffffL makes the signed hash non-negative so the hex name has
                // no minus sign; a hash of -1 becomes "ffffffff". The same Uri always maps to the
                // same name, so picking it again overwrites the earlier copy.
                long hash = uri.toString().hashCode() & 0xffffffffL;
                File target = new File(appCompatActivity.getFilesDir(), "picked_" + Long.toString(hash, 16) + "." + extension);
                // Copy the picked content into internal storage
                File copiedFile = null;
                try {
                    InputStream input = appCompatActivity.getContentResolver().openInputStream(uri);
                    // openInputStream can return null; that case is logged and ends in the toast
                    // below.
                    if (input == null) {
                        Log.e("MediaPickerUtil", "无法打开 Uri 输入流: " + uri);
                    } else {
                        // try-with-resources closes both streams even if the copy throws; 8192 is
                        // the buffer size in bytes.
                        try (InputStream source = input; FileOutputStream output = new FileOutputStream(target)) {
                            ByteStreamsKt.copyTo(source, output, 8192);
                        }
                        // A zero-length copy counts as a failure and its empty file is removed.
                        if (target.exists() && target.length() > 0L) {
                            copiedFile = target;
                        } else if (target.exists()) {
                            target.delete();
                        }
                    }
                } catch (Exception e) {
                    // Any error during opening or copying deletes the partial file so no truncated
                    // copy is left behind.
                    Log.e("MediaPickerUtil", "copyUriToInternalStorage 失败", e);
                    if (target.exists()) {
                        target.delete();
                    }
                }
                if (copiedFile != null) {
                    // The callback runs only for a copy that exists and is non-empty.
                    onCopied.invoke(copiedFile.getPath(), uri);
                    return;
                } else {
                    // Every failure, whether no stream, an empty copy or an exception, shows one
                    // short toast instead of calling back.
                    Toast.makeText(appCompatActivity, "无法读取所选文件", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }

    @Override
    public void accept(Object obj) {
        throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
    }

    @Override
    public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        switch (this.type) {
            // Type 21 forwards with a NoMetadataImageReader as the source and any other type with
            // a SafeCloseImageReaderProxy. In both cases the inner listener receives the stored
            // wrapper rather than the reader that fired.
            case 21:
                NoMetadataImageReader noMetadataImageReader = (NoMetadataImageReader) this.first;
                ((ImageReaderProxy.OnImageAvailableListener) this.second).onImageAvailable(noMetadataImageReader);
                break;
            default:
                SafeCloseImageReaderProxy safeCloseImageReaderProxy = (SafeCloseImageReaderProxy) this.first;
                ((ImageReaderProxy.OnImageAvailableListener) this.second).onImageAvailable(safeCloseImageReaderProxy);
                break;
        }
    }

    @Override
    public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        // SpeechSynthesisActivity takes its audio dialog result in its own listener; nothing builds
        // this callback for it.
        throw new UnsupportedOperationException("fragment result: not dispatched by the app");
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
    }

    @Override
    public Object execute() {
        throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
    }

    @Override
    public Object provideDelegate(Object thisRef, kotlin.reflect.KProperty property) {
        throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
    }

    @Override
    public boolean onOptionMatched(Config.Option option) {
        throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
    }

    @Override
    public void invoke(Object obj) {
        throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
    }

    @Override
    public void apply(FFmpegSession session) {
        // first is the path the FFmpeg command wrote to; second receives a success flag and a
        // message.
        final String outputPath = (String) this.first;
        Function2 onResult = (Function2) this.second;
        FfmpegKitMergeUtil ffmpegKitMergeUtil = FfmpegKitMergeUtil.INSTANCE;
        ReturnCode returnCode = session.getReturnCode();
        String output = session.getOutput();
        String failStackTrace = session.getFailStackTrace();
        Timber.Forest forest = Timber.Forest;
        // Timber's tag applies only to the next log call, so it is set again before each one.
        forest.tag("FFmpeg");
        forest.d("FFmpeg 输出: " + output);
        // When present, the fail stack trace is logged here and reused as the failure reason at
        // the end.
        if (failStackTrace != null) {
            forest.tag("FFmpeg");
            forest.e("FFmpeg 错误: ".concat(failStackTrace));
        }
        // A success code alone is not enough: the file must also exist and be non-empty, and its
        // metadata must be readable.
        if (ReturnCode.isSuccess(returnCode)) {
            File file = new File(outputPath);
            // A missing file and an empty file produce the same false result and message.
            if (!file.exists()) {
                onResult.invoke(Boolean.FALSE, "输出文件无效: ".concat(outputPath));
                return;
            }
            if (file.length() <= 0) {
                onResult.invoke(Boolean.FALSE, "输出文件无效: ".concat(outputPath));
                return;
            }
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(outputPath);
                // Keys 9, 18 and 19 give the duration in milliseconds, the width and the height;
                // any of them may come back null and is then printed as "null".
                String duration = mediaMetadataRetriever.extractMetadata(9);
                String width = mediaMetadataRetriever.extractMetadata(18);
                String height = mediaMetadataRetriever.extractMetadata(19);
                mediaMetadataRetriever.extractMetadata(25);
                Timber.Forest forest2 = Timber.Forest;
                forest2.tag("FFmpeg");
                // Size in MB is bytes divided by 1024 as a long, then by 1024.0f; for example,
                // 3,670,016 bytes gives 3584, then 3.5.
                forest2.d(StringsKt.trimIndent("\n                        帧率压缩成功:\n                        - 输出文件: " + outputPath + "\n                        - 文件大小: " + (file.length() / 1024L / 1024.0f) + "MB\n                        - 时长: " + duration + "ms\n                        - 分辨率: " + width + "x" + height + "\n                        - 帧率: 25\n                    "));
                // True is reported only after the file opened as media and its metadata was read.
                onResult.invoke(Boolean.TRUE, "帧率压缩成功: ".concat(outputPath));
                return;
            } catch (Exception e) {
                Timber.Forest forest3 = Timber.Forest;
                forest3.tag("FFmpeg");
                forest3.e("获取输出文件信息失败: " + e.getMessage());
                onResult.invoke(Boolean.FALSE, "获取输出文件信息失败: " + e.getMessage());
                return;
            } finally {
                try {
                    mediaMetadataRetriever.release();
                } catch (IOException ignored) {
                    // Releasing a retriever that failed to open can throw; nothing is left to free.
                }
            }
        }
        // Reached whenever the return code is not success, cancellation included; without a stack
        // trace a fixed generic reason is used.
        String reason = failStackTrace != null ? failStackTrace : "未知错误";
        forest.tag("FFmpeg");
        forest.e("帧率压缩失败: ".concat(reason));
        // Each path through apply invokes onResult once and then returns.
        onResult.invoke(Boolean.FALSE, "帧率压缩失败: ".concat(reason));
    }

    @Override
    public TextRangeLayoutMeasureResult measure(TextRangeLayoutMeasureScope textRangeLayoutMeasureScope) {
        throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
    }

    @Override
    public boolean visit(int i, int j, Object obj) {
        throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
    }

    @Override
    public void invoke(Object obj, FlagSet flagSet) {
        throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
    }
}
