/*
 * Gives typed access to the account input layout: an edit text, two image views and a text view.
 * inflate builds the tree and hands its root to bind, which looks up the four views by id in a
 * fixed order and only then calls the private constructor. bind is therefore the only way to get
 * an instance, and every public field is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.account.R;

/**
 * Holds the views of layout_account_input.
 */
public final class AccountInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivEmailCloseExpand;

  @NonNull
  public final AppCompatTextView tvSend;

  private AccountInputLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText etAccount, @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivEmailCloseExpand, @NonNull AppCompatTextView tvSend) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.ivClear = ivClear;
    this.ivEmailCloseExpand = ivEmailCloseExpand;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have nothing to be resolved against, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout parameters match its type. Attaching is done
    // separately so bind always receives the layout's own root; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_account_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInputLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just tried, and
    // the lines after the block turn that id into a resource name. For example, if et_account is
    // found but iv_clear is absent, id stays R.id.iv_clear and the message ends in its
    // package:id/iv_clear name.
    missingId: {
      id = R.id.et_account;
      AppCompatEditText etAccount = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_email_close_expand;
      AppCompatImageView ivEmailCloseExpand = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmailCloseExpand == null) {
        break missingId;
      }

      id = R.id.tv_send;
      AppCompatTextView tvSend = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // This line is reached only when all four lookups returned a view. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new AccountInputLayoutBinding((ConstraintLayout) rootView, etAccount, ivClear, ivEmailCloseExpand, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
