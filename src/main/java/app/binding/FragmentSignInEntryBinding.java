/*
 * Wraps an already inflated sign-in entry view and finds its reward list, sign-in button and dot
 * view once, so callers read them as fields instead of searching the tree each time. The
 * constructor is private and only bind calls it, after its null check, so every instance holds
 * views that were all found.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.operation.R;

/** The views of fragment_sign_in_entry: the days' rewards, the sign-in button and its red dot. */
public final class FragmentSignInEntryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final TextView btnSignIn;

  @NonNull
  public final View signInDotView;

  private FragmentSignInEntryBinding(@NonNull View rootView, @NonNull RecyclerView rvReward, @NonNull TextView btnSignIn, @NonNull View signInDotView) {
    this.rootView = rootView;
    this.rvReward = rvReward;
    this.btnSignIn = btnSignIn;
    this.signInDotView = signInDotView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInEntryBinding bind(@NonNull View rootView) {
    RecyclerView rvReward = ViewBindings.findChildViewById(rootView, R.id.rv_reward);
    TextView btnSignIn = ViewBindings.findChildViewById(rootView, R.id.btn_sign_in);
    View signInDotView = ViewBindings.findChildViewById(rootView, R.id.sign_in_dot_view);
    // All three lookups run before this single check, so the message names the layout but not
    // which view was missing.
    if (rvReward == null || btnSignIn == null || signInDotView == null) {
      throw new NullPointerException("Missing required view in fragment_sign_in_entry");
    }
    return new FragmentSignInEntryBinding(rootView, rvReward, btnSignIn, signInDotView);
  }
}
