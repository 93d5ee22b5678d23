/*
 * Binds the activity_family_join_apply layout: a RecyclerView, an empty/error view, a
 * SmartRefreshLayout, a text view and a top bar under a ConstraintLayout root. Either inflate
 * overload inflates the layout and hands the root to bind. bind resolves the five children by id
 * in a fixed order and builds the binding only once every child has been found, so all fields are
 * non-null. If a child is missing, bind throws before any instance exists.
 */
package family.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.commonui.widget.CommonEmptyErrorView;
import com.lanlatix.weparty.commonui.widget.CommonTopBar;
import com.lanlatix.weparty.family.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FamilyJoinApplyBinding implements androidx.viewbinding.ViewBinding {
      @NonNull
      public final ConstraintLayout rootView;
      
      @NonNull
      public final RecyclerView recyclerView;
      
      @NonNull
      public final CommonEmptyErrorView emptyView;
      
      @NonNull
      public final SmartRefreshLayout refreshLayout;
      
      @NonNull
      public final AppCompatTextView tipText;
      
      @NonNull
      public final CommonTopBar topBar;
      
      private FamilyJoinApplyBinding(@NonNull ConstraintLayout rootView,
          @NonNull RecyclerView recyclerView, @NonNull CommonEmptyErrorView emptyView,
          @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView tipText,
          @NonNull CommonTopBar topBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
        this.tipText = tipText;
        this.topBar = topBar;
      }
    
      @Override
      @NonNull
      public ConstraintLayout getRoot() {
        return rootView;
      }
    
      @NonNull
      public static FamilyJoinApplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
      }
    
      @NonNull
      public static FamilyJoinApplyBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot false lets the inflater build layout params
        // suited to that parent without adding the view; attaching, if asked for, is done by hand
        // just below.
        View root = inflater.inflate(R.layout.activity_family_join_apply, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }
    
      @NonNull
      public static FamilyJoinApplyBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first missing view. For example, if tip_tv is absent, the list,
        // empty view and refresh layout are found, id is left at R.id.tip_tv, and the top bar is
        // never searched.
        missingId: {
          id = R.id.apply_list;
          RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (recyclerView == null) {
            break missingId;
          }
    
          id = R.id.empty_view;
          CommonEmptyErrorView emptyView = (CommonEmptyErrorView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (emptyView == null) {
            break missingId;
          }
    
          id = R.id.refresh_layout;
          SmartRefreshLayout refreshLayout = (SmartRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (refreshLayout == null) {
            break missingId;
          }
    
          id = R.id.tip_tv;
          AppCompatTextView tipText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (tipText == null) {
            break missingId;
          }
    
          id = R.id.top_bar;
          CommonTopBar topBar = (CommonTopBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (topBar == null) {
            break missingId;
          }
    
          return new FamilyJoinApplyBinding((ConstraintLayout) rootView, recyclerView, emptyView,
              refreshLayout, tipText, topBar);
        }
        // getResourceName turns the failing numeric id into its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
