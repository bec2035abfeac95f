/*
 * Shows a CityResponse's city_name in a TextView and forwards clicks on the root RelativeLayout to
 * Presenter.clickCity together with the current city. The setters set separate dirty bits, 0x1 for
 * the presenter and 0x2 for the city, and invalidateAll sets 0x4. executeBindings refreshes the
 * name on 0x2 or 0x4 and attaches the click listener only on 0x4. The listener, mCallback3, calls
 * back into _internalCallbackOnClick, which reads mPresenter and mCityResponse at click time, so a
 * presenter set later still receives clicks without a rebind.
 */
package com.jalrarix.propertyconsultant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.propertyconsultant.BR;
import com.jalrarix.propertyconsultant.R;

public class AdapterCityNameBindingImpl extends AdapterCityNameBinding implements com.jalrarix.propertyconsultant.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The image view is found by its id and placed in slot 2; slots 0 and 1 come from tagged
    // views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_adapter_city_choice, 2);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  // listeners
  private final android.view.View.OnClickListener mCallback3;

  public AdapterCityNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // There are three slots: 0 is the root layout, 1 is the name TextView and 2 is the image view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AdapterCityNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The image view in slot 2 goes to the parent's public ivAdapterCityChoice field rather than
    // to a private field here.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new com.jalrarix.propertyconsultant.generated.callback.OnClickListener(this, 1);
    // The first pass, triggered by bit 0x4, sets both the root's click listener and the city name;
    // the listener's id 1 comes back as sourceId.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the only bit that attaches the click listener. It is set here in invalidateAll,
        // including the call from the constructor.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for ids other than BR.presenter and BR.cityResponse and leaves the binding
    // unchanged.
    if (BR.presenter == variableId) {
      setPresenter((com.jalrarix.propertyconsultant.binding.Presenter) variable);
    }
    else if (BR.cityResponse == variableId) {
      setCityResponse((com.jalrarix.propertyconsultant.bean.CityResponse) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPresenter(@Nullable com.jalrarix.propertyconsultant.binding.Presenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // Bit 0x1 matches neither the 0x6 nor the 0x4 check in executeBindings, so the views are not
      // rewritten; the new presenter is picked up at the next click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }
  @Override
  public void setCityResponse(@Nullable com.jalrarix.propertyconsultant.bean.CityResponse CityResponse) {
    this.mCityResponse = CityResponse;
    synchronized(this) {
      // Bit 0x2 is in the 0x6 mask, so the next pass rewrites the name text.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.cityResponse);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing in one locked step keeps a concurrent setter's bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.jalrarix.propertyconsultant.binding.Presenter presenter = mPresenter;
    java.lang.String cityResponseCityName = null;
    com.jalrarix.propertyconsultant.bean.CityResponse cityResponse = mCityResponse;

    if ((dirtyFlags & 0x6L) != 0) {



        // A null city leaves the name null, and that null is still passed to setText.
        if (cityResponse != null) {
            // read CityResponse.city_name
            cityResponseCityName = cityResponse.getCity_name();
        }
    }
    // The listener is attached only on a full invalidation. Later presenter or city changes do not
    // need to reattach it because the callback reads both fields itself.
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView0.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cityResponseCityName);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    com.jalrarix.propertyconsultant.binding.Presenter presenter = mPresenter;
    com.jalrarix.propertyconsultant.bean.CityResponse cityResponse = mCityResponse;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;



    presenterJavaLangObjectNull = (presenter) != (null);
    if (presenterJavaLangObjectNull) {




      presenter.clickCity(callbackArg_0, cityResponse);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because no observable fields are registered (the count passed to super is 0).
    return false;
  }

  private  long mDirtyFlags = -1L;
}
