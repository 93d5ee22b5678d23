/*
 * Binds the layout_join_family_reward_item layout: a WenextSvgaView, a NetworkImageView and a text
 * view inside a ConstraintLayout root. inflate builds the view and passes it to bind, which
 * fetches frame, reward_img and reward_name by id in that order. It constructs the binding only
 * when all three exist. When one is missing, bind throws a NullPointerException carrying that id's
 * resource name, and later ids are not searched.
 */
package family.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.family.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class JoinFamilyRewardItemBinding implements androidx.viewbinding.ViewBinding {
      @NonNull
      public final ConstraintLayout rootView;
      
      @NonNull
      public final WenextSvgaView svgaFrame;
      
      @NonNull
      public final NetworkImageView rewardImage;
      
      @NonNull
      public final AppCompatTextView rewardName;
      
      private JoinFamilyRewardItemBinding(@NonNull ConstraintLayout rootView,
          @NonNull WenextSvgaView svgaFrame, @NonNull NetworkImageView rewardImage,
          @NonNull AppCompatTextView rewardName) {
        this.rootView = rootView;
        this.svgaFrame = svgaFrame;
        this.rewardImage = rewardImage;
        this.rewardName = rewardName;
      }
    
      @Override
      @NonNull
      public ConstraintLayout getRoot() {
        return rootView;
      }
    
      @NonNull
      public static JoinFamilyRewardItemBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params for that parent but
        // leaves it detached; a true attachToParent then adds it by hand and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_join_family_reward_item, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }
    
      @NonNull
      public static JoinFamilyRewardItemBinding bind(@NonNull View rootView) {
        int id;
        // Every failing check breaks to the shared error path below. For example, if reward_img is
        // missing, frame was already found, id equals R.id.reward_img, and reward_name is skipped.
        missingId: {
          id = R.id.frame;
          WenextSvgaView svgaFrame = (WenextSvgaView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (svgaFrame == null) {
            break missingId;
          }
    
          id = R.id.reward_img;
          NetworkImageView rewardImage = (NetworkImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (rewardImage == null) {
            break missingId;
          }
    
          id = R.id.reward_name;
          AppCompatTextView rewardName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (rewardName == null) {
            break missingId;
          }
    
          // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
          return new JoinFamilyRewardItemBinding((ConstraintLayout) rootView, svgaFrame, rewardImage,
              rewardName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
