/*
 * Binds a tips layout with a ConstraintLayout root holding a check button, an emotion RecyclerView
 * and a marquee text. bind looks up the three children by id in a fixed order and builds the
 * instance only when all are present. getRoot returns the view given to bind.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.commonui.widget.MarqueeTextView;
import com.lanlatix.weparty.room.R;

public final class CpTipsBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView btnCheck;
    @NonNull
    public final RecyclerView emotionList;
    @NonNull
    public final MarqueeTextView tipsText;
    @NonNull
    public final ConstraintLayout rootView;

    private CpTipsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnCheck, @NonNull RecyclerView emotionList, @NonNull MarqueeTextView tipsText) {
        this.rootView = rootView;
        this.btnCheck = btnCheck;
        this.emotionList = emotionList;
        this.tipsText = tipsText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CpTipsBinding bind(@NonNull View rootView) {
        // Lookups run btn_check, then rv_emotions, then tv_cp_tips. The first missing one stops
        // the chain, so if both the button and the list are absent, only btn_check is reported.
        int id = R.id.btn_check;
        AppCompatTextView btnCheck = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (btnCheck != null) {
            id = R.id.rv_emotions;
            RecyclerView emotionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (emotionList != null) {
                id = R.id.tv_cp_tips;
                MarqueeTextView tipsText = (MarqueeTextView) ViewBindings.findChildViewById(rootView, id);
                if (tipsText != null) {
                    return new CpTipsBinding((ConstraintLayout) rootView, btnCheck, emotionList, tipsText);
                }
            }
        }
        // id still holds the id of the failed lookup, which getResourceName turns into a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
