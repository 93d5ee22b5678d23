/*
 * Shows a dialog that fills the screen width and 80% of its height over a transparent background;
 * its button opens the /roomTask route. When the views are set up, the button starts a scale
 * animation between 1.0 and 1.2 that repeats without end. The set is kept in btnAnimator so
 * onDestroyView can cancel it before the view is torn down. Window sizing waits until onStart,
 * when the window exists.
 */
package com.lanlatix.weparty.roomtask.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.roomtask.R
import databinding.DialogNewOwnerRoomTaskCompleteBinding

class AllNewRoomTaskCompleteDialog : BaseDialogFragment(R.layout.dialog_new_owner_room_task_complete) {
    companion object {
        private const val TAG = "AllNewRoomTaskCompleteDialog"
    }

    private val binding by viewBinding(DialogNewOwnerRoomTaskCompleteBinding::bind)

    private var btnAnimator: AnimatorSet? = null

    private fun resetDialogAttributes() {
        dialog?.apply {
            val window = window ?: return
            // For example, a 2000 px tall screen gives a 1600 px dialog; toInt truncates any
            // fraction.
            val height = (ScreenUtils.screenHeight() * 0.8f).toInt()
            window.setLayout(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                height
            )
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this@AllNewRoomTaskCompleteDialog.setCanceledOnTouchOutside(true)
        }
    }

    override fun initViews() {
        super.initViews()
        binding.button.setOnClickListener {
            context?.let {
                // Once the fragment is detached, context is null and the click does nothing.
                Router.route(it, "/roomTask").navigate()
            }
        }
        doBtnAnim()
    }

    private fun doBtnAnim() {
        val growScaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.2f)
        val growScaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.2f)
        val growAnimator: ValueAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.button, growScaleX, growScaleY)
        growAnimator.repeatCount = ValueAnimator.INFINITE
        growAnimator.repeatMode = ValueAnimator.RESTART

        val shrinkScaleX = PropertyValuesHolder.ofFloat("scaleX", 1.2f, 1.0f)
        val shrinkScaleY = PropertyValuesHolder.ofFloat("scaleY", 1.2f, 1.0f)
        val shrinkAnimator: ValueAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.button, shrinkScaleX, shrinkScaleY)
        shrinkAnimator.repeatCount = ValueAnimator.INFINITE
        shrinkAnimator.repeatMode = ValueAnimator.RESTART

        val animatorSet = AnimatorSet()
        // The set's duration is applied to each child, so both the grow and the shrink animators
        // run 600 ms per cycle.
        animatorSet.duration = 600
        animatorSet.playSequentially(growAnimator, shrinkAnimator)
        animatorSet.start()
        btnAnimator = animatorSet
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start; if the dialog or its window is still null, the layout is left
        // unchanged.
        resetDialogAttributes()
    }

    override fun onDestroyView() {
        // The endless pulse would keep running on the gone button.
        btnAnimator?.cancel()
        // Dropping the reference lets the old set, and the button it targets, be released along
        // with the view.
        btnAnimator = null
        super.onDestroyView()
    }
}
