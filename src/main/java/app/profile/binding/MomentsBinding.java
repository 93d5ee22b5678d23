/*
 * Binds the profile moments section, whose root is a FixDragLayout holding a Layer helper, a
 * RecyclerView and two text views. inflate creates the layout unattached, optionally adds it to
 * parent, and calls bind. bind requires every child and throws a NullPointerException naming the
 * first ID it could not resolve.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.commonui.game.BaseTextView;
import com.lanlatix.weparty.commonui.widget.FixDragLayout;
import com.lanlatix.weparty.profile.R;

public final class MomentsBinding implements ViewBinding {
    @NonNull
    public final FixDragLayout rootView;

    /**
     * bMoments comes from b_moments and is an androidx ConstraintLayout Layer helper, cast like
     * the other children.
     */
    @NonNull
    public final Layer bMoments;

    @NonNull
    public final RecyclerView rvMoment;

    @NonNull
    public final AppCompatTextView tvText;

    @NonNull
    public final BaseTextView tvTitle;

    private MomentsBinding(@NonNull FixDragLayout rootView, @NonNull Layer bMoments,
                           @NonNull RecyclerView rvMoment, @NonNull AppCompatTextView tvText,
                           @NonNull BaseTextView tvTitle) {
        this.rootView = rootView;
        this.bMoments = bMoments;
        this.rvMoment = rvMoment;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FixDragLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Passing false keeps the returned view as the FixDragLayout root instead of parent, so
        // the cast in bind sees the right object. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_profile_moments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentsBinding bind(@NonNull View rootView) {
        // Breaks out on the first missing child so its ID can be reported.
        int id;
        // id holds the ID of each lookup in turn, so after a break it names the missing child.
        // Order is b_moments, rv_moment, tv_text, tv_title, and only the first absent one is
        // reported.
        missingId: {
            id = R.id.b_moments;
            Layer bMoments = (Layer) ViewBindings.findChildViewById(rootView, id);
            if (bMoments == null) {
                break missingId;
            }

            id = R.id.rv_moment;
            RecyclerView rvMoment = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvMoment == null) {
                break missingId;
            }

            id = R.id.tv_text;
            AppCompatTextView tvText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            BaseTextView tvTitle = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a FixDragLayout.
            // It is reached only after all four children were found.
            return new MomentsBinding((FixDragLayout) rootView, bMoments, rvMoment, tvText, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
