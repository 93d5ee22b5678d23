/*
 * Gives typed access to the children of a decoration kind list item: an SVGA background, a static
 * background image, a bubble container, a date text, a network-loaded resource image and an SVGA
 * tag. inflate builds the item from its layout and routes it through bind. bind resolves the six
 * child ids in order and constructs the binding only when all are present; otherwise it throws,
 * naming the first absent id. Every field is final and set once by the private constructor.
 */
package app.decoration.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.decoration.R;
import com.opensource.svgaplayer.WenextSvgaView;

/**
 * {@link R.layout#layout_item_decoration_system_kind_item}.
 */
public final class DecorationSystemKindItemBinding implements ViewBinding {

    /**
     * Same object as the root given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * SVGA background bound from R.id.item_bg; the separate static image from R.id.item_bg_static
     * is also required, so bind fails if either is absent.
     */
    @NonNull
    public final WenextSvgaView itemBg;

    @NonNull
    public final AppCompatImageView itemBgStatic;

    /**
     * Bound from R.id.item_bubble_container, the id the resource item binding also looks up.
     */
    @NonNull
    public final ConstraintLayout itemBubbleContainer;

    @NonNull
    public final AppCompatTextView itemDate;

    @NonNull
    public final NetworkImageView itemResourceImg;

    @NonNull
    public final WenextSvgaView itemTag;

    private DecorationSystemKindItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull WenextSvgaView itemBgView,
            @NonNull AppCompatImageView itemBgStaticView,
            @NonNull ConstraintLayout itemBubbleContainerView,
            @NonNull AppCompatTextView itemDateView,
            @NonNull NetworkImageView itemResourceImgView,
            @NonNull WenextSvgaView itemTagView) {
        root = rootView;
        itemBg = itemBgView;
        itemBgStatic = itemBgStaticView;
        itemBubbleContainer = itemBubbleContainerView;
        itemDate = itemDateView;
        itemResourceImg = itemResourceImgView;
        itemTag = itemTagView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DecorationSystemKindItemBinding bind(@NonNull View rootView) {
        // Holds the last id tried, so the message after the labeled block names the view that
        // stopped the lookup.
        int id;
        missingId: {
            // The six lookups run in field order, and any null breaks out before the constructor
            // is reached, skipping the remaining ids.
            id = R.id.item_bg;
            WenextSvgaView itemBgView = ViewBindings.findChildViewById(rootView, id);
            if (itemBgView == null) {
                break missingId;
            }

            id = R.id.item_bg_static;
            AppCompatImageView itemBgStaticView = ViewBindings.findChildViewById(rootView, id);
            if (itemBgStaticView == null) {
                break missingId;
            }

            id = R.id.item_bubble_container;
            ConstraintLayout itemBubbleContainerView = ViewBindings.findChildViewById(rootView, id);
            if (itemBubbleContainerView == null) {
                break missingId;
            }

            id = R.id.item_date;
            AppCompatTextView itemDateView = ViewBindings.findChildViewById(rootView, id);
            if (itemDateView == null) {
                break missingId;
            }

            id = R.id.item_resource_img;
            NetworkImageView itemResourceImgView = ViewBindings.findChildViewById(rootView, id);
            if (itemResourceImgView == null) {
                break missingId;
            }

            id = R.id.item_tag;
            WenextSvgaView itemTagView = ViewBindings.findChildViewById(rootView, id);
            if (itemTagView == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast requires the root itself to be a
            // ConstraintLayout, and any other type throws ClassCastException.
            return new DecorationSystemKindItemBinding(
                    (ConstraintLayout) rootView,
                    itemBgView,
                    itemBgStaticView,
                    itemBubbleContainerView,
                    itemDateView,
                    itemResourceImgView,
                    itemTagView);
        }
        // Example: if item_bg and item_bg_static resolve but item_bubble_container does not, id
        // still equals item_bubble_container when control leaves the block, so its full resource
        // name appears in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DecorationSystemKindItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root parent-appropriate layout params while
        // still returning the item view itself for binding.
        View root = inflater.inflate(R.layout.layout_item_decoration_system_kind_item, parent, false);
        // With attachToParent true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
