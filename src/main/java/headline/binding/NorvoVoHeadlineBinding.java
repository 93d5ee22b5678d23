/*
 * Binds the layout_betting_pk_headline tree to typed fields: an AnimView, a go button, a right
 * content container, two guidelines, two avatars, an animated background, description and title
 * texts, and a Space. inflate creates the tree and passes it to bind. bind can also wrap an
 * existing tree. bind requires all eleven children, layout helpers included, checked in a fixed
 * order. It throws on the first one absent, so a returned instance has every field set.
 */
package headline.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.headline.R;
import com.opensource.svgaplayer.WenextSvgaView;
import com.tencent.qgame.animplayer.AnimView;

public final class NorvoVoHeadlineBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Root that getRoot returns. bind casts it to ConstraintLayout once all children are found.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * animVs is an AnimView while svgaBg is a WenextSvgaView, so the two animated views are driven
   * by different player types.
   */
  @NonNull
  public final AnimView animVs;

  @NonNull
  public final AppCompatTextView btnGo;

  @NonNull
  public final ConstraintLayout clRightContent;

  /**
   * The guidelines are bound like any other child. Removing guideline_end or guideline_start from
   * the layout makes bind throw even if nothing else uses them.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * ivAvatar1 and ivAvatar2 share the same type and differ only by their ids, iv_avatar_1 and
   * iv_avatar_2.
   */
  @NonNull
  public final AvatarView ivAvatar1;

  @NonNull
  public final AvatarView ivAvatar2;

  @NonNull
  public final WenextSvgaView svgaBg;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * vRight is a Space, so bind casts v_right to Space. Declaring that id on another view type
   * fails with ClassCastException.
   */
  @NonNull
  public final Space vRight;

  private NorvoVoHeadlineBinding(@NonNull ConstraintLayout rootView, @NonNull AnimView animVs,
      @NonNull AppCompatTextView btnGo, @NonNull ConstraintLayout clRightContent,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AvatarView ivAvatar1, @NonNull AvatarView ivAvatar2,
      @NonNull WenextSvgaView svgaBg, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTitle, @NonNull Space vRight) {
    this.rootView = rootView;
    this.animVs = animVs;
    this.btnGo = btnGo;
    this.clRightContent = clRightContent;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.svgaBg = svgaBg;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vRight = vRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NorvoVoHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent resolves the root's layout params while false keeps the root detached. addView
    // below runs only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_betting_pk_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NorvoVoHeadlineBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each null lookup breaks out of this block with id set to the id that failed. The constructor
    // and later lookups are skipped.
    missingId: {
      id = R.id.anim_vs;
      AnimView animVs = (AnimView) ViewBindings.findChildViewById(rootView, id);
      if (animVs == null) {
        break missingId;
      }

      id = R.id.btn_go;
      AppCompatTextView btnGo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.cl_right_content;
      ConstraintLayout clRightContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRightContent == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.iv_avatar_1;
      AvatarView ivAvatar1 = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_2;
      AvatarView ivAvatar2 = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.svga_bg;
      WenextSvgaView svgaBg = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
      if (svgaBg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_right;
      Space vRight = (Space) ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new NorvoVoHeadlineBinding((ConstraintLayout) rootView, animVs, btnGo,
          clRightContent, guidelineEnd, guidelineStart, ivAvatar1, ivAvatar2, svgaBg, tvDesc,
          tvTitle, vRight);
    }
    // Example: anim_vs, btn_go and cl_right_content are found but guideline_end is missing. Then
    // id is R.id.guideline_end, and the message ends with ":id/guideline_end".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
