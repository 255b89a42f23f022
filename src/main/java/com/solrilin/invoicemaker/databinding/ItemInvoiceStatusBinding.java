/*
 * Gives typed access to the views of the item_invoice_status layout, whose root is a SwipeLayout.
 * Both inflate overloads inflate without attaching, optionally add the root to the parent, and
 * then call bind. bind finds eight descendants by id in field order and throws on the first one it
 * cannot find, so a returned binding never holds a null view. rootView and swipe refer to the same
 * SwipeLayout object.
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

public final class ItemInvoiceStatusBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * This is an alias of rootView, because bind casts the root itself into this field instead of
   * searching for a child.
   */
  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final LinearLayout swipeLayout;

  @NonNull
  public final AppCompatTextView tvBalanceDue;

  @NonNull
  public final AppCompatTextView tvClientName;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvInvoiceNumber;

  private ItemInvoiceStatusBinding(@NonNull SwipeLayout rootView,
      @NonNull AppCompatImageView ivRightArrow, @NonNull ConstraintLayout mainContainer,
      @NonNull SwipeLayout swipe, @NonNull LinearLayout swipeLayout,
      @NonNull AppCompatTextView tvBalanceDue, @NonNull AppCompatTextView tvClientName,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvInvoiceNumber) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.mainContainer = mainContainer;
    this.swipe = swipe;
    this.swipeLayout = swipeLayout;
    this.tvBalanceDue = tvBalanceDue;
    this.tvClientName = tvClientName;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvInvoiceNumber = tvInvoiceNumber;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the root gets the parent's layout
    // params without being added twice.
    View root = inflater.inflate(R.layout.item_invoice_status, parent, false);
    if (attachToParent) {
      // addView runs only on this branch, so a null parent is allowed only when attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceStatusBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id.
    int id;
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

      // The root is cast without a lookup; if the layout's root were not a SwipeLayout, this would
      // throw ClassCastException rather than the missing-view error below.
      SwipeLayout swipe = (SwipeLayout) rootView;

      // The id here is swipe_layout, not the field name swipeLayout, so renaming the id in the
      // layout also means changing this lookup.
      id = R.id.swipe_layout;
      LinearLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvBalanceDue;
      AppCompatTextView tvBalanceDue = rootView.findViewById(id);
      if (tvBalanceDue == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      AppCompatTextView tvClientName = rootView.findViewById(id);
      if (tvClientName == null) {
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

      id = R.id.tvInvoiceNumber;
      AppCompatTextView tvInvoiceNumber = rootView.findViewById(id);
      if (tvInvoiceNumber == null) {
        break missingId;
      }

      return new ItemInvoiceStatusBinding((SwipeLayout) rootView, ivRightArrow, mainContainer,
          swipe, swipeLayout, tvBalanceDue, tvClientName, tvDate, tvDelete, tvInvoiceNumber);
    }
    // This line is reached only through a break, when id holds the first id whose lookup returned
    // null; for example, if tvDate and tvDelete are both absent, only tvDate is reported, because
    // the checks stop at the first failure. getResourceName gives the package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
