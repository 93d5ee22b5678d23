/*
 * Binds the activity_video_select layout, a ConstraintLayout root with a top bar and a
 * RecyclerView list, both required. The one-argument inflate delegates with no parent and no
 * attaching. The three-argument form optionally attaches the root to parent. Both end in bind,
 * which looks up top_bar and then video_rv and throws with the name of the first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.widget.CommonTopBar;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class VideoSelectBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTopBar topBar;

    @NonNull
    public final RecyclerView videoList;

    private VideoSelectBinding(@NonNull ConstraintLayout rootView, @NonNull CommonTopBar topBar,
            @NonNull RecyclerView videoList) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.videoList = videoList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // With parent null, the inflater has no parent to build layout params from, so the root's
        // layout_ attributes are not applied; false keeps addView from being called on a null
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_video_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoSelectBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the one that was not found.
        int id;
        missingId: {
            id = R.id.top_bar;
            CommonTopBar topBar = (CommonTopBar) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.video_rv;
            RecyclerView videoList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (videoList == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; if video_rv were missing, id would hold
            // R.id.video_rv and the message would name it.
            return new VideoSelectBinding((ConstraintLayout) rootView, topBar, videoList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
