/*
 * Wraps one inflated chat list row so callers get typed, non-null references to its views instead
 * of repeated lookups. inflate builds the row from the item_chat layout and hands it to bind. bind
 * finds each required child by ID and binds the customer_service child through its own binding. It
 * then stores every result in the final fields through the private constructor. A row missing any
 * required child is rejected with an exception naming the first missing ID, so a constructed
 * instance never has a null field.
 */
package message.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.profile.binding.CustomerServiceOnlineStatusBinding;
import com.lanlatix.frame.dot.DotView;
import com.lanlatix.weparty.commonui.game.BaseTextView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.commonui.menu.SwipeMenuLayout;
import com.lanlatix.weparty.message.R;

/**
 * Typed handles to the views of item_chat, rooted at a SwipeMenuLayout. The customer_service entry
 * is itself bound as a CustomerServiceOnlineStatusBinding, so callers reach its inner views through that
 * nested binding.
 */
public final class ChatItemBinding implements ViewBinding {
    /**
     * The same view that was passed to bind, cast to SwipeMenuLayout; getRoot returns it.
     */
    @NonNull
    public final SwipeMenuLayout rootView;

    /**
     * Bound from btn_delete. Field names differ from layout IDs throughout this class, so check
     * bind for the mapping before renaming either side.
     */
    @NonNull
    public final AppCompatTextView deleteButton;

    @NonNull
    public final AppCompatTextView hideButton;

    /**
     * Holds a nested binding rather than a view, built by passing the customer_service child to
     * CustomerServiceOnlineStatusBinding.bind.
     */
    @NonNull
    public final CustomerServiceOnlineStatusBinding customerService;

    @NonNull
    public final AvatarView avatar;

    @NonNull
    public final ImageView officialGiftIcon;

    @NonNull
    public final AppCompatImageView officialMarkIcon;

    @NonNull
    public final AppCompatImageView onlineStatusIcon;

    @NonNull
    public final ConstraintLayout chatItemLayout;

    /**
     * Bound from name_cl.
     */
    @NonNull
    public final ConstraintLayout nameLayout;

    @NonNull
    public final BaseTextView messageText;

    /**
     * Bound from tv_msg_num.
     */
    @NonNull
    public final DotView messageNumDot;

    @NonNull
    public final BaseTextView nameText;

    @NonNull
    public final BaseTextView timeText;

    /**
     * Private so that bind is the only way to build an instance, which keeps every field set from
     * a successful lookup.
     */
    private ChatItemBinding(@NonNull SwipeMenuLayout rootView, @NonNull AppCompatTextView deleteButton,
                            @NonNull AppCompatTextView hideButton, @NonNull CustomerServiceOnlineStatusBinding customerService,
                            @NonNull AvatarView avatar, @NonNull ImageView officialGiftIcon,
                            @NonNull AppCompatImageView officialMarkIcon, @NonNull AppCompatImageView onlineStatusIcon,
                            @NonNull ConstraintLayout chatItemLayout, @NonNull ConstraintLayout nameLayout,
                            @NonNull BaseTextView messageText, @NonNull DotView messageNumDot,
                            @NonNull BaseTextView nameText, @NonNull BaseTextView timeText) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.hideButton = hideButton;
        this.customerService = customerService;
        this.avatar = avatar;
        this.officialGiftIcon = officialGiftIcon;
        this.officialMarkIcon = officialMarkIcon;
        this.onlineStatusIcon = onlineStatusIcon;
        this.chatItemLayout = chatItemLayout;
        this.nameLayout = nameLayout;
        this.messageText = messageText;
        this.messageNumDot = messageNumDot;
        this.nameText = nameText;
        this.timeText = timeText;
    }

    /**
     * Declares SwipeMenuLayout rather than plain View as the return type, so callers can use
     * swipe-menu methods without a cast.
     */
    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates item_chat with the attach flag false, so parent only supplies layout parameters,
     * then adds the view itself when attachToParent is true. In that case parent must be non-null,
     * or addView throws NullPointerException. Either way the view goes through bind, so a layout
     * lacking a required child fails here too.
     */
    @NonNull
    public static ChatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_chat, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ChatItemBinding bind(@NonNull View rootView) {
        // id is written before each lookup, so when a null check breaks out of the missingId block
        // it still holds the ID that was not found. The checks run in a fixed order, so only the
        // first missing ID is reported. Example: if btn_delete exists but btn_hide does not, id is
        // R.id.btn_hide at the break and no later lookup runs.
        int id;
        missingId: {
            id = R.id.btn_delete;
            AppCompatTextView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.btn_hide;
            AppCompatTextView hideButton = ViewBindings.findChildViewById(rootView, id);
            if (hideButton == null) {
                break missingId;
            }

            id = R.id.customer_service;
            View customerService = ViewBindings.findChildViewById(rootView, id);
            if (customerService == null) {
                break missingId;
            }
            // Runs as soon as customer_service is found, before the remaining children are
            // checked, so it happens even if a later lookup then fails.
            CustomerServiceOnlineStatusBinding bindingCustomerService = CustomerServiceOnlineStatusBinding.bind(customerService);

            id = R.id.iv_avatar;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.iv_official_gift;
            ImageView officialGiftIcon = ViewBindings.findChildViewById(rootView, id);
            if (officialGiftIcon == null) {
                break missingId;
            }

            id = R.id.iv_official_mark;
            AppCompatImageView officialMarkIcon = ViewBindings.findChildViewById(rootView, id);
            if (officialMarkIcon == null) {
                break missingId;
            }

            id = R.id.iv_online_status;
            AppCompatImageView onlineStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (onlineStatusIcon == null) {
                break missingId;
            }

            id = R.id.layout_chat_item;
            ConstraintLayout chatItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatItemLayout == null) {
                break missingId;
            }

            id = R.id.name_cl;
            ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            BaseTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.tv_msg_num;
            DotView messageNumDot = ViewBindings.findChildViewById(rootView, id);
            if (messageNumDot == null) {
                break missingId;
            }

            id = R.id.tv_name;
            BaseTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            BaseTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a SwipeMenuLayout, even when
            // every child was found.
            return new ChatItemBinding((SwipeMenuLayout) rootView, deleteButton, hideButton,
                    bindingCustomerService, avatar, officialGiftIcon, officialMarkIcon, onlineStatusIcon,
                    chatItemLayout, nameLayout, messageText, messageNumDot, nameText, timeText);
        }
        // Reached only through a break. Turns the numeric ID into its resource name for the
        // message, so a missing btn_hide yields a name ending in id/btn_hide rather than a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
