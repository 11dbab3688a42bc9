/*
 * Wraps the card_home_view layout, keeping its rounded image and RelativeLayout children as
 * fields. Either inflate overload hands the new tree to bind, which resolves the children in the
 * order image, then lyt_parent, and stops at the first one absent.
 */
package com.zenrelin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenrelin.app.R;

public final class CardHomeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RelativeLayout lytParent;

  private CardHomeViewBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView image,
      @NonNull RelativeLayout lytParent) {
    this.rootView = rootView;
    this.image = image;
    this.lytParent = lytParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The attachToParent branch does it, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.card_home_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardHomeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set ahead of each lookup so the error path knows which id failed.
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lyt_parent;
      RelativeLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new CardHomeViewBinding((LinearLayout) rootView, image, lytParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
