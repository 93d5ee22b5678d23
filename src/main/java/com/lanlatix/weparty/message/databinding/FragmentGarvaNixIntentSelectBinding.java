/*
 * Binds the fragment_chat_match_intent_select layout: a FrameLayout root that holds one included
 * layout, exposed as an ItemSelectCountryBinding. bind finds the content_layout view and hands it
 * to the nested bind. Either step can throw NullPointerException naming the id it could not find.
 */
package com.lanlatix.weparty.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.message.R;
import com.lanlatix.weparty.message.databinding.ItemSelectCountryBinding;

/** Binding of fragment_chat_match_intent_select.xml: its root and the views the code reads. */
public final class FragmentGarvaNixIntentSelectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The nested binding's root is the content_layout view, and its children are reached through its
   * fields.
   */
  @NonNull
  public final ItemSelectCountryBinding contentLayout;

  private FragmentGarvaNixIntentSelectBinding(@NonNull FrameLayout rootView, @NonNull ItemSelectCountryBinding contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGarvaNixIntentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGarvaNixIntentSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; a true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_chat_match_intent_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGarvaNixIntentSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      // Looked up as a plain View so that a missing include is reported under content_layout.
      View contentLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutView == null) {
        break missingId;
      }
      // The nested bind throws with its own missing id, for example remain_times, rather than with
      // content_layout.
      ItemSelectCountryBinding contentLayout = ItemSelectCountryBinding.bind(contentLayoutView);

      // Throws ClassCastException if the root passed in is not a FrameLayout.
      return new FragmentGarvaNixIntentSelectBinding((FrameLayout) rootView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
