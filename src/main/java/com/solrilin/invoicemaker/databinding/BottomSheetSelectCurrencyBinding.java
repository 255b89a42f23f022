/*
 * Holds typed references to the currency picker bottom sheet under a ConstraintLayout root: cancel
 * and save text buttons, a SearchView, a header ConstraintLayout with its title, and a
 * RecyclerView. inflate creates the view tree and passes it to bind. bind resolves each child by
 * id in a fixed order and throws a NullPointerException on the first one it cannot find. The
 * references are final once the binding is built.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrilin.invoicemaker.R;

public final class BottomSheetSelectCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SearchView etSearchCurrency;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final RecyclerView rvCurrency;

  @NonNull
  public final AppCompatTextView tvHeaderTitle;

  private BottomSheetSelectCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnSave,
      @NonNull ConstraintLayout container, @NonNull SearchView etSearchCurrency,
      @NonNull ConstraintLayout headerContainer, @NonNull RecyclerView rvCurrency,
      @NonNull AppCompatTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.container = container;
    this.etSearchCurrency = etSearchCurrency;
    this.headerContainer = headerContainer;
    this.rvCurrency = rvCurrency;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the sheet root, not the parent, comes back from the inflater. When
    // attachToParent is true the root is added afterwards, so a null parent then fails.
    View root = inflater.inflate(R.layout.bottom_sheet_select_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectCurrencyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break carries the id that failed. For example, a
    // layout without btnSave stops at the second lookup and the message names btnSave, leaving the
    // later views unchecked.
    missingId: {
      id = R.id.btnCancel;
      AppCompatTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatTextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // container is not looked up; it is the root cast to ConstraintLayout, so container and
      // getRoot() return the same object. The cast throws ClassCastException if the root has
      // another type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.etSearchCurrency;
      SearchView etSearchCurrency = rootView.findViewById(id);
      if (etSearchCurrency == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.rvCurrency;
      RecyclerView rvCurrency = rootView.findViewById(id);
      if (rvCurrency == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      AppCompatTextView tvHeaderTitle = rootView.findViewById(id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      return new BottomSheetSelectCurrencyBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          container, etSearchCurrency, headerContainer, rvCurrency, tvHeaderTitle);
    }
    // getResourceName turns the numeric id into its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
