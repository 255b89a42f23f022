/*
 * Binds the setting_fragment layout, whose ConstraintLayout root must contain one RecyclerView.
 * inflate delegates to bind, which looks up that single child and throws if it is absent.
 */
package co.solvaza.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solvaza.library.R;

public final class SettingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named after the view ID R.id.listSetingView that bind looks up.
   */
  @NonNull
  public final RecyclerView listSetingView;

  private SettingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listSetingView) {
    this.rootView = rootView;
    this.listSetingView = listSetingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_fragment, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child there is no labeled block, so the missing case throws directly.
    id = R.id.listSetingView;
    RecyclerView listSetingView = rootView.findViewById(id);
    if (listSetingView == null) {
      // The message ends with the resource name of the listSetingView ID, in package:id/entry
      // form.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new SettingFragmentBinding((ConstraintLayout) rootView, listSetingView);
  }
}
