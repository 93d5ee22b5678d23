/*
 * Gives typed access to a profile screen's views. inflate creates the layout and hands its root to
 * bind, which finds nine views under the root by id and wraps four of them in their own binding
 * classes. Those nested bindings are made only after every lookup has passed, so none is built
 * when a view here is absent. The root is kept private and reached only through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.profile.binding.ProfileEntriesBinding;
import app.profile.binding.ProfileFansBinding;
import app.profile.binding.ProfileLevelBinding;
import app.profile.binding.UserInfoBinding;
import com.lanlatix.weparty.profile.R;
import com.lanlatix.weparty.widget.skin.SkinView;

/**
 * Holds the views of fragment_me.
 */
public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SkinView background;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Built by UserInfoBinding.bind from the view with id layout_profile; the next three fields are
   * built the same way from their own ids and classes.
   */
  @NonNull
  public final UserInfoBinding layoutProfile;

  @NonNull
  public final ProfileFansBinding layoutCount;

  @NonNull
  public final ProfileLevelBinding levelSvip;

  @NonNull
  public final ProfileEntriesBinding entrances;

  @NonNull
  public final LinearLayout groupListView1;

  @NonNull
  public final LinearLayout groupListView2;

  private FragmentMeBinding(@NonNull ConstraintLayout rootView, @NonNull SkinView background,
      @NonNull AppCompatImageView ivTopBg, @NonNull NestedScrollView scrollView,
      @NonNull UserInfoBinding layoutProfile, @NonNull ProfileFansBinding layoutCount,
      @NonNull ProfileLevelBinding levelSvip, @NonNull ProfileEntriesBinding entrances,
      @NonNull LinearLayout groupListView1, @NonNull LinearLayout groupListView2) {
    this.rootView = rootView;
    this.background = background;
    this.ivTopBg = ivTopBg;
    this.scrollView = scrollView;
    this.layoutProfile = layoutProfile;
    this.layoutCount = layoutCount;
    this.levelSvip = levelSvip;
    this.entrances = entrances;
    this.groupListView1 = groupListView1;
    this.groupListView2 = groupListView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind gets it, not the parent, as the root; the
    // parent, if any, still supplies its layout params. Attaching is done by hand, so parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    // The nine lookups run in a fixed order and stop at the first null, leaving id on that view;
    // on success the return inside the block skips the exception.
    missingId: {
      id = R.id.background;
      SkinView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      // Typed only as View, since it is passed to a binding class below rather than kept as found.
      View layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layout_count;
      View layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.level_svip;
      View levelSvip = ViewBindings.findChildViewById(rootView, id);
      if (levelSvip == null) {
        break missingId;
      }

      id = R.id.entrances;
      View entrances = ViewBindings.findChildViewById(rootView, id);
      if (entrances == null) {
        break missingId;
      }

      // Example: if both list groups are absent, the search stops here and the message names
      // group_list_view1, never group_list_view2.
      id = R.id.group_list_view1;
      LinearLayout groupListView1 = ViewBindings.findChildViewById(rootView, id);
      if (groupListView1 == null) {
        break missingId;
      }

      id = R.id.group_list_view2;
      LinearLayout groupListView2 = ViewBindings.findChildViewById(rootView, id);
      if (groupListView2 == null) {
        break missingId;
      }

      // The four nested bind calls come only now, after all nine lookups succeeded.
      return new FragmentMeBinding((ConstraintLayout) rootView, background, ivTopBg, scrollView,
          UserInfoBinding.bind(layoutProfile), ProfileFansBinding.bind(layoutCount),
          ProfileLevelBinding.bind(levelSvip), ProfileEntriesBinding.bind(entrances),
          groupListView1, groupListView2);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
