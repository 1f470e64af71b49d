/*
 * Translates between the identifiers that Android data binding works with: layout resource ids,
 * the string tags stored on layout root views, and numeric binding-variable ids. getLayoutId turns
 * a tag such as "layout/activity_main_0" into a layout id. getDataBinder takes that kind of layout
 * id plus an inflated view and returns the matching binding object by calling that binding class's
 * static bind method. convertBrIdToString goes from a variable id to its name, reading names out
 * of a fixed array held by a nested class. The mapper keeps no instance state, and each lookup
 * reports a miss by returning 0 or null rather than throwing.
 */
package android.databinding;

import android.view.View;

import com.obsavo.intimradar.databinding.AccountsRecyclerviewFragmentBinding;
import com.obsavo.intimradar.databinding.ActivityAboutUsBinding;
import com.obsavo.intimradar.databinding.ActivityChooseAccountBinding;
import com.obsavo.intimradar.databinding.ActivityGalleryPickerBinding;
import com.obsavo.intimradar.databinding.ActivityLocationScreenBinding;
import com.obsavo.intimradar.databinding.ActivityLoginBinding;
import com.obsavo.intimradar.databinding.ActivityMainBinding;
import com.obsavo.intimradar.databinding.ActivityMyAccountBinding;
import com.obsavo.intimradar.databinding.ActivityOnBoardingBinding;
import com.obsavo.intimradar.databinding.ActivityPaymentBinding;
import com.obsavo.intimradar.databinding.ActivityProfileBinding;
import com.obsavo.intimradar.databinding.ActivityRegisterBinding;
import com.obsavo.intimradar.databinding.ActivitySelfieScreenBinding;
import com.obsavo.intimradar.databinding.ActivitySettingsBinding;
import com.obsavo.intimradar.databinding.ActivitySpokenLanguagesPickerBinding;
import com.obsavo.intimradar.databinding.ActivityTermsAndConditionsBinding;
import com.obsavo.intimradar.databinding.ActivityViewPagerGalleryBinding;
import com.obsavo.intimradar.databinding.AutoCompleteSingleRowBinding;
import com.obsavo.intimradar.databinding.CustomMarkerBinding;
import com.obsavo.intimradar.databinding.DiscoverFragmentBinding;
import com.obsavo.intimradar.databinding.FavouritesFragmentBinding;
import com.obsavo.intimradar.databinding.GalleryImageBinding;
import com.obsavo.intimradar.databinding.GalleryViewPopupWindowBinding;
import com.obsavo.intimradar.databinding.MapFragmentBinding;
import com.obsavo.intimradar.databinding.NotificationsFragmentBinding;
import com.obsavo.intimradar.databinding.NotificationsListItemBinding;
import com.obsavo.intimradar.databinding.PaymentDialogLayoutBinding;
import com.obsavo.intimradar.databinding.PickerListDialogLayoutBinding;
import com.obsavo.intimradar.databinding.PickerListRowLayoutBinding;
import com.obsavo.intimradar.databinding.PickerMultiListDialogRowLayoutBinding;
import com.obsavo.intimradar.databinding.ProfileAboutFragmentBinding;
import com.obsavo.intimradar.databinding.ProfileCommentsFragmentBinding;
import com.obsavo.intimradar.databinding.ProfileCommentsListItemBinding;
import com.obsavo.intimradar.databinding.ProfileFragmentBinding;
import com.obsavo.intimradar.databinding.ProfileGalleryFragmentBinding;
import com.obsavo.intimradar.databinding.ProfileGalleryItemBinding;
import com.obsavo.intimradar.databinding.ProfileGalleryListItemBinding;
import com.obsavo.intimradar.databinding.ProfileGalleryUploadButtonBinding;
import com.obsavo.intimradar.databinding.ProfileIconsAtTopLayoutBinding;
import com.obsavo.intimradar.databinding.ProfileInfoHeaderBinding;
import com.obsavo.intimradar.databinding.ProfileMyActivationInfoHeaderBinding;
import com.obsavo.intimradar.databinding.ProfileRecyclerViewEmptyBinding;
import com.obsavo.intimradar.databinding.ProfileSpinnerLayoutBinding;
import com.obsavo.intimradar.databinding.RadialMenuAnchorBinding;
import com.obsavo.intimradar.databinding.RecyclerViewAccountsItemBinding;
import com.obsavo.intimradar.databinding.SettingsFragmentBinding;
import com.obsavo.intimradar.databinding.SettingsListItemBinding;
import com.obsavo.intimradar.databinding.ToastMessageLayoutBinding;
import com.obsavo.intimradar.R;

/**
 * Package-private, so only code in android.databinding can create or call it. Apart from one
 * constant it has no fields, so every result depends only on the arguments passed in.
 */
class DataBinderMapper {
  /**
   * A static final int set from a literal is a compile-time constant, so its value 16 is copied
   * into any code that reads it rather than looked up at run time.
   */
  static final int TARGET_MIN_SDK = 16;

  /**
   * Empty because there is no per-instance state to set up; any number of instances behave
   * identically.
   */
  public DataBinderMapper() {
  }

  /**
   * Returns the binding for a single root view inflated from layoutId, or null when the id is not
   * one of the layouts listed below. bindingComponent is handed unchanged to the bind method, so
   * whatever value it has, null included, reaches the binding class as given. Example: a layoutId
   * equal to R.layout.activity_main dispatches to ActivityMainBinding.bind(view,
   * bindingComponent), and that result is returned directly.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The R.layout fields work as case labels only because they are compile-time int constants,
    // and the compiler rejects two labels with the same value, so each layout here maps to exactly
    // one binding class. A layout that getLayoutId recognises but that has no case here would
    // resolve to a valid id yet still get null from this method.
    switch(layoutId) {
      // Each case returns at once, so no case falls through into the next even though none ends
      // with break.
      case R.layout.accounts_recyclerview_fragment: {
        return AccountsRecyclerviewFragmentBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_about_us: {
        return ActivityAboutUsBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_choose_account: {
        return ActivityChooseAccountBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_gallery_picker: {
        return ActivityGalleryPickerBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_location_screen: {
        return ActivityLocationScreenBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_login: {
        return ActivityLoginBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_main: {
        return ActivityMainBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_my_account: {
        return ActivityMyAccountBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_on_boarding: {
        return ActivityOnBoardingBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_payment: {
        return ActivityPaymentBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_profile: {
        return ActivityProfileBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_register: {
        return ActivityRegisterBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_selfie_screen: {
        return ActivitySelfieScreenBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_settings: {
        return ActivitySettingsBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_spoken_languages_picker: {
        return ActivitySpokenLanguagesPickerBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_terms_and_conditions: {
        return ActivityTermsAndConditionsBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_view_pager_gallery: {
        return ActivityViewPagerGalleryBinding.bind(view, bindingComponent);
      }
      case R.layout.auto_complete_single_row: {
        return AutoCompleteSingleRowBinding.bind(view, bindingComponent);
      }
      case R.layout.custom_marker: {
        return CustomMarkerBinding.bind(view, bindingComponent);
      }
      case R.layout.discover_fragment: {
        return DiscoverFragmentBinding.bind(view, bindingComponent);
      }
      case R.layout.favourites_fragment: {
        return FavouritesFragmentBinding.bind(view, bindingComponent);
      }
      case R.layout.gallery_image: {
        return GalleryImageBinding.bind(view, bindingComponent);
      }
      case R.layout.gallery_view_popup_window: {
        return GalleryViewPopupWindowBinding.bind(view, bindingComponent);
      }
      case R.layout.map_fragment: {
        return MapFragmentBinding.bind(view, bindingComponent);
      }
      case R.layout.notifications_fragment: {
        return NotificationsFragmentBinding.bind(view, bindingComponent);
      }
      case R.layout.notifications_list_item: {
        return NotificationsListItemBinding.bind(view, bindingComponent);
      }
      case R.layout.payment_dialog_layout: {
        return PaymentDialogLayoutBinding.bind(view, bindingComponent);
      }
      case R.layout.picker_list_dialog_layout: {
        return PickerListDialogLayoutBinding.bind(view, bindingComponent);
      }
      case R.layout.picker_list_row_layout: {
        return PickerListRowLayoutBinding.bind(view, bindingComponent);
      }
      case R.layout.picker_multi_list_dialog_row_layout: {
        return PickerMultiListDialogRowLayoutBinding.bind(view, bindingComponent);
      }
      case R.layout.profile_about_fragment: {
        return ProfileAboutFragmentBinding.bind(view, bindingComponent);
      }
      case R.layout.profile_comments_fragment: {
        return ProfileCommentsFragmentBinding.bind(view, bindingComponent);
      }
      case R.layout.profile_comments_list_item: {
        return ProfileCommentsListItemBinding.bind(view, bindingComponent);
      }
      case R.layout.profile_fragment: {
        return ProfileFragmentBinding.bind(view, bindingComponent);
      }
      case R.layout.profile_gallery_fragment: {
        return ProfileGalleryFragmentBinding.bind(view, bindingComponent);
      }
      case R.layout.profile_gallery_item: {
        return ProfileGalleryItemBinding.bind(view, bindingComponent);
      }
      case R.layout.profile_gallery_list_item: {
        return ProfileGalleryListItemBinding.bind(view, bindingComponent);
      }
      case R.layout.profile_gallery_upload_button: {
        return ProfileGalleryUploadButtonBinding.bind(view, bindingComponent);
      }
      case R.layout.profile_icons_at_top_layout: {
        return ProfileIconsAtTopLayoutBinding.bind(view, bindingComponent);
      }
      case R.layout.profile_info_header: {
        return ProfileInfoHeaderBinding.bind(view, bindingComponent);
      }
      case R.layout.profile_my_activation_info_header: {
        return ProfileMyActivationInfoHeaderBinding.bind(view, bindingComponent);
      }
      case R.layout.profile_recycler_view_empty: {
        return ProfileRecyclerViewEmptyBinding.bind(view, bindingComponent);
      }
      case R.layout.profile_spinner_layout: {
        return ProfileSpinnerLayoutBinding.bind(view, bindingComponent);
      }
      case R.layout.radial_menu_anchor: {
        return RadialMenuAnchorBinding.bind(view, bindingComponent);
      }
      case R.layout.recycler_view_accounts_item: {
        return RecyclerViewAccountsItemBinding.bind(view, bindingComponent);
      }
      case R.layout.settings_fragment: {
        return SettingsFragmentBinding.bind(view, bindingComponent);
      }
      case R.layout.settings_list_item: {
        return SettingsListItemBinding.bind(view, bindingComponent);
      }
      // Last listed layout; a new layout can take a case at any position, since switch labels need
      // no ordering.
      case R.layout.toast_message_layout: {
        return ToastMessageLayoutBinding.bind(view, bindingComponent);
      }
    }
    // Reached only for ids no case matched, including 0, the value getLayoutId gives for an
    // unknown tag; 0 is never a valid Android resource id, so it always ends here.
    return null;
  }

  /**
   * Overload meant for a layout whose binding spans several root views. It ignores all three
   * arguments and returns null for every input, so no layout gets a binding through this path.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    return null;
  }

  /**
   * Maps a root-view tag to its layout resource id and returns 0 for null or for any tag not
   * listed. Tags take the form "layout/<name>_0". A name without the "layout/" prefix, or with a
   * different suffix such as "_1", matches nothing and yields 0.
   */
  int getLayoutId(String tag) {
    // Checked first because calling hashCode on a null reference would throw NullPointerException.
    if (tag == null) {
      return 0;
    }
    // String.hashCode is deterministic, so each case label below is the hash of the tag string
    // tested inside it. Switching on this int narrows the search to one candidate instead of
    // comparing the tag against every known string in turn.
    final int code = tag.hashCode();
    // Labels run in ascending numeric order, not by name. The order has no effect on results; each
    // label only has to stay unique, or the code will not compile.
    switch(code) {
      case -2061996786: {
        // The equals test is what makes the match exact, because another string can share this
        // hash and would otherwise be mapped to this layout. Example: for
        // "layout/profile_about_fragment_0" the hash selects this case, equals confirms it, and
        // R.layout.profile_about_fragment is returned.
        if(tag.equals("layout/profile_about_fragment_0")) {
          return R.layout.profile_about_fragment;
        }
        // A hash hit whose text differs leaves the switch here and ends at the final return 0; it
        // never goes on to try another case.
        break;
      }
      case -2044685041: {
        if(tag.equals("layout/auto_complete_single_row_0")) {
          return R.layout.auto_complete_single_row;
        }
        break;
      }
      case -2018782814: {
        if(tag.equals("layout/activity_on_boarding_0")) {
          return R.layout.activity_on_boarding;
        }
        break;
      }
      case -2014164073: {
        if(tag.equals("layout/activity_gallery_picker_0")) {
          return R.layout.activity_gallery_picker;
        }
        break;
      }
      case -1972167972: {
        if(tag.equals("layout/profile_spinner_layout_0")) {
          return R.layout.profile_spinner_layout;
        }
        break;
      }
      case -1424711570: {
        if(tag.equals("layout/settings_list_item_0")) {
          return R.layout.settings_list_item;
        }
        break;
      }
      case -1407354744: {
        if(tag.equals("layout/picker_multi_list_dialog_row_layout_0")) {
          return R.layout.picker_multi_list_dialog_row_layout;
        }
        break;
      }
      case -1372517631: {
        if(tag.equals("layout/activity_choose_account_0")) {
          return R.layout.activity_choose_account;
        }
        break;
      }
      case -1191646762: {
        if(tag.equals("layout/activity_my_account_0")) {
          return R.layout.activity_my_account;
        }
        break;
      }
      case -938139287: {
        if(tag.equals("layout/profile_gallery_fragment_0")) {
          return R.layout.profile_gallery_fragment;
        }
        break;
      }
      case -889267147: {
        if(tag.equals("layout/activity_spoken_languages_picker_0")) {
          return R.layout.activity_spoken_languages_picker;
        }
        break;
      }
      case -888930696: {
        if(tag.equals("layout/activity_view_pager_gallery_0")) {
          return R.layout.activity_view_pager_gallery;
        }
        break;
      }
      case -857962132: {
        if(tag.equals("layout/profile_gallery_item_0")) {
          return R.layout.profile_gallery_item;
        }
        break;
      }
      case -841838799: {
        if(tag.equals("layout/profile_icons_at_top_layout_0")) {
          return R.layout.profile_icons_at_top_layout;
        }
        break;
      }
      case -833318348: {
        if(tag.equals("layout/profile_info_header_0")) {
          return R.layout.profile_info_header;
        }
        break;
      }
      case -812131108: {
        if(tag.equals("layout/gallery_view_popup_window_0")) {
          return R.layout.gallery_view_popup_window;
        }
        break;
      }
      case -769504812: {
        if(tag.equals("layout/activity_terms_and_conditions_0")) {
          return R.layout.activity_terms_and_conditions;
        }
        break;
      }
      case -664502915: {
        if(tag.equals("layout/picker_list_dialog_layout_0")) {
          return R.layout.picker_list_dialog_layout;
        }
        break;
      }
      case -482261167: {
        if(tag.equals("layout/favourites_fragment_0")) {
          return R.layout.favourites_fragment;
        }
        break;
      }
      case -478115522: {
        if(tag.equals("layout/profile_my_activation_info_header_0")) {
          return R.layout.profile_my_activation_info_header;
        }
        break;
      }
      case -436815438: {
        if(tag.equals("layout/discover_fragment_0")) {
          return R.layout.discover_fragment;
        }
        break;
      }
      case -425104072: {
        if(tag.equals("layout/settings_fragment_0")) {
          return R.layout.settings_fragment;
        }
        break;
      }
      case -415786017: {
        if(tag.equals("layout/activity_settings_0")) {
          return R.layout.activity_settings;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case -189516452: {
        if(tag.equals("layout/profile_fragment_0")) {
          return R.layout.profile_fragment;
        }
        break;
      }
      case -183903317: {
        if(tag.equals("layout/radial_menu_anchor_0")) {
          return R.layout.radial_menu_anchor;
        }
        break;
      }
      case -148934051: {
        if(tag.equals("layout/profile_gallery_list_item_0")) {
          return R.layout.profile_gallery_list_item;
        }
        break;
      }
      case -128052420: {
        if(tag.equals("layout/activity_location_screen_0")) {
          return R.layout.activity_location_screen;
        }
        break;
      }
      case 30220617: {
        if(tag.equals("layout/notifications_list_item_0")) {
          return R.layout.notifications_list_item;
        }
        break;
      }
      case 46474825: {
        if(tag.equals("layout/map_fragment_0")) {
          return R.layout.map_fragment;
        }
        break;
      }
      case 307847317: {
        if(tag.equals("layout/profile_comments_list_item_0")) {
          return R.layout.profile_comments_list_item;
        }
        break;
      }
      case 314565885: {
        if(tag.equals("layout/notifications_fragment_0")) {
          return R.layout.notifications_fragment;
        }
        break;
      }
      case 323521585: {
        if(tag.equals("layout/profile_comments_fragment_0")) {
          return R.layout.profile_comments_fragment;
        }
        break;
      }
      case 366786799: {
        if(tag.equals("layout/activity_profile_0")) {
          return R.layout.activity_profile;
        }
        break;
      }
      case 386030713: {
        if(tag.equals("layout/profile_gallery_upload_button_0")) {
          return R.layout.profile_gallery_upload_button;
        }
        break;
      }
      case 423753077: {
        // Example: "layout/activity_main_0" lands here and returns R.layout.activity_main, the
        // same id that getDataBinder dispatches to ActivityMainBinding.
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      case 454239934: {
        if(tag.equals("layout/recycler_view_accounts_item_0")) {
          return R.layout.recycler_view_accounts_item;
        }
        break;
      }
      case 810148905: {
        if(tag.equals("layout/activity_selfie_screen_0")) {
          return R.layout.activity_selfie_screen;
        }
        break;
      }
      case 813799802: {
        if(tag.equals("layout/gallery_image_0")) {
          return R.layout.gallery_image;
        }
        break;
      }
      case 1018757388: {
        if(tag.equals("layout/activity_about_us_0")) {
          return R.layout.activity_about_us;
        }
        break;
      }
      case 1039618293: {
        if(tag.equals("layout/picker_list_row_layout_0")) {
          return R.layout.picker_list_row_layout;
        }
        break;
      }
      case 1045008788: {
        if(tag.equals("layout/custom_marker_0")) {
          return R.layout.custom_marker;
        }
        break;
      }
      case 1285668364: {
        if(tag.equals("layout/activity_payment_0")) {
          return R.layout.activity_payment;
        }
        break;
      }
      case 1547850729: {
        if(tag.equals("layout/profile_recycler_view_empty_0")) {
          return R.layout.profile_recycler_view_empty;
        }
        break;
      }
      case 1697080624: {
        if(tag.equals("layout/toast_message_layout_0")) {
          return R.layout.toast_message_layout;
        }
        break;
      }
      case 1743833768: {
        if(tag.equals("layout/accounts_recyclerview_fragment_0")) {
          return R.layout.accounts_recyclerview_fragment;
        }
        break;
      }
      case 1821187412: {
        if(tag.equals("layout/payment_dialog_layout_0")) {
          return R.layout.payment_dialog_layout;
        }
        break;
      }
      // Largest hash and so the last label in numeric order; the same hash-then-equals pattern
      // applies as in every other case.
      case 2013163103: {
        if(tag.equals("layout/activity_register_0")) {
          return R.layout.activity_register;
        }
        break;
      }
    }
    // Shared miss result for an unmatched hash and for a hash hit whose text differs. Callers
    // cannot tell these cases apart from a null tag, which also gets 0.
    return 0;
  }

  /**
   * Turns a binding-variable id into its name by using the id as an index into
   * InnerBrLookup.sKeys. The array's order therefore defines, on its own, which id names which
   * variable.
   */
  String convertBrIdToString(int id) {
    // Rejects negative ids and ids past the end before indexing, so an out-of-range id yields null
    // instead of an ArrayIndexOutOfBoundsException. With 66 names the valid range is 0 to 65: 0
    // gives "_all", 65 gives "visibility", and 66 or -1 give null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // No copy is made; the String stored at that position is returned as is.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Holds the name table in its own static nested class. Its array is therefore created when
   * InnerBrLookup is first initialised, which happens on the first access from convertBrIdToString
   * and not when DataBinderMapper itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Entry 0 is "_all", and the remaining names run alphabetically from "aboutEdit" to
     * "visibility". A name is found only by its position, so inserting or removing one shifts the
     * id of every later name by one; the array must stay in step with the numeric ids that callers
     * pass in.
     */
    static String[] sKeys = new String[] {
      "_all"
      ,"aboutEdit"
      ,"activateClickListener"
      ,"activeUntil"
      ,"adapter"
      ,"address"
      ,"appBarOffsetChangeListener"
      ,"baseUser"
      ,"body"
      ,"bodyArt"
      ,"changeProfilePictureClickListener"
      ,"clickHandler"
      ,"clickListener"
      ,"clickerHandler"
      ,"closeClickListener"
      ,"commentsModel"
      ,"dataProvider"
      ,"description"
      ,"dropDownItemModel"
      ,"emptyStateLabel"
      ,"eyeColor"
      ,"favouritesCheckListener"
      ,"fieldsVisbility"
      ,"footer"
      ,"hairColor"
      ,"hasUnreadNotifications"
      ,"headerClickListener"
      ,"headersVisibility"
      ,"icon"
      ,"isMyProfile"
      ,"itemClickedCallback"
      ,"layoutManager"
      ,"location"
      ,"locationButton"
      ,"locationProvider"
      ,"mapClickListener"
      ,"model"
      ,"navigationListener"
      ,"notificationModel"
      ,"notificationsModel"
      ,"onAboutSave"
      ,"onEyeColorClick"
      ,"onHairColorClick"
      ,"onMultiSpinnerClick"
      ,"onSendClick"
      ,"onSpinnerClick"
      ,"originCountry"
      ,"pageCounter"
      ,"pageListener"
      ,"pageProvider"
      ,"picture"
      ,"profilePicture"
      ,"progressBarVisibility"
      ,"register"
      ,"requestLoginProperty"
      ,"scrollListener"
      ,"selfie"
      ,"spokenLanguages"
      ,"swipeEnabled"
      ,"textChangedNotifier"
      ,"textFieldModel"
      ,"title"
      ,"uploadClickListener"
      ,"user"
      ,"viewModel"
      ,"visibility"
    };
  }
}
