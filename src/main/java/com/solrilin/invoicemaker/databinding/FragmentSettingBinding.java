/*
 * Binds the fragment_setting layout without data binding. inflate builds the view tree, and bind
 * looks up thirteen child views by id and wraps them, along with the BounceScrollView root, in one
 * object. If any view cannot be found, bind throws a NullPointerException that names the first
 * missing id, so an instance exists only when every lookup succeeded. The class is final and its
 * constructor private, so inflate and bind are the only ways to obtain one.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solvaza.library.views.customs.AppImageView;

import com.solrilin.invoicemaker.R;
import com.xw.repo.widget.BounceScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the BounceScrollView type so callers
   * need no cast.
   */
  @NonNull
  private final BounceScrollView rootView;

  @NonNull
  public final ConstraintLayout currencyContainer;

  @NonNull
  public final AppImageView iconImage;

  @NonNull
  public final AppImageView iconImage1;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppImageView ivDropdown;

  @NonNull
  public final RecyclerView listSetingView;

  @NonNull
  public final ConstraintLayout storeContainer;

  @NonNull
  public final AppCompatTextView tvBuzDetail;

  @NonNull
  public final AppCompatTextView tvBuzName;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Performs no checks of its own. bind has already proven every argument non-null before it calls
   * this constructor.
   */
  private FragmentSettingBinding(@NonNull BounceScrollView rootView,
      @NonNull ConstraintLayout currencyContainer, @NonNull AppImageView iconImage,
      @NonNull AppImageView iconImage1, @NonNull ConstraintLayout infoContainer,
      @NonNull CircleImageView ivAvatar, @NonNull AppImageView ivDropdown,
      @NonNull RecyclerView listSetingView, @NonNull ConstraintLayout storeContainer,
      @NonNull AppCompatTextView tvBuzDetail, @NonNull AppCompatTextView tvBuzName,
      @NonNull AppCompatTextView tvCurrency, @NonNull AppCompatTextView tvEmail,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.currencyContainer = currencyContainer;
    this.iconImage = iconImage;
    this.iconImage1 = iconImage1;
    this.infoContainer = infoContainer;
    this.ivAvatar = ivAvatar;
    this.ivDropdown = ivDropdown;
    this.listSetingView = listSetingView;
    this.storeContainer = storeContainer;
    this.tvBuzDetail = tvBuzDetail;
    this.tvBuzName = tvBuzName;
    this.tvCurrency = tvCurrency;
    this.tvEmail = tvEmail;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public BounceScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards when asked, so parent still
    // supplies layout parameters. With attachToParent true, a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so a layout missing any expected id fails here
    // too.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the error path below, with id still holding the view
    // that failed. Reaching the return means all thirteen lookups found a view. For example, if
    // ivAvatar is absent, five lookups run, id equals R.id.ivAvatar, and the remaining eight are
    // skipped.
    missingId: {
      id = R.id.currencyContainer;
      ConstraintLayout currencyContainer = rootView.findViewById(id);
      if (currencyContainer == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iconImage1;
      AppImageView iconImage1 = rootView.findViewById(id);
      if (iconImage1 == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      ConstraintLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDropdown;
      AppImageView ivDropdown = rootView.findViewById(id);
      if (ivDropdown == null) {
        break missingId;
      }

      id = R.id.listSetingView;
      RecyclerView listSetingView = rootView.findViewById(id);
      if (listSetingView == null) {
        break missingId;
      }

      id = R.id.storeContainer;
      ConstraintLayout storeContainer = rootView.findViewById(id);
      if (storeContainer == null) {
        break missingId;
      }

      id = R.id.tvBuzDetail;
      AppCompatTextView tvBuzDetail = rootView.findViewById(id);
      if (tvBuzDetail == null) {
        break missingId;
      }

      id = R.id.tvBuzName;
      AppCompatTextView tvBuzName = rootView.findViewById(id);
      if (tvBuzName == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      AppCompatTextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      AppCompatTextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BounceScrollView. Any other root type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentSettingBinding((BounceScrollView) rootView, currencyContainer, iconImage,
          iconImage1, infoContainer, ivAvatar, ivDropdown, listSetingView, storeContainer,
          tvBuzDetail, tvBuzName, tvCurrency, tvEmail, tvVersion);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the message ends with,
    // for example, com.solrilin.invoicemaker:id/ivAvatar. An id unknown to these resources makes
    // this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
