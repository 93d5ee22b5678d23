/*
 * Holds the game-coin page's views under a ConstraintLayout root. The one-argument inflate
 * delegates with a null parent, the three-argument one inflates layout fragment_game_coin, and
 * bind looks up three ids and casts them into the final fields.
 */
package com.lanlatix.weparty.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/** Binding of the wallet's game-coin page (layout fragment_game_coin): the balance and the exchange list. */
public final class FragmentGameCoinBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvGameCoinsCount;

    @NonNull
    public final TextView btnFaq;

    @NonNull
    public final RecyclerView rvDiamondList;

    private FragmentGameCoinBinding(ConstraintLayout rootView, TextView tvGameCoinsCount, TextView btnFaq, RecyclerView rvDiamondList) {
        this.rootView = rootView;
        this.tvGameCoinsCount = tvGameCoinsCount;
        this.btnFaq = btnFaq;
        this.rvDiamondList = rvDiamondList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGameCoinBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflation, so the binding is always built from
        // the layout's root; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_game_coin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameCoinBinding bind(@NonNull View rootView) {
        // Index i here is index i in the constructor call: tv_game_coins_count, btn_faq, then
        // rv_diamond_list.
        int[] ids = {R.id.tv_game_coins_count, R.id.btn_faq, R.id.rv_diamond_list};
        View[] views = new View[3];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Reached only when an id is absent; getResourceName turns the int id back into
                // its name for the message.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new FragmentGameCoinBinding((ConstraintLayout) rootView, (TextView) views[0], (TextView) views[1], (RecyclerView) views[2]);
    }
}
