/*
 * Holds typed references to the eleven children of the decoration resource item layout, from the
 * bubble container and avatar to the preview views and the lock, level, light-time and light-up
 * widgets. Callers either call inflate, which builds the layout and then binds it, or pass an
 * existing root to bind directly. bind looks up every child id in declared order and throws on the
 * first one it cannot find, so a constructed instance always has all fields filled. The three
 * preview views, an EffectPreviewView, a static NetworkImageView and an SVGA view, are bound
 * alongside a FrameLayout container.
 */
package app.decoration.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.decoration.R;
import com.lanlatix.weparty.effect.EffectPreviewView;
import com.opensource.svgaplayer.WenextSvgaView;

/**
 * {@link R.layout#layout_decoration_system_detail_resource_item}.
 */
public final class DecorationSystemDetailResourceItemBinding implements ViewBinding {

    /**
     * Top view of the item; bind casts the passed root to this type.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Bound from R.id.item_bubble_container, the same id the kind item binding uses for its bubble
     * container.
     */
    @NonNull
    public final ConstraintLayout bubbleContainer;

    @NonNull
    public final AvatarView micRippleAvatar;

    @NonNull
    public final WenextSvgaView resourceLevelTag;

    @NonNull
    public final GameTextView resourceLightTime;

    @NonNull
    public final AppCompatTextView resourceLightUpTip;

    /**
     * Bound from R.id.resource_lock_ic.
     */
    @NonNull
    public final AppCompatImageView resourceLockIcon;

    /**
     * First of the three preview views; each has its own id, and all three must be present for
     * bind to succeed.
     */
    @NonNull
    public final EffectPreviewView resourcePreview;

    /**
     * Bound from R.id.resource_preview_container; bind looks it up by id only and does not check
     * which of the preview views are its children.
     */
    @NonNull
    public final FrameLayout resourcePreviewContainer;

    @NonNull
    public final NetworkImageView resourcePreviewStatic;

    @NonNull
    public final WenextSvgaView resourcePreviewSvga;

    /**
     * Bound from R.id.resource_table and looked up last, so it is only checked once all ten other
     * children were found.
     */
    @NonNull
    public final AppCompatImageView resourceTable;

    private DecorationSystemDetailResourceItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bubbleContainerView,
            @NonNull AvatarView micRippleAvatarView,
            @NonNull WenextSvgaView resourceLevelTagView,
            @NonNull GameTextView resourceLightTimeView,
            @NonNull AppCompatTextView resourceLightUpTipView,
            @NonNull AppCompatImageView resourceLockIconView,
            @NonNull EffectPreviewView resourcePreviewView,
            @NonNull FrameLayout resourcePreviewContainerView,
            @NonNull NetworkImageView resourcePreviewStaticView,
            @NonNull WenextSvgaView resourcePreviewSvgaView,
            @NonNull AppCompatImageView resourceTableView) {
        root = rootView;
        bubbleContainer = bubbleContainerView;
        micRippleAvatar = micRippleAvatarView;
        resourceLevelTag = resourceLevelTagView;
        resourceLightTime = resourceLightTimeView;
        resourceLightUpTip = resourceLightUpTipView;
        resourceLockIcon = resourceLockIconView;
        resourcePreview = resourcePreviewView;
        resourcePreviewContainer = resourcePreviewContainerView;
        resourcePreviewStatic = resourcePreviewStaticView;
        resourcePreviewSvga = resourcePreviewSvgaView;
        resourceTable = resourceTableView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DecorationSystemDetailResourceItemBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup so the throw after the labeled block can name it.
        int id;
        missingId: {
            // Each lookup assigns id first, then breaks out on null; the order of these steps
            // decides which missing view is reported when several are absent.
            id = R.id.item_bubble_container;
            ConstraintLayout bubbleContainerView = ViewBindings.findChildViewById(rootView, id);
            if (bubbleContainerView == null) {
                break missingId;
            }

            id = R.id.mic_ripple_avatar;
            AvatarView micRippleAvatarView = ViewBindings.findChildViewById(rootView, id);
            if (micRippleAvatarView == null) {
                break missingId;
            }

            id = R.id.resource_level_tag;
            WenextSvgaView resourceLevelTagView = ViewBindings.findChildViewById(rootView, id);
            if (resourceLevelTagView == null) {
                break missingId;
            }

            id = R.id.resource_light_time;
            GameTextView resourceLightTimeView = ViewBindings.findChildViewById(rootView, id);
            if (resourceLightTimeView == null) {
                break missingId;
            }

            id = R.id.resource_light_up_tip;
            AppCompatTextView resourceLightUpTipView = ViewBindings.findChildViewById(rootView, id);
            if (resourceLightUpTipView == null) {
                break missingId;
            }

            id = R.id.resource_lock_ic;
            AppCompatImageView resourceLockIconView = ViewBindings.findChildViewById(rootView, id);
            if (resourceLockIconView == null) {
                break missingId;
            }

            id = R.id.resource_preview;
            EffectPreviewView resourcePreviewView = ViewBindings.findChildViewById(rootView, id);
            if (resourcePreviewView == null) {
                break missingId;
            }

            id = R.id.resource_preview_container;
            FrameLayout resourcePreviewContainerView = ViewBindings.findChildViewById(rootView, id);
            if (resourcePreviewContainerView == null) {
                break missingId;
            }

            id = R.id.resource_preview_static;
            NetworkImageView resourcePreviewStaticView = ViewBindings.findChildViewById(rootView, id);
            if (resourcePreviewStaticView == null) {
                break missingId;
            }

            id = R.id.resource_preview_svga;
            WenextSvgaView resourcePreviewSvgaView = ViewBindings.findChildViewById(rootView, id);
            if (resourcePreviewSvgaView == null) {
                break missingId;
            }

            id = R.id.resource_table;
            AppCompatImageView resourceTableView = ViewBindings.findChildViewById(rootView, id);
            if (resourceTableView == null) {
                break missingId;
            }

            // The root is cast only after all children resolve; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new DecorationSystemDetailResourceItemBinding(
                    (ConstraintLayout) rootView,
                    bubbleContainerView,
                    micRippleAvatarView,
                    resourceLevelTagView,
                    resourceLightTimeView,
                    resourceLightUpTipView,
                    resourceLockIconView,
                    resourcePreviewView,
                    resourcePreviewContainerView,
                    resourcePreviewStaticView,
                    resourcePreviewSvgaView,
                    resourceTableView);
        }
        // Example: if item_bubble_container resolves but mic_ripple_avatar does not, id still
        // holds mic_ripple_avatar and the exception message ends with that full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Builds a new item view from its layout and binds it, returning a binding whose getRoot is
     * the freshly inflated view.
     */
    @NonNull
    public static DecorationSystemDetailResourceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root layout params suited to it;
        // attach is false so inflate returns the item root itself rather than the parent.
        View root = inflater.inflate(R.layout.layout_decoration_system_detail_resource_item, parent, false);
        // Attaching is done by hand after inflation, and with attachToParent true the parent must
        // be non-null because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView, so a missing child still throws even though the view may
        // already sit in the parent.
        return bind(root);
    }
}
