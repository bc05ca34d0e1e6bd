/*
 * Maps Android layout resource ids to the data binding classes generated for them, so the data
 * binding runtime can build a binding object for an inflated root view. The static table turns
 * each R.layout id into an internal index from 1 to 37. getDataBinder switches on that index, then
 * compares the root view's tag with the expected tag strings to choose the binding class, and
 * throws when the tag is missing or does not match. Two layouts have a screen-width variant whose
 * tag picks a different class. The remaining overrides return null, zero or a one-element
 * dependency list.
 */
package com.welretec.welretec;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.welretec.welretec.databinding.RecoveryBindingImpl;
import com.welretec.welretec.databinding.FrameOnlyBindingImpl;
import com.welretec.welretec.databinding.LoadingFrameBinding;
import com.welretec.welretec.databinding.ErrorStateBindingImpl;
import com.welretec.welretec.databinding.SignInBindingImpl;
import com.welretec.welretec.databinding.SearchHeaderBinding;
import com.welretec.welretec.databinding.FragmentSignUpBinding;
import com.welretec.welretec.databinding.NewsItemBinding;
import com.welretec.welretec.databinding.WebFragmentBinding;
import com.welretec.welretec.databinding.ErrorItemBinding;
import com.welretec.welretec.databinding.ShimmerNewsItemBinding;
import com.welretec.welretec.databinding.NewsWebFragmentBinding;
import com.welretec.welretec.databinding.NewsItemTextBinding;
import com.welretec.welretec.databinding.SearchInputViewBinding;
import com.welretec.welretec.databinding.NewsDetailsFragmentBinding;
import com.welretec.welretec.databinding.TrustLevelInfoBinding;
import com.welretec.welretec.databinding.NewsFeedDetailsBinding;
import com.welretec.welretec.databinding.NewsLevelOfTrustBinding;
import com.welretec.welretec.databinding.SourceItemBinding;
import com.welretec.welretec.databinding.SavedNewsBinding;
import com.welretec.welretec.databinding.ItemNewsAdapterBinding;
import com.welretec.welretec.databinding.SplashOnboardingBinding;
import com.welretec.welretec.databinding.NewsListWithEmptyBinding;
import com.welretec.welretec.databinding.NewsDrawerBindingImpl;
import com.welretec.welretec.databinding.SplashOnboardingOneBinding;
import com.welretec.welretec.databinding.CategoriesCustomizationBinding;
import com.welretec.welretec.databinding.SectionIconTextBinding;
import com.welretec.welretec.databinding.SplashOnboardingTwoBinding;
import com.welretec.welretec.databinding.OnboardingPagerBindingImpl;
import com.welretec.welretec.databinding.TextIconBinding;
import com.welretec.welretec.databinding.OnboardingFinalBinding;
import com.welretec.welretec.databinding.ActivityMainBinding;
import com.welretec.welretec.databinding.NewsHelpContentBinding;
import com.welretec.welretec.databinding.LogoLayoutBinding;
import com.welretec.welretec.databinding.NewsListFragmentBinding;
import com.welretec.welretec.databinding.LanguagePopupImplBinding;
import com.welretec.welretec.databinding.ShareActionsBinding;
import com.welretec.welretec.databinding.FrameContainerBinding;
import com.welretec.welretec.databinding.CountrySelectBinding;

import io.scal.welretec.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal indexes run from 1 to 37 and must stay positive and distinct, because
   * SparseIntArray.get returns 0 for an unknown key and getDataBinder reads 0 as a layout this
   * mapper does not handle. A new layout needs a new constant here, a put in the static block and
   * a case in the switch.
   */
  private static final int LAYOUT_ACTIVITYAUTH = 1;

  private static final int LAYOUT_ACTIVITYHOME = 2;

  private static final int LAYOUT_ACTIVITYINFO = 3;

  private static final int LAYOUT_ACTIVITYNEWSFULLDETAILS = 4;

  private static final int LAYOUT_ACTIVITYNEWSSMALLDETAILS = 5;

  private static final int LAYOUT_ACTIVITYSAVEDNEWS = 6;

  private static final int LAYOUT_ACTIVITYSEARCHNEWS = 7;

  private static final int LAYOUT_ACTIVITYSOURCESONBOARDING = 8;

  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  private static final int LAYOUT_FRAGMENTNEWS = 10;

  private static final int LAYOUT_FRAGMENTNEWSINNER = 11;

  private static final int LAYOUT_FRAGMENTNEWSINNERWITHFILTER = 12;

  private static final int LAYOUT_FRAGMENTRECOVERY = 13;

  private static final int LAYOUT_FRAGMENTSIGNIN = 14;

  private static final int LAYOUT_FRAGMENTSIGNUP = 15;

  private static final int LAYOUT_ITEMEMPTYFATAL = 16;

  private static final int LAYOUT_ITEMKEYWORDSUGGESTION = 17;

  private static final int LAYOUT_ITEMLEVELOFTRUSTDIALOG = 18;

  private static final int LAYOUT_ITEMNEWSADAPTER = 19;

  private static final int LAYOUT_ITEMNEWSDRAWER = 20;

  private static final int LAYOUT_ITEMNEWSDRAWERSECTIONLEFTICON = 21;

  private static final int LAYOUT_ITEMNEWSDRAWERSECTIONRIGHTICON = 22;

  private static final int LAYOUT_ITEMNEWSHELP = 23;

  private static final int LAYOUT_ITEMNEWSLANGUAGEPOPUP = 24;

  private static final int LAYOUT_ITEMNEWSLOCATIONPOPUP = 25;

  private static final int LAYOUT_ITEMPAGINATIONPROGRESSERRORADAPTER = 26;

  private static final int LAYOUT_ITEMSEARCHHISTORYADAPTER = 27;

  private static final int LAYOUT_ITEMSEARCHNEWSADAPTER = 28;

  private static final int LAYOUT_ITEMSEARCHNEWSADAPTERSKELETON = 29;

  private static final int LAYOUT_ITEMSEARCHTOOLBAR = 30;

  private static final int LAYOUT_ITEMSOURCESONBOARDING = 31;

  private static final int LAYOUT_ITEMSPLASHONBOARDING1 = 32;

  private static final int LAYOUT_ITEMSPLASHONBOARDING2 = 33;

  private static final int LAYOUT_ITEMSPLASHONBOARDING3 = 34;

  private static final int LAYOUT_ITEMSPLASHONBOARDING4 = 35;

  private static final int LAYOUT_ITEMSPLASHREAL = 36;

  private static final int LAYOUT_LAYOUTBOTTOMSHEET = 37;

  /**
   * Initial capacity 37 equals the number of put calls below; more entries would still fit,
   * because SparseIntArray grows by reallocating.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Keys are the resource ids generated in R and values are the internal indexes above. For
    // example, R.layout.fragment_recovery is stored with value 13, so a later lookup with that id
    // selects case LAYOUT_FRAGMENTRECOVERY.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_full_details, LAYOUT_ACTIVITYNEWSFULLDETAILS);
    // One index covers activity_news_small_details even though two folder variants of it exist;
    // the tag read in getDataBinder tells them apart. item_level_of_trust_dialog below is handled
    // the same way.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_small_details, LAYOUT_ACTIVITYNEWSSMALLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_saved_news, LAYOUT_ACTIVITYSAVEDNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_news, LAYOUT_ACTIVITYSEARCHNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sources_on_boarding, LAYOUT_ACTIVITYSOURCESONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_inner, LAYOUT_FRAGMENTNEWSINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_inner_with_filter, LAYOUT_FRAGMENTNEWSINNERWITHFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recovery, LAYOUT_FRAGMENTRECOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_fatal, LAYOUT_ITEMEMPTYFATAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_key_word_suggestion, LAYOUT_ITEMKEYWORDSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_level_of_trust_dialog, LAYOUT_ITEMLEVELOFTRUSTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_adapter, LAYOUT_ITEMNEWSADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_drawer, LAYOUT_ITEMNEWSDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_drawer_section_left_icon, LAYOUT_ITEMNEWSDRAWERSECTIONLEFTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_drawer_section_right_icon, LAYOUT_ITEMNEWSDRAWERSECTIONRIGHTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_help, LAYOUT_ITEMNEWSHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_language_popup, LAYOUT_ITEMNEWSLANGUAGEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_location_popup, LAYOUT_ITEMNEWSLOCATIONPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pagination_progress_error_adapter, LAYOUT_ITEMPAGINATIONPROGRESSERRORADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history_adapter, LAYOUT_ITEMSEARCHHISTORYADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_news_adapter, LAYOUT_ITEMSEARCHNEWSADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_news_adapter_skeleton, LAYOUT_ITEMSEARCHNEWSADAPTERSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_toolbar, LAYOUT_ITEMSEARCHTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sources_on_boarding, LAYOUT_ITEMSOURCESONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_splash_onboarding_1, LAYOUT_ITEMSPLASHONBOARDING1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_splash_onboarding_2, LAYOUT_ITEMSPLASHONBOARDING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_splash_onboarding_3, LAYOUT_ITEMSPLASHONBOARDING3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_splash_onboarding_4, LAYOUT_ITEMSPLASHONBOARDING4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_splash_real, LAYOUT_ITEMSPLASHREAL);
    // Each layout is put exactly once, so no later put overwrites an earlier index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_sheet, LAYOUT_LAYOUTBOTTOMSHEET);
  }

  /**
   * Returns a new list on each call. It holds one mapper from the data binding library's base
   * adapters module, the only dependency this mapper declares, and is sized 1 for that single
   * entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view in two steps: the resource id becomes an internal index, then the
   * view's tag decides which binding class to construct. It returns null only for ids outside the
   * table; for a listed id it returns a new binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.fragment_sign_in gives 14. An id not put in the static block, such as one
    // from another module, gives 0 and skips straight to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be handled, so views from unlisted layouts
      // never need to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // Without a tag no variant can be chosen, so a listed layout id with an untagged view is
        // an error rather than a null result; the unchecked RuntimeException propagates to the
        // caller.
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares exact tag strings of the form folder/layout_name_0 and ends in a
      // throw, so once inside the switch the method cannot fall through to the return null at the
      // end.
      switch(localizedLayoutId) {
        // Case labels are the internal constants because switch labels must be compile-time
        // constants; the table above converts the runtime resource id into one of them.
        case  LAYOUT_ACTIVITYAUTH: {
          if("layout/activity_auth_0".equals(tag)) {
            // A new binding is constructed on every call with the given component and root view;
            // nothing is cached in this mapper.
            return new FrameOnlyBindingImpl(bindingComponent, view);
          }
          // The message holds the received tag, so a view inflated from one layout but bound with
          // another layout's id shows both names in the exception text.
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if("layout/activity_home_0".equals(tag)) {
            return new LoadingFrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFO: {
          if("layout/activity_info_0".equals(tag)) {
            return new WebFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSFULLDETAILS: {
          if("layout/activity_news_full_details_0".equals(tag)) {
            return new NewsWebFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_full_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSSMALLDETAILS: {
          // Width-qualified variant: a tag of layout-sw380dp/activity_news_small_details_0 selects
          // NewsFeedDetailsBinding. The two tags differ in their folder part, so at most one
          // branch matches, and the order of the two checks does not change the result.
          if("layout-sw380dp/activity_news_small_details_0".equals(tag)) {
            return new NewsFeedDetailsBinding(bindingComponent, view);
          }
          // Default folder variant. A tag from any other folder, for example a different sw
          // qualifier, matches neither string and reaches the throw below.
          if("layout/activity_news_small_details_0".equals(tag)) {
            return new NewsDetailsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_small_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVEDNEWS: {
          if("layout/activity_saved_news_0".equals(tag)) {
            return new SavedNewsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_saved_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHNEWS: {
          if("layout/activity_search_news_0".equals(tag)) {
            return new NewsListWithEmptyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOURCESONBOARDING: {
          if("layout/activity_sources_on_boarding_0".equals(tag)) {
            return new CategoriesCustomizationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sources_on_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new OnboardingPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Binding class names here do not follow the layout names, as fragment_news built as
        // ActivityMainBinding shows. Renaming a layout or a binding therefore means checking this
        // switch rather than relying on the names.
        case  LAYOUT_FRAGMENTNEWS: {
          if("layout/fragment_news_0".equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSINNER: {
          if("layout/fragment_news_inner_0".equals(tag)) {
            return new NewsListFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_inner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSINNERWITHFILTER: {
          if("layout/fragment_news_inner_with_filter_0".equals(tag)) {
            return new FrameContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_inner_with_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVERY: {
          if("layout/fragment_recovery_0".equals(tag)) {
            return new RecoveryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recovery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNIN: {
          if("layout/fragment_sign_in_0".equals(tag)) {
            return new SignInBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if("layout/fragment_sign_up_0".equals(tag)) {
            return new FragmentSignUpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTYFATAL: {
          if("layout/item_empty_fatal_0".equals(tag)) {
            return new ErrorItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_fatal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKEYWORDSUGGESTION: {
          if("layout/item_key_word_suggestion_0".equals(tag)) {
            return new NewsItemTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_key_word_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEVELOFTRUSTDIALOG: {
          // Same pattern as the small details case: the sw360dp tag yields NewsLevelOfTrustBinding
          // and the plain layout tag yields TrustLevelInfoBinding. A configuration that inflates
          // any other folder of this layout hits the throw.
          if("layout-sw360dp/item_level_of_trust_dialog_0".equals(tag)) {
            return new NewsLevelOfTrustBinding(bindingComponent, view);
          }
          if("layout/item_level_of_trust_dialog_0".equals(tag)) {
            return new TrustLevelInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_level_of_trust_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSADAPTER: {
          if("layout/item_news_adapter_0".equals(tag)) {
            return new ItemNewsAdapterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_news_adapter is invalid. Received: " + tag);
        }
        // The drawer layout and its two section rows are separate cases with their own indexes 20,
        // 21 and 22, so each row type is checked against its own tag.
        case  LAYOUT_ITEMNEWSDRAWER: {
          if("layout/item_news_drawer_0".equals(tag)) {
            return new NewsDrawerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_news_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSDRAWERSECTIONLEFTICON: {
          if("layout/item_news_drawer_section_left_icon_0".equals(tag)) {
            return new SectionIconTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_news_drawer_section_left_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSDRAWERSECTIONRIGHTICON: {
          if("layout/item_news_drawer_section_right_icon_0".equals(tag)) {
            return new TextIconBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_news_drawer_section_right_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSHELP: {
          if("layout/item_news_help_0".equals(tag)) {
            return new NewsHelpContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_news_help is invalid. Received: " + tag);
        }
        // The language and location popups use indexes 24 and 25. Their binding classes,
        // LanguagePopupImplBinding and CountrySelectBinding, are matched only by these tags.
        case  LAYOUT_ITEMNEWSLANGUAGEPOPUP: {
          if("layout/item_news_language_popup_0".equals(tag)) {
            return new LanguagePopupImplBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_news_language_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSLOCATIONPOPUP: {
          if("layout/item_news_location_popup_0".equals(tag)) {
            return new CountrySelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_news_location_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGINATIONPROGRESSERRORADAPTER: {
          if("layout/item_pagination_progress_error_adapter_0".equals(tag)) {
            return new ErrorStateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pagination_progress_error_adapter is invalid. Received: " + tag);
        }
        // item_search_history_adapter is constructed as SearchHeaderBinding. As elsewhere in this
        // switch, find the class through this case rather than deriving it from the layout name.
        case  LAYOUT_ITEMSEARCHHISTORYADAPTER: {
          if("layout/item_search_history_adapter_0".equals(tag)) {
            return new SearchHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history_adapter is invalid. Received: " + tag);
        }
        // Indexes 28 and 29 pair the search result item with its skeleton layout. Each has its own
        // tag and class, so neither can be bound with the other's id.
        case  LAYOUT_ITEMSEARCHNEWSADAPTER: {
          if("layout/item_search_news_adapter_0".equals(tag)) {
            return new NewsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_news_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHNEWSADAPTERSKELETON: {
          if("layout/item_search_news_adapter_skeleton_0".equals(tag)) {
            return new ShimmerNewsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_news_adapter_skeleton is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHTOOLBAR: {
          if("layout/item_search_toolbar_0".equals(tag)) {
            return new SearchInputViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOURCESONBOARDING: {
          if("layout/item_sources_on_boarding_0".equals(tag)) {
            return new SourceItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sources_on_boarding is invalid. Received: " + tag);
        }
        // The four onboarding pages map in order to SplashOnboardingBinding,
        // SplashOnboardingOneBinding, SplashOnboardingTwoBinding and OnboardingFinalBinding. For
        // pages 2 and 3, the number in the class name is one lower than the number in the layout
        // name.
        case  LAYOUT_ITEMSPLASHONBOARDING1: {
          // The trailing _0 belongs to the tag format, not the page number: page 1 expects
          // item_splash_onboarding_1_0.
          if("layout/item_splash_onboarding_1_0".equals(tag)) {
            return new SplashOnboardingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_splash_onboarding_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPLASHONBOARDING2: {
          if("layout/item_splash_onboarding_2_0".equals(tag)) {
            return new SplashOnboardingOneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_splash_onboarding_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPLASHONBOARDING3: {
          if("layout/item_splash_onboarding_3_0".equals(tag)) {
            return new SplashOnboardingTwoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_splash_onboarding_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPLASHONBOARDING4: {
          if("layout/item_splash_onboarding_4_0".equals(tag)) {
            return new OnboardingFinalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_splash_onboarding_4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPLASHREAL: {
          if("layout/item_splash_real_0".equals(tag)) {
            return new LogoLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_splash_real is invalid. Received: " + tag);
        }
        // Last index, 37, matching the table capacity; a layout added after it would take index
        // 38.
        case  LAYOUT_LAYOUTBOTTOMSHEET: {
          if("layout/layout_bottom_sheet_0".equals(tag)) {
            return new ShareActionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_sheet is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, since every case either returns or throws; callers
    // receive null for layouts this mapper does not know.
    return null;
  }

  /**
   * Overload for layouts whose root is several views. None of the listed layouts produces a
   * binding here: for a listed id it only checks the first view's tag, and the result is null in
   * every case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checked before views[0] is read, so a null or empty array gives null instead of an
    // exception.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; tags on the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same rule as the single-view method: a listed id with an untagged first view throws.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unlisted ids and for listed ids whose first view carries a tag; the tag
    // value itself is not compared.
    return null;
  }

  /**
   * Returning 0 for every tag means no tag string resolves to a layout id through this mapper; 0
   * is also the value the lookup table gives for unknown ids.
   */
  @Override
  public int getLayoutId(String tag) {
    // No caller looks a layout up by its tag, so no tag table is kept.
    return 0;
  }

  /**
   * Null for every id means no variable id is turned into a name by this mapper.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The variable ids are plain numbers here; there is no BR class to name them.
    return null;
  }
}
