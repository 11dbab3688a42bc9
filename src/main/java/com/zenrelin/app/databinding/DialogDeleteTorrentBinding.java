/*
 * Wraps the dialog_delete_torrent layout, exposing only its LinearLayout root. bind looks up no
 * children, so it only checks for null and casts.
 */
package com.zenrelin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrelin.app.R;

public final class DialogDeleteTorrentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogDeleteTorrentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteTorrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteTorrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. addView attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_torrent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteTorrentBinding bind(@NonNull View rootView) {
    // With no child lookup that can fail, a null root is the only error reported, as a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogDeleteTorrentBinding((LinearLayout) rootView);
  }
}
