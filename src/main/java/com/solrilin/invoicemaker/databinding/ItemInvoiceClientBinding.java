/*
 * Looks up the views of a client row so callers can reach them directly: a radio button, a name
 * text and the root layout. bind looks up the radio button and then the name text under the given
 * root. It returns an object holding them, or throws naming the first id it could not find. The
 * root ConstraintLayout is returned both by getRoot and as mainContainer. inflate never lets the
 * inflater attach, adding the root itself when asked, so bind always receives the layout's own
 * root.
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

/**
 * View binding for R.layout.item_invoice_client, a selectable client row.
 */
public final class ItemInvoiceClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final RadioButton radioCheck;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemInvoiceClientBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mainContainer, @NonNull RadioButton radioCheck, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.radioCheck = radioCheck;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceClientBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the layout root rather than the parent. Attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.item_invoice_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceClientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is used as the container. The cast throws ClassCastException if the view
      // is not a ConstraintLayout.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      // id is set before each lookup, so a break leaves the id that failed for the message below.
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

      // mainContainer and rootView refer to the same view.
      return new ItemInvoiceClientBinding((ConstraintLayout) rootView, mainContainer, radioCheck, tvName);
    }
    // getResourceName gives the id in "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
