/*
 * Gives typed access to the search screen's views under a RelativeLayout root: app bar, toolbar,
 * search field and button, progress and loading views, a scroll container, and a layout, EditText
 * and TextView for each of genre, language, order, quality, rating and year. The inflate overloads
 * inflate the layout and pass the tree to bind. bind looks up every view in a fixed order inside a
 * labeled block, and the first lookup that returns null breaks out to a throw naming that id. The
 * constructor runs only when all lookups succeed.
 */
package com.zenrelin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zenrelin.app.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout genreLayout;

  /**
   * Typed EditText, like the other five *Spinner fields, so callers get text-entry methods and no
   * spinner selection API.
   */
  @NonNull
  public final EditText genreSpinner;

  @NonNull
  public final TextView genreText;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final RelativeLayout langLayout;

  @NonNull
  public final EditText langSpinner;

  @NonNull
  public final TextView langText;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final NestedScrollView nestedContent;

  @NonNull
  public final RelativeLayout orderLayout;

  @NonNull
  public final EditText orderSpinner;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final RelativeLayout qualityLayout;

  @NonNull
  public final EditText qualitySpinner;

  @NonNull
  public final TextView qualityText;

  @NonNull
  public final RelativeLayout ratingLayout;

  @NonNull
  public final EditText ratingSpinner;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout yearLayout;

  @NonNull
  public final EditText yearSpinner;

  @NonNull
  public final TextView yearText;

  /**
   * Parameter order must match the argument order in bind exactly. Many neighbouring parameters
   * share a type, so swapping two of them would still compile and silently wire the wrong views.
   */
  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout genreLayout, @NonNull EditText genreSpinner,
      @NonNull TextView genreText, @NonNull ProgressBar itemProgressBar,
      @NonNull RelativeLayout langLayout, @NonNull EditText langSpinner, @NonNull TextView langText,
      @NonNull RelativeLayout loading, @NonNull NestedScrollView nestedContent,
      @NonNull RelativeLayout orderLayout, @NonNull EditText orderSpinner,
      @NonNull TextView orderText, @NonNull RelativeLayout qualityLayout,
      @NonNull EditText qualitySpinner, @NonNull TextView qualityText,
      @NonNull RelativeLayout ratingLayout, @NonNull EditText ratingSpinner,
      @NonNull TextView ratingText, @NonNull Button searchButton, @NonNull EditText searchText,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout yearLayout, @NonNull EditText yearSpinner,
      @NonNull TextView yearText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.genreLayout = genreLayout;
    this.genreSpinner = genreSpinner;
    this.genreText = genreText;
    this.itemProgressBar = itemProgressBar;
    this.langLayout = langLayout;
    this.langSpinner = langSpinner;
    this.langText = langText;
    this.loading = loading;
    this.nestedContent = nestedContent;
    this.orderLayout = orderLayout;
    this.orderSpinner = orderSpinner;
    this.orderText = orderText;
    this.qualityLayout = qualityLayout;
    this.qualitySpinner = qualitySpinner;
    this.qualityText = qualityText;
    this.ratingLayout = ratingLayout;
    this.ratingSpinner = ratingSpinner;
    this.ratingText = ratingText;
    this.searchButton = searchButton;
    this.searchText = searchText;
    this.toolbar = toolbar;
    this.yearLayout = yearLayout;
    this.yearSpinner = yearSpinner;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params; attaching is done by
    // addView below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Holds the resource id currently being looked up, so after a break it still names the first
    // view that was not found.
    int id;
    // Each null check breaks out of this labeled block, skipping the constructor and falling
    // through to the throw below. Only a tree that holds every view reaches the return.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      // Its generic result is cast to the declared type, so a view with the right id but a
      // different class throws ClassCastException instead of breaking out.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.genre_layout;
      RelativeLayout genreLayout = ViewBindings.findChildViewById(rootView, id);
      if (genreLayout == null) {
        break missingId;
      }

      // If the layout lacked genre_spinner, the appBar and genre_layout checks would pass, id
      // would become R.id.genre_spinner, and the null lookup would leave id at that value for the
      // error message.
      id = R.id.genre_spinner;
      EditText genreSpinner = ViewBindings.findChildViewById(rootView, id);
      if (genreSpinner == null) {
        break missingId;
      }

      id = R.id.genreText;
      TextView genreText = ViewBindings.findChildViewById(rootView, id);
      if (genreText == null) {
        break missingId;
      }

      id = R.id.item_progress_bar;
      ProgressBar itemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
        break missingId;
      }

      id = R.id.lang_layout;
      RelativeLayout langLayout = ViewBindings.findChildViewById(rootView, id);
      if (langLayout == null) {
        break missingId;
      }

      id = R.id.lang_spinner;
      EditText langSpinner = ViewBindings.findChildViewById(rootView, id);
      if (langSpinner == null) {
        break missingId;
      }

      id = R.id.langText;
      TextView langText = ViewBindings.findChildViewById(rootView, id);
      if (langText == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nested_content;
      NestedScrollView nestedContent = ViewBindings.findChildViewById(rootView, id);
      if (nestedContent == null) {
        break missingId;
      }

      id = R.id.order_layout;
      RelativeLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.order_spinner;
      EditText orderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (orderSpinner == null) {
        break missingId;
      }

      id = R.id.orderText;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.quality_layout;
      RelativeLayout qualityLayout = ViewBindings.findChildViewById(rootView, id);
      if (qualityLayout == null) {
        break missingId;
      }

      id = R.id.quality_spinner;
      EditText qualitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (qualitySpinner == null) {
        break missingId;
      }

      id = R.id.qualityText;
      TextView qualityText = ViewBindings.findChildViewById(rootView, id);
      if (qualityText == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      RelativeLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.rating_spinner;
      EditText ratingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ratingSpinner == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.search_button;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // The lookup is typed as the AppCompat Toolbar, so a framework android.widget.Toolbar under
      // this id would fail the cast.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.year_layout;
      RelativeLayout yearLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearLayout == null) {
        break missingId;
      }

      id = R.id.year_spinner;
      EditText yearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearSpinner == null) {
        break missingId;
      }

      id = R.id.yearText;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup has succeeded. A root of
      // the wrong type therefore fails with ClassCastException, not a missing-id error.
      return new ActivitySearchBinding((RelativeLayout) rootView, appBar, genreLayout, genreSpinner,
          genreText, itemProgressBar, langLayout, langSpinner, langText, loading, nestedContent,
          orderLayout, orderSpinner, orderText, qualityLayout, qualitySpinner, qualityText,
          ratingLayout, ratingSpinner, ratingText, searchButton, searchText, toolbar, yearLayout,
          yearSpinner, yearText);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message ends in
    // text such as id/genre_spinner rather than a raw number. It can throw
    // Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
