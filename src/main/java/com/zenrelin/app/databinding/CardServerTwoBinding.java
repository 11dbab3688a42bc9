/*
 * Wraps the card_server_two layout, whose root is a CardView, and holds the download icon and two
 * text views as fields. Inflation goes through bind, which reuses the root as cardViewHome. It
 * then looks up download, name and size in that order, throwing for the first id that is absent.
 */
package com.zenrelin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelin.app.R;

public final class CardServerTwoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind assigns the root itself, not a child found by id.
   */
  @NonNull
  public final CardView cardViewHome;

  @NonNull
  public final AppCompatImageView download;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView size;

  private CardServerTwoBinding(@NonNull CardView rootView, @NonNull CardView cardViewHome,
      @NonNull AppCompatImageView download, @NonNull TextView name, @NonNull TextView size) {
    this.rootView = rootView;
    this.cardViewHome = cardViewHome;
    this.download = download;
    this.name = name;
    this.size = size;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardServerTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardServerTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. A true attachToParent adds it by hand and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.card_server_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardServerTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed because the root is this view. If the root is not a CardView, the cast
      // throws ClassCastException before any id is checked.
      CardView cardViewHome = (CardView) rootView;

      id = R.id.download;
      AppCompatImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      return new CardServerTwoBinding((CardView) rootView, cardViewHome, download, name, size);
    }
    // id always holds the failed lookup here, since only the three lookups break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
