/*
 * Wraps the inflated room-task screen so callers reach its scroll root and nine child views
 * through final fields instead of repeated lookups. Both inflate overloads funnel into bind, which
 * finds each child by resource ID under the root, casts the root to NestedScrollView and passes
 * everything to the private constructor. When a child is absent, bind throws a
 * NullPointerException naming the first missing ID, so an instance exists only with every field
 * set. Callers take getRoot as the view to attach or to use as content.
 */
package roomtask.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.widget.CommonTopBar;
import com.lanlatix.weparty.roomtask.R;

/**
 * ViewBinding for {@code activity_room_task.xml}
 */
public final class ActivityRoomTaskBinding implements ViewBinding {

  /**
   * This is the same object that was passed to bind, cast to NestedScrollView, so a layout whose
   * root is another type makes bind throw ClassCastException after all child lookups have passed.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout diaryTipsLayout;

  @NonNull
  public final AppCompatImageView helpIcon;

  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final AppCompatTextView diaryTips;

  @NonNull
  public final AppCompatTextView title;

  /**
   * This holds the ViewStub as found at bind time; once the stub is inflated it leaves the
   * hierarchy, but this field still points at the stub object rather than at the inflated view.
   */
  @NonNull
  public final ViewStub stub;

  @NonNull
  public final View contentTop;

  /**
   * The constructor is private, so bind is the only way to build an instance, and fields are
   * assigned only after every lookup has succeeded.
   */
  private ActivityRoomTaskBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout diaryTipsLayout,
      @NonNull AppCompatImageView helpIcon, @NonNull RecyclerView taskList,
      @NonNull CommonTopBar topBar, @NonNull AppCompatTextView diaryTips,
      @NonNull AppCompatTextView title, @NonNull ViewStub stub, @NonNull View contentTop) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.diaryTipsLayout = diaryTipsLayout;
    this.helpIcon = helpIcon;
    this.taskList = taskList;
    this.topBar = topBar;
    this.diaryTips = diaryTips;
    this.title = title;
    this.stub = stub;
    this.contentTop = contentTop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and false, so the returned root has no parent and gets no layout
    // params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root rather than the
    // parent, while a non-null parent still shapes the root's layout params; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_room_task, parent, false);
    if (attachToParent) {
      // Passing true together with a null parent throws a NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomTaskBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // and success returns from inside it, so the code after the block runs only on failure; for
    // example, if cl_content is found but cl_task_diary_tips is not, id stays
    // R.id.cl_task_diary_tips and the later seven IDs are never searched.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cl_task_diary_tips;
      ConstraintLayout diaryTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (diaryTipsLayout == null) {
        break missingId;
      }

      id = R.id.iv_task_help;
      AppCompatImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_diary_tips;
      AppCompatTextView diaryTips = ViewBindings.findChildViewById(rootView, id);
      if (diaryTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_stub_top;
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.v_task_content_top;
      View contentTop = ViewBindings.findChildViewById(rootView, id);
      if (contentTop == null) {
        break missingId;
      }

      // The root cast happens only here, after all nine children were found, so a wrong root type
      // is reported only when the children are all present.
      return new ActivityRoomTaskBinding((NestedScrollView) rootView, contentLayout,
          diaryTipsLayout, helpIcon, taskList, topBar, diaryTips, title, stub, contentTop);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception names
    // the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
