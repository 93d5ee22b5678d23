/*
 * Gives typed access to the four views of the email first-step layout: the top bar, the mail
 * field, the code field and the next button. Both inflate overloads end in bind. bind checks the
 * ids in a fixed order and either builds the holder or throws, naming the first absent id. The
 * root must be a ConstraintLayout, since bind casts it to one.
 */
package com.lanlatix.weparty.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.account.R;
import com.lanlatix.weparty.account.login.component.AccountInputLayout;
import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.commonui.widget.CommonTopBar;

/**
 * Holds the views of fragment_email_first_step.
 */
public final class FragmentEmailFirstStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTopBar titleBar;

  @NonNull
  public final AccountInputLayout emailInput;

  @NonNull
  public final AccountInputLayout codeInput;

  @NonNull
  public final CommonButton nextButton;

  private FragmentEmailFirstStepBinding(@NonNull ConstraintLayout rootView, @NonNull CommonTopBar titleBar, @NonNull AccountInputLayout emailInput, @NonNull AccountInputLayout codeInput, @NonNull CommonButton nextButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.emailInput = emailInput;
    this.codeInput = codeInput;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent, so the parent only shapes the layout params.
    // The root is attached below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_email_first_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailFirstStepBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    missingId: {
      // id is set before each lookup, so whichever lookup breaks out, the message below names
      // exactly that view. For example, a layout lacking code_input fails at the third step.
      id = R.id.title_bar;
      CommonTopBar titleBar = (CommonTopBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.email_input;
      AccountInputLayout emailInput = (AccountInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.code_input;
      AccountInputLayout codeInput = (AccountInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.next_button;
      CommonButton nextButton = (CommonButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. A root that is not a ConstraintLayout
      // fails this cast with a ClassCastException.
      return new FragmentEmailFirstStepBinding((ConstraintLayout) rootView, titleBar, emailInput, codeInput, nextButton);
    }
    // getResourceName turns the numeric id into its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
