/*
 * Shows chat messages as a scrolling list of choice rows and tracks which of them the user has
 * checked. Each tapped row is found by id in choiceModelList, its checked flag is updated by the
 * single or multiple choice rule read from XML, every row is rebound, and the checked models go to
 * onCheckChangeListener. A model's content is parsed to pick one of three row layouts: plain text,
 * avatar with an image sized from extraContent, or media sized from cpContent. All three row
 * binders share the same click function, adapter and list.
 */
package com.lanlatix.weparty.zalrirel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import listbinding.ChatChoiceListBinding
import app.ui.decor.SpaceItemDecoration
import chat.choice.ChatChoiceModel
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.frame.util.ImageSizeUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.message.MessageModule
import itembinding.ItemChatChoiceAvatarBinding
import itembinding.ItemChatChoiceMediaBinding
import itembinding.ItemChatChoiceTextBinding

class ChatChoiceListView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated layout directly to this view.
     */
    private val binding = ChatChoiceListBinding.inflate(LayoutInflater.from(context), this)
    // 选择模式
    private var choiceType = 0
    /**
     * Assigned in initView, which runs from init, so it is set before setChoiceModelList or any
     * row click can reach it.
     */
    private lateinit var choiceAdapter: MultiTypeAdapter
    /**
     * Called only after a tap changes the selection; setChoiceModelList does not call it.
     */
    var onCheckChangeListener: OnCheckChangeListener? = null

    /**
     * setChoiceModelList stores the caller's list itself, so taps write checked flags into the
     * caller's model objects.
     */
    private var choiceModelList: ArrayList<ChatChoiceModel> = arrayListOf()

    /**
     * Gets the tapped id from a row, checks the first model with that id, and ignores ids it
     * cannot find. In single choice mode, tapping a row that is already checked changes nothing,
     * so one row stays selected. Tapping an unchecked row checks every model with that id and
     * clears all others. Example: ids 1, 2, 3 with 2 checked; tapping 3 leaves only 3 checked.
     */
    private val itemClickFunction: (Int) -> Unit = {
        val dataBean = choiceModelList.firstOrNull { cData-> cData.id == it}
        dataBean?.run {
            val checked =  this.checked
            if(choiceType == 1) {
                this.checked = !checked
                // Rebinds every row, because in single choice mode rows other than the tapped one
                // change too.
                choiceAdapter.notifyDataSetChanged()
                dispatchCheckedList()
            } else if(! this.checked){
                choiceModelList.forEach { cData->
                    cData.checked = cData.id == it
                }
                choiceAdapter.notifyDataSetChanged()
                dispatchCheckedList()
            }
        }

    }

    /**
     * Property initializers run before init in declaration order, so itemClickFunction already
     * exists when initView hands it to the three row binders.
     */
    init {
        readAttributes(context, attributeSet)
        initView()
    }

    /**
     * The adapter and this view share the same list object, so later changes to its checked flags
     * show up on the next rebind.
     */
    fun setChoiceModelList(list: ArrayList<ChatChoiceModel>) {
        choiceModelList = list
        choiceAdapter.setItems(list)
        choiceAdapter.notifyDataSetChanged()
    }

    private fun initView() {
        choiceAdapter = MultiTypeAdapter().apply {
            // One model class maps to three binders; for each item the linker parses content again
            // and picks avatar for type 3, media for type 4, and text for any other type or a
            // failed parse.
            register(ChatChoiceModel::class)
                .to(TextChoiceDelegate(itemClickFunction),
                    AvatarChoiceDelegate(itemClickFunction),
                    MediaChoiceDelegate(itemClickFunction))
                .withKotlinClassLinker {_,data ->
                    val block  = data.content.parseContent()
                    val type = block?.type
                    when(type) {
                        3 -> AvatarChoiceDelegate::class
                        4 -> MediaChoiceDelegate::class
                        else -> TextChoiceDelegate::class
                    }
                }
        }
        binding.recyclerView.run {
            adapter = choiceAdapter
            layoutManager = LinearLayoutManager(context)
            // Puts 24dp between rows.
            addItemDecoration(SpaceItemDecoration(ScreenUtils.dp2px(24f)))
        }
    }

    /**
     * Returns the ids of checked models in list order, or an empty list when none are checked.
     */
    fun getCheckedItemIdList(): ArrayList<Int> {
        val list = ArrayList<Int>()
        choiceModelList.forEach {
            if(it.checked) {
                list.add(it.id)
            }
        }
        return list
    }

    /**
     * Builds a new list of the checked models in list order each time, so the listener never gets
     * the backing list itself.
     */
    private fun dispatchCheckedList() {
        val list = ArrayList<ChatChoiceModel>()
        choiceModelList.forEach {
            if(it.checked) {
                list.add(it)
            }
        }
        onCheckChangeListener?.onCheckedChanged(list)
    }

    // 0 stays single choice, any other value means multiple choice
    private fun toChoiceType(type: Int): Int {
        return if (type == 0) 0 else 1
    }

    /**
     * A view created in code has no attributes, so choiceType stays 0 and the list starts in
     * single choice mode.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        attrs ?: return
        context.obtainStyledAttributes(
            attrs,
            R.styleable.CommonChatChoiceListView
        ).apply {
            choiceType = toChoiceType(getInt(R.styleable.CommonChatChoiceListView_choice_type, 0))
            // The typed array is released only after the value is read.
            recycle()
        }
    }


    /**
     * Binds rows whose content is type 3: check icon, sender avatar, and an image from
     * extraContent.
     */
    inner class AvatarChoiceDelegate(private val onItemClick: (Int) -> Unit)
        : MultiTypeBinder<ChatChoiceModel, BaseViewHolder<ItemChatChoiceAvatarBinding>>(){
        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): BaseViewHolder<ItemChatChoiceAvatarBinding> {
            return BaseViewHolder(
                ItemChatChoiceAvatarBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemChatChoiceAvatarBinding>,
            item: ChatChoiceModel
        ) {
            if (item.checked) {
                holder.binding.ivChecked.setImageResource(R.drawable.commonui_checked_ic)
            } else {
                holder.binding.ivChecked.setImageResource(R.drawable.commonui_unchecked_ic)
            }
            holder.binding.ivAvatar.setImageUrl(item.avatar)
            holder.binding.root.setOnClickListener {
                onItemClick(item.id)
            }

            item.content.parseContent()?.run {
                val dataBean = this.extraContent
                dataBean?.run {
                    // The image is fitted inside 43% of the screen width and 120dp of height. For
                    // example, on a 1080px wide screen maxWidth is 464, because 1080 * 0.43 =
                    // 464.4 is truncated.
                    val maxWidth = (ScreenUtils.screenWidth() * 0.43f).toInt()
                    val maxHeight = ScreenUtils.dp2px(120f)
                    val imageSize = ImageSizeUtils.calculateSize(width, height, maxWidth, maxHeight)
                    holder.binding.ivMedia.run {
                        // calculateSize returns width at index 0 and height at index 1.
                        this.layoutParams.width = imageSize[0]
                        this.layoutParams.height = imageSize[1]
                        setImageUrl(dataBean.url)
                    }

                }
            }

        }
    }

    /**
     * Binds every row that is not type 3 or 4, and rows whose content fails to parse, showing a
     * formatted preview of the message.
     */
    inner class TextChoiceDelegate(private val onItemClick: (Int) -> Unit
        ): MultiTypeBinder<ChatChoiceModel, BaseViewHolder<ItemChatChoiceTextBinding>>(){
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ItemChatChoiceTextBinding> {
            return BaseViewHolder(
                ItemChatChoiceTextBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: BaseViewHolder<ItemChatChoiceTextBinding>, item: ChatChoiceModel) {
            if(item.checked) {
                holder.binding.ivChecked.setImageResource(R.drawable.commonui_checked_ic)
            } else {
                holder.binding.ivChecked.setImageResource(R.drawable.commonui_unchecked_ic)
            }
            holder.binding.ivAvatar.setImageUrl(item.avatar)
            // MessageModule turns the raw content into the displayed preview text.
            holder.binding.tvContent.text = MessageModule.formatMessagePreview(item.content)
            holder.binding.root.setOnClickListener {
                onItemClick(item.id)
            }
        }
    }

    /**
     * Binds rows whose content is type 4: check icon, sender avatar, and a cover image sized
     * inside the bounds used by the avatar binder.
     */
    inner class MediaChoiceDelegate(private val onItemClick: (Int) -> Unit
    )
        : MultiTypeBinder<ChatChoiceModel,BaseViewHolder<ItemChatChoiceMediaBinding>>(){
        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): BaseViewHolder<ItemChatChoiceMediaBinding> {
            return BaseViewHolder(
                ItemChatChoiceMediaBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemChatChoiceMediaBinding>,
            item: ChatChoiceModel){
            if (item.checked) {
                holder.binding.ivChecked.setImageResource(R.drawable.commonui_checked_ic)
            } else {
                holder.binding.ivChecked.setImageResource(R.drawable.commonui_unchecked_ic)
            }
            holder.binding.ivAvatar.setImageUrl(item.avatar)
            holder.binding.root.setOnClickListener {
                onItemClick(item.id)
            }

            // Same bounds as the avatar layout, but the size and the cover come from cpContent.
            item.content.parseContent()?.run {
                val dataBean = this.cpContent
                dataBean?.run {
                    val maxWidth = (ScreenUtils.screenWidth() * 0.43f).toInt()
                    val maxHeight = ScreenUtils.dp2px(120f)
                    val imageSize = ImageSizeUtils.calculateSize(width, height, maxWidth, maxHeight)
                    holder.binding.ivMedia.run {
                        this.layoutParams.width = imageSize[0]
                        this.layoutParams.height = imageSize[1]
                        setImageUrl(dataBean.imageUrl)
                    }

                }
            }

        }
    }
}
