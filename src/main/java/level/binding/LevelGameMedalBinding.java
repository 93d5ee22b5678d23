/*
 * Binds a medal layout rooted at a ConstraintLayout: three WenextSvgaView views (iv_game_medal,
 * wsv_game_level_state, wsv_light_bg), the iv_game_zero_medal NetworkImageView, and two text views
 * for the game level and its tips. bind resolves six children and exposes the root twice, as
 * rootView and as layout, so both fields always refer to the same object. No inflate method is
 * provided, so bind needs a root inflated elsewhere.
 */
package level.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.level.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class LevelGameMedalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final WenextSvgaView gameMedal;
    /**
     * layout is the root itself, not a child. bind passes the same cast root for both this field
     * and rootView.
     */
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final AppCompatTextView levelTips;
    @NonNull
    public final WenextSvgaView levelState;
    @NonNull
    public final WenextSvgaView lightBg;
    @NonNull
    public final NetworkImageView zeroMedal;

    /**
     * Argument order differs from field order: root, game medal, zero medal, layout, level text,
     * level tips, level state, light background.
     */
    private LevelGameMedalBinding(@NonNull ConstraintLayout rootView, @NonNull WenextSvgaView gameMedal, @NonNull NetworkImageView zeroMedal, @NonNull ConstraintLayout layout, @NonNull TextView levelText, @NonNull AppCompatTextView levelTips, @NonNull WenextSvgaView levelState, @NonNull WenextSvgaView lightBg) {
        this.rootView = rootView;
        this.gameMedal = gameMedal;
        this.zeroMedal = zeroMedal;
        this.layout = layout;
        this.levelText = levelText;
        this.levelTips = levelTips;
        this.levelState = levelState;
        this.lightBg = lightBg;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LevelGameMedalBinding bind(@NonNull View rootView) {
        // Holds the id currently looked up, so a missing view can be reported by name.
        int id = R.id.iv_game_medal;
        WenextSvgaView gameMedal = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
        if (gameMedal != null) {
            id = R.id.iv_game_zero_medal;
            NetworkImageView zeroMedal = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
            if (zeroMedal != null) {
                // The root is cast here, after only two lookups. A root that is not a
                // ConstraintLayout fails with ClassCastException even when a later child such as
                // tv_game_level is also missing.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                id = R.id.tv_game_level;
                // levelText is typed as a plain TextView, so any TextView subclass under
                // tv_game_level passes the cast. levelTips, by contrast, must be an
                // AppCompatTextView.
                TextView levelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (levelText != null) {
                    id = R.id.tv_game_level_tips;
                    AppCompatTextView levelTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (levelTips != null) {
                        id = R.id.wsv_game_level_state;
                        WenextSvgaView levelState = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
                        if (levelState != null) {
                            id = R.id.wsv_light_bg;
                            WenextSvgaView lightBg = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
                            if (lightBg != null) {
                                return new LevelGameMedalBinding(constraintLayout, gameMedal, zeroMedal, constraintLayout, levelText, levelTips, levelState, lightBg);
                            }
                        }
                    }
                }
            }
        }
        // Example: if both medal views and tv_game_level resolve but tv_game_level_tips does not,
        // id holds R.id.tv_game_level_tips and the exception names it.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
