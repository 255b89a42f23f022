/*
 * Holds typed references to the views of a swipeable photo row: a card with an image, name and
 * note, a divider, and a delete panel. Both inflate overloads end in bind, which looks up each
 * required view by id on the inflated root. It then builds an immutable holder, or throws naming
 * the first id it could not find. The root is a SwipeLayout and can be reached through getRoot and
 * through the swipe field.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.solrilin.invoicemaker.R;

public final class ItemAddInvoicePhotoBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final CardView cardHolder;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final LinearLayout swipeLayout;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvPhotoName;

  @NonNull
  public final AppCompatTextView tvPhotoNote;

  private ItemAddInvoicePhotoBinding(@NonNull SwipeLayout rootView, @NonNull CardView cardHolder,
      @NonNull AppCompatImageView ivPhoto, @NonNull View line,
      @NonNull ConstraintLayout mainContainer, @NonNull SwipeLayout swipe,
      @NonNull LinearLayout swipeLayout, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvPhotoName, @NonNull AppCompatTextView tvPhotoNote) {
    this.rootView = rootView;
    this.cardHolder = cardHolder;
    this.ivPhoto = ivPhoto;
    this.line = line;
    this.mainContainer = mainContainer;
    this.swipe = swipe;
    this.swipeLayout = swipeLayout;
    this.tvDelete = tvDelete;
    this.tvPhotoName = tvPhotoName;
    this.tvPhotoNote = tvPhotoNote;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddInvoicePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is returned unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddInvoicePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false applies the parent's layout params
    // and still returns the row itself; attaching here would make inflate return the parent
    // instead.
    View root = inflater.inflate(R.layout.item_add_invoice_photo, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddInvoicePhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id naming the view that
    // failed; a layout without tvDelete exits with id equal to R.id.tvDelete.
    missingId: {
      id = R.id.cardHolder;
      CardView cardHolder = rootView.findViewById(id);
      if (cardHolder == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      AppCompatImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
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

      // The root must itself be a SwipeLayout, or this cast throws ClassCastException instead of
      // the missing-id error.
      SwipeLayout swipe = (SwipeLayout) rootView;

      id = R.id.swipe_layout;
      LinearLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvPhotoName;
      AppCompatTextView tvPhotoName = rootView.findViewById(id);
      if (tvPhotoName == null) {
        break missingId;
      }

      id = R.id.tvPhotoNote;
      AppCompatTextView tvPhotoNote = rootView.findViewById(id);
      if (tvPhotoNote == null) {
        break missingId;
      }

      return new ItemAddInvoicePhotoBinding((SwipeLayout) rootView, cardHolder, ivPhoto, line,
          mainContainer, swipe, swipeLayout, tvDelete, tvPhotoName, tvPhotoNote);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
