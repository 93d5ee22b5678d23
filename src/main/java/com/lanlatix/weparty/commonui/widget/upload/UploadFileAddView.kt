package com.lanlatix.weparty.commonui.widget.upload

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R

/**
 * A row of picked files (evidence pictures or videos), each shown by its uri, and an add button after
 * them that asks the [UploadCallback] for another file; tapping a file asks to preview the row from it.
 */
class UploadFileAddView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val items = ArrayList<UploadItem>()
    private var callback: UploadCallback? = null
    private val size = ScreenUtils.dp2px(72f)

    private val addButton = ImageView(context).apply {
        setImageResource(R.drawable.setting_upload_ic)
        setOnClickListener { callback?.onAdd() }
    }

    init {
        orientation = HORIZONTAL
        addView(addButton, LayoutParams(size, size))
    }

    fun setCallback(callback: UploadCallback) {
        this.callback = callback
    }

    fun getItems(): List<UploadItem> = items

    fun addItems(list: List<UploadItem>) {
        list.forEach { item ->
            items.add(item)
            val view = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setImageURI(Uri.parse(item.uri))
                setOnClickListener {
                    callback?.onPreview(ArrayList(items.map { it.uri }), ArrayList(items.map { it.filePath.orEmpty() }), items.indexOf(item))
                }
            }
            addView(view, childCount - 1, LayoutParams(size, size).apply { marginEnd = ScreenUtils.dp2px(8f) })
        }
    }
}
