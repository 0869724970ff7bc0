/*
 * Builds a draggable floating panel that shows event log entries and is added to or removed from
 * an activity's decor view. The owner pushes data in through setEventList and setEventTypeOptions,
 * and gets user actions back through the listener setters, the event-type callback and the
 * category text callback. The panel keeps no log data of its own beyond the adapter's copy. The
 * drag strip moves the whole root view, and list scrolling only happens once the view is attached
 * and the list is non-empty.
 */
package com.lannoza.reporter

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.PopupMenu
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

internal class EventLogFloatWindowView(context: Context) {
  private val appContext = context.applicationContext
  /**
   * Inflated without a parent, so the root's XML layout attributes are not applied; addToActivity
   * sets the size instead.
   */
  private val rootView = LayoutInflater.from(appContext)
      .inflate(R.layout.view_event_log_float_window, null)
  private val clearButton: TextView = rootView.findViewById<TextView>(R.id.clear)!!
  private val closeButton: TextView = rootView.findViewById<TextView>(R.id.close)!!
  private val eventTypeSelector: TextView = rootView.findViewById<TextView>(R.id.event_type_selector)!!
  private val categoryFilterInput: EditText = rootView.findViewById<EditText>(R.id.category_filter)!!
  private val recyclerView: RecyclerView = rootView.findViewById<RecyclerView>(R.id.recycler)!!
  private val dragView: FrameLayout = rootView.findViewById<FrameLayout>(R.id.drag)!!
  private val adapter = EventLogItemAdapter()
  /**
   * A label's index in this list is also its menu item id, which is how a clicked item is mapped
   * back to its label.
   */
  private var eventTypeOptions: List<String> = emptyList()
  private var selectedEventType: String = ""
  private var onEventTypeSelected: (String) -> Unit = {}

  init {
    recyclerView.adapter = adapter
    dragView.setOnTouchListener(FloatWindowMoveListener(rootView))
    eventTypeSelector.setOnClickListener { showEventTypeMenu() }
    // Only the search action is handled here: it drops focus and hides the keyboard. Other actions
    // return false so the default handling still runs.
    categoryFilterInput.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        categoryFilterInput.clearFocus()
        val inputMethodManager =
            appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(categoryFilterInput.windowToken, 0)
        true
      } else {
        false
      }
    }
    // scheduleScrollToBottom does nothing while detached, so this catches entries that were set
    // before the panel was shown.
    rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        scheduleScrollToBottom()
      }

      override fun onViewDetachedFromWindow(v: View) = Unit
    })
  }

  val view: View
    get() = rootView

  /**
   * This checks for a parent rather than window attachment, so it becomes true right after
   * addView.
   */
  val isAttachToWindow: Boolean
    get() = rootView.parent != null

  /**
   * Sizes are converted from dp; at a density of 2.625, the 200 by 280 dp window becomes 525 by
   * 735 px. The method returns silently if the decor view is not a ViewGroup.
   */
  fun addToActivity(activity: Activity) {
    val containerView = activity.window.decorView as? ViewGroup ?: return
    rootView.layoutParams = FrameLayout.LayoutParams(
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            WINDOW_WIDTH_DP,
            appContext.resources.displayMetrics
        ).toInt(),
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            WINDOW_HEIGHT_DP,
            appContext.resources.displayMetrics
        ).toInt()
    )
    containerView.addView(rootView)
  }

  fun removeFromActivity(activity: Activity) {
    val containerView = activity.window.decorView as? ViewGroup ?: return
    containerView.removeView(rootView)
  }

  private fun showEventTypeMenu() {
    val popupMenu = PopupMenu(eventTypeSelector.context, eventTypeSelector)
    eventTypeOptions.forEachIndexed { index, label ->
      popupMenu.menu.add(EVENT_TYPE_GROUP_ID, index, index, label).apply {
        isCheckable = true
        isChecked = label == selectedEventType
      }
    }
    // Exclusive checking keeps at most one item checked, which gives the menu radio-button
    // behaviour.
    popupMenu.menu.setGroupCheckable(EVENT_TYPE_GROUP_ID, true, true)
    popupMenu.setOnMenuItemClickListener { menuItem ->
      val eventType = eventTypeOptions.getOrNull(menuItem.itemId) ?: return@setOnMenuItemClickListener false
      menuItem.isChecked = true
      // Picking the type that is already selected does not call the callback again.
      if (eventType != selectedEventType) {
        selectedEventType = eventType
        eventTypeSelector.text = eventType
        onEventTypeSelected(eventType)
      }
      true
    }
    popupMenu.show()
  }

  fun setCategoryFilterEnabled(enabled: Boolean) {
    // The keyboard is hidden before disabling, so it does not stay open for a field that no longer
    // accepts input.
    if (!enabled) {
      categoryFilterInput.clearFocus()
      val inputMethodManager =
          appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      inputMethodManager.hideSoftInputFromWindow(categoryFilterInput.windowToken, 0)
    }
    categoryFilterInput.isEnabled = enabled
    categoryFilterInput.alpha = if (enabled) ENABLED_ALPHA else DISABLED_ALPHA
  }

  fun setEventTypeOptions(
      options: List<String>,
      selectedEventType: String,
      onEventTypeSelected: (String) -> Unit
  ) {
    // Throws IllegalArgumentException if options is empty, has duplicates, or lacks
    // selectedEventType. Duplicates would break the label-based checked state and the change test.
    require(options.isNotEmpty() && options.distinct().size == options.size)
    require(options.contains(selectedEventType))
    eventTypeOptions = options.toList()
    this.selectedEventType = selectedEventType
    eventTypeSelector.text = selectedEventType
    this.onEventTypeSelected = onEventTypeSelected
  }

  /**
   * Replaces the whole list, then scrolls to the newest entry.
   */
  internal fun setEventList(entries: List<EventLogEntry>) {
    adapter.updateList(entries)
    scheduleScrollToBottom()
  }

  fun setOnCategoryFilterChangedListener(listener: (String) -> Unit) {
    // Each call adds another watcher and earlier ones stay, so every registered listener gets the
    // full text after each edit. A null value arrives as an empty string.
    categoryFilterInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

      override fun afterTextChanged(s: Editable?) {
        listener(s?.toString().orEmpty())
      }
    })
  }

  fun setOnClearClickListener(listener: View.OnClickListener) {
    clearButton.setOnClickListener(listener)
  }

  fun setOnCloseClickListener(listener: View.OnClickListener) {
    // The keyboard is hidden before the caller's listener runs.
    closeButton.setOnClickListener {
      categoryFilterInput.clearFocus()
      val inputMethodManager =
          appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      inputMethodManager.hideSoftInputFromWindow(categoryFilterInput.windowToken, 0)
      listener.onClick(it)
    }
  }

  private fun scheduleScrollToBottom() {
    // The checks run both now and inside the posted block, because the view may detach or the list
    // may empty before the post runs.
    if (!rootView.isAttachedToWindow || adapter.itemCount == 0) {
      return
    }
    recyclerView.post {
      if (rootView.isAttachedToWindow && adapter.itemCount > 0) {
        // With 12 items this scrolls to index 11, the last row.
        recyclerView.scrollToPosition(adapter.itemCount - 1)
      }
    }
  }

  /**
   * Moves windowView by the finger's travel on the touched drag handle.
   */
  private class FloatWindowMoveListener(
      private val windowView: View
  ) : View.OnTouchListener {
    private var downRawX = 0f
    private var downRawY = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
      when (event.action) {
        MotionEvent.ACTION_DOWN -> {
          downRawX = event.rawX
          downRawY = event.rawY
        }

        MotionEvent.ACTION_MOVE -> {
          // Deltas are measured from the previous event, because the down coordinates are reset
          // after each move.
          val deltaX = event.rawX - downRawX
          val deltaY = event.rawY - downRawY
          var targetX = windowView.x + deltaX
          var targetY = windowView.y + deltaY
          // With a 1080 px wide container and a 525 px window, targetX is clamped to 0..555. If
          // the window is wider than the container, the upper bound is 0.
          val containerView = windowView.parent as? View
          if (containerView != null) {
            // Keep the window inside its parent's bounds
            targetX = targetX.coerceIn(
                0f,
                (containerView.width - windowView.width).coerceAtLeast(0).toFloat()
            )
            targetY = targetY.coerceIn(
                0f,
                (containerView.height - windowView.height).coerceAtLeast(0).toFloat()
            )
          }
          windowView.x = targetX
          windowView.y = targetY
          downRawX = event.rawX
          downRawY = event.rawY
        }
      }
      // Consuming every event keeps the move events coming after ACTION_DOWN.
      return true
    }
  }

  private class EventLogItemAdapter : RecyclerView.Adapter<EventLogItemAdapter.Holder>() {
    private var items: List<EventLogEntry> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
      val view = LayoutInflater.from(parent.context)
          .inflate(R.layout.item_view_event_log, parent, false)
      return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
      // Rows are numbered from 1, by position in the current list.
      holder.text.text = "${position + 1}. ${items[position].displayText}"
    }

    override fun getItemCount(): Int = items.size

    fun updateList(entries: List<EventLogEntry>) {
      // The list is copied, then every row is rebound.
      items = entries.toList()
      notifyDataSetChanged()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
      val text: TextView = itemView.findViewById<TextView>(R.id.text_view)!!
    }
  }

  private companion object {
    const val EVENT_TYPE_GROUP_ID = 1
    const val WINDOW_WIDTH_DP = 200f
    const val WINDOW_HEIGHT_DP = 280f
    const val ENABLED_ALPHA = 1f
    const val DISABLED_ALPHA = 0.35f
  }
}
