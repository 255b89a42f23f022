/*
 * Binds the settings row layout, whose ConstraintLayout root holds an icon, a divider, an inner
 * container and a name label, to public typed fields. Both inflate overloads inflate
 * R.layout.item_app_setting and pass the root to bind. bind finds the four children by id and
 * either returns the holder or throws naming the first absent id.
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

import co.solvaza.library.views.customs.AppImageView;

import com.solrilin.invoicemaker.R;

public final class ItemAppSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppImageView iconImage;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final AppCompatTextView nameTextView;

  private ItemAppSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppImageView iconImage, @NonNull View line,
      @NonNull ConstraintLayout mainContainer, @NonNull AppCompatTextView nameTextView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.line = line;
    this.mainContainer = mainContainer;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps its layout params on the row, and the explicit addView
    // below does the attaching; that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_app_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed; for
    // example, if iconImage is found but the divider is not, id is R.id.line.
    missingId: {
      id = R.id.iconImage;
      AppImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      AppCompatTextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      // The root is cast, not searched, so a layout whose top view is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ItemAppSettingBinding((ConstraintLayout) rootView, iconImage, line, mainContainer,
          nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
