/*
 * Binds the layout_channel_item layout, a RelativeLayout root containing an ImageView and a
 * TextView, into typed references. inflate creates the tree and hands it to bind. bind looks up
 * the two children by ID and reuses the root itself as itemLayout, so only the two child lookups
 * can fail.
 */
package com.zenrelin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelin.app.R;

public final class LayoutChannelItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnMoreMovie;

  @NonNull
  public final TextView genreNameTv;

  /**
   * Refers to the same object that getRoot returns; changes made through either reference affect
   * the same view.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  private LayoutChannelItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnMoreMovie, @NonNull TextView genreNameTv,
      @NonNull RelativeLayout itemLayout) {
    this.rootView = rootView;
    this.btnMoreMovie = btnMoreMovie;
    this.genreNameTv = genreNameTv;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent only when asked; parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.layout_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChannelItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_more_movie is checked first, so if both children are absent, the message names it.
      id = R.id.btn_more_movie;
      ImageView btnMoreMovie = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreMovie == null) {
        break missingId;
      }

      id = R.id.genre_name_tv;
      TextView genreNameTv = ViewBindings.findChildViewById(rootView, id);
      if (genreNameTv == null) {
        break missingId;
      }

      // Not looked up: findChildViewById searches only below the root, so the root is assigned
      // directly and can never be reported missing.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      // rootView is passed twice, once as the private root and once as itemLayout. Both uses need
      // the root to be a RelativeLayout.
      return new LayoutChannelItemBinding((RelativeLayout) rootView, btnMoreMovie, genreNameTv,
          itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
