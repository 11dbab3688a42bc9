/*
 * Declares the data-binding base for the TV loader layout and exposes its progress bar, rounded
 * logo image, name text and watch button as final fields. Instances come from ViewDataBinding. The
 * inflate overloads pass the layout id to inflateInternal, and the bind overloads pass it to
 * ViewDataBinding.bind. When the caller gives no component, the default binding component from
 * DataBindingUtil is filled in. ActivityTvLoaderBindingImpl extends this class and supplies the
 * views for these fields.
 */
package com.zenrelin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenrelin.app.R;

public abstract class ActivityTvLoaderBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RoundedImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button watch;

  /**
   * _localFieldCount is forwarded to ViewDataBinding to size its table of observed fields;
   * ActivityTvLoaderBindingImpl passes 0.
   */
  protected ActivityTvLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loader, RoundedImageView logo, TextView name, Button watch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.logo = logo;
    this.name = name;
    this.watch = watch;
  }

  @NonNull
  public static ActivityTvLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, filling in the default component so both paths share
    // the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTvLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTvLoaderBinding>inflateInternal(inflater, R.layout.activity_tv_loader, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTvLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTvLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the returned tree is detached and the caller must add
    // its root to a hierarchy.
    return ViewDataBinding.<ActivityTvLoaderBinding>inflateInternal(inflater, R.layout.activity_tv_loader, null, false, component);
  }

  public static ActivityTvLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTvLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTvLoaderBinding)bind(component, view, R.layout.activity_tv_loader);
  }
}
