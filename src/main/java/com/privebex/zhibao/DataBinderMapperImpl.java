/*
 * Resolves data-binding objects for this module's layouts. A layout resource id is first mapped to
 * a local index from 1 to 16 through INTERNAL_LAYOUT_ID_LOOKUP, then getDataBinder checks the root
 * view's tag against the expected "layout/<name>_0" string before building the matching
 * BindingImpl. getLayoutId goes the reverse way from tag to resource id through
 * InnerLayoutIdLookup, convertBrIdToString turns variable ids back into names, and
 * collectDependencies lists the mappers of other modules. Adding a layout means updating the
 * constant, both lookup tables and the switch together.
 */
package com.privebex.zhibao;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privebex.zhibao.databinding.ActivityLoginBindingImpl;
import com.privebex.zhibao.databinding.ActivityLoginCompleteBindingImpl;
import com.privebex.zhibao.databinding.ActivityMainBindingImpl;
import com.privebex.zhibao.databinding.ActivityPlayerBindingImpl;
import com.privebex.zhibao.databinding.ActivityTestBindingImpl;
import com.privebex.zhibao.databinding.ActivityYhxyBindingImpl;
import com.privebex.zhibao.databinding.ActivityYszcBindingImpl;
import com.privebex.zhibao.databinding.ActivityZhiboLayoutBindingImpl;
import com.privebex.zhibao.databinding.BaseAudioUiBindingImpl;
import com.privebex.zhibao.databinding.EmptyViewBindingImpl;
import com.privebex.zhibao.databinding.HomeFragmentBindingImpl;
import com.privebex.zhibao.databinding.ItemLayoutBindingImpl;
import com.privebex.zhibao.databinding.ItemTiaoshiBindingImpl;
import com.privebex.zhibao.databinding.LayoutLittleVideoWindowBindingImpl;
import com.privebex.zhibao.databinding.MeFragmentBindingImpl;
import com.privebex.zhibao.databinding.ViewBaseEmptyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get yields 0 for a missing key, and
   * getDataBinder treats 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYLOGINCOMPLETE = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYPLAYER = 4;

  private static final int LAYOUT_ACTIVITYTEST = 5;

  private static final int LAYOUT_ACTIVITYYHXY = 6;

  private static final int LAYOUT_ACTIVITYYSZC = 7;

  private static final int LAYOUT_ACTIVITYZHIBOLAYOUT = 8;

  private static final int LAYOUT_BASEAUDIOUI = 9;

  private static final int LAYOUT_EMPTYVIEW = 10;

  private static final int LAYOUT_HOMEFRAGMENT = 11;

  private static final int LAYOUT_ITEMLAYOUT = 12;

  private static final int LAYOUT_ITEMTIAOSHI = 13;

  private static final int LAYOUT_LAYOUTLITTLEVIDEOWINDOW = 14;

  private static final int LAYOUT_MEFRAGMENT = 15;

  private static final int LAYOUT_VIEWBASEEMPTY = 16;

  /**
   * Sized for the sixteen layouts; filled once in the static block below and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privebex.zhibao.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privebex.zhibao.R.layout.activity_login_complete, LAYOUT_ACTIVITYLOGINCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privebex.zhibao.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privebex.zhibao.R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privebex.zhibao.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privebex.zhibao.R.layout.activity_yhxy, LAYOUT_ACTIVITYYHXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privebex.zhibao.R.layout.activity_yszc, LAYOUT_ACTIVITYYSZC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privebex.zhibao.R.layout.activity_zhibo_layout, LAYOUT_ACTIVITYZHIBOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privebex.zhibao.R.layout.base_audio_ui, LAYOUT_BASEAUDIOUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privebex.zhibao.R.layout.empty_view, LAYOUT_EMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privebex.zhibao.R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privebex.zhibao.R.layout.item_layout, LAYOUT_ITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privebex.zhibao.R.layout.item_tiaoshi, LAYOUT_ITEMTIAOSHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privebex.zhibao.R.layout.layout_little_video_window, LAYOUT_LAYOUTLITTLEVIDEOWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privebex.zhibao.R.layout.me_fragment, LAYOUT_MEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privebex.zhibao.R.layout.view_base_empty, LAYOUT_VIEWBASEEMPTY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_main maps to 3 and reaches the LAYOUT_ACTIVITYMAIN case; a layout
    // id this table lacks maps to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout a root view without a tag is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the exact tag string for its layout; any other tag throws
        // IllegalArgumentException naming the tag it received.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINCOMPLETE: {
          if ("layout/activity_login_complete_0".equals(tag)) {
            return new ActivityLoginCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_complete is invalid. Received: " + tag);
        }
        // Example: a root tagged "layout/activity_main_0" yields ActivityMainBindingImpl, while a
        // root tagged "layout/activity_test_0" reaching this case throws.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYER: {
          if ("layout/activity_player_0".equals(tag)) {
            return new ActivityPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYHXY: {
          if ("layout/activity_yhxy_0".equals(tag)) {
            return new ActivityYhxyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_yhxy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYSZC: {
          if ("layout/activity_yszc_0".equals(tag)) {
            return new ActivityYszcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_yszc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZHIBOLAYOUT: {
          if ("layout/activity_zhibo_layout_0".equals(tag)) {
            return new ActivityZhiboLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zhibo_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEAUDIOUI: {
          if ("layout/base_audio_ui_0".equals(tag)) {
            return new BaseAudioUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_audio_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYVIEW: {
          if ("layout/empty_view_0".equals(tag)) {
            return new EmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUT: {
          if ("layout/item_layout_0".equals(tag)) {
            return new ItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIAOSHI: {
          if ("layout/item_tiaoshi_0".equals(tag)) {
            return new ItemTiaoshiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tiaoshi is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLITTLEVIDEOWINDOW: {
          if ("layout/layout_little_video_window_0".equals(tag)) {
            return new LayoutLittleVideoWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_little_video_window is invalid. Received: " + tag);
        }
        case  LAYOUT_MEFRAGMENT: {
          if ("layout/me_fragment_0".equals(tag)) {
            return new MeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBASEEMPTY: {
          if ("layout/view_base_empty_0".equals(tag)) {
            return new ViewBaseEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_base_empty is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every known index
    // has a case that either returns or throws.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array gives null, only views[0]'s tag is checked, and as
   * the switch has no cases it returns null for every layout whose first view is tagged.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0. Example: "layout/home_fragment_0" returns
    // R.layout.home_fragment, while "layout/home_fragment" returns 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 and 1, so unknown ids map to null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity matches the three mappers added below; the list keeps the order in which they are
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.shapojie.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keys and names mirror the constants in BR, so a new BR constant needs a matching entry here.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewmodel");
    }

    /**
     * Private so the table is reached only through the static sKeys field.
     */
    private InnerBrLookup() {
    }
  }

  /**
   * Keys must equal the tag strings tested in getDataBinder, so getLayoutId and getDataBinder
   * agree on each layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_login_0", com.privebex.zhibao.R.layout.activity_login);
      sKeys.put("layout/activity_login_complete_0", com.privebex.zhibao.R.layout.activity_login_complete);
      sKeys.put("layout/activity_main_0", com.privebex.zhibao.R.layout.activity_main);
      sKeys.put("layout/activity_player_0", com.privebex.zhibao.R.layout.activity_player);
      sKeys.put("layout/activity_test_0", com.privebex.zhibao.R.layout.activity_test);
      sKeys.put("layout/activity_yhxy_0", com.privebex.zhibao.R.layout.activity_yhxy);
      sKeys.put("layout/activity_yszc_0", com.privebex.zhibao.R.layout.activity_yszc);
      sKeys.put("layout/activity_zhibo_layout_0", com.privebex.zhibao.R.layout.activity_zhibo_layout);
      sKeys.put("layout/base_audio_ui_0", com.privebex.zhibao.R.layout.base_audio_ui);
      sKeys.put("layout/empty_view_0", com.privebex.zhibao.R.layout.empty_view);
      sKeys.put("layout/home_fragment_0", com.privebex.zhibao.R.layout.home_fragment);
      sKeys.put("layout/item_layout_0", com.privebex.zhibao.R.layout.item_layout);
      sKeys.put("layout/item_tiaoshi_0", com.privebex.zhibao.R.layout.item_tiaoshi);
      sKeys.put("layout/layout_little_video_window_0", com.privebex.zhibao.R.layout.layout_little_video_window);
      sKeys.put("layout/me_fragment_0", com.privebex.zhibao.R.layout.me_fragment);
      sKeys.put("layout/view_base_empty_0", com.privebex.zhibao.R.layout.view_base_empty);
    }

    /**
     * Private so the table is reached only through the static sKeys field.
     */
    private InnerLayoutIdLookup() {
    }
  }
}
