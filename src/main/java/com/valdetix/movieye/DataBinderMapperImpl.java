/*
 * Maps Android layout resource ids and view tags to data-binding classes for the app's 23 layouts.
 * getDataBinder first turns a layout resource id into a dense local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the single tag string for
 * that layout and builds the matching binding. InnerLayoutIdLookup runs the reverse direction,
 * from tag string to resource id, and InnerBrLookup turns a numeric binding variable id into its
 * name. All the tables are static and filled once in static initializers, so the local id
 * constants, the tables and the switch cases must stay in step when a layout is added or removed.
 */
package com.valdetix.movieye;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.ItemCategoryBinding;
import databinding.ItemEditorChoiceBinding;
import databinding.ActivitySplashBinding;
import databinding.ItemEmptyStatesBinding;
import databinding.ContentMainBinding;
import databinding.ItemEpisodeBinding;
import databinding.DialogProgressBarBinding;
import databinding.FragmentAddPackageBinding;
import databinding.ItemHomeHorizontalListBinding;
import databinding.FragmentChildTabVideosBinding;
import databinding.ItemPackageBinding;
import databinding.FragmentDetailVideoBinding;
import databinding.ItemSeasonBinding;
import databinding.FragmentHomeBinding;
import databinding.ItemSeriesBinding;
import databinding.FragmentRecyclerViewBinding;
import databinding.ItemVideoBinding;
import databinding.ItemActionBarDetailVideoBinding;
import databinding.NavHeaderMainBinding;
import databinding.ItemActionBarHomeBinding;
import databinding.ItemActionBarWithBackBinding;
import databinding.ItemActionBarWithFilterBinding;
import databinding.ActivityMainBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 23 with no gaps, and none may be 0. SparseIntArray.get returns 0 for a
   * resource id that is not in the table, and getDataBinder treats 0 as "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_CONTENTMAIN = 3;

  private static final int LAYOUT_DIALOGPROGRESSBAR = 4;

  private static final int LAYOUT_FRAGMENTADDPACKAGE = 5;

  private static final int LAYOUT_FRAGMENTCHILDTABVIDEOS = 6;

  private static final int LAYOUT_FRAGMENTDETAILVIDEO = 7;

  private static final int LAYOUT_FRAGMENTHOME = 8;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEW = 9;

  private static final int LAYOUT_ITEMACTIONBARDETAILVIDEO = 10;

  private static final int LAYOUT_ITEMACTIONBARHOME = 11;

  private static final int LAYOUT_ITEMACTIONBARWITHBACK = 12;

  private static final int LAYOUT_ITEMACTIONBARWITHFILTER = 13;

  private static final int LAYOUT_ITEMCATEGORY = 14;

  private static final int LAYOUT_ITEMEDITORCHOICE = 15;

  private static final int LAYOUT_ITEMEMPTYSTATES = 16;

  private static final int LAYOUT_ITEMEPISODE = 17;

  private static final int LAYOUT_ITEMHOMEHORIZONTALLIST = 18;

  private static final int LAYOUT_ITEMPACKAGE = 19;

  private static final int LAYOUT_ITEMSEASON = 20;

  private static final int LAYOUT_ITEMSERIES = 21;

  private static final int LAYOUT_ITEMVIDEO = 22;

  private static final int LAYOUT_NAVHEADERMAIN = 23;

  /**
   * Keys are R.layout resource ids and values are the local ids above; the initial capacity 23
   * matches the number of entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each layout gets exactly one entry. For example, R.layout.item_video maps to 22, which
    // selects the LAYOUT_ITEMVIDEO case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress_bar, LAYOUT_DIALOGPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_package, LAYOUT_FRAGMENTADDPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_child_tab_videos, LAYOUT_FRAGMENTCHILDTABVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_video, LAYOUT_FRAGMENTDETAILVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler_view, LAYOUT_FRAGMENTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_bar_detail_video, LAYOUT_ITEMACTIONBARDETAILVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_bar_home, LAYOUT_ITEMACTIONBARHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_bar_with_back, LAYOUT_ITEMACTIONBARWITHBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_bar_with_filter, LAYOUT_ITEMACTIONBARWITHFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_editor_choice, LAYOUT_ITEMEDITORCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_states, LAYOUT_ITEMEMPTYSTATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_episode, LAYOUT_ITEMEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_horizontal_list, LAYOUT_ITEMHOMEHORIZONTALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_package, LAYOUT_ITEMPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_season, LAYOUT_ITEMSEASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_series, LAYOUT_ITEMSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
  }

  /**
   * Builds the binding for a single root view. It returns null for a layout id not in the lookup
   * table, and throws if the layout is known but the view has no tag or a tag other than the
   * expected one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0, so an id that is not in the table falls straight through to the null
    // return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so an untagged view of
      // an unrelated layout returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag throws a plain RuntimeException, separate from the IllegalArgumentException
        // thrown for a tag that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag "layout/<layout name>_0". Anything else, even the tag of
      // another layout in this table, ends in IllegalArgumentException rather than a binding of
      // the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // This string must match the key put for R.layout.activity_main in InnerLayoutIdLookup,
          // so that getLayoutId and this check agree; the same holds for every case below.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAIN: {
          if ("layout/content_main_0".equals(tag)) {
            return new ContentMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESSBAR: {
          if ("layout/dialog_progress_bar_0".equals(tag)) {
            return new DialogProgressBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDPACKAGE: {
          if ("layout/fragment_add_package_0".equals(tag)) {
            return new FragmentAddPackageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_package is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHILDTABVIDEOS: {
          if ("layout/fragment_child_tab_videos_0".equals(tag)) {
            return new FragmentChildTabVideosBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_child_tab_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILVIDEO: {
          if ("layout/fragment_detail_video_0".equals(tag)) {
            return new FragmentDetailVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLERVIEW: {
          if ("layout/fragment_recycler_view_0".equals(tag)) {
            return new FragmentRecyclerViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONBARDETAILVIDEO: {
          if ("layout/item_action_bar_detail_video_0".equals(tag)) {
            return new ItemActionBarDetailVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_bar_detail_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONBARHOME: {
          if ("layout/item_action_bar_home_0".equals(tag)) {
            return new ItemActionBarHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_bar_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONBARWITHBACK: {
          if ("layout/item_action_bar_with_back_0".equals(tag)) {
            return new ItemActionBarWithBackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_bar_with_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONBARWITHFILTER: {
          if ("layout/item_action_bar_with_filter_0".equals(tag)) {
            return new ItemActionBarWithFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_bar_with_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITORCHOICE: {
          if ("layout/item_editor_choice_0".equals(tag)) {
            return new ItemEditorChoiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_editor_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTYSTATES: {
          if ("layout/item_empty_states_0".equals(tag)) {
            return new ItemEmptyStatesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_states is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPISODE: {
          if ("layout/item_episode_0".equals(tag)) {
            return new ItemEpisodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEHORIZONTALLIST: {
          if ("layout/item_home_horizontal_list_0".equals(tag)) {
            return new ItemHomeHorizontalListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_horizontal_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPACKAGE: {
          if ("layout/item_package_0".equals(tag)) {
            return new ItemPackageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEASON: {
          if ("layout/item_season_0".equals(tag)) {
            return new ItemSeasonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_season is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERIES: {
          if ("layout/item_series_0".equals(tag)) {
            return new ItemSeriesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_series is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        // Last case, for the highest local id, 23.
        case  LAYOUT_NAVHEADERMAIN: {
          if ("layout/nav_header_main_0".equals(tag)) {
            return new NavHeaderMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown, because every local id from 1 to 23 has a case
    // that either returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose root is several views; the tag is taken from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] read
    // below from failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Same rule as in the single-view variant: 0 means the resource id is not in the table.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so even after a known layout id and a tagged first view the
      // method returns null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to its layout resource id. It returns 0 for "no such tag", both
   * for a null tag and for one not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_season_0" gives R.layout.item_season, while "layout/item_season_1"
    // is absent and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so a missing key returns 0 instead of throwing a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id, or null if the id has no entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example, 3 gives "presenter". 6, or any other id without an entry, gives null because
    // SparseArray.get returns null for missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names one further mapper, from the data binding base adapters library, as this mapper's
   * dependency; a new instance is created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of binding variable ids 0 to 5 and their names, filled once when the class is first
   * initialized.
   */
  public static class InnerBrLookup {
    /**
     * Initial capacity 6 matches the six ids put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 is paired with "_all"; ids 1 to 5 follow the remaining names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "onViewClick");
      sKeys.put(3, "presenter");
      sKeys.put(4, "presenterMenu");
      sKeys.put(5, "urlHost");
    }
  }

  /**
   * Table read by getLayoutId, from tag string to R.layout resource id, for the same 23 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Each tag string must be identical to the one compared in the matching getDataBinder case,
      // or getLayoutId and getDataBinder would disagree about which layout a view belongs to.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/content_main_0", R.layout.content_main);
      sKeys.put("layout/dialog_progress_bar_0", R.layout.dialog_progress_bar);
      sKeys.put("layout/fragment_add_package_0", R.layout.fragment_add_package);
      sKeys.put("layout/fragment_child_tab_videos_0", R.layout.fragment_child_tab_videos);
      sKeys.put("layout/fragment_detail_video_0", R.layout.fragment_detail_video);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_recycler_view_0", R.layout.fragment_recycler_view);
      sKeys.put("layout/item_action_bar_detail_video_0", R.layout.item_action_bar_detail_video);
      sKeys.put("layout/item_action_bar_home_0", R.layout.item_action_bar_home);
      sKeys.put("layout/item_action_bar_with_back_0", R.layout.item_action_bar_with_back);
      sKeys.put("layout/item_action_bar_with_filter_0", R.layout.item_action_bar_with_filter);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_editor_choice_0", R.layout.item_editor_choice);
      sKeys.put("layout/item_empty_states_0", R.layout.item_empty_states);
      sKeys.put("layout/item_episode_0", R.layout.item_episode);
      sKeys.put("layout/item_home_horizontal_list_0", R.layout.item_home_horizontal_list);
      sKeys.put("layout/item_package_0", R.layout.item_package);
      sKeys.put("layout/item_season_0", R.layout.item_season);
      sKeys.put("layout/item_series_0", R.layout.item_series);
      sKeys.put("layout/item_video_0", R.layout.item_video);
      sKeys.put("layout/nav_header_main_0", R.layout.nav_header_main);
    }
  }
}
