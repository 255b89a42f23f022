/*
 * Turns an inflated view of one of this package's 44 layouts into its binding object, and maps
 * between layout ids, view tags and binding-variable ids. A layout resource id is first translated
 * through a sparse table into a local number from 1 to 44. That number selects a switch case,
 * which accepts the view only if its tag equals one exact string and then constructs the binding.
 * The reverse path, from a tag string back to a layout resource id, uses a hash map built on first
 * use. Unknown layouts yield null or 0, and collectDependencies supplies further mappers for them.
 */
package com.solrilin.invoicemaker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrilin.invoicemaker.databinding.ActivityDirectStore2BindingImpl;
import com.solrilin.invoicemaker.databinding.ActivityDirectStore3BindingImpl;
import com.solrilin.invoicemaker.databinding.ActivityDirectStore4BindingImpl;
import com.solrilin.invoicemaker.databinding.ActivityDirectStoreBindingImpl;
import com.solrilin.invoicemaker.databinding.ActivityHomeBindingImpl;
import com.solrilin.invoicemaker.databinding.ActivityOnboardingBindingImpl;
import com.solrilin.invoicemaker.databinding.ActivityPdfViewerBindingImpl;
import com.solrilin.invoicemaker.databinding.ActivitySplashBindingImpl;
import com.solrilin.invoicemaker.databinding.DialogReportFilterBindingImpl;
import com.solrilin.invoicemaker.databinding.FragmentAddClientBindingImpl;
import com.solrilin.invoicemaker.databinding.FragmentAddEstimateBindingImpl;
import com.solrilin.invoicemaker.databinding.FragmentAddInvoiceBindingImpl;
import com.solrilin.invoicemaker.databinding.FragmentAddItemBindingImpl;
import com.solrilin.invoicemaker.databinding.FragmentAllSetBindingImpl;
import com.solrilin.invoicemaker.databinding.FragmentBusinessBindingImpl;
import com.solrilin.invoicemaker.databinding.FragmentBusinessDetailBindingImpl;
import com.solrilin.invoicemaker.databinding.FragmentBusinessInfoBindingImpl;
import com.solrilin.invoicemaker.databinding.FragmentClientBindingImpl;
import com.solrilin.invoicemaker.databinding.FragmentDiscountBindingImpl;
import com.solrilin.invoicemaker.databinding.FragmentEstimateBindingImpl;
import com.solrilin.invoicemaker.databinding.FragmentEstimateStatusBindingImpl;
import com.solrilin.invoicemaker.databinding.FragmentIntroBindingImpl;
import com.solrilin.invoicemaker.databinding.FragmentInvoiceBindingImpl;
import com.solrilin.invoicemaker.databinding.FragmentInvoiceClientBindingImpl;
import com.solrilin.invoicemaker.databinding.FragmentInvoiceItemBindingImpl;
import com.solrilin.invoicemaker.databinding.FragmentInvoiceNumberBindingImpl;
import com.solrilin.invoicemaker.databinding.FragmentInvoicePhotoBindingImpl;
import com.solrilin.invoicemaker.databinding.FragmentInvoiceStatusBindingImpl;
import com.solrilin.invoicemaker.databinding.FragmentItemBindingImpl;
import com.solrilin.invoicemaker.databinding.FragmentReportBindingImpl;
import com.solrilin.invoicemaker.databinding.FragmentReportEstimateBindingImpl;
import com.solrilin.invoicemaker.databinding.FragmentReportIncomeBindingImpl;
import com.solrilin.invoicemaker.databinding.FragmentReportInvoiceBindingImpl;
import com.solrilin.invoicemaker.databinding.FragmentStoreBindingImpl;
import com.solrilin.invoicemaker.databinding.FragmentTaxBindingImpl;
import com.solrilin.invoicemaker.databinding.FragmentTermsBindingImpl;
import com.solrilin.invoicemaker.databinding.ItemDirectStoreApp2BindingImpl;
import com.solrilin.invoicemaker.databinding.ItemDirectStoreApp3BindingImpl;
import com.solrilin.invoicemaker.databinding.ItemDirectStoreApp4BindingImpl;
import com.solrilin.invoicemaker.databinding.ItemDirectStoreAppBindingImpl;
import com.solrilin.invoicemaker.databinding.ItemImageSliderBindingImpl;
import com.solrilin.invoicemaker.databinding.ItemInvoicePhotoBindingImpl;
import com.solrilin.invoicemaker.databinding.ItemStoreBindingImpl;
import com.solrilin.invoicemaker.databinding.LayoutToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once during class or nested-class
 * initialization, so instances differ only in identity and any of them answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because INTERNAL_LAYOUT_ID_LOOKUP reports a missing key as 0, so 0
   * must stay free to mean "not a layout of this class". Each constant must also be unique and
   * have its own case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYDIRECTSTORE = 1;

  private static final int LAYOUT_ACTIVITYDIRECTSTORE2 = 2;

  private static final int LAYOUT_ACTIVITYDIRECTSTORE3 = 3;

  private static final int LAYOUT_ACTIVITYDIRECTSTORE4 = 4;

  private static final int LAYOUT_ACTIVITYHOME = 5;

  private static final int LAYOUT_ACTIVITYONBOARDING = 6;

  private static final int LAYOUT_ACTIVITYPDFVIEWER = 7;

  private static final int LAYOUT_ACTIVITYSPLASH = 8;

  private static final int LAYOUT_DIALOGREPORTFILTER = 9;

  private static final int LAYOUT_FRAGMENTADDCLIENT = 10;

  private static final int LAYOUT_FRAGMENTADDESTIMATE = 11;

  private static final int LAYOUT_FRAGMENTADDINVOICE = 12;

  private static final int LAYOUT_FRAGMENTADDITEM = 13;

  private static final int LAYOUT_FRAGMENTALLSET = 14;

  private static final int LAYOUT_FRAGMENTBUSINESS = 15;

  private static final int LAYOUT_FRAGMENTBUSINESSDETAIL = 16;

  private static final int LAYOUT_FRAGMENTBUSINESSINFO = 17;

  private static final int LAYOUT_FRAGMENTCLIENT = 18;

  private static final int LAYOUT_FRAGMENTDISCOUNT = 19;

  private static final int LAYOUT_FRAGMENTESTIMATE = 20;

  private static final int LAYOUT_FRAGMENTESTIMATESTATUS = 21;

  private static final int LAYOUT_FRAGMENTINTRO = 22;

  private static final int LAYOUT_FRAGMENTINVOICE = 23;

  private static final int LAYOUT_FRAGMENTINVOICECLIENT = 24;

  private static final int LAYOUT_FRAGMENTINVOICEITEM = 25;

  private static final int LAYOUT_FRAGMENTINVOICENUMBER = 26;

  private static final int LAYOUT_FRAGMENTINVOICEPHOTO = 27;

  private static final int LAYOUT_FRAGMENTINVOICESTATUS = 28;

  private static final int LAYOUT_FRAGMENTITEM = 29;

  private static final int LAYOUT_FRAGMENTREPORT = 30;

  private static final int LAYOUT_FRAGMENTREPORTESTIMATE = 31;

  private static final int LAYOUT_FRAGMENTREPORTINCOME = 32;

  private static final int LAYOUT_FRAGMENTREPORTINVOICE = 33;

  private static final int LAYOUT_FRAGMENTSTORE = 34;

  private static final int LAYOUT_FRAGMENTTAX = 35;

  private static final int LAYOUT_FRAGMENTTERMS = 36;

  /**
   * The four item_direct_store_app layouts get separate numbers 37 to 40 and separate binding
   * classes, exactly like the four activity_direct_store layouts at 1 to 4. Nothing is shared
   * between the numbered variants.
   */
  private static final int LAYOUT_ITEMDIRECTSTOREAPP = 37;

  private static final int LAYOUT_ITEMDIRECTSTOREAPP2 = 38;

  private static final int LAYOUT_ITEMDIRECTSTOREAPP3 = 39;

  private static final int LAYOUT_ITEMDIRECTSTOREAPP4 = 40;

  private static final int LAYOUT_ITEMIMAGESLIDER = 41;

  private static final int LAYOUT_ITEMINVOICEPHOTO = 42;

  private static final int LAYOUT_ITEMSTORE = 43;

  /**
   * 44 is both the highest local number and the count of layouts. It matches the initial
   * capacities of both lookup tables and the number of switch cases.
   */
  private static final int LAYOUT_LAYOUTTOOLBAR = 44;

  /**
   * Keyed by the resource id from the generated R class, valued by the local constant above.
   * SparseIntArray.get on an absent key returns 0, which getDataBinder reads as "unknown layout".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Runs once, when the class is initialized and before any getDataBinder call can read the
    // table. A put with a key already present replaces the earlier value, so a layout added here
    // needs exactly one line.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.activity_direct_store, LAYOUT_ACTIVITYDIRECTSTORE);
        // The numbered layout name keeps its suffix as part of the name: activity_direct_store_2
        // maps to 2, and activity_direct_store maps to 1. Neither name is derived from the other.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.activity_direct_store_2, LAYOUT_ACTIVITYDIRECTSTORE2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.activity_direct_store_3, LAYOUT_ACTIVITYDIRECTSTORE3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.activity_direct_store_4, LAYOUT_ACTIVITYDIRECTSTORE4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.activity_pdf_viewer, LAYOUT_ACTIVITYPDFVIEWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.dialog_report_filter, LAYOUT_DIALOGREPORTFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.fragment_add_client, LAYOUT_FRAGMENTADDCLIENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.fragment_add_estimate, LAYOUT_FRAGMENTADDESTIMATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.fragment_add_invoice, LAYOUT_FRAGMENTADDINVOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.fragment_add_item, LAYOUT_FRAGMENTADDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.fragment_all_set, LAYOUT_FRAGMENTALLSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.fragment_business, LAYOUT_FRAGMENTBUSINESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.fragment_business_detail, LAYOUT_FRAGMENTBUSINESSDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.fragment_business_info, LAYOUT_FRAGMENTBUSINESSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.fragment_client, LAYOUT_FRAGMENTCLIENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.fragment_discount, LAYOUT_FRAGMENTDISCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.fragment_estimate, LAYOUT_FRAGMENTESTIMATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.fragment_estimate_status, LAYOUT_FRAGMENTESTIMATESTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.fragment_intro, LAYOUT_FRAGMENTINTRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.fragment_invoice, LAYOUT_FRAGMENTINVOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.fragment_invoice_client, LAYOUT_FRAGMENTINVOICECLIENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.fragment_invoice_item, LAYOUT_FRAGMENTINVOICEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.fragment_invoice_number, LAYOUT_FRAGMENTINVOICENUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.fragment_invoice_photo, LAYOUT_FRAGMENTINVOICEPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.fragment_invoice_status, LAYOUT_FRAGMENTINVOICESTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.fragment_item, LAYOUT_FRAGMENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.fragment_report_estimate, LAYOUT_FRAGMENTREPORTESTIMATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.fragment_report_income, LAYOUT_FRAGMENTREPORTINCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.fragment_report_invoice, LAYOUT_FRAGMENTREPORTINVOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.fragment_store, LAYOUT_FRAGMENTSTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.fragment_tax, LAYOUT_FRAGMENTTAX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.fragment_terms, LAYOUT_FRAGMENTTERMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.item_direct_store_app, LAYOUT_ITEMDIRECTSTOREAPP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.item_direct_store_app_2, LAYOUT_ITEMDIRECTSTOREAPP2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.item_direct_store_app_3, LAYOUT_ITEMDIRECTSTOREAPP3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.item_direct_store_app_4, LAYOUT_ITEMDIRECTSTOREAPP4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.item_image_slider, LAYOUT_ITEMIMAGESLIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.item_invoice_photo, LAYOUT_ITEMINVOICEPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.item_store, LAYOUT_ITEMSTORE);
        // The last of the 44 entries. Adding a layout means adding a constant, a line here, a
        // switch case in getDataBinder and a tag entry in InnerLayoutIdLookup, and keeping all
        // four consistent.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solrilin.invoicemaker.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
  }

  /**
   * Resolves a single root view. The resource id is converted to a local number, the view's tag is
   * checked against the one string expected for that layout, and the matching binding class is
   * constructed with the given component and view. It returns null only when the layout id is not
   * one of the 44 known here. A known id with a missing or different tag throws instead of
   * returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, passing R.layout.fragment_tax gives 35, while any id not put in the static
    // block gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are local numbers. Otherwise no tag is read and the method falls
    // through to return null, so the view of an unknown layout is never inspected.
    if(localizedLayoutId > 0) {
      // The tag is the only evidence of which layout the view was inflated from. It is read once
      // and reused in whichever case is taken.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag is treated as an error rather than as "not
      // mine", so this throws before the switch is reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 44 has a case, and each case either returns or throws. The
      // switch has no default, and only a local number without a case would reach the final
      // return.
      switch(localizedLayoutId) {
        // Each case follows one pattern. The expected tag is "layout/", then the layout name, then
        // "_0"; on a match it returns a new binding, otherwise it throws. Here
        // activity_direct_store expects "layout/activity_direct_store_0".
        case  LAYOUT_ACTIVITYDIRECTSTORE: {
          // Calling equals on the string literal rather than on the tag means a tag that is not a
          // String, such as an Integer, compares false and reaches the exception instead of
          // failing on a cast.
          if("layout/activity_direct_store_0".equals(tag)) {
            return new ActivityDirectStoreBindingImpl(component, view);
          }
          // The message embeds the received tag through string concatenation, so the offending
          // value, whatever its type, shows in the exception text.
          throw new IllegalArgumentException("The tag for activity_direct_store is invalid. Received: " + tag);
        }
        // The "_0" is appended after the layout's own numeric suffix. For activity_direct_store_2
        // the expected tag is "layout/activity_direct_store_2_0", not
        // "layout/activity_direct_store_0".
        case  LAYOUT_ACTIVITYDIRECTSTORE2: {
          if("layout/activity_direct_store_2_0".equals(tag)) {
            return new ActivityDirectStore2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_direct_store_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIRECTSTORE3: {
          if("layout/activity_direct_store_3_0".equals(tag)) {
            return new ActivityDirectStore3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_direct_store_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIRECTSTORE4: {
          if("layout/activity_direct_store_4_0".equals(tag)) {
            return new ActivityDirectStore4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_direct_store_4 is invalid. Received: " + tag);
        }
        // Trace: layoutId R.layout.activity_home gives 5 from the table, which selects this case.
        // A root tagged "layout/activity_home_0" yields an ActivityHomeBindingImpl, and any other
        // tag throws.
        case  LAYOUT_ACTIVITYHOME: {
          if("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFVIEWER: {
          if("layout/activity_pdf_viewer_0".equals(tag)) {
            return new ActivityPdfViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPORTFILTER: {
          if("layout/dialog_report_filter_0".equals(tag)) {
            return new DialogReportFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCLIENT: {
          if("layout/fragment_add_client_0".equals(tag)) {
            return new FragmentAddClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_client is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDESTIMATE: {
          if("layout/fragment_add_estimate_0".equals(tag)) {
            return new FragmentAddEstimateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_estimate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDINVOICE: {
          if("layout/fragment_add_invoice_0".equals(tag)) {
            return new FragmentAddInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDITEM: {
          if("layout/fragment_add_item_0".equals(tag)) {
            return new FragmentAddItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLSET: {
          if("layout/fragment_all_set_0".equals(tag)) {
            return new FragmentAllSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_set is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSINESS: {
          if("layout/fragment_business_0".equals(tag)) {
            return new FragmentBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_business is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSINESSDETAIL: {
          if("layout/fragment_business_detail_0".equals(tag)) {
            return new FragmentBusinessDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_business_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSINESSINFO: {
          if("layout/fragment_business_info_0".equals(tag)) {
            return new FragmentBusinessInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_business_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLIENT: {
          if("layout/fragment_client_0".equals(tag)) {
            return new FragmentClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_client is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOUNT: {
          if("layout/fragment_discount_0".equals(tag)) {
            return new FragmentDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discount is invalid. Received: " + tag);
        }
        // The comparison is exact, with no prefix match. Only "layout/fragment_estimate_0" passes
        // here, and the longer fragment_estimate_status tag belongs to the next case only.
        case  LAYOUT_FRAGMENTESTIMATE: {
          if("layout/fragment_estimate_0".equals(tag)) {
            return new FragmentEstimateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_estimate is invalid. Received: " + tag);
        }
        // A view tagged "layout/fragment_estimate_0" but passed with
        // R.layout.fragment_estimate_status gives 21 and is rejected here. The layout id chooses
        // the case, and the tag only confirms it.
        case  LAYOUT_FRAGMENTESTIMATESTATUS: {
          if("layout/fragment_estimate_status_0".equals(tag)) {
            return new FragmentEstimateStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_estimate_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTRO: {
          if("layout/fragment_intro_0".equals(tag)) {
            return new FragmentIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICE: {
          if("layout/fragment_invoice_0".equals(tag)) {
            return new FragmentInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICECLIENT: {
          if("layout/fragment_invoice_client_0".equals(tag)) {
            return new FragmentInvoiceClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_client is invalid. Received: " + tag);
        }
        // fragment_invoice_item and fragment_item at 29 are distinct layouts with distinct local
        // numbers. Each accepts only its own tag.
        case  LAYOUT_FRAGMENTINVOICEITEM: {
          if("layout/fragment_invoice_item_0".equals(tag)) {
            return new FragmentInvoiceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICENUMBER: {
          if("layout/fragment_invoice_number_0".equals(tag)) {
            return new FragmentInvoiceNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICEPHOTO: {
          if("layout/fragment_invoice_photo_0".equals(tag)) {
            return new FragmentInvoicePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICESTATUS: {
          if("layout/fragment_invoice_status_0".equals(tag)) {
            return new FragmentInvoiceStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_status is invalid. Received: " + tag);
        }
        // Reached for local number 29, which comes from R.layout.fragment_item alone.
        case  LAYOUT_FRAGMENTITEM: {
          if("layout/fragment_item_0".equals(tag)) {
            return new FragmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORT: {
          if("layout/fragment_report_0".equals(tag)) {
            return new FragmentReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTESTIMATE: {
          if("layout/fragment_report_estimate_0".equals(tag)) {
            return new FragmentReportEstimateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_estimate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTINCOME: {
          if("layout/fragment_report_income_0".equals(tag)) {
            return new FragmentReportIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_income is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTINVOICE: {
          if("layout/fragment_report_invoice_0".equals(tag)) {
            return new FragmentReportInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORE: {
          if("layout/fragment_store_0".equals(tag)) {
            return new FragmentStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAX: {
          if("layout/fragment_tax_0".equals(tag)) {
            return new FragmentTaxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tax is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMS: {
          if("layout/fragment_terms_0".equals(tag)) {
            return new FragmentTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
        }
        // Item layouts follow the same rule as activities and fragments: the layout id decides the
        // case, and the tag must match it exactly before the binding is built.
        case  LAYOUT_ITEMDIRECTSTOREAPP: {
          if("layout/item_direct_store_app_0".equals(tag)) {
            return new ItemDirectStoreAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_direct_store_app is invalid. Received: " + tag);
        }
        // As with the activity variants, "_2" is part of the name, so the accepted tag ends in
        // "_2_0".
        case  LAYOUT_ITEMDIRECTSTOREAPP2: {
          if("layout/item_direct_store_app_2_0".equals(tag)) {
            return new ItemDirectStoreApp2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_direct_store_app_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIRECTSTOREAPP3: {
          if("layout/item_direct_store_app_3_0".equals(tag)) {
            return new ItemDirectStoreApp3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_direct_store_app_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIRECTSTOREAPP4: {
          if("layout/item_direct_store_app_4_0".equals(tag)) {
            return new ItemDirectStoreApp4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_direct_store_app_4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGESLIDER: {
          if("layout/item_image_slider_0".equals(tag)) {
            return new ItemImageSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVOICEPHOTO: {
          if("layout/item_invoice_photo_0".equals(tag)) {
            return new ItemInvoicePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORE: {
          if("layout/item_store_0".equals(tag)) {
            return new ItemStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store is invalid. Received: " + tag);
        }
        // The last case, for local number 44. No case follows, so an added constant needs a new
        // case here or it would silently reach the null return below.
        case  LAYOUT_LAYOUTTOOLBAR: {
          if("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP. Callers can then
    // treat this mapper as not knowing the layout.
    return null;
  }

  /**
   * The multi-root overload. It returns null for an empty or null array, checks the first view's
   * tag for a known layout, and in every path that does not throw it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guarding here keeps views[0] below from failing on an empty array or a null reference.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as in the single-view overload, with 0 again meaning an unknown layout
    // id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Tags on the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first root has no tag throws, matching the single-view overload's
        // treatment of a missing tag.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for an unknown layout id and also for a known id whose first root does carry a tag.
    // No binding is constructed here in either case.
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder. Given a tag string such as
   * "layout/fragment_tax_0" it returns R.layout.fragment_tax, and it returns 0 for null or any tag
   * not in the map.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map lookup means a null tag never causes InnerLayoutIdLookup to be
    // initialized.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that nested class's initialization
    // under the usual Java rules, so the 44-entry map is built on the first non-null lookup rather
    // than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary is needed because a missing key gives a null Integer. Unboxing it directly would
    // throw a NullPointerException, so null becomes 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Only id 0 is present, so 0 gives
   * "_all" and every other id gives null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Returned as it stands, with no null check, so callers receive the null for unknown ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list and new mapper instances on each call rather than caching them, so repeated
   * calls return distinct objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 equals the number of mappers added. Each of them resolves the layouts and
    // binding ids of its own module, which lets a layout unknown here (a null above) be found by
    // one of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The insertion order is kept by ArrayList, so the three mappers are always listed in this
    // order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new co.solvaza.library.DataBinderMapperImpl());
    result.add(new com.solrilin.invoicemaker.base_lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * A single-entry table from binding-variable id to name. Like InnerLayoutIdLookup, it is a
   * nested class, so it is initialized only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only key. Its name "_all" is the value convertBrIdToString returns for id 0.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse table from tag string to layout resource id, used only by getLayoutId. Keys must be
   * character-for-character the same strings that the switch in getDataBinder compares against.
   * Otherwise a tag accepted there would map to 0 here, or the reverse.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // Keys are unique, so each put adds a new entry. A repeated key would replace the earlier
      // value, and the map would then hold fewer than 44 entries.
      sKeys.put("layout/activity_direct_store_0", com.solrilin.invoicemaker.R.layout.activity_direct_store);
      // The numbered variants keep their suffix before "_0", exactly as in the switch.
      // "layout/activity_direct_store_2_0" maps to R.layout.activity_direct_store_2.
      sKeys.put("layout/activity_direct_store_2_0", com.solrilin.invoicemaker.R.layout.activity_direct_store_2);
      sKeys.put("layout/activity_direct_store_3_0", com.solrilin.invoicemaker.R.layout.activity_direct_store_3);
      sKeys.put("layout/activity_direct_store_4_0", com.solrilin.invoicemaker.R.layout.activity_direct_store_4);
      sKeys.put("layout/activity_home_0", com.solrilin.invoicemaker.R.layout.activity_home);
      sKeys.put("layout/activity_onboarding_0", com.solrilin.invoicemaker.R.layout.activity_onboarding);
      sKeys.put("layout/activity_pdf_viewer_0", com.solrilin.invoicemaker.R.layout.activity_pdf_viewer);
      sKeys.put("layout/activity_splash_0", com.solrilin.invoicemaker.R.layout.activity_splash);
      sKeys.put("layout/dialog_report_filter_0", com.solrilin.invoicemaker.R.layout.dialog_report_filter);
      sKeys.put("layout/fragment_add_client_0", com.solrilin.invoicemaker.R.layout.fragment_add_client);
      sKeys.put("layout/fragment_add_estimate_0", com.solrilin.invoicemaker.R.layout.fragment_add_estimate);
      sKeys.put("layout/fragment_add_invoice_0", com.solrilin.invoicemaker.R.layout.fragment_add_invoice);
      sKeys.put("layout/fragment_add_item_0", com.solrilin.invoicemaker.R.layout.fragment_add_item);
      sKeys.put("layout/fragment_all_set_0", com.solrilin.invoicemaker.R.layout.fragment_all_set);
      sKeys.put("layout/fragment_business_0", com.solrilin.invoicemaker.R.layout.fragment_business);
      sKeys.put("layout/fragment_business_detail_0", com.solrilin.invoicemaker.R.layout.fragment_business_detail);
      sKeys.put("layout/fragment_business_info_0", com.solrilin.invoicemaker.R.layout.fragment_business_info);
      sKeys.put("layout/fragment_client_0", com.solrilin.invoicemaker.R.layout.fragment_client);
      sKeys.put("layout/fragment_discount_0", com.solrilin.invoicemaker.R.layout.fragment_discount);
      sKeys.put("layout/fragment_estimate_0", com.solrilin.invoicemaker.R.layout.fragment_estimate);
      sKeys.put("layout/fragment_estimate_status_0", com.solrilin.invoicemaker.R.layout.fragment_estimate_status);
      sKeys.put("layout/fragment_intro_0", com.solrilin.invoicemaker.R.layout.fragment_intro);
      sKeys.put("layout/fragment_invoice_0", com.solrilin.invoicemaker.R.layout.fragment_invoice);
      sKeys.put("layout/fragment_invoice_client_0", com.solrilin.invoicemaker.R.layout.fragment_invoice_client);
      sKeys.put("layout/fragment_invoice_item_0", com.solrilin.invoicemaker.R.layout.fragment_invoice_item);
      sKeys.put("layout/fragment_invoice_number_0", com.solrilin.invoicemaker.R.layout.fragment_invoice_number);
      sKeys.put("layout/fragment_invoice_photo_0", com.solrilin.invoicemaker.R.layout.fragment_invoice_photo);
      sKeys.put("layout/fragment_invoice_status_0", com.solrilin.invoicemaker.R.layout.fragment_invoice_status);
      sKeys.put("layout/fragment_item_0", com.solrilin.invoicemaker.R.layout.fragment_item);
      sKeys.put("layout/fragment_report_0", com.solrilin.invoicemaker.R.layout.fragment_report);
      sKeys.put("layout/fragment_report_estimate_0", com.solrilin.invoicemaker.R.layout.fragment_report_estimate);
      sKeys.put("layout/fragment_report_income_0", com.solrilin.invoicemaker.R.layout.fragment_report_income);
      sKeys.put("layout/fragment_report_invoice_0", com.solrilin.invoicemaker.R.layout.fragment_report_invoice);
      sKeys.put("layout/fragment_store_0", com.solrilin.invoicemaker.R.layout.fragment_store);
      sKeys.put("layout/fragment_tax_0", com.solrilin.invoicemaker.R.layout.fragment_tax);
      sKeys.put("layout/fragment_terms_0", com.solrilin.invoicemaker.R.layout.fragment_terms);
      sKeys.put("layout/item_direct_store_app_0", com.solrilin.invoicemaker.R.layout.item_direct_store_app);
      sKeys.put("layout/item_direct_store_app_2_0", com.solrilin.invoicemaker.R.layout.item_direct_store_app_2);
      sKeys.put("layout/item_direct_store_app_3_0", com.solrilin.invoicemaker.R.layout.item_direct_store_app_3);
      sKeys.put("layout/item_direct_store_app_4_0", com.solrilin.invoicemaker.R.layout.item_direct_store_app_4);
      sKeys.put("layout/item_image_slider_0", com.solrilin.invoicemaker.R.layout.item_image_slider);
      sKeys.put("layout/item_invoice_photo_0", com.solrilin.invoicemaker.R.layout.item_invoice_photo);
      sKeys.put("layout/item_store_0", com.solrilin.invoicemaker.R.layout.item_store);
      // The 44th entry, matching the 44 switch cases and the 44 entries of
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/layout_toolbar_0", com.solrilin.invoicemaker.R.layout.layout_toolbar);
    }
  }
}
