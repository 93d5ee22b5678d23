/*
 * Binds the views of the item_message_official layout to typed, non-null fields. inflate builds
 * that layout and passes it to bind. bind finds seven required children by ID in a fixed order. It
 * then either builds the binding through the private constructor or throws, naming the first ID it
 * could not find.
 */
package message.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.message.R;

/**
 * Unlike the chat row binding, it holds no nested binding: every field is a plain view looked up
 * directly under the root.
 */
public final class ChatMessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AvatarView avatar;

    /**
     * Bound from layout_msg_content; contentWrapper below comes from layout_msg_content_wrapper.
     */
    @NonNull
    public final LinearLayout messageContent;

    @NonNull
    public final FrameLayout contentWrapper;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final AppCompatTextView linkText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Bound from tv_time_line and typed as a plain TextView, unlike the three AppCompatTextView
     * fields.
     */
    @NonNull
    public final TextView timeLine;

    /**
     * Private so bind is the only caller. Several neighbouring parameters share a type, so a
     * swapped argument in bind would still compile.
     */
    private ChatMessageBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
                               @NonNull LinearLayout messageContent, @NonNull FrameLayout contentWrapper,
                               @NonNull AppCompatTextView contentText, @NonNull AppCompatTextView linkText,
                               @NonNull AppCompatTextView titleText, @NonNull TextView timeLine) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.messageContent = messageContent;
        this.contentWrapper = contentWrapper;
        this.contentText = contentText;
        this.linkText = linkText;
        this.titleText = titleText;
        this.timeLine = timeLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching so parent only supplies layout parameters. With attachToParent
     * true, a null parent makes parent.addView throw NullPointerException. With false, the view is
     * returned unattached and the caller adds it.
     */
    @NonNull
    public static ChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_message_official, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ChatMessageBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the missing view. For
        // example, if tv_msg_link is absent, id is R.id.tv_msg_link and the later title and time
        // lookups never run.
        int id;
        missingId: {
            id = R.id.iv_avatar;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.layout_msg_content;
            LinearLayout messageContent = ViewBindings.findChildViewById(rootView, id);
            if (messageContent == null) {
                break missingId;
            }

            id = R.id.layout_msg_content_wrapper;
            FrameLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
            if (contentWrapper == null) {
                break missingId;
            }

            id = R.id.tv_msg_content;
            AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_msg_link;
            AppCompatTextView linkText = ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }

            id = R.id.tv_msg_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_time_line;
            TextView timeLine = ViewBindings.findChildViewById(rootView, id);
            if (timeLine == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other type fails this cast with
            // ClassCastException.
            return new ChatMessageBinding((ConstraintLayout) rootView, avatar, messageContent,
                    contentWrapper, contentText, linkText, titleText, timeLine);
        }
        // Converts the ID to its resource name so the exception message shows a readable name
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
