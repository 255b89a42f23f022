/*
 * Binds the store_fragment layout: a NestedScrollView root with a RecyclerView, a LinearLayout for
 * subscription terms and a plain View under the ID endSkuView. The inflate overloads create the
 * hierarchy and pass it to bind. bind resolves the three children in a fixed order and builds the
 * binding only if all are present. The fields are final, so the binding keeps the same views for
 * its whole lifetime.
 */
package co.solvaza.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solvaza.library.R;

public final class StoreFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as a plain View, so callers get no widget-specific methods. It uses the same ID constant
   * as endSkuView in ItemPurchaseStoreBinding.
   */
  @NonNull
  public final View endSkuView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout subscriptionTermsView;

  private StoreFragmentBinding(@NonNull NestedScrollView rootView, @NonNull View endSkuView,
      @NonNull RecyclerView listView, @NonNull LinearLayout subscriptionTermsView) {
    this.rootView = rootView;
    this.endSkuView = endSkuView;
    this.listView = listView;
    this.subscriptionTermsView = subscriptionTermsView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-specific layout parameters, while the
    // flag below decides whether to attach.
    View root = inflater.inflate(R.layout.store_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Example: if endSkuView and listView exist but subscriptionTermsView does not, the third
    // check breaks out with id set to R.id.subscriptionTermsView, and the exception names that ID.
    missingId: {
      id = R.id.endSkuView;
      View endSkuView = rootView.findViewById(id);
      if (endSkuView == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.subscriptionTermsView;
      LinearLayout subscriptionTermsView = rootView.findViewById(id);
      if (subscriptionTermsView == null) {
        break missingId;
      }

      // The NestedScrollView cast fails with ClassCastException if bind receives a root of another
      // type.
      return new StoreFragmentBinding((NestedScrollView) rootView, endSkuView, listView,
          subscriptionTermsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
