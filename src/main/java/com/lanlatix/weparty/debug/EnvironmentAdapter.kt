/*
 * Renders the environment names offered by SwitchEnvironmentDialog as debug_text_item rows and
 * hands the tapped index to an optional listener; it has the same structure and layout as
 * DebugTextAdapter.
 */
package com.lanlatix.weparty.debug

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.weparty.R

class EnvironmentAdapter(private var mContext: Context, private var list: ArrayList<String>) :
    RecyclerView.Adapter<EnvironmentAdapter.ViewHolder>() {
    private var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        holder.textView.text = list[pos]
        holder.itemView.setOnClickListener {
            // The index passed is the bound position, which the dialog uses to pick the
            // environment from its own list.
            itemClickListener?.onItemClick(pos)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Inflates without attaching to parent, so RecyclerView can add the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.debug_text_item, parent, false)
        return ViewHolder(view)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById<TextView>(R.id.content_tv)
    }
}
