/*
 * Holds typed references to the coin page's views, found once under a root view. Both inflate
 * overloads inflate layout fragment_coin and hand the root to bind, which looks up eight ids and
 * builds the binding from them; the fields are final, so a binding keeps the views found at bind
 * time.
 */
package com.lanlatix.weparty.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.lanlatix.frame.image.view.NetworkImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/** Binding of the wallet's coin page (layout fragment_coin): the balance, the pay channel and the recharge list. */
public final class FragmentCoinBinding implements ViewBinding {
    /**
     * The layout's root itself: bind casts the view it is given to ConstraintLayout, so a root of
     * another type throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvMyCoinCount;

    @NonNull
    public final ImageView ivWalletIcon;

    @NonNull
    public final TextView tvWalletName;

    @NonNull
    public final TextView walletFaqButton;

    @NonNull
    public final NetworkImageView rechargePackageEntrance;

    @NonNull
    public final ConstraintLayout nativeChannelContainer;

    @NonNull
    public final RecyclerView rvRechargeList;

    @NonNull
    public final FrameLayout webChannelContainer;

    private FragmentCoinBinding(ConstraintLayout rootView, TextView tvMyCoinCount, ImageView ivWalletIcon, TextView tvWalletName, TextView walletFaqButton, NetworkImageView rechargePackageEntrance, ConstraintLayout nativeChannelContainer, RecyclerView rvRechargeList, FrameLayout webChannelContainer) {
        this.rootView = rootView;
        this.tvMyCoinCount = tvMyCoinCount;
        this.ivWalletIcon = ivWalletIcon;
        this.tvWalletName = tvWalletName;
        this.walletFaqButton = walletFaqButton;
        this.rechargePackageEntrance = rechargePackageEntrance;
        this.nativeChannelContainer = nativeChannelContainer;
        this.rvRechargeList = rvRechargeList;
        this.webChannelContainer = webChannelContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and added by hand afterwards, so the returned root is
        // the layout's own root; when attachToParent is true, parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_coin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCoinBinding bind(@NonNull View rootView) {
        // The ids are listed in the constructor's argument order: views[i] is later cast to the
        // type of the i-th field, so reordering one list without the other breaks the casts.
        int[] ids = {R.id.tv_my_coin_count, R.id.iv_wallet_icon, R.id.tv_wallet_name, R.id.wallet_faq_button, R.id.recharge_package_entrance, R.id.native_channel_container, R.id.rv_recharge_list, R.id.web_channel_container};
        View[] views = new View[8];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first id not found under rootView stops the bind, and its resource name goes
            // into the NullPointerException message.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Each cast throws ClassCastException if the layout declares that id on a different view
        // class.
        return new FragmentCoinBinding((ConstraintLayout) rootView, (TextView) views[0], (ImageView) views[1], (TextView) views[2], (TextView) views[3], (NetworkImageView) views[4], (ConstraintLayout) views[5], (RecyclerView) views[6], (FrameLayout) views[7]);
    }
}
