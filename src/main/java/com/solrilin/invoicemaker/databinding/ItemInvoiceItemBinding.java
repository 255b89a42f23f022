/*
 * Holds typed references to the views of the item_invoice_item layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, and callers that already have an inflated
 * root can call bind directly. bind looks up each child by id in field order and throws on the
 * first one that is absent, so a returned binding never holds a null view.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrilin.invoicemaker.R;

public final class ItemInvoiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final RadioButton radioCheck;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  private ItemInvoiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRightArrow, @NonNull ConstraintLayout mainContainer,
      @NonNull RadioButton radioCheck, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.mainContainer = mainContainer;
    this.radioCheck = radioCheck;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout params; attaching
    // happens separately below, which means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_invoice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id.
    int id;
    missingId: {
      id = R.id.ivRightArrow;
      AppCompatImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      // The root serves as mainContainer without a lookup; if the layout's root were not a
      // ConstraintLayout, this cast would throw ClassCastException instead of the missing-view
      // error.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.radioCheck;
      RadioButton radioCheck = rootView.findViewById(id);
      if (radioCheck == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemInvoiceItemBinding((ConstraintLayout) rootView, ivRightArrow, mainContainer,
          radioCheck, tvName, tvPrice);
    }
    // This line is reached only through a break, when id still holds the id whose lookup returned
    // null; for example, if only tvName is absent, the message names tvName. getResourceName gives
    // the package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
