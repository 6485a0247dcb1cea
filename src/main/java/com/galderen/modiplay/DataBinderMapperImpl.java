/*
 * Maps layout resource ids and view tags to binding classes for the androidx data binding lookup.
 * A static SparseIntArray turns each R.layout id into a local constant from 1 to 20. getDataBinder
 * switches on that constant after checking the root view's tag string, then constructs the
 * matching binding implementation. getLayoutId runs the reverse path, from a tag string back to an
 * R.layout id, through InnerLayoutIdLookup. convertBrIdToString turns the property ids held in BR
 * into names through InnerBrLookup. All three tables are filled once during class initialization
 * and are only read afterwards.
 */
package com.galderen.modiplay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galderen.modiplay.databinding.ActivityMainBindingImpl;
import com.galderen.modiplay.databinding.ActivityReceiveDataBindingImpl;
import com.galderen.modiplay.databinding.ActivitySplashBindingImpl;
import com.galderen.modiplay.databinding.ActivityTutorialBindingImpl;
import com.galderen.modiplay.databinding.DialogNotificationBindingImpl;
import com.galderen.modiplay.databinding.DialogRemoteButtonBindingImpl;
import com.galderen.modiplay.databinding.DialogRemoteBuzzerBindingImpl;
import com.galderen.modiplay.databinding.DialogRemoteCameraBindingImpl;
import com.galderen.modiplay.databinding.DialogRemoteDialBindingImpl;
import com.galderen.modiplay.databinding.DialogRemoteJoystickBindingImpl;
import com.galderen.modiplay.databinding.DialogRemoteSliderBindingImpl;
import com.galderen.modiplay.databinding.DialogRemoteTimerBindingImpl;
import com.galderen.modiplay.databinding.DialogSingleBindingImpl;
import com.galderen.modiplay.databinding.FragmentRemoteBindingImpl;
import com.galderen.modiplay.databinding.FragmentScanBindingImpl;
import com.galderen.modiplay.databinding.FragmentSettingBindingImpl;
import com.galderen.modiplay.databinding.FragmentTutorialBindingImpl;
import com.galderen.modiplay.databinding.ItemProtocolListBindingImpl;
import com.galderen.modiplay.databinding.ItemRemoteControllerBindingImpl;
import com.galderen.modiplay.databinding.ItemScanModulesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is reserved
   * to mean the layout is not handled here. A new layout needs the next unused positive value.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYRECEIVEDATA = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 4;

  private static final int LAYOUT_DIALOGNOTIFICATION = 5;

  private static final int LAYOUT_DIALOGREMOTEBUTTON = 6;

  private static final int LAYOUT_DIALOGREMOTEBUZZER = 7;

  private static final int LAYOUT_DIALOGREMOTECAMERA = 8;

  private static final int LAYOUT_DIALOGREMOTEDIAL = 9;

  private static final int LAYOUT_DIALOGREMOTEJOYSTICK = 10;

  private static final int LAYOUT_DIALOGREMOTESLIDER = 11;

  private static final int LAYOUT_DIALOGREMOTETIMER = 12;

  private static final int LAYOUT_DIALOGSINGLE = 13;

  private static final int LAYOUT_FRAGMENTREMOTE = 14;

  private static final int LAYOUT_FRAGMENTSCAN = 15;

  private static final int LAYOUT_FRAGMENTSETTING = 16;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 17;

  private static final int LAYOUT_ITEMPROTOCOLLIST = 18;

  private static final int LAYOUT_ITEMREMOTECONTROLLER = 19;

  private static final int LAYOUT_ITEMSCANMODULES = 20;

  /**
   * Keyed by R.layout resource id and valued by the local constants above; the capacity of 20 is
   * only an initial size matching the twenty put calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each layout listed here must also have a case in the switch of getDataBinder and a tag entry
    // in InnerLayoutIdLookup, or a view could resolve through one path but not the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receive_data, LAYOUT_ACTIVITYRECEIVEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notification, LAYOUT_DIALOGNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_remote_button, LAYOUT_DIALOGREMOTEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_remote_buzzer, LAYOUT_DIALOGREMOTEBUZZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_remote_camera, LAYOUT_DIALOGREMOTECAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_remote_dial, LAYOUT_DIALOGREMOTEDIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_remote_joystick, LAYOUT_DIALOGREMOTEJOYSTICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_remote_slider, LAYOUT_DIALOGREMOTESLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_remote_timer, LAYOUT_DIALOGREMOTETIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_single, LAYOUT_DIALOGSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remote, LAYOUT_FRAGMENTREMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan, LAYOUT_FRAGMENTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_protocol_list, LAYOUT_ITEMPROTOCOLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_remote_controller, LAYOUT_ITEMREMOTECONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_modules, LAYOUT_ITEMSCANMODULES);
  }

  /**
   * Returns a binding for a single root view whose layout is listed in INTERNAL_LAYOUT_ID_LOOKUP,
   * and null for any layoutId that is not listed.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unlisted resource id yields 0 here, which skips the tag check and the switch and falls
    // through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so any listed layout whose root view has no tag fails
      // with a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked case: layoutId R.layout.fragment_scan maps to 15, so the tag must equal
      // "layout/fragment_scan_0" for a FragmentScanBindingImpl to be built. Any other tag, even
      // one belonging to another listed layout, throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // comparison rather than throwing ClassCastException.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECEIVEDATA: {
          if ("layout/activity_receive_data_0".equals(tag)) {
            return new ActivityReceiveDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receive_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORIAL: {
          if ("layout/activity_tutorial_0".equals(tag)) {
            return new ActivityTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFICATION: {
          if ("layout/dialog_notification_0".equals(tag)) {
            return new DialogNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMOTEBUTTON: {
          if ("layout/dialog_remote_button_0".equals(tag)) {
            return new DialogRemoteButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_remote_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMOTEBUZZER: {
          if ("layout/dialog_remote_buzzer_0".equals(tag)) {
            return new DialogRemoteBuzzerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_remote_buzzer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMOTECAMERA: {
          if ("layout/dialog_remote_camera_0".equals(tag)) {
            return new DialogRemoteCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_remote_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMOTEDIAL: {
          if ("layout/dialog_remote_dial_0".equals(tag)) {
            return new DialogRemoteDialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_remote_dial is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMOTEJOYSTICK: {
          if ("layout/dialog_remote_joystick_0".equals(tag)) {
            return new DialogRemoteJoystickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_remote_joystick is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMOTESLIDER: {
          if ("layout/dialog_remote_slider_0".equals(tag)) {
            return new DialogRemoteSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_remote_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMOTETIMER: {
          if ("layout/dialog_remote_timer_0".equals(tag)) {
            return new DialogRemoteTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_remote_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSINGLE: {
          if ("layout/dialog_single_0".equals(tag)) {
            return new DialogSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_single is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOTE: {
          if ("layout/fragment_remote_0".equals(tag)) {
            return new FragmentRemoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remote is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCAN: {
          if ("layout/fragment_scan_0".equals(tag)) {
            return new FragmentScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIAL: {
          if ("layout/fragment_tutorial_0".equals(tag)) {
            return new FragmentTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROTOCOLLIST: {
          if ("layout/item_protocol_list_0".equals(tag)) {
            return new ItemProtocolListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_protocol_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREMOTECONTROLLER: {
          if ("layout/item_remote_controller_0".equals(tag)) {
            return new ItemRemoteControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_remote_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCANMODULES: {
          if ("layout/item_scan_modules_0".equals(tag)) {
            return new ItemScanModulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scan_modules is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no local id, since every constant from 1 to 20 has a case
    // that either returns a binding or throws.
    return null;
  }

  /**
   * Multi-view overload: it returns null for a null or empty array and otherwise inspects the tag
   * of the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a listed layout, a missing tag on views[0] throws. Any non-null tag still reaches the
    // null return below, because no case here builds a binding.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its R.layout id. For example, "layout/dialog_single_0"
   * gives R.layout.dialog_single, while null or an unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The missing-key case is tested before returning, because unboxing a null Integer into the
    // int result would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id; for example, 2 gives "vm". Ids outside 0 to 3 give
   * null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists the mappers this one depends on: one fresh instance of the androidx baseAdapters
   * DataBinderMapperImpl, in a list sized for that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in a nested class, so it is initialized only on first use of
   * convertBrIdToString. Its keys must stay equal to the constants in BR.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 5 is a size hint only; four entries are stored.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "view");
      sKeys.put(2, "vm");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each key is the exact tag string that method
   * accepts, mapped to the resource id it expects as layoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Lookup is exact and case-sensitive, so a tag must match its key character for character to
     * resolve to a nonzero id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_receive_data_0", R.layout.activity_receive_data);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_tutorial_0", R.layout.activity_tutorial);
      sKeys.put("layout/dialog_notification_0", R.layout.dialog_notification);
      sKeys.put("layout/dialog_remote_button_0", R.layout.dialog_remote_button);
      sKeys.put("layout/dialog_remote_buzzer_0", R.layout.dialog_remote_buzzer);
      sKeys.put("layout/dialog_remote_camera_0", R.layout.dialog_remote_camera);
      sKeys.put("layout/dialog_remote_dial_0", R.layout.dialog_remote_dial);
      sKeys.put("layout/dialog_remote_joystick_0", R.layout.dialog_remote_joystick);
      sKeys.put("layout/dialog_remote_slider_0", R.layout.dialog_remote_slider);
      sKeys.put("layout/dialog_remote_timer_0", R.layout.dialog_remote_timer);
      sKeys.put("layout/dialog_single_0", R.layout.dialog_single);
      sKeys.put("layout/fragment_remote_0", R.layout.fragment_remote);
      sKeys.put("layout/fragment_scan_0", R.layout.fragment_scan);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
      sKeys.put("layout/item_protocol_list_0", R.layout.item_protocol_list);
      sKeys.put("layout/item_remote_controller_0", R.layout.item_remote_controller);
      sKeys.put("layout/item_scan_modules_0", R.layout.item_scan_modules);
    }
  }
}
