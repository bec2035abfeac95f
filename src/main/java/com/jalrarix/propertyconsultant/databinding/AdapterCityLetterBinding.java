/*
 * Declares the binding for R.layout.adapter_city_letter, which holds one bindable String,
 * mCityLetter, set through the abstract setCityLetter and read back through getCityLetter. The
 * static inflate methods create an instance by inflating that layout, and bind attaches one to a
 * view that already exists. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, and those call
 * into ViewDataBinding.
 */
package com.jalrarix.propertyconsultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.propertyconsultant.R;

public abstract class AdapterCityLetterBinding extends ViewDataBinding {
  @Bindable
  protected String mCityLetter;

  protected AdapterCityLetterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * AdapterCityLetterBindingImpl implements this by storing the value and scheduling a rebind.
   */
  public abstract void setCityLetter(@Nullable String CityLetter);

  @Nullable
  public String getCityLetter() {
    return mCityLetter;
  }

  @NonNull
  public static AdapterCityLetterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCityLetterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return (AdapterCityLetterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_city_letter, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterCityLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCityLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the view is neither attached nor sized by a parent's layout
    // parameters.
    return (AdapterCityLetterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_city_letter, null, false, bindingComponent);
  }

  @NonNull
  public static AdapterCityLetterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCityLetterBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from R.layout.adapter_city_letter instead of creating a new
    // one.
    return (AdapterCityLetterBinding)bind(bindingComponent, view, R.layout.adapter_city_letter);
  }
}
