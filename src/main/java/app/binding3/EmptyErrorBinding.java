/*
 * Binds a layout that has a ConstraintLayout root and a single required CommonEmptyErrorView
 * child, and can also inflate that layout itself. inflate always inflates without attaching,
 * optionally adds the view to the parent afterwards, then goes through bind. Both entry points
 * therefore apply the same missing-child check.
 */
package app.binding3;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.widget.CommonEmptyErrorView;
import com.lanlatix.weparty.store.R;

public final class EmptyErrorBinding implements ViewBinding
{

    /**
     * Filled from the child with id empty_error_view.
     */
    @NonNull
    public final CommonEmptyErrorView emptyView;
    @NonNull
    public final ConstraintLayout rootView;

    private EmptyErrorBinding(ConstraintLayout constraintlayout, CommonEmptyErrorView commonemptyerrorview)
    {
        rootView = constraintlayout;
        emptyView = commonemptyerrorview;
    }

    @NonNull
    public static EmptyErrorBinding bind(@NonNull View view)
    {
        int i = R.id.empty_error_view;
        CommonEmptyErrorView commonemptyerrorview = (CommonEmptyErrorView)ViewBindings.findChildViewById(view, i);
        // With only one lookup there is no chain; a null result throws at once with that id's
        // resource name.
        if (commonemptyerrorview == null)
        {
            String s = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(s));
        } else
        {
            return new EmptyErrorBinding((ConstraintLayout)view, commonemptyerrorview);
        }
    }

    @NonNull
    public static EmptyErrorBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean flag)
    {
        // Passing false for attachToRoot makes inflate return the layout's own root rather than
        // the parent, which is the view bind expects; the parent still supplies the layout params.
        View view = layoutinflater.inflate(R.layout.layout_store_error_empty, viewgroup, false);
        // When flag is true the parent must be non-null, since addView is called on it.
        if (flag)
        {
            viewgroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }
}
