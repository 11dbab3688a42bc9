/*
 * Holds typed references to seven views of the torrents layout under a RelativeLayout root: two
 * image views, two LinearLayouts, a RecyclerView, a nested RelativeLayout and a title TextView.
 * Callers either inflate the layout through the inflate overloads, which create the tree and pass
 * it to bind, or call bind on a tree they already have. bind looks up each view by id in a fixed
 * order, throws on the first id it cannot find, and constructs the binding only when all seven
 * views are present.
 */
package com.zenrelin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelin.app.R;

public final class ActivityTorrentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewActivityTorrentsMainBack;

  /**
   * Declared as AppCompatImageView rather than ImageView. The cast in bind requires the view under
   * this id to be that class or a subclass, so a plain ImageView there would throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageViewBgActivityTorrents;

  @NonNull
  public final LinearLayout linearLayoutActivityTorrentsActionBar;

  @NonNull
  public final LinearLayout linearLayoutBannerAds;

  @NonNull
  public final RecyclerView recycleViewTorrentsActivityTorrents;

  @NonNull
  public final RelativeLayout relativeLayoutEmptyTorrentsActivity;

  @NonNull
  public final TextView textViewActivityTorrentsTitle;

  /**
   * Arguments are assigned by position, and two adjacent parameters are both LinearLayout.
   * Swapping their order here or at the call in bind would compile but bind each field to the
   * other view.
   */
  private ActivityTorrentsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewActivityTorrentsMainBack,
      @NonNull AppCompatImageView imageViewBgActivityTorrents,
      @NonNull LinearLayout linearLayoutActivityTorrentsActionBar,
      @NonNull LinearLayout linearLayoutBannerAds,
      @NonNull RecyclerView recycleViewTorrentsActivityTorrents,
      @NonNull RelativeLayout relativeLayoutEmptyTorrentsActivity,
      @NonNull TextView textViewActivityTorrentsTitle) {
    this.rootView = rootView;
    this.imageViewActivityTorrentsMainBack = imageViewActivityTorrentsMainBack;
    this.imageViewBgActivityTorrents = imageViewBgActivityTorrents;
    this.linearLayoutActivityTorrentsActionBar = linearLayoutActivityTorrentsActionBar;
    this.linearLayoutBannerAds = linearLayoutBannerAds;
    this.recycleViewTorrentsActivityTorrents = recycleViewTorrentsActivityTorrents;
    this.relativeLayoutEmptyTorrentsActivity = relativeLayoutEmptyTorrentsActivity;
    this.textViewActivityTorrentsTitle = textViewActivityTorrentsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTorrentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTorrentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. The addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_torrents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTorrentsBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress; after a break it identifies the missing view for the
    // exception message.
    int id;
    missingId: {
      id = R.id.image_view_activity_torrents_main_back;
      // Each lookup that returns null breaks out of the labeled block, so later ids are never
      // searched once one is missing.
      ImageView imageViewActivityTorrentsMainBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewActivityTorrentsMainBack == null) {
        break missingId;
      }

      id = R.id.image_view_bg_activity_torrents;
      // A view found under this id but not of AppCompatImageView type fails this assignment's cast
      // with ClassCastException rather than being reported as missing.
      AppCompatImageView imageViewBgActivityTorrents = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBgActivityTorrents == null) {
        break missingId;
      }

      id = R.id.linear_layout_activity_torrents_action_bar;
      LinearLayout linearLayoutActivityTorrentsActionBar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutActivityTorrentsActionBar == null) {
        break missingId;
      }

      id = R.id.linear_layout_banner_ads;
      LinearLayout linearLayoutBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBannerAds == null) {
        break missingId;
      }

      id = R.id.recycle_view_torrents_activity_torrents;
      RecyclerView recycleViewTorrentsActivityTorrents = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewTorrentsActivityTorrents == null) {
        break missingId;
      }

      id = R.id.relative_layout_empty_torrents_activity;
      RelativeLayout relativeLayoutEmptyTorrentsActivity = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutEmptyTorrentsActivity == null) {
        break missingId;
      }

      id = R.id.text_view_activity_torrents_title;
      TextView textViewActivityTorrentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewActivityTorrentsTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast is the last check and
      // fails if the root is not a RelativeLayout.
      return new ActivityTorrentsBinding((RelativeLayout) rootView,
          imageViewActivityTorrentsMainBack, imageViewBgActivityTorrents,
          linearLayoutActivityTorrentsActionBar, linearLayoutBannerAds,
          recycleViewTorrentsActivityTorrents, relativeLayoutEmptyTorrentsActivity,
          textViewActivityTorrentsTitle);
    }
    // Converts the failing id into its package:type/entry resource name, for example ending in
    // id/linear_layout_banner_ads if that view were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
