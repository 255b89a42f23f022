/*
 * Binds the views of the item_purchase_store layout to typed fields, so callers avoid repeated
 * lookups. Either inflate overload creates the layout and passes it to bind, which checks each
 * required child by ID and builds the instance through the private constructor. bind can also be
 * called on a view that was inflated elsewhere. The root is a RippleView and also serves as
 * btnShareThisApp, so only five children are looked up.
 */
package co.solvaza.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import co.solvaza.library.R;

import com.andexert.library.RippleView;

public final class ItemPurchaseStoreBinding implements ViewBinding {
  @NonNull
  private final RippleView rootView;

  @NonNull
  public final RippleView btnShareThisApp;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final View endSkuView;

  @NonNull
  public final AppCompatTextView priceTextView;

  @NonNull
  public final AppCompatImageView skuIcon;

  @NonNull
  public final AppCompatTextView skuTextView;

  private ItemPurchaseStoreBinding(@NonNull RippleView rootView,
      @NonNull RippleView btnShareThisApp, @NonNull AppCompatTextView descriptionTextView,
      @NonNull View endSkuView, @NonNull AppCompatTextView priceTextView,
      @NonNull AppCompatImageView skuIcon, @NonNull AppCompatTextView skuTextView) {
    this.rootView = rootView;
    this.btnShareThisApp = btnShareThisApp;
    this.descriptionTextView = descriptionTextView;
    this.endSkuView = endSkuView;
    this.priceTextView = priceTextView;
    this.skuIcon = skuIcon;
    this.skuTextView = skuTextView;
  }

  @Override
  @NonNull
  public RippleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root itself. The parent is still
    // passed so the root gets layout parameters suited to that container.
    View root = inflater.inflate(R.layout.item_purchase_store, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseStoreBinding bind(@NonNull View rootView) {
    // id always holds the ID of the last lookup, so after a break the error names the view that
    // was missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RippleView fails with
      // ClassCastException rather than the missing-view error.
      RippleView btnShareThisApp = (RippleView) rootView;

      id = R.id.descriptionTextView;
      // findViewById searches rootView and its descendants. The checks run in this order, and the
      // first missing view is the one reported.
      AppCompatTextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.endSkuView;
      View endSkuView = rootView.findViewById(id);
      if (endSkuView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      AppCompatTextView priceTextView = rootView.findViewById(id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.skuIcon;
      AppCompatImageView skuIcon = rootView.findViewById(id);
      if (skuIcon == null) {
        break missingId;
      }

      id = R.id.skuTextView;
      AppCompatTextView skuTextView = rootView.findViewById(id);
      if (skuTextView == null) {
        break missingId;
      }

      return new ItemPurchaseStoreBinding((RippleView) rootView, btnShareThisApp, descriptionTextView,
          endSkuView, priceTextView, skuIcon, skuTextView);
    }
    // Example: if descriptionTextView is found but endSkuView is null, id is R.id.endSkuView here,
    // and the message ends with its resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
