/*
 * Translates data binding identifiers for this app's layouts into binding objects, layout ids and
 * property names. A layout resource id selects one binding class, whose static bind method is
 * applied to an already inflated view. A root-view tag string such as "layout/activity_main_0" is
 * turned back into that layout id. A small integer index is turned into a bindable property name.
 * The lookups share no instance state and only read constants from R.layout and a static string
 * table, so they can be called in any order on any instance. Unknown input yields null or 0 rather
 * than an exception.
 */
package android.databinding;

import android.view.View;

import com.example.administrator.policemap.R;
import com.example.administrator.policemap.databinding.ActivityImageViewPagerBinding;
import com.example.administrator.policemap.databinding.ActivityAppChangeBinding;
import com.example.administrator.policemap.databinding.ActivityCropImageBinding;
import com.example.administrator.policemap.databinding.ActivityGracefulBinding;
import com.example.administrator.policemap.databinding.ActivityLoginBinding;
import com.example.administrator.policemap.databinding.ActivityMainBinding;
import com.example.administrator.policemap.databinding.ActivityMeInformationBinding;
import com.example.administrator.policemap.databinding.ActivityMessageBinding;
import com.example.administrator.policemap.databinding.ActivityMissionBinding;
import com.example.administrator.policemap.databinding.ActivityPlaceBinding;
import com.example.administrator.policemap.databinding.ActivityRegisterBinding;
import com.example.administrator.policemap.databinding.ActivitySendGracefulBinding;
import com.example.administrator.policemap.databinding.ActivitySignRecordBinding;
import com.example.administrator.policemap.databinding.ActivityStatisticsBinding;
import com.example.administrator.policemap.databinding.AppBinding;
import com.example.administrator.policemap.databinding.AppItemBinding;
import com.example.administrator.policemap.databinding.CalendarDialogBinding;
import com.example.administrator.policemap.databinding.CallPoliceDialogFragmentBinding;
import com.example.administrator.policemap.databinding.ChangePasswordDialogFragmentBinding;
import com.example.administrator.policemap.databinding.DayItemBinding;
import com.example.administrator.policemap.databinding.FourImagesLayoutBinding;
import com.example.administrator.policemap.databinding.GracefulListItemBinding;
import com.example.administrator.policemap.databinding.GracefulTitleItemBinding;
import com.example.administrator.policemap.databinding.ImageViewPagerBinding;
import com.example.administrator.policemap.databinding.ImageViewPagerItemBinding;
import com.example.administrator.policemap.databinding.MeBinding;
import com.example.administrator.policemap.databinding.MeesageItemBinding;
import com.example.administrator.policemap.databinding.MessageBinding;
import com.example.administrator.policemap.databinding.MissionItemBinding;
import com.example.administrator.policemap.databinding.MyMoreDialogBinding;
import com.example.administrator.policemap.databinding.RefreshListViewModelBinding;
import com.example.administrator.policemap.databinding.SignInBinding;
import com.example.administrator.policemap.databinding.SignRecordItemBinding;
import com.example.administrator.policemap.databinding.StatisticsItemBinding;
import com.example.administrator.policemap.databinding.TalkItemBinding;
import com.example.administrator.policemap.databinding.TrafficMonitorDialogFragmentBinding;
import com.example.administrator.policemap.databinding.TreeRecycleViewOneBinding;
import com.example.administrator.policemap.databinding.TreeRecycleViewTwoBinding;

/**
 * <p>Maps layout resource IDs and layout tags to their bindings.</p>
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 16;

  /**
   * Holds no fields, so every instance answers every lookup the same way.
   */
  public DataBinderMapper() {
  }

  /**
   * Binds an inflated view to the binding class chosen by layoutId and passes component through
   * unchanged to that class's bind method. The id alone picks the class. Nothing here checks that
   * view really came from that layout, so a mismatched pair is handed to bind as it is.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Each case label is a distinct R.layout constant, so at most one branch runs and case order
    // has no effect. For example, layoutId equal to R.layout.activity_login returns
    // ActivityLoginBinding.bind(view, component).
    switch(layoutId) {
                case R.layout.activity_app_change:
                    // Each branch returns at once, so no case falls through into the next one.
                    return ActivityAppChangeBinding.bind(view, component);
                case R.layout.activity_crop_image:
                    return ActivityCropImageBinding.bind(view, component);
                case R.layout.activity_graceful:
                    return ActivityGracefulBinding.bind(view, component);
                case R.layout.activity_image_view_pager:
                    return ActivityImageViewPagerBinding.bind(view, component);
                case R.layout.activity_login:
                    return ActivityLoginBinding.bind(view, component);
                case R.layout.activity_main:
                    return ActivityMainBinding.bind(view, component);
                case R.layout.activity_me_information:
                    return ActivityMeInformationBinding.bind(view, component);
                case R.layout.activity_message:
                    return ActivityMessageBinding.bind(view, component);
                case R.layout.activity_mission:
                    return ActivityMissionBinding.bind(view, component);
                case R.layout.activity_place:
                    return ActivityPlaceBinding.bind(view, component);
                case R.layout.activity_register:
                    return ActivityRegisterBinding.bind(view, component);
                case R.layout.activity_send_graceful:
                    return ActivitySendGracefulBinding.bind(view, component);
                case R.layout.activity_sign_record:
                    return ActivitySignRecordBinding.bind(view, component);
                case R.layout.activity_statistics:
                    return ActivityStatisticsBinding.bind(view, component);
                // R.layout.app and R.layout.app_item are separate ids with separate binding
                // classes; similar names never share a branch.
                case R.layout.app:
                    return AppBinding.bind(view, component);
                case R.layout.app_item:
                    return AppItemBinding.bind(view, component);
                case R.layout.calendar_dialog:
                    return CalendarDialogBinding.bind(view, component);
                case R.layout.call_police_dialog_fragment:
                    return CallPoliceDialogFragmentBinding.bind(view, component);
                case R.layout.change_password_dialog_fragment:
                    return ChangePasswordDialogFragmentBinding.bind(view, component);
                case R.layout.day_item:
                    return DayItemBinding.bind(view, component);
                case R.layout.four_images_layout:
                    return FourImagesLayoutBinding.bind(view, component);
                case R.layout.graceful_list_item:
                    return GracefulListItemBinding.bind(view, component);
                case R.layout.graceful_title_item:
                    return GracefulTitleItemBinding.bind(view, component);
                case R.layout.image_view_pager:
                    return ImageViewPagerBinding.bind(view, component);
                case R.layout.image_view_pager_item:
                    return ImageViewPagerItemBinding.bind(view, component);
                case R.layout.me:
                    return MeBinding.bind(view, component);
                case R.layout.meesage_item:
                    return MeesageItemBinding.bind(view, component);
                case R.layout.message:
                    return MessageBinding.bind(view, component);
                case R.layout.mission_item:
                    return MissionItemBinding.bind(view, component);
                case R.layout.my_more_dialog:
                    return MyMoreDialogBinding.bind(view, component);
                case R.layout.refresh_list_view_model:
                    return RefreshListViewModelBinding.bind(view, component);
                case R.layout.sign_in:
                    return SignInBinding.bind(view, component);
                case R.layout.sign_record_item:
                    return SignRecordItemBinding.bind(view, component);
                case R.layout.statistics_item:
                    return StatisticsItemBinding.bind(view, component);
                case R.layout.talk_item:
                    return TalkItemBinding.bind(view, component);
                case R.layout.traffic_monitor_dialog_fragment:
                    return TrafficMonitorDialogFragmentBinding.bind(view, component);
                case R.layout.tree_recycle_view_one:
                    return TreeRecycleViewOneBinding.bind(view, component);
                case R.layout.tree_recycle_view_two:
                    return TreeRecycleViewTwoBinding.bind(view, component);
    }
    // Reached for any id not listed above, including 0 from a failed getLayoutId lookup, so a
    // layout without a binding gives the caller null instead of an exception.
    return null;
  }

  /**
   * Multi-root overload: no layout here is mapped for an array of root views, so it returns null
   * for every layoutId, whatever views holds.
   */
  ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Turns a root-view tag into its layout id so the result can be passed on to
   * getDataBinder(component, view, layoutId); 0 means the tag names no known layout.
   */
  int getLayoutId(String tag) {
    // A view without a tag yields 0 before hashCode is called, which would otherwise throw a
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Lookup runs in two steps: the switch on the hash narrows the tag to one candidate, and the
    // equals call inside that case confirms it, because different strings can share a hash code.
    // Each case label is paired with the exact tag string tested in its own block.
    final int code = tag.hashCode();
    switch(code) {
                // Example: the tag "layout/activity_mission_0" lands on this label, equals
                // succeeds and R.layout.activity_mission is returned. A different string that
                // happened to share the hash fails equals and leaves through break.
                case -1678883822: {
                    // Every tag literal here ends in "_0", so a tag with any other suffix fails
                    // every equals test and gets 0.
                    if(tag.equals("layout/activity_mission_0")) {
                            return R.layout.activity_mission;
                    }
                    // Exits the switch instead of returning, so a colliding tag ends at the final
                    // return 0 rather than being tested against another case.
                    break;
                }
                case -1646013821: {
                    if(tag.equals("layout/image_view_pager_0")) {
                            return R.layout.image_view_pager;
                    }
                    break;
                }
                case -1378399713: {
                    if(tag.equals("layout/activity_statistics_0")) {
                            return R.layout.activity_statistics;
                    }
                    break;
                }
                case -1296697246: {
                    if(tag.equals("layout/activity_send_graceful_0")) {
                            return R.layout.activity_send_graceful;
                    }
                    break;
                }
                case -1157508607: {
                    if(tag.equals("layout/activity_graceful_0")) {
                            return R.layout.activity_graceful;
                    }
                    break;
                }
                case -1073800691: {
                    if(tag.equals("layout/activity_place_0")) {
                            return R.layout.activity_place;
                    }
                    break;
                }
                case -1022286597: {
                    if(tag.equals("layout/statistics_item_0")) {
                            return R.layout.statistics_item;
                    }
                    break;
                }
                case -953659400: {
                    if(tag.equals("layout/refresh_list_view_model_0")) {
                            return R.layout.refresh_list_view_model;
                    }
                    break;
                }
                case -900679163: {
                    if(tag.equals("layout/tree_recycle_view_one_0")) {
                            return R.layout.tree_recycle_view_one;
                    }
                    break;
                }
                case -895783829: {
                    if(tag.equals("layout/tree_recycle_view_two_0")) {
                            return R.layout.tree_recycle_view_two;
                    }
                    break;
                }
                case -882403316: {
                    if(tag.equals("layout/day_item_0")) {
                            return R.layout.day_item;
                    }
                    break;
                }
                case -831319024: {
                    if(tag.equals("layout/graceful_list_item_0")) {
                            return R.layout.graceful_list_item;
                    }
                    break;
                }
                case -671365233: {
                    if(tag.equals("layout/meesage_item_0")) {
                            return R.layout.meesage_item;
                    }
                    break;
                }
                case -604637216: {
                    if(tag.equals("layout/graceful_title_item_0")) {
                            return R.layout.graceful_title_item;
                    }
                    break;
                }
                case -506889901: {
                    // Tags are matched character for character, so "layout/message_0" and
                    // "layout/meesage_item_0" map to different layouts, and an incoming tag must
                    // use exactly the spelling in the literal.
                    if(tag.equals("layout/message_0")) {
                            return R.layout.message;
                    }
                    break;
                }
                case -407181912: {
                    if(tag.equals("layout/activity_crop_image_0")) {
                            return R.layout.activity_crop_image;
                    }
                    break;
                }
                case -384269924: {
                    if(tag.equals("layout/mission_item_0")) {
                            return R.layout.mission_item;
                    }
                    break;
                }
                case -237232145: {
                    if(tag.equals("layout/activity_login_0")) {
                            return R.layout.activity_login;
                    }
                    break;
                }
                case -204445695: {
                    if(tag.equals("layout/activity_me_information_0")) {
                            return R.layout.activity_me_information;
                    }
                    break;
                }
                case -176645323: {
                    if(tag.equals("layout/calendar_dialog_0")) {
                            return R.layout.calendar_dialog;
                    }
                    break;
                }
                case -140299801: {
                    if(tag.equals("layout/app_item_0")) {
                            return R.layout.app_item;
                    }
                    break;
                }
                case -67825715: {
                    if(tag.equals("layout/activity_message_0")) {
                            return R.layout.activity_message;
                    }
                    break;
                }
                case 423753077: {
                    if(tag.equals("layout/activity_main_0")) {
                            return R.layout.activity_main;
                    }
                    break;
                }
                case 556255690: {
                    if(tag.equals("layout/activity_app_change_0")) {
                            return R.layout.activity_app_change;
                    }
                    break;
                }
                case 603415954: {
                    if(tag.equals("layout/talk_item_0")) {
                            return R.layout.talk_item;
                    }
                    break;
                }
                case 645142361: {
                    if(tag.equals("layout/activity_sign_record_0")) {
                            return R.layout.activity_sign_record;
                    }
                    break;
                }
                // Short tags work the same way: "layout/app_0" returns R.layout.app, while
                // "layout/app" without the suffix equals no literal here and yields 0.
                case 838318701: {
                    if(tag.equals("layout/app_0")) {
                            return R.layout.app;
                    }
                    break;
                }
                case 929097033: {
                    if(tag.equals("layout/activity_image_view_pager_0")) {
                            return R.layout.activity_image_view_pager;
                    }
                    break;
                }
                case 957396881: {
                    if(tag.equals("layout/image_view_pager_item_0")) {
                            return R.layout.image_view_pager_item;
                    }
                    break;
                }
                case 1006219518: {
                    if(tag.equals("layout/change_password_dialog_fragment_0")) {
                            return R.layout.change_password_dialog_fragment;
                    }
                    break;
                }
                case 1740305845: {
                    if(tag.equals("layout/sign_record_item_0")) {
                            return R.layout.sign_record_item;
                    }
                    break;
                }
                case 1752072085: {
                    if(tag.equals("layout/my_more_dialog_0")) {
                            return R.layout.my_more_dialog;
                    }
                    break;
                }
                case 1850019603: {
                    if(tag.equals("layout/call_police_dialog_fragment_0")) {
                            return R.layout.call_police_dialog_fragment;
                    }
                    break;
                }
                case 1869006574: {
                    if(tag.equals("layout/four_images_layout_0")) {
                            return R.layout.four_images_layout;
                    }
                    break;
                }
                case 1967051534: {
                    if(tag.equals("layout/me_0")) {
                            return R.layout.me;
                    }
                    break;
                }
                case 2004525107: {
                    if(tag.equals("layout/sign_in_0")) {
                            return R.layout.sign_in;
                    }
                    break;
                }
                case 2013163103: {
                    if(tag.equals("layout/activity_register_0")) {
                            return R.layout.activity_register;
                    }
                    break;
                }
                // Labels run in ascending numeric order, but that order only aids reading; Java
                // matches a switch label by value, not by position.
                case 2129794124: {
                    if(tag.equals("layout/traffic_monitor_dialog_fragment_0")) {
                            return R.layout.traffic_monitor_dialog_fragment;
                    }
                    break;
                }
    }
    // Returned for any tag whose hash matches no label or whose text fails the equals check. 0 is
    // never a valid Android resource id, so it cannot be mistaken for a real layout.
    return 0;
  }

  /**
   * Maps a binding property index to its name by array position in InnerBrLookup.sKeys: 0 gives
   * "_all", 1 gives "uiViewModel" and 2 gives "viewModel".
   */
  String convertBrIdToString(int localId) {
    // The bounds check keeps a negative or too-large index from throwing
    // ArrayIndexOutOfBoundsException. With three keys, localId 3 or -1 skips straight to return
    // null.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
        String key = InnerBrLookup.sKeys[localId];
        // Only non-null entries are returned from here; an empty slot falls through to the same
        // null as an out-of-range index.
        if (key != null) {
            return key;
        }
    }
    // Shared result for an index outside the table or an empty slot, so callers must handle null
    // rather than expect an exception.
    return null;
  }

  /**
   * Nested holder for the name table. The JVM initializes it only when convertBrIdToString first
   * reads sKeys, so the array is not built until a name is first requested.
   */
  private static class InnerBrLookup {
    /**
     * Position in this array is the property index, so the order of the entries must stay in step
     * with the integer ids passed to convertBrIdToString. Reordering them changes which name each
     * index returns.
     */
    static String[] sKeys = new String[] {
            "_all",
            "uiViewModel",
            "viewModel"};
  }
}
