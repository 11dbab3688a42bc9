/*
 * Binds the splash screen layout: a logo, a progress bar, and a LinearLayout error area together
 * with close and try-again buttons, all under a RelativeLayout root. The inflate overloads create
 * the tree and hand it to bind. bind looks up the five views in order, stops at the first missing
 * one and throws with that view's resource name; otherwise it builds the binding.
 */
package com.zenrelin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelin.app.R;

public final class ActivitySplashscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button tryAgain;

  /**
   * A LinearLayout container, not a TextView, so any text inside it has to be reached through its
   * children.
   */
  @NonNull
  public final LinearLayout tvError;

  private ActivitySplashscreenBinding(@NonNull RelativeLayout rootView, @NonNull Button close,
      @NonNull ProgressBar itemProgressBar, @NonNull ImageView logo, @NonNull Button tryAgain,
      @NonNull LinearLayout tvError) {
    this.rootView = rootView;
    this.close = close;
    this.itemProgressBar = itemProgressBar;
    this.logo = logo;
    this.tryAgain = tryAgain;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true and a null parent fails at addView, so callers that attach
    // must supply the parent.
    View root = inflater.inflate(R.layout.activity_splashscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashscreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written. If both close and logo were missing, the message would
    // name close, because it is checked first.
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.item_progress_bar;
      ProgressBar itemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.try_again;
      Button tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      id = R.id.tv_error;
      LinearLayout tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root cast here throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivitySplashscreenBinding((RelativeLayout) rootView, close, itemProgressBar,
          logo, tryAgain, tvError);
    }
    // Builds the error text from the id left in the variable at the break, using its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
