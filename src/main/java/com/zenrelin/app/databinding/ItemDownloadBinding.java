/*
 * Holds typed references to the views of the item_download layout, so callers can reach its image,
 * text, progress, button and container children without repeated lookups. inflate builds the view
 * tree from R.layout.item_download and hands its root to bind. bind finds every required child by
 * ID in a fixed order and passes them all to the private constructor. A binding can also be made
 * by calling bind directly on a root that was inflated elsewhere. Every field is final and set
 * once, so a binding always refers to the single tree it was built from.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenrelin.app.R;

/**
 * Instances come only from inflate or bind, because the constructor is private. Each instance is
 * built only after bind has found every required child.
 */
public final class ItemDownloadBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts it to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Comes from the rounded image view library and is found under R.id.image. Its declared type
   * means the view with that ID must be a RoundedImageView or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RelativeLayout imageLayout;

  /**
   * Found under R.id.image_view_item_download_delete; like every public field here, it is looked
   * up among the root's descendants, not on the root itself.
   */
  @NonNull
  public final ImageView imageViewItemDownloadDelete;

  @NonNull
  public final LinearLayout linearLayoutItemDownloadDownload;

  @NonNull
  public final LinearLayout linearLayoutItemDownloadPause;

  @NonNull
  public final LinearLayout linearLayoutItemDownloadSeeds;

  @NonNull
  public final LinearLayout linearLayoutItemDownloadSize;

  @NonNull
  public final LinearLayout linearLayoutItemDownloadStart;

  @NonNull
  public final LinearLayout linearLayoutItemDownloadStats;

  @NonNull
  public final LinearLayout linearLayoutItemDownloadStop;

  @NonNull
  public final LinearLayout linearLayoutItemDownloadUpload;

  @NonNull
  public final LinearLayout linearLayoutItemDownloaded;

  /**
   * Bound from R.id.progress_bar_item_download. The binding holds only the reference and sets no
   * progress value.
   */
  @NonNull
  public final ProgressBar progressBarItemDownload;

  @NonNull
  public final RelativeLayout relativeLayoutItemDownload;

  @NonNull
  public final TextView textViewItemDownloadDownload;

  @NonNull
  public final TextView textViewItemDownloadInfos;

  @NonNull
  public final TextView textViewItemDownloadProgress;

  @NonNull
  public final TextView textViewItemDownloadSeeds;

  @NonNull
  public final TextView textViewItemDownloadSize;

  @NonNull
  public final TextView textViewItemDownloadStatus;

  @NonNull
  public final TextView textViewItemDownloadSubtitle;

  @NonNull
  public final TextView textViewItemDownloadTitle;

  @NonNull
  public final TextView textViewItemDownloadUpload;

  /**
   * Bound from R.id.watch, which is the last ID bind searches for.
   */
  @NonNull
  public final Button watch;

  /**
   * Only stores references; bind has already checked each one for null. The argument order must
   * match the call in bind, and since many parameters share the LinearLayout or TextView type,
   * swapping two would still compile but bind the wrong views.
   */
  private ItemDownloadBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView image,
      @NonNull RelativeLayout imageLayout, @NonNull ImageView imageViewItemDownloadDelete,
      @NonNull LinearLayout linearLayoutItemDownloadDownload,
      @NonNull LinearLayout linearLayoutItemDownloadPause,
      @NonNull LinearLayout linearLayoutItemDownloadSeeds,
      @NonNull LinearLayout linearLayoutItemDownloadSize,
      @NonNull LinearLayout linearLayoutItemDownloadStart,
      @NonNull LinearLayout linearLayoutItemDownloadStats,
      @NonNull LinearLayout linearLayoutItemDownloadStop,
      @NonNull LinearLayout linearLayoutItemDownloadUpload,
      @NonNull LinearLayout linearLayoutItemDownloaded,
      @NonNull ProgressBar progressBarItemDownload,
      @NonNull RelativeLayout relativeLayoutItemDownload,
      @NonNull TextView textViewItemDownloadDownload, @NonNull TextView textViewItemDownloadInfos,
      @NonNull TextView textViewItemDownloadProgress, @NonNull TextView textViewItemDownloadSeeds,
      @NonNull TextView textViewItemDownloadSize, @NonNull TextView textViewItemDownloadStatus,
      @NonNull TextView textViewItemDownloadSubtitle, @NonNull TextView textViewItemDownloadTitle,
      @NonNull TextView textViewItemDownloadUpload, @NonNull Button watch) {
    this.rootView = rootView;
    this.image = image;
    this.imageLayout = imageLayout;
    this.imageViewItemDownloadDelete = imageViewItemDownloadDelete;
    this.linearLayoutItemDownloadDownload = linearLayoutItemDownloadDownload;
    this.linearLayoutItemDownloadPause = linearLayoutItemDownloadPause;
    this.linearLayoutItemDownloadSeeds = linearLayoutItemDownloadSeeds;
    this.linearLayoutItemDownloadSize = linearLayoutItemDownloadSize;
    this.linearLayoutItemDownloadStart = linearLayoutItemDownloadStart;
    this.linearLayoutItemDownloadStats = linearLayoutItemDownloadStats;
    this.linearLayoutItemDownloadStop = linearLayoutItemDownloadStop;
    this.linearLayoutItemDownloadUpload = linearLayoutItemDownloadUpload;
    this.linearLayoutItemDownloaded = linearLayoutItemDownloaded;
    this.progressBarItemDownload = progressBarItemDownload;
    this.relativeLayoutItemDownload = relativeLayoutItemDownload;
    this.textViewItemDownloadDownload = textViewItemDownloadDownload;
    this.textViewItemDownloadInfos = textViewItemDownloadInfos;
    this.textViewItemDownloadProgress = textViewItemDownloadProgress;
    this.textViewItemDownloadSeeds = textViewItemDownloadSeeds;
    this.textViewItemDownloadSize = textViewItemDownloadSize;
    this.textViewItemDownloadStatus = textViewItemDownloadStatus;
    this.textViewItemDownloadSubtitle = textViewItemDownloadSubtitle;
    this.textViewItemDownloadTitle = textViewItemDownloadTitle;
    this.textViewItemDownloadUpload = textViewItemDownloadUpload;
    this.watch = watch;
  }

  /**
   * Returns the exact RelativeLayout that bind received, typed more narrowly than the View the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the view stays unattached. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters for the root.
    // Attaching is done separately below, which keeps the return value of inflate equal to the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_download, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a lookup failure in bind leaves the root already added
    // to parent.
    return bind(root);
  }

  /**
   * Searches for 24 required children in the order written. The first one that is absent stops the
   * search, so a binding is returned only when all of them exist.
   */
  @NonNull
  public static ItemDownloadBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Labeled block used as a jump target. Any break skips the constructor call and falls through
    // to the exception after the block, while success returns from inside it.
    missingId: {
      id = R.id.image;
      // findChildViewById returns null when no descendant carries the ID. The generic result is
      // assigned to the declared type, so a view of another class under this ID throws
      // ClassCastException rather than taking the missing-view path.
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_view_item_download_delete;
      ImageView imageViewItemDownloadDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItemDownloadDelete == null) {
        break missingId;
      }

      // Nine LinearLayouts are looked up from here on, in an order that differs from no other rule
      // than the sequence written. That order decides which ID an error reports when several are
      // missing.
      id = R.id.linear_layout_item_download_download;
      LinearLayout linearLayoutItemDownloadDownload = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutItemDownloadDownload == null) {
        break missingId;
      }

      id = R.id.linear_layout_item_download_pause;
      LinearLayout linearLayoutItemDownloadPause = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutItemDownloadPause == null) {
        break missingId;
      }

      id = R.id.linear_layout_item_download_seeds;
      LinearLayout linearLayoutItemDownloadSeeds = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutItemDownloadSeeds == null) {
        break missingId;
      }

      id = R.id.linear_layout_item_download_size;
      LinearLayout linearLayoutItemDownloadSize = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutItemDownloadSize == null) {
        break missingId;
      }

      id = R.id.linear_layout_item_download_start;
      LinearLayout linearLayoutItemDownloadStart = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutItemDownloadStart == null) {
        break missingId;
      }

      id = R.id.linear_layout_item_download_stats;
      LinearLayout linearLayoutItemDownloadStats = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutItemDownloadStats == null) {
        break missingId;
      }

      id = R.id.linear_layout_item_download_stop;
      LinearLayout linearLayoutItemDownloadStop = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutItemDownloadStop == null) {
        break missingId;
      }

      id = R.id.linear_layout_item_download_upload;
      LinearLayout linearLayoutItemDownloadUpload = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutItemDownloadUpload == null) {
        break missingId;
      }

      id = R.id.linear_layout_item_downloaded;
      LinearLayout linearLayoutItemDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutItemDownloaded == null) {
        break missingId;
      }

      id = R.id.progress_bar_item_download;
      ProgressBar progressBarItemDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressBarItemDownload == null) {
        break missingId;
      }

      id = R.id.relative_layout_item_download;
      RelativeLayout relativeLayoutItemDownload = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutItemDownload == null) {
        break missingId;
      }

      // The nine TextView lookups follow. For example, if both the download and infos text views
      // are absent, the break happens here with id set to R.id.text_view_item_download_download.
      id = R.id.text_view_item_download_download;
      TextView textViewItemDownloadDownload = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemDownloadDownload == null) {
        break missingId;
      }

      id = R.id.text_view_item_download_infos;
      TextView textViewItemDownloadInfos = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemDownloadInfos == null) {
        break missingId;
      }

      id = R.id.text_view_item_download_progress;
      TextView textViewItemDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemDownloadProgress == null) {
        break missingId;
      }

      id = R.id.text_view_item_download_seeds;
      TextView textViewItemDownloadSeeds = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemDownloadSeeds == null) {
        break missingId;
      }

      id = R.id.text_view_item_download_size;
      TextView textViewItemDownloadSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemDownloadSize == null) {
        break missingId;
      }

      id = R.id.text_view_item_download_status;
      TextView textViewItemDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemDownloadStatus == null) {
        break missingId;
      }

      id = R.id.text_view_item_download_subtitle;
      TextView textViewItemDownloadSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemDownloadSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_item_download_title;
      TextView textViewItemDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemDownloadTitle == null) {
        break missingId;
      }

      id = R.id.text_view_item_download_upload;
      TextView textViewItemDownloadUpload = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemDownloadUpload == null) {
        break missingId;
      }

      // Last lookup; passing this check means all 24 children were found.
      id = R.id.watch;
      Button watch = ViewBindings.findChildViewById(rootView, id);
      if (watch == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout. A root of another type throws ClassCastException here,
      // even though every child was found.
      return new ItemDownloadBinding((RelativeLayout) rootView, image, imageLayout,
          imageViewItemDownloadDelete, linearLayoutItemDownloadDownload,
          linearLayoutItemDownloadPause, linearLayoutItemDownloadSeeds,
          linearLayoutItemDownloadSize, linearLayoutItemDownloadStart,
          linearLayoutItemDownloadStats, linearLayoutItemDownloadStop,
          linearLayoutItemDownloadUpload, linearLayoutItemDownloaded, progressBarItemDownload,
          relativeLayoutItemDownload, textViewItemDownloadDownload, textViewItemDownloadInfos,
          textViewItemDownloadProgress, textViewItemDownloadSeeds, textViewItemDownloadSize,
          textViewItemDownloadStatus, textViewItemDownloadSubtitle, textViewItemDownloadTitle,
          textViewItemDownloadUpload, watch);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name. For
    // example, if image and image_layout are found but the delete view is not, the name has the
    // form package:id/image_view_item_download_delete.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the failure as a NullPointerException whose message ends with that name. No partial
    // binding is returned, and the views already found are dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
