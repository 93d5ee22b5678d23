/*
 * Shows a list of strings in a RecyclerView, one debug_text_item row per entry, and reports taps
 * by row index to an optional listener that is set after construction.
 */
package com.lanlatix.weparty.debug

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.weparty.R

/**
 * Items are read from the passed list at bind time.
 */
class DebugTextAdapter(private var mContext: Context, private var list: ArrayList<String>) :
    RecyclerView.Adapter<DebugTextAdapter.ViewHolder>() {
    private var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * The click lambda captures the position at bind time; if no listener is set, taps do nothing.
     */
    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        holder.textView.text = list[pos]
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(pos)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.debug_text_item, parent, false)
        return ViewHolder(view)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looks up content_tv once per holder, so binding only has to set its text.
         */
        val textView: TextView = itemView.findViewById<TextView>(R.id.content_tv)
    }
}
