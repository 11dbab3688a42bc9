/*
 * Typed holder for the views of the activity_download_movies layout, built by the data binding
 * library. This abstract class has one final field per view that has an ID, and static inflate and
 * bind factories; ActivityDownloadMoviesBindingImpl supplies the views through the constructor.
 * Every overload ends in ViewDataBinding's inflateInternal or bind with this layout ID. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.zenrelin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenrelin.app.R;

public abstract class ActivityDownloadMoviesBinding extends ViewDataBinding {
  @NonNull
  public final Button browse;

  @NonNull
  public final ImageView btMenu;

  @NonNull
  public final Button featured;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final RoundedImageView m1Image;

  @NonNull
  public final RoundedImageView m2Image;

  @NonNull
  public final RoundedImageView m3Image;

  @NonNull
  public final RoundedImageView m4Image;

  @NonNull
  public final Button trending;

  /**
   * Only the Impl subclass calls this, with views it has already found in the layout;
   * _localFieldCount is the number of observed fields, and the Impl passes 0.
   */
  protected ActivityDownloadMoviesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button browse,
      ImageView btMenu,
      Button featured,
      RelativeLayout loading,
      RoundedImageView m1Image,
      RoundedImageView m2Image,
      RoundedImageView m3Image,
      RoundedImageView m4Image,
      Button trending) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browse = browse;
    this.btMenu = btMenu;
    this.featured = featured;
    this.loading = loading;
    this.m1Image = m1Image;
    this.m2Image = m2Image;
    this.m3Image = m3Image;
    this.m4Image = m4Image;
    this.trending = trending;
  }

  @NonNull
  public static ActivityDownloadMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root is used only for
   * layout params.
   */
  @NonNull
  @Deprecated
  public static ActivityDownloadMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadMoviesBinding>inflateInternal(inflater, R.layout.activity_download_movies, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDownloadMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a view
    // itself, for example through setContentView.
    return ViewDataBinding.<ActivityDownloadMoviesBinding>inflateInternal(inflater, R.layout.activity_download_movies, null, false, component);
  }

  public static ActivityDownloadMoviesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownloadMoviesBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_download_movies layout for the cast to the
    // binding type to hold.
    return (ActivityDownloadMoviesBinding)bind(component, view, R.layout.activity_download_movies);
  }
}
