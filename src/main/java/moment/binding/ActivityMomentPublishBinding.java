/*
 * Binds the publish screen: a text input, a photo RecyclerView, cancel and send text views, and a
 * visible-range container with its label, under a LinearLayoutCompat root. inflate loads the
 * layout and calls bind, which checks the six children in a fixed order and builds the holder only
 * after all are found. Any absent id stops the walk and becomes a NullPointerException naming that
 * id. The lookup order therefore decides which view is reported when several are absent.
 */
package moment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.text.WenextTextView;
import com.lanlatix.weparty.moment.R;

public final class ActivityMomentPublishBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Container for the visible-range setting; tvPubVisibleRange is looked up from the root on its
   * own, not through this view.
   */
  @NonNull
  public final ConstraintLayout clPubVisibleRang;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvPubVisibleRange;

  /**
   * Typed as a custom text view class rather than AppCompatTextView. A view of another class at
   * tv_send makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final WenextTextView tvSend;

  private ActivityMomentPublishBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clPubVisibleRang, @NonNull AppCompatEditText etContent,
      @NonNull RecyclerView rvPhoto, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvPubVisibleRange, @NonNull WenextTextView tvSend) {
    this.rootView = rootView;
    this.clPubVisibleRang = clPubVisibleRang;
    this.etContent = etContent;
    this.rvPhoto = rvPhoto;
    this.tvCancel = tvCancel;
    this.tvPubVisibleRange = tvPubVisibleRange;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same contract as the other inflate methods: the inflater never attaches, the parent only
    // supplies layout params, and addView runs on request.
    View root = inflater.inflate(R.layout.activity_moment_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentPublishBinding bind(@NonNull View rootView) {
    int id;
    // Example: if et_content and tv_send are both absent, et_content is checked first, so the
    // exception reports et_content and tv_send is never searched.
    missingId: {
      id = R.id.cl_pub_visible_rang;
      ConstraintLayout clPubVisibleRang = ViewBindings.findChildViewById(rootView, id);
      if (clPubVisibleRang == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_pub_visible_range;
      AppCompatTextView tvPubVisibleRange = ViewBindings.findChildViewById(rootView, id);
      if (tvPubVisibleRange == null) {
        break missingId;
      }

      id = R.id.tv_send;
      WenextTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // All six references are non-null here; the root is cast to LinearLayoutCompat.
      return new ActivityMomentPublishBinding((LinearLayoutCompat) rootView, clPubVisibleRang,
          etContent, rvPhoto, tvCancel, tvPubVisibleRange, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
