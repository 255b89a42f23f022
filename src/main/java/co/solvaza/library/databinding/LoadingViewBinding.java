/*
 * Binds the loading_view layout: a ConstraintLayout root with a title text view and a
 * ProgressView. inflate builds the hierarchy and hands it to bind. bind resolves the title first,
 * then the progress view, and stops at the first one that is absent. The result holds only
 * references and does not start, stop or style the progress view.
 */
package co.solvaza.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solvaza.library.R;

import com.rey.material.widget.ProgressView;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView loadingTitleTextView;

  @NonNull
  public final ProgressView progressView;

  private LoadingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView loadingTitleTextView, @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.loadingTitleTextView = loadingTitleTextView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error: if both views are missing, only loadingTitleTextView is
      // reported.
      id = R.id.loadingTitleTextView;
      AppCompatTextView loadingTitleTextView = rootView.findViewById(id);
      if (loadingTitleTextView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      // The root cast comes after the children are found, so a root of the wrong type that still
      // has the right children fails with ClassCastException.
      return new LoadingViewBinding((ConstraintLayout) rootView, loadingTitleTextView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
