/*
 * Binds the player-controls layout under a RoundConstraintLayout root. inflate creates the
 * hierarchy from its layout resource and hands it to bind. bind finds twenty child views, wraps
 * one of them in a nested SignInGuideBinding, and stores everything in public final fields.
 * Because the nested binding is built inside bind, a caller gets either a fully populated pair of
 * bindings or an exception, never a partly bound state. The fields cover the time labels and seek
 * bars, the loading and select-video panels, a mask view and an animated SVGA view.
 */
package youtube.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.commonUi.roundLayout.RoundConstraintLayout;
import com.lanlatix.weparty.youtube.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class PlayerControlsBinding implements ViewBinding {
    @NonNull
    public final RoundConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat bottomControls;

    @NonNull
    public final AppCompatTextView curTime;

    @NonNull
    public final AppCompatTextView duration;

    /**
     * Holds a binding rather than a view; its getRoot() is the view found under guide_login_cl.
     */
    @NonNull
    public final SignInGuideBinding guideLogin;

    @NonNull
    public final ConstraintLayout loading;

    @NonNull
    public final AppCompatImageView loadingIcon;

    @NonNull
    public final AppCompatTextView loadingVideo;

    @NonNull
    public final ConstraintLayout playControls;

    @NonNull
    public final AppCompatImageView playIcon;

    @NonNull
    public final AppCompatSeekBar playSeekBar;

    @NonNull
    public final ConstraintLayout selectVideo;

    @NonNull
    public final ConstraintLayout selectVideoSmall;

    @NonNull
    public final AppCompatTextView selectVideoText;

    @NonNull
    public final AppCompatImageView syncIcon;

    /**
     * Typed only as View, so bind accepts any view class under v_video_mask.
     */
    @NonNull
    public final View videoMask;

    @NonNull
    public final AppCompatImageView videoIcon;

    @NonNull
    public final WenextSvgaView videoSvga;

    @NonNull
    public final AppCompatTextView videoText;

    @NonNull
    public final AppCompatImageView volumeIcon;

    @NonNull
    public final AppCompatSeekBar volumeSeekBar;

    /**
     * Takes the nested binding, not its root view. Only bind calls it, after every lookup and the
     * nested bind have succeeded.
     */
    private PlayerControlsBinding(@NonNull RoundConstraintLayout rootView,
            @NonNull LinearLayoutCompat bottomControls, @NonNull AppCompatTextView curTime,
            @NonNull AppCompatTextView duration, @NonNull SignInGuideBinding guideLogin,
            @NonNull ConstraintLayout loading, @NonNull AppCompatImageView loadingIcon,
            @NonNull AppCompatTextView loadingVideo, @NonNull ConstraintLayout playControls,
            @NonNull AppCompatImageView playIcon, @NonNull AppCompatSeekBar playSeekBar,
            @NonNull ConstraintLayout selectVideo, @NonNull ConstraintLayout selectVideoSmall,
            @NonNull AppCompatTextView selectVideoText, @NonNull AppCompatImageView syncIcon,
            @NonNull View videoMask, @NonNull AppCompatImageView videoIcon,
            @NonNull WenextSvgaView videoSvga, @NonNull AppCompatTextView videoText,
            @NonNull AppCompatImageView volumeIcon, @NonNull AppCompatSeekBar volumeSeekBar) {
        this.rootView = rootView;
        this.bottomControls = bottomControls;
        this.curTime = curTime;
        this.duration = duration;
        this.guideLogin = guideLogin;
        this.loading = loading;
        this.loadingIcon = loadingIcon;
        this.loadingVideo = loadingVideo;
        this.playControls = playControls;
        this.playIcon = playIcon;
        this.playSeekBar = playSeekBar;
        this.selectVideo = selectVideo;
        this.selectVideoSmall = selectVideoSmall;
        this.selectVideoText = selectVideoText;
        this.syncIcon = syncIcon;
        this.videoMask = videoMask;
        this.videoIcon = videoIcon;
        this.videoSvga = videoSvga;
        this.videoText = videoText;
        this.volumeIcon = volumeIcon;
        this.volumeSeekBar = volumeSeekBar;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in field order from bottom_controls_ll to volume_seekbar and stop at the first
     * missing id. The nested bind runs in the middle of that sequence, so a missing child inside
     * guide_login_cl is reported before any later id such as loading_cl is checked. For example,
     * with guide_login_cl present but sign_in_btn absent, the exception names sign_in_btn even if
     * volume_seekbar is also absent.
     */
    @NonNull
    public static PlayerControlsBinding bind(@NonNull View rootView) {
        // Looks up each child by id; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.bottom_controls_ll;
            LinearLayoutCompat bottomControls = ViewBindings.findChildViewById(rootView, id);
            if (bottomControls == null) {
                break missingId;
            }

            id = R.id.cur_time_tv;
            AppCompatTextView curTime = ViewBindings.findChildViewById(rootView, id);
            if (curTime == null) {
                break missingId;
            }

            id = R.id.duration_tv;
            AppCompatTextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            // Found as a plain View and handed to the nested bind, which requires it to be a
            // RoundConstraintLayout holding its own three children.
            id = R.id.guide_login_cl;
            View guideLogin = ViewBindings.findChildViewById(rootView, id);
            if (guideLogin == null) {
                break missingId;
            }
            // Runs outside the break path: its exception propagates unchanged from here, so the
            // resource name in the message is the nested child's id, not guide_login_cl.
            SignInGuideBinding binding_guideLogin = SignInGuideBinding.bind(guideLogin);

            id = R.id.loading_cl;
            ConstraintLayout loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.loading_iv;
            AppCompatImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (loadingIcon == null) {
                break missingId;
            }

            id = R.id.loading_video_tv;
            AppCompatTextView loadingVideo = ViewBindings.findChildViewById(rootView, id);
            if (loadingVideo == null) {
                break missingId;
            }

            id = R.id.play_controls_cl;
            ConstraintLayout playControls = ViewBindings.findChildViewById(rootView, id);
            if (playControls == null) {
                break missingId;
            }

            id = R.id.play_iv;
            AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.play_seekbar;
            AppCompatSeekBar playSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (playSeekBar == null) {
                break missingId;
            }

            id = R.id.select_video_cl;
            ConstraintLayout selectVideo = ViewBindings.findChildViewById(rootView, id);
            if (selectVideo == null) {
                break missingId;
            }

            id = R.id.select_video_small_cl;
            ConstraintLayout selectVideoSmall = ViewBindings.findChildViewById(rootView, id);
            if (selectVideoSmall == null) {
                break missingId;
            }

            id = R.id.select_video_tv;
            AppCompatTextView selectVideoText = ViewBindings.findChildViewById(rootView, id);
            if (selectVideoText == null) {
                break missingId;
            }

            id = R.id.sync_ic;
            AppCompatImageView syncIcon = ViewBindings.findChildViewById(rootView, id);
            if (syncIcon == null) {
                break missingId;
            }

            id = R.id.v_video_mask;
            View videoMask = ViewBindings.findChildViewById(rootView, id);
            if (videoMask == null) {
                break missingId;
            }

            id = R.id.video_iv;
            AppCompatImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
            if (videoIcon == null) {
                break missingId;
            }

            id = R.id.video_svga;
            WenextSvgaView videoSvga = ViewBindings.findChildViewById(rootView, id);
            if (videoSvga == null) {
                break missingId;
            }

            id = R.id.video_tv;
            AppCompatTextView videoText = ViewBindings.findChildViewById(rootView, id);
            if (videoText == null) {
                break missingId;
            }

            id = R.id.volume_ic;
            AppCompatImageView volumeIcon = ViewBindings.findChildViewById(rootView, id);
            if (volumeIcon == null) {
                break missingId;
            }

            id = R.id.volume_seekbar;
            AppCompatSeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (volumeSeekBar == null) {
                break missingId;
            }

            // The root cast happens last; a root of any other class fails with ClassCastException
            // only after all twenty lookups have succeeded.
            return new PlayerControlsBinding((RoundConstraintLayout) rootView,
                    bottomControls, curTime, duration, binding_guideLogin, loading, loadingIcon,
                    loadingVideo, playControls, playIcon, playSeekBar, selectVideo,
                    selectVideoSmall, selectVideoText, syncIcon, videoMask, videoIcon, videoSvga,
                    videoText, volumeIcon, volumeSeekBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Always inflates with attachToRoot false, so parent, when given, only supplies layout params;
     * attaching is then done separately by addView. If attachToParent is true, parent must be
     * non-null because addView is called on it. With a null parent, the root gets no layout params
     * from a parent.
     */
    @NonNull
    public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_youtube_player_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding is built after attaching, so if a view is missing, the exception is thrown
        // with root already added to parent.
        return bind(root);
    }
}
