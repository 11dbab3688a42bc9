/*
 * Typed holder for the views of the activity_home layout, built by the data binding library. It
 * holds three buttons, a loading overlay and six tiles, each tile a LinearLayout with a
 * RoundedImageView. ActivityHomeBindingImpl supplies the views through the constructor. Every
 * static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_home. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.zenrelin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenrelin.app.R;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final Button allTv;

  @NonNull
  public final Button downloadMovies;

  @NonNull
  public final RelativeLayout loading;

  /**
   * tv1 to tv6 each pair with the tvNImage field after them; in the Impl each pair takes
   * consecutive slots, 1 and 2 for tv1 up to 11 and 12 for tv6.
   */
  @NonNull
  public final LinearLayout tv1;

  @NonNull
  public final RoundedImageView tv1Image;

  @NonNull
  public final LinearLayout tv2;

  @NonNull
  public final RoundedImageView tv2Image;

  @NonNull
  public final LinearLayout tv3;

  @NonNull
  public final RoundedImageView tv3Image;

  @NonNull
  public final LinearLayout tv4;

  @NonNull
  public final RoundedImageView tv4Image;

  @NonNull
  public final LinearLayout tv5;

  @NonNull
  public final RoundedImageView tv5Image;

  @NonNull
  public final LinearLayout tv6;

  @NonNull
  public final RoundedImageView tv6Image;

  @NonNull
  public final Button watchMovies;

  /**
   * Only the Impl subclass calls this, with views already taken from its bindings array; the Impl
   * passes 0 for _localFieldCount because nothing in the layout is observed.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button allTv,
      Button downloadMovies,
      RelativeLayout loading,
      LinearLayout tv1,
      RoundedImageView tv1Image,
      LinearLayout tv2,
      RoundedImageView tv2Image,
      LinearLayout tv3,
      RoundedImageView tv3Image,
      LinearLayout tv4,
      RoundedImageView tv4Image,
      LinearLayout tv5,
      RoundedImageView tv5Image,
      LinearLayout tv6,
      RoundedImageView tv6Image,
      Button watchMovies) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allTv = allTv;
    this.downloadMovies = downloadMovies;
    this.loading = loading;
    this.tv1 = tv1;
    this.tv1Image = tv1Image;
    this.tv2 = tv2;
    this.tv2Image = tv2Image;
    this.tv3 = tv3;
    this.tv3Image = tv3Image;
    this.tv4 = tv4;
    this.tv4Image = tv4Image;
    this.tv5 = tv5;
    this.tv5Image = tv5Image;
    this.tv6 = tv6;
    this.tv6Image = tv6Image;
    this.watchMovies = watchMovies;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller adds the returned root, for example
    // through setContentView.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_home layout for the cast to
    // ActivityHomeBinding to hold.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
