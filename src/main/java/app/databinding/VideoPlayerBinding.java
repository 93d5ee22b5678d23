/*
 * Binds the two required children of a video player layout: bind finds the play icon and then the
 * video view by id under a given root and returns a holder with typed references to both. There is
 * no inflate method, so the caller must supply an already inflated view whose root is a
 * ConstraintLayout. A missing child raises a NullPointerException that names its resource.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.effect.video.WPVideoView;
import com.lanlatix.weparty.image.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoPlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView playButton;

    @NonNull
    public final WPVideoView videoView;

    private VideoPlayerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivPlay, @NonNull WPVideoView videoView) {
        this.rootView = rootView;
        this.playButton = ivPlay;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayerBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the error below can name the missing view.
        int id;
        // If the play icon is missing, break leaves id at the play icon's id and the video view is
        // never searched, so only the first missing view is reported.
        missingId: {
            id = R.id.iv_play;
            AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.video_view;
            WPVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException when the given root is not a
            // ConstraintLayout, even if both children were found.
            return new VideoPlayerBinding((ConstraintLayout) rootView, ivPlay, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
