/*
 * Binds the layout_call_match_gender_panel layout: a back button, two image buttons for female and
 * male, and a start text view under a ConstraintLayout root. The inflate overloads inflate
 * detached, optionally attach, and delegate to bind. bind finds the four children by ID in order
 * and builds the binding, or throws a NullPointerException naming the first absent ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/** The call match's gender panel (layout_call_match_gender_panel). */
public final class LayoutCallMatchGenderPanelBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.ImageView femaleButton;

  @NonNull
  public final android.widget.ImageView maleButton;

  @NonNull
  public final android.widget.TextView startButton;

  private LayoutCallMatchGenderPanelBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView backButton, @NonNull android.widget.ImageView femaleButton, @NonNull android.widget.ImageView maleButton, @NonNull android.widget.TextView startButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.femaleButton = femaleButton;
    this.maleButton = maleButton;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallMatchGenderPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallMatchGenderPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is given only for layout parameters. The add on the next line needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_call_match_gender_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallMatchGenderPanelBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the block keeps id at the ID that failed. For example, a missing male_button
    // leaves start_button unsearched and names male_button.
    missingId: {
      id = R.id.back_button;
      // No explicit cast: the generic lookup takes its type from the variable, so a child of the
      // wrong type fails with a ClassCastException at this assignment.
      android.widget.ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.female_button;
      android.widget.ImageView femaleButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleButton == null) {
        break missingId;
      }

      id = R.id.male_button;
      android.widget.ImageView maleButton = ViewBindings.findChildViewById(rootView, id);
      if (maleButton == null) {
        break missingId;
      }

      id = R.id.start_button;
      android.widget.TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // The root cast throws if the layout's root is not a ConstraintLayout.
      return new LayoutCallMatchGenderPanelBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backButton, femaleButton, maleButton, startButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
