/*
 * Maps Android layout resource ids and root view tags to the data binding classes of this module's
 * screens, for the androidx data binding runtime. A layout resource id is first turned into a
 * local number from 1 to 35 through a sparse lookup, and getDataBinder switches on that number,
 * checks the root view's tag, and builds the matching binding class. getLayoutId goes the other
 * way, from a tag string back to the resource id, and convertBrIdToString turns binding variable
 * ids into names. collectDependencies names the two further mappers that sit alongside this one.
 */
package com.ys.arowana;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ys.arowana.databinding.ActivityAboutUsBindingImpl;
import com.ys.arowana.databinding.ActivityAuditionCompetitionBindingImpl;
import com.ys.arowana.databinding.ActivityAuthenticateBindingImpl;
import com.ys.arowana.databinding.ActivityBidDetailBindingImpl;
import com.ys.arowana.databinding.ActivityChangePhoneBindingImpl;
import com.ys.arowana.databinding.ActivityCommonWebviewBindingImpl;
import com.ys.arowana.databinding.ActivityFeedbackBindingImpl;
import com.ys.arowana.databinding.ActivityLoginBindingImpl;
import com.ys.arowana.databinding.ActivityMainBindingImpl;
import com.ys.arowana.databinding.ActivityMessageDetailBindingImpl;
import com.ys.arowana.databinding.ActivityMessageListBindingImpl;
import com.ys.arowana.databinding.ActivityMoreNewsBindingImpl;
import com.ys.arowana.databinding.ActivityMyBiddingBindingImpl;
import com.ys.arowana.databinding.ActivityMyFishBindingImpl;
import com.ys.arowana.databinding.ActivityMyRegisteredBindingImpl;
import com.ys.arowana.databinding.ActivityParticipationFishBindingImpl;
import com.ys.arowana.databinding.ActivityPlayerAuthenticateBindingImpl;
import com.ys.arowana.databinding.ActivityPlayerAuthenticateResultBindingImpl;
import com.ys.arowana.databinding.ActivitySecurityCenterBindingImpl;
import com.ys.arowana.databinding.ActivitySetting1BindingImpl;
import com.ys.arowana.databinding.ActivitySettingBindingImpl;
import com.ys.arowana.databinding.ActivitySplashBindingImpl;
import com.ys.arowana.databinding.ActivitySponsorSupportBindingImpl;
import com.ys.arowana.databinding.ActivitySponsorSupportClassBindingImpl;
import com.ys.arowana.databinding.ActivityTenderDetailBindingImpl;
import com.ys.arowana.databinding.ActivityVideoFullScreenBindingImpl;
import com.ys.arowana.databinding.ActivityVoteResultBindingImpl;
import com.ys.arowana.databinding.FragmentHomepageBindingImpl;
import com.ys.arowana.databinding.FragmentHomepageBindingLargeImpl;
import com.ys.arowana.databinding.FragmentManageBindingImpl;
import com.ys.arowana.databinding.FragmentMineBindingImpl;
import com.ys.arowana.databinding.FragmentMoreNewsBindingImpl;
import com.ys.arowana.databinding.FragmentMyRegisteredBindingImpl;
import com.ys.arowana.databinding.FragmentSupplierBaseInformationBindingImpl;
import com.ys.arowana.databinding.FragmentSupplierCompletedBindingImpl;
import com.ys.arowana.databinding.FragmentSupplierSupplementaryMaterialsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four parallel tables must agree for each layout: a LAYOUT_ constant, its
 * INTERNAL_LAYOUT_ID_LOOKUP entry, its case in getDataBinder and its tag entries in
 * InnerLayoutIdLookup. Leaving one out makes that layout fall through to null in getDataBinder or
 * return 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key
   * and getDataBinder treats 0 as a layout it does not handle. Each number must also stay unique
   * so the switch cases stay distinct.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYAUDITIONCOMPETITION = 2;

  private static final int LAYOUT_ACTIVITYAUTHENTICATE = 3;

  private static final int LAYOUT_ACTIVITYBIDDETAIL = 4;

  private static final int LAYOUT_ACTIVITYCHANGEPHONE = 5;

  private static final int LAYOUT_ACTIVITYCOMMONWEBVIEW = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 10;

  private static final int LAYOUT_ACTIVITYMESSAGELIST = 11;

  private static final int LAYOUT_ACTIVITYMORENEWS = 12;

  private static final int LAYOUT_ACTIVITYMYBIDDING = 13;

  private static final int LAYOUT_ACTIVITYMYFISH = 14;

  private static final int LAYOUT_ACTIVITYMYREGISTERED = 15;

  private static final int LAYOUT_ACTIVITYPARTICIPATIONFISH = 16;

  private static final int LAYOUT_ACTIVITYPLAYERAUTHENTICATE = 17;

  private static final int LAYOUT_ACTIVITYPLAYERAUTHENTICATERESULT = 18;

  private static final int LAYOUT_ACTIVITYSECURITYCENTER = 19;

  private static final int LAYOUT_ACTIVITYSETTING = 20;

  private static final int LAYOUT_ACTIVITYSETTING1 = 21;

  private static final int LAYOUT_ACTIVITYSPLASH = 22;

  private static final int LAYOUT_ACTIVITYSPONSORSUPPORT = 23;

  private static final int LAYOUT_ACTIVITYSPONSORSUPPORTCLASS = 24;

  private static final int LAYOUT_ACTIVITYTENDERDETAIL = 25;

  private static final int LAYOUT_ACTIVITYVIDEOFULLSCREEN = 26;

  private static final int LAYOUT_ACTIVITYVOTERESULT = 27;

  /**
   * fragment_homepage gets one local number even though two resource variants exist; the variant
   * is told apart later by the view tag, not by the layout id.
   */
  private static final int LAYOUT_FRAGMENTHOMEPAGE = 28;

  private static final int LAYOUT_FRAGMENTMANAGE = 29;

  private static final int LAYOUT_FRAGMENTMINE = 30;

  private static final int LAYOUT_FRAGMENTMORENEWS = 31;

  private static final int LAYOUT_FRAGMENTMYREGISTERED = 32;

  private static final int LAYOUT_FRAGMENTSUPPLIERBASEINFORMATION = 33;

  private static final int LAYOUT_FRAGMENTSUPPLIERCOMPLETED = 34;

  private static final int LAYOUT_FRAGMENTSUPPLIERSUPPLEMENTARYMATERIALS = 35;

  /**
   * Keyed by R.layout resource id, valued by the local LAYOUT_ numbers above; 35 is only the
   * initial capacity, matching the 35 layouts, and the array grows if more are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Filled once when the class is initialized, before any getDataBinder call can read it;
    // nothing writes to it afterwards.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.activity_audition_competition, LAYOUT_ACTIVITYAUDITIONCOMPETITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.activity_authenticate, LAYOUT_ACTIVITYAUTHENTICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.activity_bid_detail, LAYOUT_ACTIVITYBIDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.activity_common_webview, LAYOUT_ACTIVITYCOMMONWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.activity_message_list, LAYOUT_ACTIVITYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.activity_more_news, LAYOUT_ACTIVITYMORENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.activity_my_bidding, LAYOUT_ACTIVITYMYBIDDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.activity_my_fish, LAYOUT_ACTIVITYMYFISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.activity_my_registered, LAYOUT_ACTIVITYMYREGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.activity_participation_fish, LAYOUT_ACTIVITYPARTICIPATIONFISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.activity_player_authenticate, LAYOUT_ACTIVITYPLAYERAUTHENTICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.activity_player_authenticate_result, LAYOUT_ACTIVITYPLAYERAUTHENTICATERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.activity_security_center, LAYOUT_ACTIVITYSECURITYCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.activity_setting1, LAYOUT_ACTIVITYSETTING1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.activity_sponsor_support, LAYOUT_ACTIVITYSPONSORSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.activity_sponsor_support_class, LAYOUT_ACTIVITYSPONSORSUPPORTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.activity_tender_detail, LAYOUT_ACTIVITYTENDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.activity_video_full_screen, LAYOUT_ACTIVITYVIDEOFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.activity_vote_result, LAYOUT_ACTIVITYVOTERESULT);
    // Only one entry for fragment_homepage, since its plain and large variants share the resource
    // id R.layout.fragment_homepage.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.fragment_homepage, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.fragment_manage, LAYOUT_FRAGMENTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.fragment_more_news, LAYOUT_FRAGMENTMORENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.fragment_my_registered, LAYOUT_FRAGMENTMYREGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.fragment_supplier_base_information, LAYOUT_FRAGMENTSUPPLIERBASEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.fragment_supplier_completed, LAYOUT_FRAGMENTSUPPLIERCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ys.arowana.R.layout.fragment_supplier_supplementary_materials, LAYOUT_FRAGMENTSUPPLIERSUPPLEMENTARYMATERIALS);
  }

  /**
   * Builds the binding for a single root view: resource id to local number, then a required
   * non-null tag, then an exact tag match picks the binding class. Example: layoutId
   * R.layout.activity_login gives 8, and a tag of "layout/activity_login_0" yields a new
   * ActivityLoginBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id not in the table comes back as 0, the SparseIntArray default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip every check and end at the final return null, so no exception is raised
    // for a layout id this mapper does not know.
    if(localizedLayoutId > 0) {
      // The tag is the layout marker on the root view; every case below compares it as a string.
      final Object tag = view.getTag();
      // A known layout without a tag throws a RuntimeException instead of returning null, so the
      // caller never gets a binding for an untagged root.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case returns a binding or throws, so no case falls through to the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The expected tag is "layout/" plus the layout name plus "_0"; equals is called on the
          // literal, so a tag that is not a String simply fails the match.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // Reached when the id is known but the tag names something else, for example layout
          // activity_about_us with tag "layout/activity_main_0"; the message includes the tag as
          // received.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDITIONCOMPETITION: {
          if ("layout/activity_audition_competition_0".equals(tag)) {
            return new ActivityAuditionCompetitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audition_competition is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHENTICATE: {
          if ("layout/activity_authenticate_0".equals(tag)) {
            return new ActivityAuthenticateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authenticate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIDDETAIL: {
          if ("layout/activity_bid_detail_0".equals(tag)) {
            return new ActivityBidDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bid_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONE: {
          if ("layout/activity_change_phone_0".equals(tag)) {
            return new ActivityChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONWEBVIEW: {
          if ("layout/activity_common_webview_0".equals(tag)) {
            return new ActivityCommonWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
          if ("layout/activity_message_detail_0".equals(tag)) {
            return new ActivityMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGELIST: {
          if ("layout/activity_message_list_0".equals(tag)) {
            return new ActivityMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORENEWS: {
          if ("layout/activity_more_news_0".equals(tag)) {
            return new ActivityMoreNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYBIDDING: {
          if ("layout/activity_my_bidding_0".equals(tag)) {
            return new ActivityMyBiddingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_bidding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFISH: {
          if ("layout/activity_my_fish_0".equals(tag)) {
            return new ActivityMyFishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_fish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYREGISTERED: {
          if ("layout/activity_my_registered_0".equals(tag)) {
            return new ActivityMyRegisteredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_registered is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARTICIPATIONFISH: {
          if ("layout/activity_participation_fish_0".equals(tag)) {
            return new ActivityParticipationFishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_participation_fish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYERAUTHENTICATE: {
          if ("layout/activity_player_authenticate_0".equals(tag)) {
            return new ActivityPlayerAuthenticateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player_authenticate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYERAUTHENTICATERESULT: {
          if ("layout/activity_player_authenticate_result_0".equals(tag)) {
            return new ActivityPlayerAuthenticateResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player_authenticate_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECURITYCENTER: {
          if ("layout/activity_security_center_0".equals(tag)) {
            return new ActivitySecurityCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_security_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING1: {
          if ("layout/activity_setting1_0".equals(tag)) {
            return new ActivitySetting1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPONSORSUPPORT: {
          if ("layout/activity_sponsor_support_0".equals(tag)) {
            return new ActivitySponsorSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sponsor_support is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPONSORSUPPORTCLASS: {
          if ("layout/activity_sponsor_support_class_0".equals(tag)) {
            return new ActivitySponsorSupportClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sponsor_support_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTENDERDETAIL: {
          if ("layout/activity_tender_detail_0".equals(tag)) {
            return new ActivityTenderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tender_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOFULLSCREEN: {
          if ("layout/activity_video_full_screen_0".equals(tag)) {
            return new ActivityVideoFullScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_full_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOTERESULT: {
          if ("layout/activity_vote_result_0".equals(tag)) {
            return new ActivityVoteResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vote_result is invalid. Received: " + tag);
        }
        // Two resource variants share this layout, so the tag alone decides which binding class is
        // built.
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          // A tag from the large-screen folder, "layout-large/fragment_homepage_0", gets
          // FragmentHomepageBindingLargeImpl; the two tag strings cannot both match, so the test
          // order does not change the result.
          if ("layout-large/fragment_homepage_0".equals(tag)) {
            return new FragmentHomepageBindingLargeImpl(component, view);
          }
          // The default folder's tag, "layout/fragment_homepage_0", gets
          // FragmentHomepageBindingImpl.
          if ("layout/fragment_homepage_0".equals(tag)) {
            return new FragmentHomepageBindingImpl(component, view);
          }
          // Any other tag, including one from a resource folder not listed here, is rejected for
          // this layout.
          throw new IllegalArgumentException("The tag for fragment_homepage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGE: {
          if ("layout/fragment_manage_0".equals(tag)) {
            return new FragmentManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORENEWS: {
          if ("layout/fragment_more_news_0".equals(tag)) {
            return new FragmentMoreNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYREGISTERED: {
          if ("layout/fragment_my_registered_0".equals(tag)) {
            return new FragmentMyRegisteredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_registered is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPLIERBASEINFORMATION: {
          if ("layout/fragment_supplier_base_information_0".equals(tag)) {
            return new FragmentSupplierBaseInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_supplier_base_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPLIERCOMPLETED: {
          if ("layout/fragment_supplier_completed_0".equals(tag)) {
            return new FragmentSupplierCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_supplier_completed is invalid. Received: " + tag);
        }
        // Last case; like the others it returns or throws, so control reaches the return below
        // only when the layout id was unknown.
        case  LAYOUT_FRAGMENTSUPPLIERSUPPLEMENTARYMATERIALS: {
          if ("layout/fragment_supplier_supplementary_materials_0".equals(tag)) {
            return new FragmentSupplierSupplementaryMaterialsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_supplier_supplementary_materials is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout id; what happens next is
    // up to the caller.
    return null;
  }

  /**
   * Variant taking several root views; it builds no binding for any layout, so after its checks
   * the result is always null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout id the first view must still carry a tag, otherwise a RuntimeException is
    // thrown, as in the single-view method.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for every input that did not throw: known and unknown layout ids alike yield null.
    return null;
  }

  /**
   * Turns a root view tag back into its layout resource id, the reverse of the tag checks in
   * getDataBinder; 0 means no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here also triggers InnerLayoutIdLookup's one-time initialization on first use.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is guarded: an absent tag gives null and maps to 0. Both
    // "layout/fragment_homepage_0" and "layout-large/fragment_homepage_0" return
    // R.layout.fragment_homepage.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding variable id to its name; with only id 0 registered, 0 returns "_all" and
   * any other id returns null, the SparseArray default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys initializes InnerBrLookup the first time this method runs.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on; a new list is built on every call, so a caller that
   * changes it does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper of the androidx data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the com.ys.common package, created anew for each call like the one above.
    result.add(new com.ys.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for variable-id names; as a static nested class it is initialized only when sKeys is
   * first read, which in this class only convertBrIdToString does.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by binding variable id; capacity 1 covers the single entry below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is BR._all, the one variable id BR declares.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map read by getLayoutId; like InnerBrLookup it is built on first
   * access, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 36 entries, one per tag: the 35 layouts plus a second tag for fragment_homepage's
     * large variant.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Each key must be exactly the tag string tested in getDataBinder, or getLayoutId returns 0
      // for a tag that getDataBinder accepts.
      sKeys.put("layout/activity_about_us_0", com.ys.arowana.R.layout.activity_about_us);
      sKeys.put("layout/activity_audition_competition_0", com.ys.arowana.R.layout.activity_audition_competition);
      sKeys.put("layout/activity_authenticate_0", com.ys.arowana.R.layout.activity_authenticate);
      sKeys.put("layout/activity_bid_detail_0", com.ys.arowana.R.layout.activity_bid_detail);
      sKeys.put("layout/activity_change_phone_0", com.ys.arowana.R.layout.activity_change_phone);
      sKeys.put("layout/activity_common_webview_0", com.ys.arowana.R.layout.activity_common_webview);
      sKeys.put("layout/activity_feedback_0", com.ys.arowana.R.layout.activity_feedback);
      sKeys.put("layout/activity_login_0", com.ys.arowana.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.ys.arowana.R.layout.activity_main);
      sKeys.put("layout/activity_message_detail_0", com.ys.arowana.R.layout.activity_message_detail);
      sKeys.put("layout/activity_message_list_0", com.ys.arowana.R.layout.activity_message_list);
      sKeys.put("layout/activity_more_news_0", com.ys.arowana.R.layout.activity_more_news);
      sKeys.put("layout/activity_my_bidding_0", com.ys.arowana.R.layout.activity_my_bidding);
      sKeys.put("layout/activity_my_fish_0", com.ys.arowana.R.layout.activity_my_fish);
      sKeys.put("layout/activity_my_registered_0", com.ys.arowana.R.layout.activity_my_registered);
      sKeys.put("layout/activity_participation_fish_0", com.ys.arowana.R.layout.activity_participation_fish);
      sKeys.put("layout/activity_player_authenticate_0", com.ys.arowana.R.layout.activity_player_authenticate);
      sKeys.put("layout/activity_player_authenticate_result_0", com.ys.arowana.R.layout.activity_player_authenticate_result);
      sKeys.put("layout/activity_security_center_0", com.ys.arowana.R.layout.activity_security_center);
      sKeys.put("layout/activity_setting_0", com.ys.arowana.R.layout.activity_setting);
      sKeys.put("layout/activity_setting1_0", com.ys.arowana.R.layout.activity_setting1);
      sKeys.put("layout/activity_splash_0", com.ys.arowana.R.layout.activity_splash);
      sKeys.put("layout/activity_sponsor_support_0", com.ys.arowana.R.layout.activity_sponsor_support);
      sKeys.put("layout/activity_sponsor_support_class_0", com.ys.arowana.R.layout.activity_sponsor_support_class);
      sKeys.put("layout/activity_tender_detail_0", com.ys.arowana.R.layout.activity_tender_detail);
      sKeys.put("layout/activity_video_full_screen_0", com.ys.arowana.R.layout.activity_video_full_screen);
      sKeys.put("layout/activity_vote_result_0", com.ys.arowana.R.layout.activity_vote_result);
      // Two tags, one resource id: the large and plain fragment_homepage variants both resolve to
      // R.layout.fragment_homepage here, while getDataBinder still tells them apart.
      sKeys.put("layout-large/fragment_homepage_0", com.ys.arowana.R.layout.fragment_homepage);
      sKeys.put("layout/fragment_homepage_0", com.ys.arowana.R.layout.fragment_homepage);
      sKeys.put("layout/fragment_manage_0", com.ys.arowana.R.layout.fragment_manage);
      sKeys.put("layout/fragment_mine_0", com.ys.arowana.R.layout.fragment_mine);
      sKeys.put("layout/fragment_more_news_0", com.ys.arowana.R.layout.fragment_more_news);
      sKeys.put("layout/fragment_my_registered_0", com.ys.arowana.R.layout.fragment_my_registered);
      sKeys.put("layout/fragment_supplier_base_information_0", com.ys.arowana.R.layout.fragment_supplier_base_information);
      sKeys.put("layout/fragment_supplier_completed_0", com.ys.arowana.R.layout.fragment_supplier_completed);
      // Last tag entry; the map is not written again after this block.
      sKeys.put("layout/fragment_supplier_supplementary_materials_0", com.ys.arowana.R.layout.fragment_supplier_supplementary_materials);
    }
  }
}
