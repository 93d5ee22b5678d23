/*
 * Shows a bottom dialog that pages sideways through decoration items passed in its arguments,
 * opening on the item whose id matches a given id. initViews reads the arguments and sets up a
 * ViewPager2 with side padding and a depth transformer, so the neighbouring pages stay partly
 * visible. As pages change, it keeps each item's isSelected flag and the name, description and
 * owner panel in step with the current page. A play button, shown only for theme, entry-effect and
 * information-card types, opens a routed preview dialog for the current item. When the dialog is
 * dismissed, every item is marked unselected and its row is refreshed.
 */
package com.lanlatix.weparty.decoration

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.viewpager2.widget.ViewPager2
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.isViewBindingValid as isStateVaild
import com.lanlatix.frame.mvvm.view.ViewBindingHelper
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.setSingleClickListener as setOnSingleClickListener
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.imageview.OverlappingData as AvatarData
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.decoration.binder.DecorationKindBinder
import app.decoration.binding.DecorationPageBinding as FragmentDecorationSystemResourceDetailDialogBinding
import com.lanlatix.weparty.effect.EffectAnimType
import com.lanlatix.weparty.module.decoration.data.DecorationSystemKindItemData
import com.lanlatix.weparty.module.store.data.StoreGoodType
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import ui.layout.DepthPageTransformer
import app.ui.utils.dpToPxInt
import app.ui.utils.setGone
import app.ui.utils.setOnSafeClickListener
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf

class DecorationSystemResourceDetailDialogFragment : BottomDialogFragment(R.layout.fragment_decoration_system_resource_detail_dialog) {

    override val height: Int = -1

    companion object {
        private const val EXTRA_DECORATION_LIST = "extra_decoration_list"
        private const val EXTRA_DECORATION_ID = "extra_decoration_id"
        private const val EXTRA_DECORATION_TYPE = "extra_decoration_type"

        private const val EXTRA_IS_DARK = "extra_is_dark"
    }

    /**
     * Filled from the arguments in initViews. Page positions index into this list, since the
     * adapter is given the same list.
     */
    private var decorationItemList: ArrayList<DecorationSystemKindItemData>? = null
    /**
     * Matched against each item's id to pick the starting page. It starts at -1 and is replaced by
     * the argument value, or by 0.
     */
    private var selectedId = -1
    /**
     * Raw type code read through StoreGoodType. It picks the row binder, whether the play button
     * shows and which preview opens. A value of -1 closes the dialog at once.
     */
    private var resourceType = 0
    /**
     * Kept so the same transformer can be applied again by hand after the first jump to the start
     * page.
     */
    private var galleryPageTransfer: DepthPageTransformer? = null

    private val resourcePagerAdapter: MultiTypeListAdapter<DecorationSystemKindItemData> by lazy {
        MultiTypeListAdapter()
    }
    private val binding: FragmentDecorationSystemResourceDetailDialogBinding by ViewBindingHelper.viewBinding(this, FragmentDecorationSystemResourceDetailDialogBinding::bind)


    /**
     * True only for the three types that preViewEffect can open a preview for.
     */
    private fun needShowEffectPlay(): Boolean {
        return StoreGoodType.fromType(resourceType) in arrayOf(
            StoreGoodType.THEME,
            StoreGoodType.ENTRY_EFFECTS,
            StoreGoodType.INFORMATION_CARD
        )
    }

    override fun initViews() {
        // Without arguments, everything falls back to no list, id 0 and type 0.
        arguments?.let { bundle ->
            decorationItemList= bundle.getParcelableArrayList(EXTRA_DECORATION_LIST)
            selectedId= bundle.getInt(EXTRA_DECORATION_ID, 0)
            resourceType = bundle.getInt(EXTRA_DECORATION_TYPE, 0)
        } ?: run {
            decorationItemList=null
            selectedId=0
            resourceType= 0
        }
        if (resourceType == -1) {
            dismiss()
            return
        }
        binding.ivBack.setOnSingleClickListener {
            dismiss()
        }
        binding.root.setOnSafeClickListener {
            dismiss()
        }
        // Swallows clicks so taps inside the container don't reach the dismissing root
        binding.detailPageContainer.setOnSafeClickListener {}
        // The pager's first child is normally its inner RecyclerView. Padding it by 84dp on each
        // side, with clipping off, lets the previous and next pages show beside the current one.
        // If that child is not a RecyclerView, the pager itself gets the padding.
        binding.decorationPageViewer.let { viewPager ->
            (viewPager.getChildAt(0) as? RecyclerView)?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            (viewPager.getChildAt(0) as? RecyclerView)?.clipToPadding  = false
            (viewPager.getChildAt(0) as? RecyclerView)?.clipChildren  = false
            (viewPager.getChildAt(0) as? RecyclerView)?.setPadding(84.dpToPxInt(),0,84.dpToPxInt(),0)
            if(viewPager.getChildAt(0) !is RecyclerView) {
                viewPager.setPadding(84.dpToPxInt(),0,84.dpToPxInt(),0)
            }

            // Keeping three pages laid out off screen means the neighbours already exist when they
            // appear in the padded area.
            viewPager.offscreenPageLimit = 3
            viewPager.clipToPadding = false
            viewPager.clipChildren = false
            galleryPageTransfer = DepthPageTransformer()
            viewPager.setPageTransformer(galleryPageTransfer!!)

            viewPager.adapter = resourcePagerAdapter
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(newPosition: Int) {
                    super.onPageSelected(newPosition)
                    val selectedResource = decorationItemList?.getOrNull(newPosition)
                    setLightUpInfo(selectedResource)
                    binding.ivPlayEffect.setVisibleIf(needShowEffectPlay()&&!selectedResource?.dynamicUrl.isNullOrEmpty())
                    // Collects only the indices whose flag changes. For example, moving from page
                    // 2 to page 3 turns off item 2 and turns on item 3, so exactly those two rows
                    // are notified.
                    resourcePagerAdapter.getTypedCurrentList().mapIndexedNotNull { index, item ->
                        (item as? DecorationSystemKindItemData)?.run {
                            if (isSelected && newPosition != index) {
                                isSelected = false
                                return@mapIndexedNotNull index
                            }

                            if (!isSelected && newPosition == index) {
                                isSelected = true
                                return@mapIndexedNotNull index
                            }
                        }
                        null
                    }.forEach {
                        resourcePagerAdapter.notifyItemChanged(it)
                    }
                }
            })
        }

        var initPosition = 0
        // Every item's flag is reset to match selectedId. If no item matches, initPosition stays 0
        // and no item is marked. If several match, the last matching index wins.
        decorationItemList?.forEachIndexed { index, item ->
            item.isSelected = item.id == selectedId
            if (item.isSelected) {
                initPosition = index
            }
        }


        // Fills the info panel before any page callback has run.
        setLightUpInfo(
            decorationItemList?.getOrNull(
                initPosition
            )
        )

        // The binder is registered before submitList so the adapter has a binder for the rows it
        // receives.
        resourcePagerAdapter.register(
            DecorationSystemKindItemData::class.java,
            DecorationKindBinder(resourceType)
        )

        // At first this depends only on the type. The page callback later also requires the
        // current item to have a dynamic URL.
        binding.ivPlayEffect.setVisibleIf(needShowEffectPlay())
        binding.ivPlayEffect.setOnSafeClickListener {
            // Looks up the item at the pager's current position.
            preViewEffect(decorationItemList?.getOrNull(binding.decorationPageViewer.currentItem))
        }
        resourcePagerAdapter.submitList(decorationItemList ?: listOf())
        // Posted so the pager has laid out its pages first. It is skipped if the view binding is
        // no longer valid by the time the post runs.
        binding.decorationPageViewer.post {
            if (!isStateVaild()) return@post
            // Jumps without animation, then applies the transformer by hand so the depth effect
            // shows on the first frame.
            binding.decorationPageViewer.setCurrentItem(initPosition, false).apply {
                galleryPageTransfer?.let {
                    updatePageTransformerImmediately(binding.decorationPageViewer, it)
                }
            }

        }
    }


    /**
     * Applies the transformer to every attached page at once, using the page's offset from the
     * current item as its position. With current item 3, pages at adapter positions 2, 3 and 4 get
     * -1, 0 and 1. It does nothing if the pager's child is not a RecyclerView.
     */
    fun updatePageTransformerImmediately(viewPager2: ViewPager2, transformer: ViewPager2.PageTransformer) {
        val recyclerView = viewPager2.getChildAt(0)
        if (recyclerView !is androidx.recyclerview.widget.RecyclerView) {
            return
        }

        val currentPosition = viewPager2.currentItem

        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val position = recyclerView.getChildAdapterPosition(child)

            val offset = position - currentPosition

            transformer.transformPage(child, offset.toFloat())
        }
    }


    /**
     * Fades the dialog out over 200 ms when it leaves.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitTransition = Fade().apply {
            duration = 200
        }
    }


    /**
     * Opens the dialog routed at "/car_review" with goods info built from the dynamic URL as an
     * MP4 animation. It does nothing if the URL is empty, there is no activity or the router
     * returns null.
     */
    private fun playEntryEffect(data: DecorationSystemKindItemData) {
        if (data.dynamicUrl.isNullOrEmpty()) return
        activity?.let { hostActivity ->
            (Router.getFragment("/car_review") as BaseDialogFragment?)?.run {
                arguments = Bundle().apply {
                    putParcelable(
                        "extra_good_info",
                        StoreGoodsInfo(
                            dynamicResourceUrl = data.dynamicUrl,
                            resUrl = data.dynamicUrl,
                            newAnimType = EffectAnimType.MP4.type
                        )
                    )
                }
                show(hostActivity.supportFragmentManager, "DecorationSystemDetailPage")
            }
        }
    }

    /**
     * Opens the "/theme_review" dialog with a placeholder goods info made from the static URL and
     * the dynamic URL, passed twice.
     */
    private fun onThemePreview(data: DecorationSystemKindItemData) {
        activity?.let { hostActivity ->
            (Router.getFragment("/theme_review") as BaseDialogFragment?)?.run {
                arguments = Bundle().apply {
                    putParcelable(
                        "extra_good_info",
                        StoreGoodsInfo.createPlaceholder(
                            data.url,
                            data.dynamicUrl,
                            data.dynamicUrl
                        )
                    )
                }
                show(hostActivity.supportFragmentManager, "DecorationSystemDetailPage")
            }
        }
    }

    /**
     * Opens the "/card_review" dialog with the dynamic URL plus two values parsed from the extra
     * config, which is parsed once for each. A null config gives a null sub-resource URL and a
     * false dark flag.
     */
    private fun showInformationCard(data: DecorationSystemKindItemData) {
        activity?.let { hostActivity ->
            (Router.getFragment("/card_review") as BaseDialogFragment?)?.run {
                arguments = Bundle().apply {
                    putString(
                        "extra_resource_effect",
                        data.dynamicUrl
                    )
                    putString(
                        "extra_sub_resource_url",
                        data.parseExtraConfigInfo()?.subResourceUrl
                    )
                    putBoolean(
                        EXTRA_IS_DARK,
                        data.parseExtraConfigInfo()?.isDark() == true
                    )
                }
                show(hostActivity.supportFragmentManager, "DecorationSystemDetailPage")
            }
        }

    }

    /**
     * Ignores a null item or one without a dynamic URL. Types other than the three listed do
     * nothing.
     */
    private fun preViewEffect(data: DecorationSystemKindItemData?) {
        if (data == null) return
        if (data.dynamicUrl.isNullOrEmpty()) return
        when (StoreGoodType.fromType(resourceType)) {
            StoreGoodType.THEME -> {
                onThemePreview(data)
            }

            StoreGoodType.ENTRY_EFFECTS -> {
                playEntryEffect(data)
            }

            StoreGoodType.INFORMATION_CARD -> {
                showInformationCard(data)
            }

            else -> {}
        }
    }

    /**
     * Item currently shown in the info panel, so setLightUpInfo can skip rebinding the same item
     * again.
     */
    private var lastItemData: DecorationSystemKindItemData? = null

    @SuppressLint("StringFormatInvalid")
    private fun setLightUpInfo(data: DecorationSystemKindItemData? = null) {
        if (lastItemData == data) return
        // With no item, the light-up container is hidden, the tip is reset and the avatars are
        // cleared. lastItemData is left unchanged on this path.
        if (data == null) {
            binding.resourceLightAmountTip.text =
                ResourceUtils.getString(R.string.decoration_no_one_has_obtain)
            binding.resourceLightUserAvatars.setAvatarUrls(listOf())
            binding.resourceLightInfoContainer.setGone()
            return
        }
        lastItemData = data
        binding.resourceInfoContainer.setVisibleIf(data.name.isNotEmpty() || data.desc.isNotEmpty())
        binding.resourceName.text = data.name
        binding.resourceDesc.text = data.desc
        binding.resourceLightInfoContainer.setVisible()
        // Avatars show when the count is non-zero or the owner list is not empty.
        binding.resourceLightUserAvatars.setVisibleIf(data.ownerCount != 0 || !data.ownerUserInfoList.isNullOrEmpty())
        // A count of 0 shows the "no one" text. Otherwise the count is formatted into the tip, for
        // example 5.
        if (data.ownerCount == 0) {
            binding.resourceLightAmountTip.text =
                ResourceUtils.getString(R.string.decoration_no_one_has_obtain)

        }else{
            binding.resourceLightAmountTip.text =
                ResourceUtils.getString(R.string.decoration_light_up_amount_tip, data.ownerCount)
        }
        // Each owner becomes an avatar. Tapping one opens that user's profile, but a uid of 0 or
        // less is ignored.
        binding.resourceLightUserAvatars.setAvatarUrls(data.ownerUserInfoList.orEmpty().map {
            AvatarData(it.uid, it.url)
        }) { uid ->
            if (uid <= 0L) return@setAvatarUrls
            Router.build(
                requireContext(),
                "/userProfile"
            ).putLong("extra_uid", uid).start()
        }

    }

    /**
     * Clears isSelected on every item and refreshes each changed row before the normal dismiss
     * handling runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        resourcePagerAdapter.getTypedCurrentList().mapIndexedNotNull { index, item ->
            (item as? DecorationSystemKindItemData)?.run {
                isSelected =  false
                return@mapIndexedNotNull index
            }
            null
        }.forEach {
            resourcePagerAdapter.notifyItemChanged(it)
        }
        super.onDismiss(dialog)
    }

}
