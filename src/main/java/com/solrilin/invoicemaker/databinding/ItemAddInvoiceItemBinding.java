/*
 * Gives typed access to the views of a swipeable invoice line, without data-binding support.
 * inflate builds the row from R.layout.item_add_invoice_item, optionally adds it to a parent, and
 * hands the root to bind. bind looks up each child by id and throws as soon as one is absent. The
 * root must be a SwipeLayout: it is stored privately as rootView, returned by getRoot, and also
 * exposed as the public swipe field, so both refer to the same view.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.solrilin.invoicemaker.R;

/**
 * View binding for R.layout.item_add_invoice_item, a swipeable invoice line with a delete action.
 */
public final class ItemAddInvoiceItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final AppCompatTextView lbDiscount;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final LinearLayout swipeLayout;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvQtyAmount;

  @NonNull
  public final AppCompatTextView tvTotal;

  private ItemAddInvoiceItemBinding(@NonNull SwipeLayout rootView, @NonNull AppCompatTextView lbDiscount, @NonNull LinearLayout mainContainer, @NonNull SwipeLayout swipe, @NonNull LinearLayout swipeLayout, @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvDiscount, @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvQtyAmount, @NonNull AppCompatTextView tvTotal) {
    this.rootView = rootView;
    this.lbDiscount = lbDiscount;
    this.mainContainer = mainContainer;
    this.swipe = swipe;
    this.swipeLayout = swipeLayout;
    this.tvDelete = tvDelete;
    this.tvDiscount = tvDiscount;
    this.tvName = tvName;
    this.tvQtyAmount = tvQtyAmount;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root layout attributes are not applied and the row is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent only supplies layout parameters; attaching
    // happens below, which means bind always receives the row's own root. If attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_add_invoice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddInvoiceItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id first, so a break leaves id naming the first
    // missing view and jumps to the error below. Reaching the return means every view was found.
    missingId: {
      id = R.id.lbDiscount;
      AppCompatTextView lbDiscount = rootView.findViewById(id);
      if (lbDiscount == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      // Not looked up by id, because the root itself is the swipe view; the cast throws
      // ClassCastException when bind is given a root of another type.
      SwipeLayout swipe = (SwipeLayout) rootView;

      id = R.id.swipe_layout;
      LinearLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      AppCompatTextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQtyAmount;
      AppCompatTextView tvQtyAmount = rootView.findViewById(id);
      if (tvQtyAmount == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      AppCompatTextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // rootView and swipe receive the same object, once as the private root and once as a public
      // field.
      return new ItemAddInvoiceItemBinding((SwipeLayout) rootView, lbDiscount, mainContainer, swipe, swipeLayout, tvDelete, tvDiscount, tvName, tvQtyAmount, tvTotal);
    }
    // Turns the numeric id into its resource name so the message names the view; for example, a
    // row without tvTotal reports that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
