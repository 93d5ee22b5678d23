/*
 * Binds the activity_sensitive_word layout into typed references to its nine required child views
 * and its ConstraintLayout root. The inflate overloads create the tree and delegate to bind, which
 * looks each child up by id in the order of the fields and either passes all of them to the
 * private constructor or throws naming the first missing id. Because lookups stop at the first
 * failure, only one missing view is reported per call, even when several are absent.
 */
package app.setting.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.commonui.widget.CommonTopBar;
import com.lanlatix.weparty.setting.R;

public final class ActivitySensitiveWordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonButton btnAddWord;

  @NonNull
  public final CommonButton btnSave;

  @NonNull
  public final ConstraintLayout clAddWord;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView rvSensitiveWord;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final AppCompatTextView tvAddSensitiveWord;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final View vBottom;

  private ActivitySensitiveWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton btnAddWord, @NonNull CommonButton btnSave,
      @NonNull ConstraintLayout clAddWord, @NonNull EditText editText,
      @NonNull RecyclerView rvSensitiveWord, @NonNull CommonTopBar topBar,
      @NonNull AppCompatTextView tvAddSensitiveWord, @NonNull AppCompatTextView tvTips,
      @NonNull View vBottom) {
    this.rootView = rootView;
    this.btnAddWord = btnAddWord;
    this.btnSave = btnSave;
    this.clAddWord = clAddWord;
    this.editText = editText;
    this.rvSensitiveWord = rvSensitiveWord;
    this.topBar = topBar;
    this.tvAddSensitiveWord = tvAddSensitiveWord;
    this.tvTips = tvTips;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySensitiveWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensitiveWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind
    // expects; the parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_sensitive_word, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException here, after
    // inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySensitiveWordBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so that, on a break, it identifies the lookup that
    // failed.
    missingId: {
      id = R.id.btn_add_word;
      CommonButton btnAddWord = (CommonButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddWord == null) {
        break missingId;
      }

      id = R.id.btn_save;
      CommonButton btnSave = (CommonButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_add_word;
      ConstraintLayout clAddWord = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAddWord == null) {
        break missingId;
      }

      id = R.id.edit_text;
      // Any view with id edit_text that is not an EditText makes this cast throw
      // ClassCastException instead of taking the missing-id path.
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.rv_sensitive_word;
      RecyclerView rvSensitiveWord = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSensitiveWord == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTopBar topBar = (CommonTopBar) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_add_sensitive_word;
      AppCompatTextView tvAddSensitiveWord = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddSensitiveWord == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      // vBottom is typed as plain View, so no cast is needed and any view class with this id is
      // accepted.
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast requires the layout root to be
      // a ConstraintLayout.
      return new ActivitySensitiveWordBinding((ConstraintLayout) rootView, btnAddWord, btnSave,
          clAddWord, editText, rvSensitiveWord, topBar, tvAddSensitiveWord, tvTips, vBottom);
    }
    // Example: if only v_bottom is absent, the eight earlier lookups pass, id equals
    // R.id.v_bottom, and the message is the prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
