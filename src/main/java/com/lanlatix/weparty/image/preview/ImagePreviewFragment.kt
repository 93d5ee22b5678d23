/*
 * One pager page that shows a single image. newInstance stores the URI in the arguments bundle,
 * onCreate reads it back, and initViews passes it to the photo view.
 */
package com.lanlatix.weparty.image.preview

import android.os.Bundle
import com.lanlatix.frame.mvvm.view.ViewBindingHelper
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseFragment
import app.binding2.PhotoPreviewBinding as FragmentImagePreviewBinding

class ImagePreviewFragment : BaseFragment(R.layout.fragment_image_preview) {

    private val binding: FragmentImagePreviewBinding by ViewBindingHelper.viewBinding(this, FragmentImagePreviewBinding::bind)
    /**
     * Stays empty if the fragment has no arguments or no url entry.
     */
    private var imageUri = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageUri = arguments?.getString(KEY_URL) ?: ""
    }

    override fun initViews() {
        super.initViews()
        binding.photoView.setImagePath(imageUri)
    }

    companion object {

        private const val KEY_URL = "url"

        /**
         * The system keeps a fragment's arguments when it recreates the fragment, so the URI
         * survives; constructor parameters would not.
         */
        fun newInstance(uri: String): ImagePreviewFragment {
            val fragment = ImagePreviewFragment()
            val bundle = Bundle()
            bundle.putString(KEY_URL, uri)
            fragment.arguments = bundle
            return fragment
        }
    }
}
