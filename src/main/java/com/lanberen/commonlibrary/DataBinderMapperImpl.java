/*
 * Maps this library module's data-binding layouts and BR ids for the data-binding runtime, and
 * names the base-adapters mapper as its one dependency. Both layout tables are empty, so both
 * getDataBinder overloads return null, getLayoutId returns 0 for every tag, and binding lookups
 * are left to the mapper from collectDependencies. The only data it carries is the BR table in
 * InnerBrLookup, which turns an id back into its name and is filled once, when that holder class
 * is first loaded.
 */
package com.lanberen.commonlibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding mapper of commonlibrary. The library has no data-binding layouts of its own, so it maps
 * no layout; it only names its BR ids and its dependency.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a local id; it is empty, and SparseIntArray.get returns 0 for a missing
   * key, so the checks against 0 below never pass as the table stands.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Only a local id above 0 would lead to the tag check; otherwise this falls straight through
    // to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error can occur
    // here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, even when several root views are passed.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag that is not in the empty map gives null here, which is turned into 0, the same answer
    // as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id that is not in the table, for example one from another module's BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The caller also consults this base-adapters mapper, so its layouts and BR ids are covered
    // even though this mapper has none.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Names keyed by the values of this library's BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // Runs once, on the first convertBrIdToString call; there are 22 puts, matching the initial
      // capacity of 22, so the array never has to grow.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.eventImpl, "eventImpl");
      sKeys.put(BR.desp, "desp");
      sKeys.put(BR.nimUserInfo, "nimUserInfo");
      sKeys.put(BR.adapter, "adapter");
      sKeys.put(BR.imMessage, "imMessage");
      sKeys.put(BR.aVChatTypeEnum, "aVChatTypeEnum");
      sKeys.put(BR.recentContact, "recentContact");
      sKeys.put(BR.presenter, "presenter");
      sKeys.put(BR.adapter2, "adapter2");
      sKeys.put(BR.adapter1, "adapter1");
      sKeys.put(BR.currentCity, "currentCity");
      sKeys.put(BR.headerBean, "headerBean");
      sKeys.put(BR.demo, "demo");
      sKeys.put(BR.choiceCity, "choiceCity");
      sKeys.put(BR.tokenRequest, "tokenRequest");
      sKeys.put(BR.tokenResponse, "tokenResponse");
      sKeys.put(BR.response, "response");
      sKeys.put(BR.cityLetter, "cityLetter");
      sKeys.put(BR.currentCityOpen, "currentCityOpen");
      sKeys.put(BR.cityResponse, "cityResponse");
      sKeys.put(BR.bean, "bean");
    }
  }

  /**
   * Holds the tag-to-layout table; because the table is empty, getLayoutId returns 0 for every
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * No layouts: the library binds none.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
