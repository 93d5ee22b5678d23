/*
 * Binds chat rows that carry an emotion message: the sender avatar, the bubble background, room
 * role and admin marks, an optional lucky-number icon and plus button, and the animated emotion
 * effect. onBindViewHolder hands the item to update, which fills the views, sizes the effect view
 * and ends by calling playEmotionEffect. Attaching the row to the window calls playEmotionEffect
 * again. The holder's effectPlaying flag is shared with the binder's recycle and detach callbacks,
 * and lets the effect be added once until one of them clears it. Avatar and bubble lookups answer
 * through callbacks, which apply their result only while the holder still shows the same message.
 */
package com.lanlatix.weparty.room.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.player.PlayerListener
import databinding.ChatEmotionBinding
import listener.AvatarClickListener
import app.room.member.MemberDataSource
import app.room.member.PlusClickListener
import app.room.member.RoomPermissions
import app.ui.utils.dpToPx
import app.ui.utils.gone
import app.ui.utils.visible
import chat.content.ChatMessage
import chat.content.EmotionMessage
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.module.emotion.EmotionModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.chat.data.LuckyNumberEmotion
import com.lanlatix.weparty.room.emotion.effect.EmotionEffect

/**
 * fragment is only handed to setMsgBubbleBg. memberInfoLister answers member info and bubble URL
 * lookups through callbacks. memberRoomRoleLister gives the role and admin state per user id.
 * plusIc receives the emotion id when the plus button is tapped.
 */
class ChatEmotionViewBinder(val l: AvatarClickListener, val memberInfoLister: MemberDataSource, val memberRoomRoleLister: RoomPermissions, val plusIc: PlusClickListener, val fragment: Fragment) : BubbleItemViewBinder<ChatMessage, ChatEmotionViewBinder.ViewHolder>() {
    inner class ViewHolder(binding: ChatEmotionBinding) : BaseViewHolder<ChatEmotionBinding>(binding) {
        /**
         * Set by update to the item being shown. Callbacks compare it by identity to drop results
         * that arrive after the holder was rebound to another message.
         */
        var message: ChatMessage? = null
        /**
         * While true, playEmotionEffect adds nothing, so repeated calls do not restart an effect
         * that is running.
         */
        var effectPlaying = false

        init {
            // Set once per holder. It reads message at tap time, so it follows rebinding, and it
            // ignores content that is not an emotion.
            binding.avatarView.avatarClick = {
                message?.let {
                    val content = it.content
                    if (content is EmotionMessage) {
                        l.onAvatarClick(content.emotion.fromUid)
                    }
                }
            }
        }

        private fun bindAvatar(userInfo: UserInfo, hasLuckNumber:Boolean) {
            binding.avatarView.bindUserInfo(userInfo)
        }

        fun playEmotionEffect() {
            // Both early returns leave effectPlaying unchanged, so a later call tries again.
            val emotionMessage = (message?.content as? EmotionMessage) ?: return
            val effectPath = EmotionModule.getEmotionPath(emotionMessage.emotion.emotionInfo, emotionMessage.emotion.resultIndex) ?: return
            if (!effectPlaying) {
                effectPlaying = true
                // Clears any earlier effect so the view holds just the one added below.
                binding.emotionEffectView.reset()
                // With a non-zero count, looping follows the message's loop value, treating null
                // as false. When onInfiniteLoop fires, the listener sets loop to true, so a later
                // replay of this message starts looping. With a zero count, the effect never loops
                // and has no listener.
                if(emotionMessage.emotion.count!=0){
                    binding.emotionEffectView.addEffect(EmotionEffect(effectPath = effectPath, emotion = emotionMessage.emotion,
                        playCount = -1, autoRemove = false,
                        loop = emotionMessage.loop ?: false,
                        listener = object : PlayerListener {
                            override fun onComplete() {}

                            override fun onError(errorCode: Int) {}

                            override fun onInfiniteLoop() {
                                super.onInfiniteLoop()
                                emotionMessage.loop = true
                            }}))
                }else{
                    binding.emotionEffectView.addEffect(EmotionEffect(effectPath = effectPath, emotion = emotionMessage.emotion,
                        playCount = -1, autoRemove = false,
                        loop = false))
                }
            }
        }

        fun stopEffect() {
            binding.emotionEffectView.reset()
        }

        fun update(message: ChatMessage) {
            this.message = message
            // The message is stored before the type check, so older callbacks fail their identity
            // check even when the new item is not an emotion.
            val content = message.content as? EmotionMessage ?: return
            val userId = content.emotion.fromUid
            val roomUserInfo = message.roomUserInfo
            val userInfo = roomUserInfo?.userInfo
            // Holds the room user info object, whose mesBubbleUrl is read below. When it is null,
            // the URL is fetched asynchronously instead.
            val bubbleUrl = message.roomUserInfo
            val hasLuckNumber = content.emotion.hasLuckNumber
            // Picks the avatar source in order: the emotion's own userInfo, then an asynchronous
            // lookup when the room user info has none, otherwise the room user info.
            when {
                content.emotion.userInfo != null -> {
                    val memberInfo =content.emotion.userInfo
                    bindAvatar(memberInfo!!,hasLuckNumber)
                }
                userInfo == null -> {
                    memberInfoLister.getMemberInfo(userId) {
                        if (this@ViewHolder.message === message) bindAvatar(it,hasLuckNumber)
                    }
                }
                else -> {
                    bindAvatar(userInfo,hasLuckNumber)
                }
            }


            // The default drawable is passed in both branches for setMsgBubbleBg to use.
            if (bubbleUrl == null) {
                memberInfoLister.getMsgBubbleUrl(userId) {
                    if (this@ViewHolder.message === message) setMsgBubbleBg(binding.clEmotionArea, fragment, it, R.drawable.room_chat_msg_bg)
                }
            } else {
                setMsgBubbleBg(binding.clEmotionArea, fragment, bubbleUrl.mesBubbleUrl, R.drawable.room_chat_msg_bg)
            }

            binding.avatarView.updateRoomRole(memberRoomRoleLister.getMemberRole(userId))
            effectPlaying = false
            binding.avatarView.setRoomAdminVisible(memberRoomRoleLister.isRoomAdmin(userId))
            // Lucky-number emotions resize the effect view. All others get the 72 x 72 dp reset,
            // undoing sizes left by an earlier binding.
            if(content.emotion.hasLuckNumber){
                bindLuckNumber(content)
            }else{
                resetLuckNumber()
            }

            // Cleared right before playing so a rebind always starts this message's effect, even
            // if the previous message's effect had set the flag.
            effectPlaying = false

            playEmotionEffect()
        }

        private fun bindLuckNumber(content: EmotionMessage) {
             // For example, Emotion1_10 or Emotion1_99 gives 60 x 40 dp, Emotion1_999 gives 82 x
             // 40 dp, and any other lucky-number emotion gives 45 x 45 dp. The params are
             // reassigned so the view takes the new size.
             when(content.emotion.emotionInfo.id){
                 LuckyNumberEmotion.Emotion1_10.emotionId, LuckyNumberEmotion.Emotion1_99.emotionId->{
                     binding.emotionEffectView.apply {
                         (layoutParams as ConstraintLayout.LayoutParams).let {
                             it.width = 60.dpToPx
                             it.height = 40.dpToPx
                             layoutParams = it
                         }

                     }
                 }
                 LuckyNumberEmotion.Emotion1_999.emotionId->{
                     binding.emotionEffectView.apply {
                         (layoutParams as ConstraintLayout.LayoutParams).let {
                             it.width = 82.dpToPx
                             it.height = 40.dpToPx
                             layoutParams = it
                         }

                     }
                 }
                 else -> {
                     binding.emotionEffectView.apply {
                         (layoutParams as ConstraintLayout.LayoutParams).let {
                             it.width = 45.dpToPx
                             it.height = 45.dpToPx
                             layoutParams = it
                         }

                     }
                 }
             }

            // Only these three ids show the icon, loaded from the emotion's iconUrl.
            when (content.emotion.emotionInfo.id) {
                LuckyNumberEmotion.Emotion1_10.emotionId, LuckyNumberEmotion.Emotion1_99.emotionId, LuckyNumberEmotion.Emotion1_999.emotionId -> {
                    binding.luckNumberIc.apply {
                        visible()
                        setImageUrl(content.emotion.emotionInfo.iconUrl)
                    }
                }

                else -> {
                    binding.luckNumberIc.gone()

                }
            }
            binding.plusIv.apply {
                // Replaced on every bind so a tap reports the id of the content currently shown.
                setOnClickListener {
                    plusIc.plusIcClick(content.emotion.emotionInfo.id)
                }
                if (content.emotion.showPlus) {
                  this.visible()
                } else {
                this.gone()
                }
            }

        }

        /**
         * Restores the default 72 x 72 dp effect size and hides both lucky-number extras for
         * reused holders.
         */
        private fun resetLuckNumber(){
            binding.luckNumberIc.gone()
            binding.plusIv.gone()
            binding.emotionEffectView.apply {
                (layoutParams as ConstraintLayout.LayoutParams).let {
                    it.width = 72.dpToPx
                    it.height = 72.dpToPx
                    layoutParams = it
                }

            }

        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // A recycled row drops its effect and flag, so the next bind starts fresh.
        super.onViewRecycled(holder)
        holder.effectPlaying = false
        holder.stopEffect()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The effect view stops its effect when it leaves the window, so a row that comes back
        // without being bound again (from the list's cache) plays it again on attaching.
        holder.effectPlaying = false
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ChatMessage) {
        holder.update(item)
    }

    /**
     * On a first bind, update has already started the effect and set the flag, so this call does
     * nothing. It plays again only after the flag was cleared by detaching or recycling.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.playEmotionEffect()
        holder.binding.avatarView.resetScroll()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Not attached to the parent here, because the list attaches the row itself.
        val binding = ChatEmotionBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }
}
