/*
 * Wraps the content_item_show layout. Its RelativeLayout root holds a CoordinatorLayout, an
 * ImageView, a TextView, a Button, two RelativeLayouts and a RecyclerView. Both inflate overloads
 * hand the tree to bind, which looks up the seven children one by one in a fixed order. It throws
 * with the resource name of the first id it does not find, so a layout that drops any of them
 * fails at bind time.
 */
package com.zenrelin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelin.app.R;

public final class ContentItemShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLyt;

  @NonNull
  public final ImageView emptyPic;

  @NonNull
  public final Button goBack;

  /**
   * Despite its name this is a RelativeLayout, not a ProgressBar, unlike the field of the same
   * name in the card_live_tv binding.
   */
  @NonNull
  public final RelativeLayout itemProgressBar;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoitem;

  private ContentItemShowBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout coordinatorLyt, @NonNull ImageView emptyPic,
      @NonNull Button goBack, @NonNull RelativeLayout itemProgressBar,
      @NonNull RelativeLayout loading, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvNoitem) {
    this.rootView = rootView;
    this.coordinatorLyt = coordinatorLyt;
    this.emptyPic = emptyPic;
    this.goBack = goBack;
    this.itemProgressBar = itemProgressBar;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.tvNoitem = tvNoitem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentItemShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentItemShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. addView below does the attaching and throws if parent is
    // null.
    View root = inflater.inflate(R.layout.content_item_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentItemShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id before searching, so breaking out of the labeled block leaves id
      // naming the missing child. The order here decides which id is reported.
      id = R.id.coordinator_lyt;
      CoordinatorLayout coordinatorLyt = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLyt == null) {
        break missingId;
      }

      id = R.id.empty_pic;
      ImageView emptyPic = ViewBindings.findChildViewById(rootView, id);
      if (emptyPic == null) {
        break missingId;
      }

      id = R.id.go_back;
      Button goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.item_progress_bar;
      // The view under item_progress_bar must be a RelativeLayout, or this assignment throws
      // ClassCastException.
      RelativeLayout itemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_noitem;
      TextView tvNoitem = ViewBindings.findChildViewById(rootView, id);
      if (tvNoitem == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view is not a RelativeLayout.
      return new ContentItemShowBinding((RelativeLayout) rootView, coordinatorLyt, emptyPic, goBack,
          itemProgressBar, loading, recyclerView, tvNoitem);
    }
    // getResourceName converts the id to its readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
