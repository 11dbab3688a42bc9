/*
 * Wraps the card_tv_channel_category layout, holding a TextView, an ImageView and a RecyclerView
 * found under the tv_category ids. Both inflate overloads pass the new tree to bind. It finds the
 * three children in a fixed order and throws naming the first id it cannot find.
 */
package com.zenrelin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelin.app.R;

public final class CardTvChannelCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final ImageView tvCategoryAll;

  /**
   * Only found here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView tvCategoryChannels;

  private CardTvChannelCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCategory, @NonNull ImageView tvCategoryAll,
      @NonNull RecyclerView tvCategoryChannels) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
    this.tvCategoryAll = tvCategoryAll;
    this.tvCategoryChannels = tvCategoryChannels;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTvChannelCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTvChannelCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here. The manual addView below keeps the return value as
    // the inflated root.
    View root = inflater.inflate(R.layout.card_tv_channel_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTvChannelCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several ids are missing only the first is reported.
      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_category_all;
      ImageView tvCategoryAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryAll == null) {
        break missingId;
      }

      id = R.id.tv_category_channels;
      RecyclerView tvCategoryChannels = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryChannels == null) {
        break missingId;
      }

      // A root other than LinearLayout makes this cast throw ClassCastException.
      return new CardTvChannelCategoryBinding((LinearLayout) rootView, tvCategory, tvCategoryAll,
          tvCategoryChannels);
    }
    // Converts the failing numeric id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
