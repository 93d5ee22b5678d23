/*
 * Binds a top tab strip, whose root is a LinearLayoutCompat, to its go-to-top icon and its tab
 * RecyclerView. bind resolves the two ids in order, then casts the root and builds the binding.
 * The class only binds, so callers inflate the layout and pass its root.
 */
package app.decoration.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.decoration.R;

public final class DecorationTopTabBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final AppCompatImageView goTopIcon;

    @NonNull
    public final RecyclerView topTabList;

    private DecorationTopTabBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView goTopIconView,
            @NonNull RecyclerView topTabListView) {
        root = rootView;
        goTopIcon = goTopIconView;
        topTabList = topTabListView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static DecorationTopTabBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup so the message after the block can name whichever of the two
        // views was absent.
        int id;
        missingId: {
            // The icon is looked up first, so if both views are absent, iv_go_top is the one
            // reported.
            id = R.id.iv_go_top;
            AppCompatImageView goTopIconView = ViewBindings.findChildViewById(rootView, id);
            if (goTopIconView == null) {
                break missingId;
            }

            id = R.id.rv_top_tab;
            RecyclerView topTabListView = ViewBindings.findChildViewById(rootView, id);
            if (topTabListView == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayoutCompat; any other root type throws
            // ClassCastException here.
            return new DecorationTopTabBinding(
                    (LinearLayoutCompat) rootView,
                    goTopIconView,
                    topTabListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
