/*
 * Binds the item_torrent layout into final typed fields: a RelativeLayout root containing an
 * AppCompatImageView, a LinearLayout, a RelativeLayout and five TextViews. inflate creates the
 * tree from R.layout.item_torrent and delegates to bind. bind finds the eight children in
 * declaration order and only then calls the private constructor, so every field of a returned
 * binding is non-null. A missing child ends the lookup at once and produces a NullPointerException
 * naming that child's resource.
 */
package com.zenrelin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelin.app.R;

public final class ItemTorrentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatImageView, so the view under R.id.image_view_item_torrent must be that class
   * or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageViewItemTorrent;

  @NonNull
  public final LinearLayout linearLayoutPremiumItemTorrent;

  /**
   * A RelativeLayout found under R.id.relative_layout_item_torrent_click. It is a descendant of
   * the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout relativeLayoutItemTorrentClick;

  @NonNull
  public final TextView textViewItemTorrentQuality;

  @NonNull
  public final TextView textViewItemTorrentTitle;

  @NonNull
  public final TextView textViewPeersItemTorrent;

  @NonNull
  public final TextView textViewSeedsItemTorrent;

  @NonNull
  public final TextView textViewSizeItemTorrent;

  /**
   * Stores the references that bind has already checked. Five parameters share the TextView type,
   * so reordering arguments in bind would still compile but attach the wrong text views to the
   * fields.
   */
  private ItemTorrentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewItemTorrent,
      @NonNull LinearLayout linearLayoutPremiumItemTorrent,
      @NonNull RelativeLayout relativeLayoutItemTorrentClick,
      @NonNull TextView textViewItemTorrentQuality, @NonNull TextView textViewItemTorrentTitle,
      @NonNull TextView textViewPeersItemTorrent, @NonNull TextView textViewSeedsItemTorrent,
      @NonNull TextView textViewSizeItemTorrent) {
    this.rootView = rootView;
    this.imageViewItemTorrent = imageViewItemTorrent;
    this.linearLayoutPremiumItemTorrent = linearLayoutPremiumItemTorrent;
    this.relativeLayoutItemTorrentClick = relativeLayoutItemTorrentClick;
    this.textViewItemTorrentQuality = textViewItemTorrentQuality;
    this.textViewItemTorrentTitle = textViewItemTorrentTitle;
    this.textViewPeersItemTorrent = textViewPeersItemTorrent;
    this.textViewSeedsItemTorrent = textViewSeedsItemTorrent;
    this.textViewSizeItemTorrent = textViewSizeItemTorrent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTorrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTorrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout parameters. Attaching happens on the
    // next step, and only when requested.
    View root = inflater.inflate(R.layout.item_torrent, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, before any
    // binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which ID the error reports. For example, with both the quality
   * and title views missing, the break happens with id holding
   * R.id.text_view_item_torrent_quality.
   */
  @NonNull
  public static ItemTorrentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view_item_torrent;
      // findChildViewById returns null when no descendant has the ID, which leads to the break.
      AppCompatImageView imageViewItemTorrent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItemTorrent == null) {
        break missingId;
      }

      id = R.id.linear_layout_premium_item_torrent;
      LinearLayout linearLayoutPremiumItemTorrent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPremiumItemTorrent == null) {
        break missingId;
      }

      id = R.id.relative_layout_item_torrent_click;
      RelativeLayout relativeLayoutItemTorrentClick = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutItemTorrentClick == null) {
        break missingId;
      }

      id = R.id.text_view_item_torrent_quality;
      TextView textViewItemTorrentQuality = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemTorrentQuality == null) {
        break missingId;
      }

      id = R.id.text_view_item_torrent_title;
      TextView textViewItemTorrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemTorrentTitle == null) {
        break missingId;
      }

      id = R.id.text_view_peers_item_torrent;
      TextView textViewPeersItemTorrent = ViewBindings.findChildViewById(rootView, id);
      if (textViewPeersItemTorrent == null) {
        break missingId;
      }

      id = R.id.text_view_seeds_item_torrent;
      TextView textViewSeedsItemTorrent = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeedsItemTorrent == null) {
        break missingId;
      }

      id = R.id.text_view_size_item_torrent;
      TextView textViewSizeItemTorrent = ViewBindings.findChildViewById(rootView, id);
      if (textViewSizeItemTorrent == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so the layout's top element must be of that type.
      return new ItemTorrentBinding((RelativeLayout) rootView, imageViewItemTorrent,
          linearLayoutPremiumItemTorrent, relativeLayoutItemTorrentClick, textViewItemTorrentQuality,
          textViewItemTorrentTitle, textViewPeersItemTorrent, textViewSeedsItemTorrent,
          textViewSizeItemTorrent);
    }
    // getResourceName gives a package:id/entry string, for example ending in
    // id/text_view_size_item_torrent when only the size view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
