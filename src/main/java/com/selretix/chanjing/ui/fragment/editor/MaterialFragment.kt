/*
 * Builds the editor's material panel: a row of preset shape previews, a row of category chips, and
 * a four-column thumbnail grid inside a pull-to-refresh layout. onViewCreated gets a
 * MaterialViewModel whose factory receives the hosting VideoEditorActivity, then routes taps on
 * shapes, chips, thumbnails, refresh and load-more into viewModel calls. It then collects uiState
 * and rebuilds the chips, grid contents, shape-row visibility and empty view from each emission.
 * The fragment keeps no list state of its own, and the binding is usable only between onCreateView
 * and onDestroyView.
 */
package com.selretix.chanjing.ui.fragment.editor

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.databinding.PanelEditorMaterialBinding
import com.selretix.chanjing.entity.editor.EditorMaterialModel
import com.selretix.chanjing.repo.editor.EditorRepository
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity
import com.selretix.chanjing.ui.vm.editor.MaterialViewModel
import com.selretix.chanjing.ui.widget.editor.ShapePreviewView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MaterialFragment : Fragment() {

    private var _binding: PanelEditorMaterialBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding; the state collector runs in
     * viewLifecycleOwner's scope, so it stops before that happens.
     */
    private val binding get() = _binding!!

    /**
     * Public lateinit assigned in onViewCreated, so reading it before the view exists throws.
     */
    lateinit var viewModel: MaterialViewModel
    private lateinit var adapter: MaterialAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PanelEditorMaterialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LogPrinter.logMessage("MaterialFragment.onViewCreated")

        // The cast throws ClassCastException under any other activity; the activity goes to the
        // ViewModel factory and backs the confirm button.
        val activity = requireActivity() as VideoEditorActivity
        viewModel = ViewModelProvider(
            this,
            MaterialViewModel.Factory(EditorRepository(), activity)
        )[MaterialViewModel::class.java]

        // Initialize built-in preset shape row
        val ctx = requireContext()
        // Converts dp to pixels, so on a density-3 screen each preview is 120 px square with a 36
        // px end margin.
        val maskSize = (40 * resources.displayMetrics.density).toInt()
        val maskMargin = (12 * resources.displayMetrics.density).toInt()
        // Clears any children already in the row so it holds exactly one preview per entry of
        // SHAPE_CHOICES, in that order.
        binding.shapeRow.removeAllViews()
        for (c in MaterialViewModel.SHAPE_CHOICES) {
            val preview = ShapePreviewView(ctx).apply {
                shapeType = c.type
                fillStyle = c.fill
                invalidate()
                contentDescription = c.name
                setOnClickListener { viewModel.selectShape(c) }
            }
            binding.shapeRow.addView(preview, LinearLayout.LayoutParams(maskSize, maskSize).apply {
                marginEnd = maskMargin
            })
        }

        binding.btnConfirm.setOnClickListener { activity.handleBack() }

        // Adapter
        adapter = MaterialAdapter { material ->
            viewModel.useMaterial(material)
        }

        // RecyclerView: 4 columns
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 4).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Every cell takes one of the four spans, so each row holds four thumbnails.
                    override fun getSpanSize(position: Int): Int = 1
                }
            }
            adapter = this@MaterialFragment.adapter
            // Turns off item animations, so the full rebind on every state emission redraws
            // without change animations.
            itemAnimator = null
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Spacing is raw pixels, not dp, and outer columns get double padding on their
                    // outer side; position 4 gives col 0, left 16 and right 8, and position 7
                    // gives col 3, left 8 and right 16. A detached view reports -1, and -1 % 4 is
                    // -1, so it gets 8 on both sides.
                    val position = parent.getChildAdapterPosition(view)
                    val col = position % 4
                    val spacing = 8
                    outRect.left = if (col == 0) (spacing * 2) else spacing
                    outRect.right = if (col == 3) (spacing * 2) else spacing
                    outRect.top = spacing
                    outRect.bottom = spacing
                }
            })
        }

        // SmartRefreshLayout
        binding.refreshLayout.apply {
            setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Pull-down passes refresh = true, while the load-more listener below passes
                    // refresh = false.
                    viewModel.loadMaterials(refresh = true)
                }
            })
            setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewModel.loadMaterials(refresh = false)
                }
            })
        }

        // Observe UI state
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission first ends any running refresh, then ends load-more normally while
            // hasMore is true, or marks it as having no more data so the footer stops offering to
            // load.
            viewModel.uiState.collectLatest { state ->
                // SmartRefreshLayout state
                binding.refreshLayout.finishRefresh()
                if (state.hasMore) binding.refreshLayout.finishLoadMore()
                else binding.refreshLayout.finishLoadMoreWithNoMoreData()

                // Error toast
                state.error?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }

                // Category tabs
                val categories = state.categories
                // A null selection stands for the all tab; chips are rebuilt from scratch on each
                // emission, with the all tab first and selected only when selectedCat is null, and
                // each category chip selected when its id equals selectedCat.
                val selectedCat = state.selectedCategory

                // Remove old tabs
                binding.categoryContainer.removeAllViews()

                // "全部" tab
                binding.categoryContainer.addView(createCategoryChip("全部", selectedCat == null) {
                    viewModel.selectCategory(null)
                })

                // Dynamic categories
                for (cat in categories) {
                    binding.categoryContainer.addView(
                        createCategoryChip(cat.name, cat.id == selectedCat) {
                            viewModel.selectCategory(cat.id)
                        }
                    )
                }

                // Built-in shape presets are only shown when "全部" is selected
                if (state.selectedCategory == null) {
                    // Shape presets show only with the all tab, so picking any category hides the
                    // row.
                    binding.shapeRow.visibility = View.VISIBLE
                } else {
                    binding.shapeRow.visibility = View.GONE
                }

                // Update adapter
                adapter.items = state.materials
                // The whole list is replaced and every visible cell is rebound, whatever changed.
                adapter.notifyDataSetChanged()

                // Empty state (only for category materials)
                binding.emptyView.visibility =
                    if (state.materials.isEmpty() && !state.isLoading && state.selectedCategory != null)
                        // Needs a chosen category, loading finished and no materials; with the all
                        // tab selected an empty list shows no empty view.
                        View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Selection drives the text colour through the color state list via isSelected; chips wrap
     * their content with dp_8 horizontal padding and run onClick on tap.
     */
    private fun createCategoryChip(text: String, selected: Boolean, onClick: () -> Unit): TextView {
        return TextView(requireContext()).apply {
            this.text = text
            setTextColor(resources.getColorStateList(R.color.editor_category_tab_text, null))
            textSize = 14f
            isSelected = selected
            val px8 = resources.getDimensionPixelSize(com.selretix.chanjing.R.dimen.dp_8)
            setPadding(px8, 0, px8, 0)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setOnClickListener { onClick() }
        }
    }

    /**
     * Material grid adapter (4-column thumbnails).
     */
    class MaterialAdapter(private val onItemClick: (EditorMaterialModel) -> Unit) :
        RecyclerView.Adapter<MaterialAdapter.ViewHolder>() {

        /**
         * Replacing this list does not refresh the grid by itself; the caller must notify the
         * adapter afterwards, as the state collector does.
         */
        var items: List<EditorMaterialModel> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_material, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Glide is bound to the item view, and fitCenter scales the image to fit inside the
            // thumbnail while keeping its aspect ratio.
            val item = items[position]
            Glide.with(holder.itemView)
                .load(item.url)
                .fitCenter()
                .into(holder.thumbnail)
            // The listener captures this item, so a recycled holder reports whatever it was last
            // bound to.
            holder.itemView.setOnClickListener { onItemClick(item) }
        }

        override fun getItemCount(): Int = items.size

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * The non-null assertion requires item_material to contain materialThumbnail;
             * otherwise creating a holder throws.
             */
            val thumbnail: ImageView = view.findViewById(R.id.materialThumbnail)!!
        }
    }
}
