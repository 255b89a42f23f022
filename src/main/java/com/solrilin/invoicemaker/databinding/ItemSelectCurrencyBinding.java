/*
 * Gives typed access to the views of the item_select_currency layout, whose root is a
 * ConstraintLayout holding a RadioButton and two text views. The inflate overloads inflate
 * unattached, add the root to the parent only on request, and then call bind. bind finds the three
 * children by id in field order and throws on the first one it cannot find. Only after all three
 * are found does it cast the root and build the binding.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrilin.invoicemaker.R;

public final class ItemSelectCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton checkBox;

  @NonNull
  public final AppCompatTextView tvFullCurrency;

  @NonNull
  public final AppCompatTextView tvShortCurrency;

  private ItemSelectCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton checkBox, @NonNull AppCompatTextView tvFullCurrency,
      @NonNull AppCompatTextView tvShortCurrency) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvFullCurrency = tvFullCurrency;
    this.tvShortCurrency = tvShortCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies layout params; whether the root is
    // actually added depends on attachToParent below.
    View root = inflater.inflate(R.layout.item_select_currency, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so in that case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCurrencyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id.
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.checkBox;
      RadioButton checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tvFullCurrency;
      AppCompatTextView tvFullCurrency = rootView.findViewById(id);
      if (tvFullCurrency == null) {
        break missingId;
      }

      id = R.id.tvShortCurrency;
      AppCompatTextView tvShortCurrency = rootView.findViewById(id);
      if (tvShortCurrency == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException at this point instead of the missing-view
      // error.
      return new ItemSelectCurrencyBinding((ConstraintLayout) rootView, checkBox, tvFullCurrency,
          tvShortCurrency);
    }
    // For example, if tvFullCurrency is absent, the checks stop there and the message names
    // tvFullCurrency, even if tvShortCurrency is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
