/*
 * Gives typed access to the views of the item_item layout, whose root is a SwipeLayout. Both
 * inflate overloads inflate without attaching, add the root to the parent only on request, and
 * then call bind. bind checks ten descendants by id in the order of the fields, and a single
 * absent view makes it throw, so a returned binding never holds a null view. rootView and swipe
 * are the same object.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.solrilin.invoicemaker.R;

public final class ItemItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * This is an alias of rootView, because bind assigns the cast root here instead of looking up a
   * child.
   */
  @NonNull
  public final SwipeLayout swipe;

  /**
   * This field is found through the id swipe_layout; the id and the field name differ in form, so
   * renaming either side requires updating the lookup in bind.
   */
  @NonNull
  public final LinearLayout swipeLayout;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvName2;

  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPrice2;

  private ItemItemBinding(@NonNull SwipeLayout rootView, @NonNull AppCompatImageView ivRightArrow,
      @NonNull ConstraintLayout mainContainer, @NonNull SwipeLayout swipe,
      @NonNull LinearLayout swipeLayout, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvName2, @NonNull AppCompatTextView tvNote,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvPrice2) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.mainContainer = mainContainer;
    this.swipe = swipe;
    this.swipeLayout = swipeLayout;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvNote = tvNote;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attaching is requested, so the parent only
    // supplies layout params at this point.
    View root = inflater.inflate(R.layout.item_item, parent, false);
    if (attachToParent) {
      // This is the only place the parent is used beyond inflation, so attachToParent true with a
      // null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id.
    int id;
    // Each lookup assigns id before searching, so that when a break leaves the block, id names
    // exactly the view that was not found.
    missingId: {
      id = R.id.ivRightArrow;
      AppCompatImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      // The root is cast with no null check, since it is always present; a root of another type
      // would throw ClassCastException instead of the missing-view error.
      SwipeLayout swipe = (SwipeLayout) rootView;

      id = R.id.swipe_layout;
      LinearLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvName2;
      AppCompatTextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvNote;
      AppCompatTextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice2;
      AppCompatTextView tvPrice2 = rootView.findViewById(id);
      if (tvPrice2 == null) {
        break missingId;
      }

      // The root is cast again here and stored both as rootView and, through swipe, as a separate
      // field; both fields refer to one object.
      return new ItemItemBinding((SwipeLayout) rootView, ivRightArrow, mainContainer, swipe,
          swipeLayout, tvDate, tvDelete, tvName, tvName2, tvNote, tvPrice, tvPrice2);
    }
    // This line is reached only when a lookup returned null; for example, if tvNote and tvPrice2
    // are both absent, only tvNote is reported, because the checks stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
