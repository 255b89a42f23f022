/*
 * Gives typed access to the row views of the item_report_invoice layout, whose root is a
 * ConstraintLayout. It has the same shape as the income row binding with one more column,
 * tvThirdCol. The inflate overloads call bind after inflating, and bind takes the root as
 * rowContainer. It then finds four column text views by id, so a returned binding has all four
 * present. The first absent view makes bind throw with that view's resource name.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrilin.invoicemaker.R;

public final class ItemReportInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind assigns the root itself here rather than searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout rowContainer;

  @NonNull
  public final AppCompatTextView tvFirstCol;

  @NonNull
  public final AppCompatTextView tvNumbCol;

  @NonNull
  public final AppCompatTextView tvSecondCol;

  @NonNull
  public final AppCompatTextView tvThirdCol;

  private ItemReportInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rowContainer, @NonNull AppCompatTextView tvFirstCol,
      @NonNull AppCompatTextView tvNumbCol, @NonNull AppCompatTextView tvSecondCol,
      @NonNull AppCompatTextView tvThirdCol) {
    this.rootView = rootView;
    this.rowContainer = rowContainer;
    this.tvFirstCol = tvFirstCol;
    this.tvNumbCol = tvNumbCol;
    this.tvSecondCol = tvSecondCol;
    this.tvThirdCol = tvThirdCol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that adding it stays under the caller's control through
    // attachToParent.
    View root = inflater.inflate(R.layout.item_report_invoice, parent, false);
    if (attachToParent) {
      // This branch is the only place parent is dereferenced, so a null parent is allowed only
      // when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportInvoiceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id.
    int id;
    missingId: {
      // The root is taken directly as the row container; if the layout's root were another type,
      // this cast would throw ClassCastException before any id check.
      ConstraintLayout rowContainer = (ConstraintLayout) rootView;

      id = R.id.tvFirstCol;
      AppCompatTextView tvFirstCol = rootView.findViewById(id);
      if (tvFirstCol == null) {
        break missingId;
      }

      id = R.id.tvNumbCol;
      AppCompatTextView tvNumbCol = rootView.findViewById(id);
      if (tvNumbCol == null) {
        break missingId;
      }

      id = R.id.tvSecondCol;
      AppCompatTextView tvSecondCol = rootView.findViewById(id);
      if (tvSecondCol == null) {
        break missingId;
      }

      // tvThirdCol is checked last, so a layout that lacks only this column still fails, and the
      // message names tvThirdCol.
      id = R.id.tvThirdCol;
      AppCompatTextView tvThirdCol = rootView.findViewById(id);
      if (tvThirdCol == null) {
        break missingId;
      }

      return new ItemReportInvoiceBinding((ConstraintLayout) rootView, rowContainer, tvFirstCol,
          tvNumbCol, tvSecondCol, tvThirdCol);
    }
    // The only way here is a break, with id left at the failing lookup; getResourceName turns it
    // into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
