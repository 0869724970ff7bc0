/*
 * Data-binding adapters for image loading with Coil, background images, keyboard and focus
 * behaviour, RecyclerView layout, click throttling and simple view properties. The empty annotated
 * class maps the android:activated attribute to setActivated. Several bindImageView overloads
 * share the uri attribute, and data binding picks one by the set of attributes present and their
 * types: blur, placeholder, bitmap or video frame. Adapters with requireAll = false get Java
 * defaults (null or 0) for missing attributes, so a 0 placeholder means none.
 */
package com.selretix.chanjing.ext.lib

import android.view.View
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.method.ScrollingMovementMethod
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.doOnPreDraw
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import coil3.Image
import coil3.ImageLoader
import coil3.asImage
import coil3.load
import coil3.request.Disposable
import coil3.request.ImageRequest
import coil3.request.placeholder
import coil3.request.transformations
import coil3.target.Target
import coil3.video.videoFrameMillis
import com.selretix.chanjing.ext.enableBounce
import com.selretix.chanjing.ext.throttleClickable
import com.commit451.coiltransformations.BlurTransformation
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.card.MaterialCardView
import org.koin.java.KoinJavaComponent


// view.isActivated = xxx
// 方便viewBinding.activated
@BindingMethods(BindingMethod(type = View::class, attribute = "android:activated", method = "setActivated"))
class BindingAdapter


/**
 * Applies only when uri, radius and sampling are all set, and blurs the loaded image with those
 * values.
 */
@BindingAdapter(requireAll = true, value = ["uri", "radius", "sampling"])
fun ImageView.bindImageView(uri: String?, radius: Float = 20f, sampling: Float = 2f): Disposable {
    return load(uri) {
        transformations(BlurTransformation(this@bindImageView.context, radius, sampling))
    }
}

@BindingAdapter("enableInternalScroll")
fun TextView.setInternalScroll(enable: Boolean) {
}

/**
 * Only true changes the field: it sets the search action and hides the keyboard through a
 * Koin-provided InputMethodManager when search is pressed, and false leaves earlier settings in
 * place.
 */
@BindingAdapter("imeSearchOptions")
fun EditText.imeSearchOptions(imeSearchOptions: Boolean) {
    if (imeSearchOptions) {
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val imm = KoinJavaComponent.get<InputMethodManager>(InputMethodManager::class.java)
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                return@setOnEditorActionListener true
            }
            // Other actions are not consumed, so the default handling runs.
            return@setOnEditorActionListener false
        }
    }
}

@BindingAdapter(requireAll = false, value = ["enableBounce", "bounceMaxTranslation"])
fun RecyclerView.setBounceEnabled(enabled: Boolean, maxTranslation: Float?) {
    // Only true calls enableBounce, and false does nothing.
    if (enabled) {
        enableBounce(true)
    }
}

@BindingAdapter("flexbox")
fun RecyclerView.setFlexboxLayoutManager(enable: Boolean) {
    // Items flow in rows that wrap and line up at the start, and false keeps the current layout
    // manager.
    if (enable) layoutManager =
        FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
}

@BindingAdapter(requireAll = false, value = ["backgroundUri", "backgroundPlaceholder"])
fun View.bindBackground(uri: String?, @DrawableRes placeholder: Int = 0) {
    // A null or empty uri sets the placeholder at once, or leaves the background as it is when no
    // placeholder is given.
    if (uri.isNullOrEmpty()) {
        if (placeholder != 0) background = context.getDrawable(placeholder)
        return
    }
    val request = ImageRequest.Builder(context)
        .data(uri)
        .apply { if (placeholder != 0) placeholder(placeholder) }
        .target(object : Target {
            // The placeholder is applied only when it is a Drawable.
            override fun onStart(placeholder: Image?) {
                @SuppressLint("UseCompatLoadingForDrawables")
                if (placeholder is Drawable) this@bindBackground.background =
                    placeholder
            }

            // On failure the placeholder resource takes priority over the error image.
            override fun onError(error: Image?) {
                if (placeholder != 0) {
                    this@bindBackground.background = context.getDrawable(placeholder)
                } else {
                    if (error is Drawable) this@bindBackground.background = error
                }
            }

            override fun onSuccess(result: Image) {
                if (result is Drawable) this@bindBackground.background = result
            }
        })
        .build()
    // A fresh loader is built for each background request
    ImageLoader.Builder(context).build().enqueue(request)
}

@BindingAdapter(requireAll = false, value = ["backgroundRes", "backgroundPlaceholder"])
fun View.bindBackgroundRes(@DrawableRes resId: Int?, @DrawableRes placeholder: Int = 0) {
    // A null or 0 resource falls back to the placeholder, or leaves the background as it is.
    if (resId == null || resId == 0) {
        if (placeholder != 0) background = context.getDrawable(placeholder)
        return
    }
    background = context.getDrawable(resId)
}

@BindingAdapter("textStyle")
fun TextView.textStyle(condition: Boolean) {
    setTypeface(null, if (condition) Typeface.BOLD else Typeface.NORMAL)
}

/**
 * Replaces the framework android:onClick so that every bound click goes through throttleClickable,
 * and a null listener clears the click handler.
 */
@BindingAdapter("android:onClick")
fun View.setDebouncedClick(click: View.OnClickListener?) {
    if (click == null) {
        setOnClickListener(null)
    } else {
        throttleClickable {
            click.onClick(this)
        }
    }
}

@BindingAdapter("tint")
fun ImageView.setImageTint(color: Int) {
    // setColorFilter with a color int tints with SRC_ATOP mode.
    setColorFilter(color)
}

@BindingAdapter("cardStrokeColor")
fun MaterialCardView.setCardStrokeColor(colorInt: Int) {
    setStrokeColor(ColorStateList.valueOf(colorInt))
}

@BindingAdapter("enable")
fun View.setEnable(isEnabled: Boolean) {
    this.isEnabled = isEnabled
}

@BindingAdapter("clipToOutline")
fun View.setClipToOutline(clip: Boolean) {
    clipToOutline = clip
}

// Limits the height so the field ends above the target view, or above the bottom of the root when no target is given
@BindingAdapter("limitHeightBelow")
fun EditText.setDynamicMaxHeight(targetId: Int?) {
    // Target ids are looked up in the binding's root, or in the window's root view when the field
    // is not in a binding.
    val root = DataBindingUtil.findBinding<ViewDataBinding>(this)?.root ?: rootView
    // Runs once before the next draw, when screen positions and heights are known.
    doOnPreDraw {
        val target: View? = if (targetId != null) root.findViewById(targetId) else null
        val selfLocation = IntArray(2)
        val targetLocation = IntArray(2)
        getLocationOnScreen(selfLocation)
        val top = selfLocation[1]
        val bottom: Int
        if (target != null) {
            target.getLocationOnScreen(targetLocation)
            bottom = targetLocation[1]
        } else {
            root.getLocationOnScreen(targetLocation)
            bottom = targetLocation[1] + root.height
        }
        val params = layoutParams as? ViewGroup.MarginLayoutParams
        // Example: field top 300, target top 1200 and bottom margin 20 give a max height of 880
        // px, and any result below 100 is raised to 100.
        val available = bottom - top - (params?.bottomMargin ?: 0)
        maxHeight = if (available < 100) 100 else available
        isVerticalScrollBarEnabled = true
        overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
        // A scrolling movement method lets the text scroll inside the capped height.
        if (movementMethod !is ScrollingMovementMethod) {
            movementMethod = ScrollingMovementMethod.getInstance()
        }
    }
}

@BindingAdapter(requireAll = false, value = ["uri", "placeholder"])
inline fun ImageView.bindImageView(uri: String?, @DrawableRes placeholder: Int = 0): Disposable {
    val data: Any? = if (uri != null && uri.startsWith("res://")) uri.removePrefix("res://").toIntOrNull() else uri
    return load(data) {
        if (placeholder != 0) {
            placeholder(placeholder)
            // The placeholder is used both while loading and on error.
            error { it.context.getDrawable(placeholder)?.asImage() }
        }
    }
}

@BindingAdapter(requireAll = false, value = ["uri", "placeholder"])
fun ImageView.bindImageView(@DrawableRes uri: Int?, @DrawableRes placeholder: Int = 0): Disposable {
    return load(uri) {
        if (placeholder != 0) {
            placeholder(placeholder)
            error { it.context.getDrawable(placeholder)?.asImage() }
        }
    }
}

@BindingAdapter(requireAll = false, value = ["uri", "bitmap", "placeholder"])
inline fun ImageView.bindImageView(uri: String?, bitmap: Bitmap?, @DrawableRes placeholder: Int = 0): Disposable {
    val data: Any? =
        if (bitmap == null && uri != null && uri.startsWith("res://")) uri.removePrefix("res://").toIntOrNull() else bitmap ?: uri
    return load(data) {
        if (placeholder != 0) {
            placeholder(placeholder)
            error { it.context.getDrawable(placeholder)?.asImage() }
        }
    }
}

@BindingAdapter(requireAll = true, value = ["uri", "progress", "placeholder"])
fun ImageView.bindImageView(uri: String?, progress: Long = 1000L, @DrawableRes placeholder: Int = 0): Disposable {
    return load(uri) {
        // Requires all three attributes and shows the video frame at progress milliseconds.
        videoFrameMillis(progress)
        if (placeholder != 0) {
            placeholder(placeholder)
            error { it.context.getDrawable(placeholder)?.asImage() }
        }
    }
}
