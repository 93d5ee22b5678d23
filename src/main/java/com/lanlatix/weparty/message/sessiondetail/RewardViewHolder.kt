/*
 * Holds a reward row's view binding so RewardAdapter can reach its views directly.
 */
package com.lanlatix.weparty.message.sessiondetail

import androidx.recyclerview.widget.RecyclerView
import message.ui.binding.ItemRewardBinding

class RewardViewHolder(val binding: ItemRewardBinding) : RecyclerView.ViewHolder(binding.root)
