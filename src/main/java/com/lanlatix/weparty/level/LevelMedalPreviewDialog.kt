/*
 * Shows a pager of level medals inside a dialog, with a title row and obtained/not-obtained labels
 * for the selected medal. The caller must call setMedals before initViews runs, because initViews
 * hands the medal list to the adapter and reads the starting index from it. Each page holds an
 * effect view tagged with its position. On selection, the dialog refreshes the labels and reloads
 * only the effect whose tag matches, releasing the others. The adapter reads currentModelIndex
 * when binding, so pages created later also start in the right play state.
 */
package com.lanlatix.weparty.level

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import com.lanlatix.frame.aab.util.resourceColor
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.effect.EffectPreviewHelper
import com.lanlatix.weparty.effect.EffectPreviewView
import com.lanlatix.weparty.level.databinding.DialogLevelMedalPreviewBinding
import pager.BaseAdapter
import pager.ScalePageTransformer
import app.ui.utils.setHorizontalGradient
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import level.binding.LevelMedalPreviewBinding

class LevelMedalPreviewDialog : BaseDialogFragment(R.layout.dialog_level_medal_preview) {

    companion object {
        const val TAG = "LevelMedalPreviewDialog"
    }

    private val binding by viewBinding(DialogLevelMedalPreviewBinding::bind)

    override val fgTag: String = TAG

    /**
     * Selected page index: set by setMedals, updated by onPageSelected, and read by the adapter's
     * bind to choose between reload and release.
     */
    private var currentModelIndex: Int = 0

    /**
     * initViews copies this list into the adapter, so changes made after that only affect label
     * lookups in updateView, not the pages shown.
     */
    private val medals = mutableListOf<LevelMedalPreviewData>()

    override val canceledOnTouchOutside = false

    override fun initViews() {
        // Pages are square and half the screen width, e.g. a 1080 px wide screen gives a 540×540
        // pager.
        binding.vpMedals.layoutParams = (binding.vpMedals.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.width = (ScreenUtils.screenWidth() * 0.5).toInt()
            this.height = (ScreenUtils.screenWidth() * 0.5).toInt()
        }
        binding.vpMedals.pageMargin = ScreenUtils.dp2px(3f)
        binding.vpMedals.setPageTransformer(
            false,
            ScalePageTransformer(0.53f, 0.2f)
        )
        binding.vpMedals.adapter = MedalAdapter().apply {
            setMedalList(medals)
        }
        // Keeps up to three pages on each side attached, so playModelEffect's walk over children
        // can reach those pages and release their effects.
        binding.vpMedals.offscreenPageLimit = 3
        binding.vpMedals.adapter = MedalAdapter().apply {
            setMedalList(medals)
        }
        binding.vpMedals.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                // A position outside the list is ignored, leaving the index and labels unchanged.
                val nextModel = medals.getOrNull(position) ?: return
                currentModelIndex = position
                updateView(nextModel)
                playModelEffect(position)
            }
        })
        binding.vpMedals.setCurrentItem(currentModelIndex)
        // Applies the labels for the starting page directly, so they are set even when no
        // page-change callback fires for the initial item.
        medals.getOrNull(currentModelIndex)?.let(::updateView)

        binding.ivClose.setOnClickListener {
            dismiss()
        }

    }

    override fun onStart() {
        super.onStart()
        resetDialogAttributes()
    }

    /**
     * Runs on every onStart: full width and wrapped height, a transparent window background so
     * only the layout's own drawing shows, and an 85% dim behind the dialog.
     */
    private fun resetDialogAttributes() {
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                dimAmount = 0.85f
            }
        }
    }

    private fun updateView(medal: LevelMedalPreviewData) {
        // An empty medalName hides the title and both side images, while the text and gradient are
        // still assigned.
        val isWeekStar = medal.medalName.isNotEmpty()
        binding.tvTitle.setVisibleIf(isWeekStar)
        binding.ivTitleLeft.setVisibleIf(isWeekStar)
        binding.ivTitleRight.setVisibleIf(isWeekStar)
        binding.tvTitle.text = medal.medalName
        binding.tvTitle.setHorizontalGradient(
            listOf(
                com.lanlatix.weparty.R.color.color_FFFFD598.resourceColor,
                com.lanlatix.weparty.R.color.color_FFFFF3DB.resourceColor
            ),
            listOf(0f, 1f)
        )
        // Invisible rather than gone, so the hidden label keeps its space and the layout does not
        // shift between medals.
        if (medal.obtain){
            binding.tvNotObtain.setInvisible()
            binding.tvAlreadyObtain.setVisible()
        }else{
            binding.tvNotObtain.setVisible()
            binding.tvAlreadyObtain.setInvisible()
        }
    }

    /**
     * Compares each attached page's tag, set in onBindViewHolder, with the selected position; a
     * view without an Int tag counts as -1 and is released.
     */
    private fun playModelEffect(position: Int) {
        binding.vpMedals.children.forEach {
            (it.findViewById<View>(R.id.level_medal_preview_view) as? EffectPreviewView)?.apply {
                if ((tag as? Int ?: -1) == position) {
                    reload()
                } else {
                    releaseViews()
                }
            }
        }
    }

    /**
     * Must run before the dialog's views are built for the pages to appear. Replaces the whole
     * list rather than appending.
     */
    fun setMedals(medals: List<LevelMedalPreviewData>, index: Int) {
        this.medals.clear()
        this.medals.addAll(medals)
        // The index is clamped into 0..medals.lastIndex (0 when empty), e.g. -1 becomes 0.
        this.currentModelIndex = index.coerceAtMost(medals.lastIndex).coerceAtLeast(0)
    }

    inner class MedalViewHolder(val binding: LevelMedalPreviewBinding) :
        BaseAdapter.BaseViewHolder(binding.root)

    inner class MedalAdapter : BaseAdapter<MedalViewHolder>() {

        private val medalList = mutableListOf<LevelMedalPreviewData>()

        /**
         * One callback object is shared by every page; its shouldPlay always returns false and the
         * start and end hooks do nothing.
         */
        private val effectCallback = object : EffectPreviewHelper.PlayCallback {
            override fun shouldPlay(): Boolean {
                return false
            }

            override fun onPlayEnd() {
            }

            override fun onPlayStart() {
            }
        }

        /**
         * Copies the given list, so later edits to the caller's list do not change getItemCount
         * until this is called again.
         */
        fun setMedalList(medalList: List<LevelMedalPreviewData>) {
            this.medalList.clear()
            this.medalList.addAll(medalList)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return medalList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedalViewHolder {
            val binding = LevelMedalPreviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            createEffectView(binding.container)
            return MedalViewHolder(binding)
        }

        /**
         * Clears the container first so it holds exactly one view with this id, which
         * onBindViewHolder and playModelEffect look up. The cast of layoutParams holds because
         * addView into a FrameLayout assigns FrameLayout.LayoutParams.
         */
        fun createEffectView(container: FrameLayout): EffectPreviewView {
            val ctx = binding.root.context!!
            return EffectPreviewView(ctx).apply {
                id = R.id.level_medal_preview_view
                container.removeAllViews()
                container.addView(this)
                this.layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }

        override fun onBindViewHolder(holder: MedalViewHolder, position: Int) {
            // A position past the list leaves the page unbound, without tag or content.
            val medal = medalList.getOrNull(position) ?: return
            // The position tag lets playModelEffect find the page that is selected
            val effectView = holder.binding.container.findViewById<View>(R.id.level_medal_preview_view)
                ?.also {
                    it.tag = position
                } as? EffectPreviewView ?: return
            effectView.setViewConfig(effectCallback)
            // Uses medalSvga when it is neither null nor empty, and otherwise falls back to
            // medalImg.
            EffectPreviewHelper.load(effectView, medal.medalSvga.takeUnless { it.isNullOrEmpty() } ?: medal.medalImg)
            // Only the currently selected page plays when bound; any other page is released,
            // matching what playModelEffect does on selection.
            if (currentModelIndex == position) {
                effectView.reload()
            } else {
                effectView.releaseViews()
            }
        }
    }
}
