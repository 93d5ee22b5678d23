/*
 * Holds typed references to the root and thirteen named views of an ended betting PK's card.
 * inflate builds the card's layout and hands it to bind. bind looks the views up from a single id
 * table and casts each result by its index into the constructor.
 */
package com.lanlatix.weparty.norvovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.commonui.widget.progress.PKProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/** Binding of an ended betting PK's card (layout item_betting_pk_result): both sides with their result marks, the score bar and the bet packages. */
public final class NorvoVoResultBinding implements ViewBinding {
    /**
     * The root is exposed both as this public field and through getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBg;

    @NonNull
    public final AvatarView ivLeft;

    @NonNull
    public final AppCompatImageView ivLeftResult;

    @NonNull
    public final AppCompatTextView tvLeftName;

    @NonNull
    public final AppCompatTextView tvLeftId;

    @NonNull
    public final AvatarView ivRight;

    @NonNull
    public final AppCompatImageView ivRightResult;

    @NonNull
    public final AppCompatTextView cpInfo;

    @NonNull
    public final AppCompatTextView tvRightId;

    @NonNull
    public final PKProgressBar pkProgress;

    @NonNull
    public final View vBetItemsBottom;

    @NonNull
    public final RecyclerView rvBetItemsLeft;

    @NonNull
    public final RecyclerView rvBetItemsRight;

    /**
     * Takes the views in the order of bind's id table.
     */
    private NorvoVoResultBinding(ConstraintLayout rootView, AppCompatImageView ivBg, AvatarView ivLeft, AppCompatImageView ivLeftResult, AppCompatTextView tvLeftName, AppCompatTextView tvLeftId, AvatarView ivRight, AppCompatImageView ivRightResult, AppCompatTextView cpInfo, AppCompatTextView tvRightId, PKProgressBar pkProgress, View vBetItemsBottom, RecyclerView rvBetItemsLeft, RecyclerView rvBetItemsRight) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivLeft = ivLeft;
        this.ivLeftResult = ivLeftResult;
        this.tvLeftName = tvLeftName;
        this.tvLeftId = tvLeftId;
        this.ivRight = ivRight;
        this.ivRightResult = ivRightResult;
        this.cpInfo = cpInfo;
        this.tvRightId = tvRightId;
        this.pkProgress = pkProgress;
        this.vBetItemsBottom = vBetItemsBottom;
        this.rvBetItemsLeft = rvBetItemsLeft;
        this.rvBetItemsRight = rvBetItemsRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NorvoVoResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params. Attaching happens
        // separately below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_betting_pk_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NorvoVoResultBinding bind(@NonNull View rootView) {
        // The array order is the contract: the constructor call below casts views[i] by position.
        // An id moved here must move there too, and the thirteen ids fill the thirteen slots.
        int[] ids = {R.id.iv_bg, R.id.iv_left, R.id.iv_left_result, R.id.tv_left_name, R.id.tv_left_id, R.id.iv_right, R.id.iv_right_result, R.id.cp_info, R.id.tv_right_id, R.id.pk_progress, R.id.v_bet_items_bottom, R.id.rv_bet_items_left, R.id.rv_bet_items_right};
        // Sized to the id count, so a new id needs a larger array as well.
        View[] views = new View[13];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first absent id stops the loop and is named in the exception by its resource
            // name. For example, a missing pk_progress is reported after the nine lookups before
            // it have succeeded.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // A view whose class differs from its cast, or a root that is not a ConstraintLayout,
        // throws ClassCastException here rather than the missing-view error.
        return new NorvoVoResultBinding((ConstraintLayout) rootView, (AppCompatImageView) views[0], (AvatarView) views[1], (AppCompatImageView) views[2], (AppCompatTextView) views[3], (AppCompatTextView) views[4], (AvatarView) views[5], (AppCompatImageView) views[6], (AppCompatTextView) views[7], (AppCompatTextView) views[8], (PKProgressBar) views[9], (View) views[10], (RecyclerView) views[11], (RecyclerView) views[12]);
    }
}
