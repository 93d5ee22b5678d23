/*
 * Gives typed access to a store screen made of a TabLayout and a ViewPager2 under one
 * ConstraintLayout root. bind looks up the pager first and then the tabs, and throws
 * NullPointerException naming the first missing ID. Nothing here connects the tabs to the pages,
 * so callers must do that after binding.
 */
package app.binding3;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.weparty.store.R;
import com.google.android.material.tabs.TabLayout;

/**
 * 商店标签页布局的ViewBinding类
 * 用于将XML布局文件中的视图与代码关联起来
 */
public final class StoreTabPagerBinding implements ViewBinding {
  /** 根布局容器，包含所有子视图 */
  @NonNull
  public final ConstraintLayout rootView;

  /** 商店分页内容 */
  @NonNull
  public final ViewPager2 storeViewPage;

  /** 标签导航布局 */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * 私有构造函数，由bind()方法调用
   * @param rootView 根布局容器
   * @param storeViewPage 内容区域ViewPager2
   * @param tabLayout 标签导航
   */
  private StoreTabPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 storeViewPage, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.storeViewPage = storeViewPage;
    this.tabLayout = tabLayout;
  }

  /**
   * 获取根布局实例
   * @return 根布局容器
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 从现有布局中绑定视图的静态方法
   * @param rootView 要绑定的根布局视图
   * @return 绑定后的StoreTabPagerBinding实例
   * @throws NullPointerException 当必需的视图未找到时抛出
   */
  @NonNull
  public static StoreTabPagerBinding bind(@NonNull View rootView) {
    // 用于存储资源ID的变量，在异常处理中使用
    int id;
    // If both views are absent, only store_view_page is reported, since it is checked first and
    // the break skips the tab lookup.
    missingId:
    {
      // 查找内容区域ViewPager2
      id = R.id.store_view_page;
      ViewPager2 storeViewPage = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (storeViewPage == null) {
        break missingId;  // 如果未找到，跳转到异常处理
      }

      // 查找标签导航TabLayout
      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;  // 如果未找到，跳转到异常处理
      }

      // 所有视图都找到了，创建并返回绑定实例
      return new StoreTabPagerBinding((ConstraintLayout) rootView, storeViewPage, tabLayout);
    }
    // 处理缺失视图的情况，抛出异常指出缺失的资源ID
    String missingId = rootView.getResources().getResourceName(id);
    // A root that is found but is not a ConstraintLayout never reaches this line; the cast before
    // construction throws ClassCastException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
