/*
 * Wraps the add-discount bottom sheet, a ConstraintLayout root holding a RecyclerView, for typed
 * access without data binding. inflate builds the views and hands them to bind, which finds the
 * RecyclerView by id and throws if it is absent.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrilin.invoicemaker.R;

public final class BottomSheetAddDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChoice;

  private BottomSheetAddDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChoice) {
    this.rootView = rootView;
    this.rvChoice = rvChoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the sheet root rather than the parent,
    // while the parent still supplies layout params. The root is added by hand below. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_add_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddDiscountBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the break leaves id holding the missing view's id, and the message below
    // turns it into its resource name.
    missingId: {
      id = R.id.rvChoice;
      RecyclerView rvChoice = rootView.findViewById(id);
      if (rvChoice == null) {
        break missingId;
      }

      return new BottomSheetAddDiscountBinding((ConstraintLayout) rootView, rvChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
