/*
 * Looks up the subscription terms views under a LinearLayout root: two RippleView links and a term
 * text. bind looks them up in order and records each id before its lookup. The first view it
 * cannot find is named in the NullPointerException it throws; on success all three fields are
 * non-null. inflate never lets the inflater attach and adds the root to the parent itself when
 * asked, so bind always receives the layout's root.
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

import com.andexert.library.RippleView;
import com.solrilin.invoicemaker.R;

/**
 * View binding for R.layout.subcription_view_ds_3, the subscription terms with the privacy and terms links.
 */
public final class SubcriptionViewDs3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleView privacyPolicyTextView;

  @NonNull
  public final RippleView termAndConditionsTextView;

  @NonNull
  public final AppCompatTextView termTextView;

  private SubcriptionViewDs3Binding(@NonNull LinearLayout rootView, @NonNull RippleView privacyPolicyTextView, @NonNull RippleView termAndConditionsTextView, @NonNull AppCompatTextView termTextView) {
    this.rootView = rootView;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.termAndConditionsTextView = termAndConditionsTextView;
    this.termTextView = termTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubcriptionViewDs3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: root layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcriptionViewDs3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflater return the layout root itself. Attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.subcription_view_ds_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcriptionViewDs3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is privacy link, terms link, then term text. The first one missing is the
      // one reported.
      id = R.id.privacyPolicyTextView;
      RippleView privacyPolicyTextView = rootView.findViewById(id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.termAndConditionsTextView;
      RippleView termAndConditionsTextView = rootView.findViewById(id);
      if (termAndConditionsTextView == null) {
        break missingId;
      }

      id = R.id.termTextView;
      AppCompatTextView termTextView = rootView.findViewById(id);
      if (termTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SubcriptionViewDs3Binding((LinearLayout) rootView, privacyPolicyTextView, termAndConditionsTextView, termTextView);
    }
    // Turns the failing id into its "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
