/*
 * Gives typed access to the take-photo bottom sheet, a ConstraintLayout root with a Button and a
 * RecyclerView. inflate creates the tree, and bind finds both children by id, button first. bind
 * throws a NullPointerException naming the first id it could not find.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrilin.invoicemaker.R;

public final class BottomSheetTakePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final RecyclerView rvChoice;

  private BottomSheetTakePhotoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull RecyclerView rvChoice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rvChoice = rvChoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the root view, not the parent, is returned. When attachToParent
    // is true the root is added afterwards, and a null parent then fails.
    View root = inflater.inflate(R.layout.bottom_sheet_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTakePhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rvChoice;
      RecyclerView rvChoice = rootView.findViewById(id);
      if (rvChoice == null) {
        break missingId;
      }

      // Both lookups succeeded. The root is cast to ConstraintLayout, so a layout with another
      // root type fails here rather than at findViewById.
      return new BottomSheetTakePhotoBinding((ConstraintLayout) rootView, btnCancel, rvChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
