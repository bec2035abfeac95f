/*
 * Turns layout resource ids into binding objects for sixteen layouts, and answers the reverse and
 * name lookups that the data binding library asks of a mapper. getDataBinder first converts the
 * resource id to a local index through INTERNAL_LAYOUT_ID_LOOKUP, then requires the view's tag to
 * equal the "layout/<name>_0" string for that layout before it constructs the binding. getLayoutId
 * maps those same tag strings back to resource ids, and convertBrIdToString turns BR ids into
 * variable names. All three tables are static and filled once when their class loads, and
 * collectDependencies names the other mappers that cover layouts outside this module.
 */
package com.jalrarix.propertyconsultant;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.propertyconsultant.databinding.ActivityAlicertificationresultBindingImpl;
import com.jalrarix.propertyconsultant.databinding.ActivityArchitectureBindingImpl;
import com.jalrarix.propertyconsultant.databinding.ActivityBussinesscardBindingImpl;
import com.jalrarix.propertyconsultant.databinding.ActivityCetificationhouselistBindingImpl;
import com.jalrarix.propertyconsultant.databinding.ActivityCityBindingImpl;
import com.jalrarix.propertyconsultant.databinding.ActivityCustomerdetailBindingImpl;
import com.jalrarix.propertyconsultant.databinding.ActivityMarketingposterlistBindingImpl;
import com.jalrarix.propertyconsultant.databinding.ActivityNewsBindingImpl;
import com.jalrarix.propertyconsultant.databinding.ActivityProjectdetailBindingImpl;
import com.jalrarix.propertyconsultant.databinding.AdapterCityLetterBindingImpl;
import com.jalrarix.propertyconsultant.databinding.AdapterCityNameBindingImpl;
import com.jalrarix.propertyconsultant.databinding.AdapterCustomerBindingImpl;
import com.jalrarix.propertyconsultant.databinding.AdapterTelBindingImpl;
import com.jalrarix.propertyconsultant.databinding.FragmentCustomerBindingImpl;
import com.jalrarix.propertyconsultant.databinding.FragmentTelBindingImpl;
import com.jalrarix.propertyconsultant.databinding.ViewHeaderviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout does not belong to this mapper.
   */
  private static final int LAYOUT_ACTIVITYALICERTIFICATIONRESULT = 1;

  private static final int LAYOUT_ACTIVITYARCHITECTURE = 2;

  private static final int LAYOUT_ACTIVITYBUSSINESSCARD = 3;

  private static final int LAYOUT_ACTIVITYCETIFICATIONHOUSELIST = 4;

  private static final int LAYOUT_ACTIVITYCITY = 5;

  private static final int LAYOUT_ACTIVITYCUSTOMERDETAIL = 6;

  private static final int LAYOUT_ACTIVITYMARKETINGPOSTERLIST = 7;

  private static final int LAYOUT_ACTIVITYNEWS = 8;

  private static final int LAYOUT_ACTIVITYPROJECTDETAIL = 9;

  private static final int LAYOUT_ADAPTERCITYLETTER = 10;

  private static final int LAYOUT_ADAPTERCITYNAME = 11;

  private static final int LAYOUT_ADAPTERCUSTOMER = 12;

  private static final int LAYOUT_ADAPTERTEL = 13;

  private static final int LAYOUT_FRAGMENTCUSTOMER = 14;

  private static final int LAYOUT_FRAGMENTTEL = 15;

  private static final int LAYOUT_VIEWHEADERVIEW = 16;

  /**
   * Keyed by R.layout id, valued by the local index above; the capacity of 16 equals the number of
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each layout listed here also needs a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup; a layout added to only one of the three either returns null or throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alicertificationresult, LAYOUT_ACTIVITYALICERTIFICATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_architecture, LAYOUT_ACTIVITYARCHITECTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bussinesscard, LAYOUT_ACTIVITYBUSSINESSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cetificationhouselist, LAYOUT_ACTIVITYCETIFICATIONHOUSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city, LAYOUT_ACTIVITYCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customerdetail, LAYOUT_ACTIVITYCUSTOMERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_marketingposterlist, LAYOUT_ACTIVITYMARKETINGPOSTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_projectdetail, LAYOUT_ACTIVITYPROJECTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_city_letter, LAYOUT_ADAPTERCITYLETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_city_name, LAYOUT_ADAPTERCITYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_customer, LAYOUT_ADAPTERCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_tel, LAYOUT_ADAPTERTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer, LAYOUT_FRAGMENTCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tel, LAYOUT_FRAGMENTTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_headerview, LAYOUT_VIEWHEADERVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout missing from the table gets 0 from the lookup, skips the whole block and falls
    // through to the null return.
    if(localizedLayoutId > 0) {
      // The tag check comes before the switch, so a known layout with an untagged root view fails
      // here whatever its index is.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALICERTIFICATIONRESULT: {
          // Only the "_0" tag is accepted; any other tag, even one naming the same layout, throws
          // IllegalArgumentException with the received tag in its message.
          if ("layout/activity_alicertificationresult_0".equals(tag)) {
            return new ActivityAlicertificationresultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alicertificationresult is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARCHITECTURE: {
          if ("layout/activity_architecture_0".equals(tag)) {
            return new ActivityArchitectureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_architecture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSSINESSCARD: {
          if ("layout/activity_bussinesscard_0".equals(tag)) {
            return new ActivityBussinesscardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bussinesscard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCETIFICATIONHOUSELIST: {
          if ("layout/activity_cetificationhouselist_0".equals(tag)) {
            return new ActivityCetificationhouselistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cetificationhouselist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITY: {
          if ("layout/activity_city_0".equals(tag)) {
            return new ActivityCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERDETAIL: {
          if ("layout/activity_customerdetail_0".equals(tag)) {
            return new ActivityCustomerdetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customerdetail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKETINGPOSTERLIST: {
          if ("layout/activity_marketingposterlist_0".equals(tag)) {
            return new ActivityMarketingposterlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_marketingposterlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWS: {
          if ("layout/activity_news_0".equals(tag)) {
            return new ActivityNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROJECTDETAIL: {
          if ("layout/activity_projectdetail_0".equals(tag)) {
            return new ActivityProjectdetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_projectdetail is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCITYLETTER: {
          if ("layout/adapter_city_letter_0".equals(tag)) {
            return new AdapterCityLetterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_city_letter is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCITYNAME: {
          if ("layout/adapter_city_name_0".equals(tag)) {
            return new AdapterCityNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_city_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCUSTOMER: {
          if ("layout/adapter_customer_0".equals(tag)) {
            return new AdapterCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTEL: {
          if ("layout/adapter_tel_0".equals(tag)) {
            return new AdapterTelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_tel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMER: {
          if ("layout/fragment_customer_0".equals(tag)) {
            return new FragmentCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEL: {
          if ("layout/fragment_tel_0".equals(tag)) {
            return new FragmentTelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tel is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEADERVIEW: {
          if ("layout/view_headerview_0".equals(tag)) {
            return new ViewHeaderviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_headerview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layouts, since every case in the switch either returns a binding or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    // Example: "layout/fragment_tel_0" returns R.layout.fragment_tel, while a null or unrecognised
    // tag returns 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers, so a missing key comes back null and is turned into 0 here
    // rather than unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id outside 0 through 21 yields
    // null, not an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call: the library's base adapters mapper first, then the mappers
    // of two other library modules, in that order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lanberen.commonlibrary.DataBinderMapperImpl());
    result.add(new com.lanberen.nimuilibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in its own nested class so that the name table is only filled when convertBrIdToString
   * first touches it. Its keys and names must match the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "eventImpl");
      sKeys.put(2, "desp");
      sKeys.put(3, "nimUserInfo");
      sKeys.put(4, "adapter");
      sKeys.put(5, "imMessage");
      sKeys.put(6, "aVChatTypeEnum");
      sKeys.put(7, "recentContact");
      sKeys.put(8, "presenter");
      sKeys.put(9, "adapter2");
      sKeys.put(10, "adapter1");
      sKeys.put(11, "currentCity");
      sKeys.put(12, "headerBean");
      sKeys.put(13, "demo");
      sKeys.put(14, "choiceCity");
      sKeys.put(15, "tokenRequest");
      sKeys.put(16, "tokenResponse");
      sKeys.put(17, "response");
      sKeys.put(18, "cityLetter");
      sKeys.put(19, "currentCityOpen");
      sKeys.put(20, "cityResponse");
      sKeys.put(21, "bean");
    }
  }

  /**
   * The inverse of the tag check in getDataBinder: each key is the exact tag string accepted
   * there, and each value is the resource id that getLayoutId returns for it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_alicertificationresult_0", R.layout.activity_alicertificationresult);
      sKeys.put("layout/activity_architecture_0", R.layout.activity_architecture);
      sKeys.put("layout/activity_bussinesscard_0", R.layout.activity_bussinesscard);
      sKeys.put("layout/activity_cetificationhouselist_0", R.layout.activity_cetificationhouselist);
      sKeys.put("layout/activity_city_0", R.layout.activity_city);
      sKeys.put("layout/activity_customerdetail_0", R.layout.activity_customerdetail);
      sKeys.put("layout/activity_marketingposterlist_0", R.layout.activity_marketingposterlist);
      sKeys.put("layout/activity_news_0", R.layout.activity_news);
      sKeys.put("layout/activity_projectdetail_0", R.layout.activity_projectdetail);
      sKeys.put("layout/adapter_city_letter_0", R.layout.adapter_city_letter);
      sKeys.put("layout/adapter_city_name_0", R.layout.adapter_city_name);
      sKeys.put("layout/adapter_customer_0", R.layout.adapter_customer);
      sKeys.put("layout/adapter_tel_0", R.layout.adapter_tel);
      sKeys.put("layout/fragment_customer_0", R.layout.fragment_customer);
      sKeys.put("layout/fragment_tel_0", R.layout.fragment_tel);
      sKeys.put("layout/view_headerview_0", R.layout.view_headerview);
    }
  }
}
