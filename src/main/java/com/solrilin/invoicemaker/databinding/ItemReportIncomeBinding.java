/*
 * Gives typed access to the row views of the item_report_income layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate without attaching, add the root to the parent
 * only on request, and then call bind. bind takes the root as rowContainer and finds three column
 * text views by id. It throws on the first view it cannot find, so a returned binding never holds
 * a null view.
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

public final class ItemReportIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind stores the root itself here.
   */
  @NonNull
  public final ConstraintLayout rowContainer;

  @NonNull
  public final AppCompatTextView tvFirstCol;

  @NonNull
  public final AppCompatTextView tvNumbCol;

  @NonNull
  public final AppCompatTextView tvSecondCol;

  private ItemReportIncomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rowContainer, @NonNull AppCompatTextView tvFirstCol,
      @NonNull AppCompatTextView tvNumbCol, @NonNull AppCompatTextView tvSecondCol) {
    this.rootView = rootView;
    this.rowContainer = rowContainer;
    this.tvFirstCol = tvFirstCol;
    this.tvNumbCol = tvNumbCol;
    this.tvSecondCol = tvSecondCol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false gives the root the parent's layout params without adding
    // it; adding happens only in the branch below.
    View root = inflater.inflate(R.layout.item_report_income, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportIncomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id.
    int id;
    missingId: {
      // The cast comes before any lookup and has no null check; a root that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view error.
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

      return new ItemReportIncomeBinding((ConstraintLayout) rootView, rowContainer, tvFirstCol,
          tvNumbCol, tvSecondCol);
    }
    // id holds the id of the first lookup that returned null; for example, with tvNumbCol absent,
    // the message names tvNumbCol even if tvSecondCol is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
