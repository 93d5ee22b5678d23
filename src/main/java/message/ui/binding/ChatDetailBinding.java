/*
 * Holds typed references to the seventeen named child views of the activity_chat_detail layout and
 * to its ConstraintLayout root. A caller gets an instance in one of two ways: from inflate, which
 * builds the view tree and then hands it to bind, or by calling bind directly on a tree that
 * already exists. bind looks up every view in a fixed order and either returns a fully populated
 * binding or throws, so no field of a returned instance is ever null. The fields are final and set
 * once by the private constructor, and the instance keeps no other state.
 */
package message.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.message.R;
import com.lanlatix.weparty.module.profile.view.UserOnlineStatusView;

public final class ChatDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this same object every
   * time.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout followButton;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatEditText messageInput;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final NetworkImageView nationIcon;

  @NonNull
  public final AppCompatImageView topBgIcon;

  @NonNull
  public final AppCompatImageView mediaInputIcon;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final UserOnlineStatusView onlineStatusView;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final AppCompatTextView officialTitle;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout topBarLayout;

  @NonNull
  public final AppCompatTextView followText;

  @NonNull
  public final ConstraintLayout viewContainer;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ChatDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout followButton, @NonNull ConstraintLayout titleLayout,
      @NonNull AppCompatEditText messageInput, @NonNull ImageView followIcon,
      @NonNull NetworkImageView nationIcon, @NonNull AppCompatImageView topBgIcon,
      @NonNull AppCompatImageView mediaInputIcon, @NonNull AppCompatImageView moreIcon,
      @NonNull UserOnlineStatusView onlineStatusView, @NonNull RecyclerView messageList,
      @NonNull AppCompatTextView officialTitle, @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout topBarLayout, @NonNull AppCompatTextView followText,
      @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.bottomLayout = bottomLayout;
    this.followButton = followButton;
    this.titleLayout = titleLayout;
    this.messageInput = messageInput;
    this.followIcon = followIcon;
    this.nationIcon = nationIcon;
    this.topBgIcon = topBgIcon;
    this.mediaInputIcon = mediaInputIcon;
    this.moreIcon = moreIcon;
    this.onlineStatusView = onlineStatusView;
    this.messageList = messageList;
    this.officialTitle = officialTitle;
    this.titleText = titleText;
    this.topBarLayout = topBarLayout;
    this.followText = followText;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the direct parent.addView call
   * throws NullPointerException.
   */
  @NonNull
  public static ChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the
    // parent's type without adding it, which leaves the attaching to the next step.
    View root = inflater.inflate(R.layout.activity_chat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding views with these ids; a root of
   * another type throws ClassCastException at the constructor call.
   */
  @NonNull
  public static ChatDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a shared exit: each failed lookup breaks out with id still holding the
    // resource it was searching for, so one error path serves all seventeen checks.
    missingId: {
      // id is set before every lookup so that it names the failing view when the block is left.
      // Each result is implicitly cast to the declared local type, so a view with the right id but
      // the wrong class throws ClassCastException at its assignment rather than raising the
      // missing-view error.
      id = R.id.back_iv;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // If back_iv and bottom_layout are found but btn_follow is not, the break leaves id equal to
      // R.id.btn_follow, the remaining fourteen views are never searched, and the exception names
      // btn_follow.
      id = R.id.btn_follow;
      LinearLayout followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.et_msg;
      AppCompatEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.iv_nation;
      NetworkImageView nationIcon = ViewBindings.findChildViewById(rootView, id);
      if (nationIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      AppCompatImageView topBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (topBgIcon == null) {
        break missingId;
      }

      id = R.id.media_input_iv;
      AppCompatImageView mediaInputIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaInputIcon == null) {
        break missingId;
      }

      id = R.id.more_iv;
      AppCompatImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.online_status;
      UserOnlineStatusView onlineStatusView = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusView == null) {
        break missingId;
      }

      id = R.id.rv_message_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.title_official;
      AppCompatTextView officialTitle = ViewBindings.findChildViewById(rootView, id);
      if (officialTitle == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      ConstraintLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      AppCompatTextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.view_container;
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null.
      return new ChatDetailBinding((ConstraintLayout) rootView, backIcon, bottomLayout,
          followButton, titleLayout, messageInput, followIcon, nationIcon, topBgIcon,
          mediaInputIcon, moreIcon, onlineStatusView, messageList, officialTitle, titleText,
          topBarLayout, followText, viewContainer);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message is readable; it throws Resources.NotFoundException if rootView's resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
