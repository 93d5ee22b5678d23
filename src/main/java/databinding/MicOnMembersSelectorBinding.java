package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.R;

/** Binding of the gift panel's selector of the users on mic (layout mic_on_members_selector), which binds no child view. */
public final class MicOnMembersSelectorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    private MicOnMembersSelectorBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MicOnMembersSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.mic_on_members_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MicOnMembersSelectorBinding bind(@NonNull View rootView) {
        return new MicOnMembersSelectorBinding((ConstraintLayout) rootView);
    }
}
