/*
 * Binds the layout_server_dialog layout, a RelativeLayout root holding an ImageView, a
 * RecyclerView and a TextView, to final typed fields. inflate creates the tree and passes the root
 * to bind. bind finds close_iv, serverRv and ss_tv in that order and throws with the first missing
 * resource name before building the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelin.app.R;

public final class LayoutServerDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * Looked up with R.id.serverRv spelled exactly as declared, unlike the snake_case IDs of the
   * other two views.
   */
  @NonNull
  public final RecyclerView serverRv;

  @NonNull
  public final TextView ssTv;

  private LayoutServerDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull RecyclerView serverRv, @NonNull TextView ssTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.serverRv = serverRv;
    this.ssTv = ssTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. The root is added to it below when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_server_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServerDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // Assigned to the RecyclerView type, so a different view class under this ID throws
      // ClassCastException instead of taking the missing-view path.
      id = R.id.serverRv;
      RecyclerView serverRv = ViewBindings.findChildViewById(rootView, id);
      if (serverRv == null) {
        break missingId;
      }

      id = R.id.ss_tv;
      TextView ssTv = ViewBindings.findChildViewById(rootView, id);
      if (ssTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LayoutServerDialogBinding((RelativeLayout) rootView, closeIv, serverRv, ssTv);
    }
    // For example, if close_iv is found but serverRv is not, id holds R.id.serverRv and the
    // message ends with its package:id/serverRv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
