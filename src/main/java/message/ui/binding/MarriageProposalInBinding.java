/*
 * Binds the item_message_marriage_proposal_in layout to typed, non-null fields. inflate builds
 * that layout and hands it to bind. bind looks up twelve children by ID: an SVGA animation view, a
 * guideline, two NetworkImageView avatars with their frames, a background view and three text
 * views. All twelve must be present. bind stops at the first missing ID and throws with its
 * resource name. Otherwise the private constructor stores every view and getRoot exposes the
 * ConstraintLayout root.
 */
package message.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.message.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class MarriageProposalInBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from anim_heart as a WenextSvgaView; nothing in this class starts or stops its
     * animation.
     */
    @NonNull
    public final WenextSvgaView animHeart;

    /**
     * Bound from gl_middle. A Guideline only positions other views inside a ConstraintLayout, yet
     * bind still requires it, so removing it from the layout makes binding fail.
     */
    @NonNull
    public final Guideline middleGuideline;

    @NonNull
    public final AvatarView avatar;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Bound from message_bg as a plain View with no content of its own in this binding.
     */
    @NonNull
    public final View messageBg;

    @NonNull
    public final NetworkImageView leftAvatar;

    @NonNull
    public final AppCompatImageView leftAvatarFrame;

    @NonNull
    public final NetworkImageView rightAvatar;

    /**
     * rightAvatar mirrors leftAvatar as a NetworkImageView, but this frame is typed as a plain
     * View while leftAvatarFrame is an AppCompatImageView. Image-specific calls on the right frame
     * therefore need a cast.
     */
    @NonNull
    public final View rightAvatarFrame;

    @NonNull
    public final AppCompatTextView proposalText;

    /**
     * Bound from tv_time_line, the same ID name the official message binding uses for its timeLine
     * field, but here it is an AppCompatTextView.
     */
    @NonNull
    public final AppCompatTextView timeLineText;

    @NonNull
    public final AppCompatTextView weddingTimeText;

    /**
     * Private so bind is the only caller. The argument list in bind must follow this parameter
     * order exactly, since pairs such as leftAvatar and rightAvatar share a type and a swap would
     * compile silently.
     */
    private MarriageProposalInBinding(@NonNull ConstraintLayout rootView, @NonNull WenextSvgaView animHeart,
                                      @NonNull Guideline middleGuideline, @NonNull AvatarView avatar,
                                      @NonNull ConstraintLayout contentLayout, @NonNull View messageBg,
                                      @NonNull NetworkImageView leftAvatar,
                                      @NonNull AppCompatImageView leftAvatarFrame,
                                      @NonNull NetworkImageView rightAvatar, @NonNull View rightAvatarFrame,
                                      @NonNull AppCompatTextView proposalText, @NonNull AppCompatTextView timeLineText,
                                      @NonNull AppCompatTextView weddingTimeText) {
        this.rootView = rootView;
        this.animHeart = animHeart;
        this.middleGuideline = middleGuideline;
        this.avatar = avatar;
        this.contentLayout = contentLayout;
        this.messageBg = messageBg;
        this.leftAvatar = leftAvatar;
        this.leftAvatarFrame = leftAvatarFrame;
        this.rightAvatar = rightAvatar;
        this.rightAvatarFrame = rightAvatarFrame;
        this.proposalText = proposalText;
        this.timeLineText = timeLineText;
        this.weddingTimeText = weddingTimeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with the attach flag false so parent only supplies layout parameters, then attaches
     * by hand when attachToParent is true. A null parent in that case makes addView throw
     * NullPointerException.
     */
    @NonNull
    public static MarriageProposalInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_message_marriage_proposal_in, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MarriageProposalInBinding bind(@NonNull View rootView) {
        // Set before every lookup so that a break leaves it naming the missing child. Example:
        // with anim_heart and gl_middle found but iv_avatar absent, id is R.id.iv_avatar and the
        // nine later lookups are skipped.
        int id;
        missingId: {
            id = R.id.anim_heart;
            WenextSvgaView animHeart = ViewBindings.findChildViewById(rootView, id);
            if (animHeart == null) {
                break missingId;
            }

            id = R.id.gl_middle;
            Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
            if (middleGuideline == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.layout_msg_content;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.message_bg;
            View messageBg = ViewBindings.findChildViewById(rootView, id);
            if (messageBg == null) {
                break missingId;
            }

            id = R.id.message_left_avatar;
            NetworkImageView leftAvatar = ViewBindings.findChildViewById(rootView, id);
            if (leftAvatar == null) {
                break missingId;
            }

            id = R.id.message_left_avatar_frame;
            AppCompatImageView leftAvatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (leftAvatarFrame == null) {
                break missingId;
            }

            id = R.id.message_right_avatar;
            NetworkImageView rightAvatar = ViewBindings.findChildViewById(rootView, id);
            if (rightAvatar == null) {
                break missingId;
            }

            id = R.id.message_right_avatar_frame;
            View rightAvatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (rightAvatarFrame == null) {
                break missingId;
            }

            id = R.id.tv_proposal_text;
            AppCompatTextView proposalText = ViewBindings.findChildViewById(rootView, id);
            if (proposalText == null) {
                break missingId;
            }

            id = R.id.tv_time_line;
            AppCompatTextView timeLineText = ViewBindings.findChildViewById(rootView, id);
            if (timeLineText == null) {
                break missingId;
            }

            id = R.id.tv_wedding_time;
            AppCompatTextView weddingTimeText = ViewBindings.findChildViewById(rootView, id);
            if (weddingTimeText == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a different root type throws ClassCastException
            // here even though all twelve children were found.
            return new MarriageProposalInBinding((ConstraintLayout) rootView, animHeart,
                    middleGuideline, avatar, contentLayout, messageBg, leftAvatar, leftAvatarFrame,
                    rightAvatar, rightAvatarFrame, proposalText, timeLineText, weddingTimeText);
        }
        // Only reached through a break; the resource name gives a readable ID in the exception
        // message instead of the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
