/*
 * Binds a swipeable client row, whose SwipeLayout root holds a delete panel and a main container.
 * The container shows a name, a date, an invoice count, a price and an arrow. The inflate
 * overloads load R.layout.item_client and delegate to bind, which resolves each child by id in
 * field order. bind returns an immutable holder, or throws with the resource name of the first
 * missing id. rootView and swipe refer to the same SwipeLayout instance.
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

public final class ItemClientBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * This field is not looked up by id; bind assigns the cast root to it, so it is the same view
   * getRoot returns.
   */
  @NonNull
  public final SwipeLayout swipe;

  /**
   * Resolved from R.id.swipe_layout, an id that differs from this field's name.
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
  public final AppCompatTextView tvNumberOfInvoice;

  @NonNull
  public final AppCompatTextView tvPrice;

  private ItemClientBinding(@NonNull SwipeLayout rootView,
      @NonNull AppCompatImageView ivRightArrow, @NonNull ConstraintLayout mainContainer,
      @NonNull SwipeLayout swipe, @NonNull LinearLayout swipeLayout,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNumberOfInvoice,
      @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.mainContainer = mainContainer;
    this.swipe = swipe;
    this.swipeLayout = swipeLayout;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvNumberOfInvoice = tvNumberOfInvoice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; false leaves attaching to addView, so the
    // returned view is the row and not the parent.
    View root = inflater.inflate(R.layout.item_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. A layout that has ivRightArrow, mainContainer and
    // swipe_layout but lacks tvDate throws naming tvDate, even if later views are missing too.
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

      // Casting the root here means a root that is not a SwipeLayout throws ClassCastException
      // before any later id is checked.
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

      id = R.id.tvNumberOfInvoice;
      AppCompatTextView tvNumberOfInvoice = rootView.findViewById(id);
      if (tvNumberOfInvoice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemClientBinding((SwipeLayout) rootView, ivRightArrow, mainContainer, swipe,
          swipeLayout, tvDate, tvDelete, tvName, tvNumberOfInvoice, tvPrice);
    }
    // id still holds the value of the failed lookup, so the message names that view;
    // getResourceName itself throws NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
