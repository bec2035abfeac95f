/*
 * Gives the activity_customerdetail layout a typed handle for its avatar image view and two
 * bindable variables. One is a Presenter that receives click actions; the other is the customer's
 * DetailBean, whose fields fill the screen. Getters read the protected fields. The abstract
 * setters are overridden to mark the change dirty and request a rebind. The static inflate and
 * bind methods create the binding or attach it to an existing view, and the short overloads pass
 * the default binding component.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.propertyconsultant.R;
import com.jalrarix.propertyconsultant.bean.CustomerDetailResponse;
import com.jalrarix.propertyconsultant.binding.Presenter;

public abstract class ActivityCustomerdetailBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivCustomerdetailAvatar;

  /**
   * The implementation reads this field at click time, not at bind time. A presenter set after the
   * screen is shown still receives later clicks.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * When null, the implementation sends null to every field-driven view and ignores both click
   * actions.
   */
  @Bindable
  protected CustomerDetailResponse.DetailBean mBean;

  protected ActivityCustomerdetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView ivCustomerdetailAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCustomerdetailAvatar = ivCustomerdetailAvatar;
  }

  /**
   * Overridden so that setting the presenter or the bean marks a dirty bit and requests a rebind.
   */
  public abstract void setPresenter(@Nullable Presenter Presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setBean(@Nullable CustomerDetailResponse.DetailBean Bean);

  @Nullable
  public CustomerDetailResponse.DetailBean getBean() {
    return mBean;
  }

  @NonNull
  public static ActivityCustomerdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; with attachToRoot true it also becomes the parent of the
    // inflated views.
    return ViewDataBinding.<ActivityCustomerdetailBinding>inflateInternal(inflater, R.layout.activity_customerdetail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ActivityCustomerdetailBinding>inflateInternal(inflater, R.layout.activity_customerdetail, null, false, component);
  }

  public static ActivityCustomerdetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerdetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout id on an already inflated view.
    return (ActivityCustomerdetailBinding)bind(component, view, R.layout.activity_customerdetail);
  }
}
