/*
 * Declares the binding for the activity_bussinesscard layout. It exposes twenty-one views of a
 * business-card screen as public final fields and holds one bindable RecyclerView adapter. The
 * constructor stores each view that the subclass has already located, so callers can use the
 * fields right after inflation or bind. setAdapter is abstract, and the concrete binding hands the
 * stored adapter to rvBussinesscard during executeBindings. The static inflate and bind overloads
 * fill in the default component and cast the result for R.layout.activity_bussinesscard.
 */
package com.jalrarix.propertyconsultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.propertyconsultant.R;

public abstract class ActivityBussinesscardBinding extends ViewDataBinding {

  public final ImageView ivBussinesscardOpen;

  /**
   * Fresco drawee views; Fresco has to be initialised before this layout is inflated, or inflation
   * fails.
   */
  public final SimpleDraweeView ivCardAvatar;

  public final SimpleDraweeView ivCardLogo;

  /**
   * Typed as a plain View, so callers need a cast to use any subclass methods.
   */
  public final View ivCardTmp;

  /**
   * These LinearLayouts are exposed so callers can attach listeners or change visibility; this
   * binding never writes to them.
   */
  public final LinearLayout layoutBussinesscardInfo;

  public final LinearLayout layoutBussinesscardOpen;

  public final LinearLayout layoutBussinesscardShare;

  public final RecyclerView rvBussinesscard;

  public final TextView tvBussinesscardAddress;

  public final TextView tvBussinesscardAddressCopy;

  public final TextView tvBussinesscardCall;

  public final TextView tvBussinesscardOpen;

  public final TextView tvBussinesscardPhone;

  public final TextView tvBussinesscardPhoneCopy;

  public final TextView tvBussinesscardShare;

  public final TextView tvBussinesscardWechat;

  public final TextView tvBussinesscardWechatCopy;

  public final TextView tvCardHouse;

  public final TextView tvCardName;

  public final TextView tvCardPhone;

  public final TextView tvCardWechat;

  /**
   * The subclass setter writes this field, and the getter returns the last stored value, which may
   * be null.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * Views arrive in the order of the parameters, not the order of the layout; the subclass must
   * cast each binding array entry to match, or construction throws ClassCastException.
   */
  protected ActivityBussinesscardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBussinesscardOpen, SimpleDraweeView ivCardAvatar,
      SimpleDraweeView ivCardLogo, View ivCardTmp, LinearLayout layoutBussinesscardInfo,
      LinearLayout layoutBussinesscardOpen, LinearLayout layoutBussinesscardShare,
      RecyclerView rvBussinesscard, TextView tvBussinesscardAddress,
      TextView tvBussinesscardAddressCopy, TextView tvBussinesscardCall,
      TextView tvBussinesscardOpen, TextView tvBussinesscardPhone,
      TextView tvBussinesscardPhoneCopy, TextView tvBussinesscardShare,
      TextView tvBussinesscardWechat, TextView tvBussinesscardWechatCopy, TextView tvCardHouse,
      TextView tvCardName, TextView tvCardPhone, TextView tvCardWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBussinesscardOpen = ivBussinesscardOpen;
    this.ivCardAvatar = ivCardAvatar;
    this.ivCardLogo = ivCardLogo;
    this.ivCardTmp = ivCardTmp;
    this.layoutBussinesscardInfo = layoutBussinesscardInfo;
    this.layoutBussinesscardOpen = layoutBussinesscardOpen;
    this.layoutBussinesscardShare = layoutBussinesscardShare;
    this.rvBussinesscard = rvBussinesscard;
    this.tvBussinesscardAddress = tvBussinesscardAddress;
    this.tvBussinesscardAddressCopy = tvBussinesscardAddressCopy;
    this.tvBussinesscardCall = tvBussinesscardCall;
    this.tvBussinesscardOpen = tvBussinesscardOpen;
    this.tvBussinesscardPhone = tvBussinesscardPhone;
    this.tvBussinesscardPhoneCopy = tvBussinesscardPhoneCopy;
    this.tvBussinesscardShare = tvBussinesscardShare;
    this.tvBussinesscardWechat = tvBussinesscardWechat;
    this.tvBussinesscardWechatCopy = tvBussinesscardWechatCopy;
    this.tvCardHouse = tvCardHouse;
    this.tvCardName = tvCardName;
    this.tvCardPhone = tvCardPhone;
    this.tvCardWechat = tvCardWechat;
  }

  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  /**
   * Implementations must also mark the adapter dirty, or the next executeBindings will not pass it
   * to the RecyclerView.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @NonNull
  public static ActivityBussinesscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBussinesscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the binding created for activity_bussinesscard extends this class.
    return (ActivityBussinesscardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_bussinesscard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBussinesscardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBussinesscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place getRoot() into a
    // hierarchy.
    return (ActivityBussinesscardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_bussinesscard, null, false, component);
  }

  public static ActivityBussinesscardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBussinesscardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_bussinesscard inflation, or the lookup or the cast
    // fails.
    return (ActivityBussinesscardBinding)bind(component, view, R.layout.activity_bussinesscard);
  }
}
