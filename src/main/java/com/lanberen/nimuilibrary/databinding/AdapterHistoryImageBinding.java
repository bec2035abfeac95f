/*
 * Declares the view handles and the two bindable variables, imMessage and eventImpl, for the
 * adapter_history_image row, and leaves applying them to the concrete subclass. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap a
 * view that is already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Callers set the variables through the abstract setters,
 * and the getters return the protected fields those setters write.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberen.nimuilibrary.R;

/**
 * Binding for R.layout.adapter_history_image. Variables: imMessage, eventImpl.
 */
public abstract class AdapterHistoryImageBinding extends ViewDataBinding {
  /**
   * Photo view for the row, assigned once in the constructor; the subclass attaches the click and
   * long-click callbacks to it.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView auroraIvMsgitemPhoto;

  @NonNull
  public final android.widget.TextView tvMsgitemDate;

  @NonNull
  public final android.widget.TextView tvMsgitemName;

  /**
   * Message whose sender and time fill the text views; change it only through setImMessage so the
   * rebind flag is raised with it.
   */
  @Bindable
  protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;

  /**
   * Receiver for photo clicks; the subclass reads it when an event fires, not when bindings run.
   */
  @Bindable
  protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;

  /**
   * Receives views the subclass has already pulled from the mapped layout, so every final field is
   * set before any binding runs.
   */
  protected AdapterHistoryImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView auroraIvMsgitemPhoto,
      android.widget.TextView tvMsgitemDate,
      android.widget.TextView tvMsgitemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auroraIvMsgitemPhoto = auroraIvMsgitemPhoto;
    this.tvMsgitemDate = tvMsgitemDate;
    this.tvMsgitemName = tvMsgitemName;
  }

  public abstract void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage imMessage);

  @Nullable
  public com.netease.nimlib.sdk.msg.model.IMMessage getImMessage() {
    return mImMessage;
  }

  public abstract void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl eventImpl);

  @Nullable
  public com.lanberen.nimlibrary.binding.EventImpl getEventImpl() {
    return mEventImpl;
  }

  @NonNull
  public static AdapterHistoryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the target overload inflates this layout under root
    // and returns the new binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHistoryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterHistoryImageBinding>inflateInternal(inflater, R.layout.adapter_history_image, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHistoryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHistoryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root is created without parent
    // layout params and is left detached.
    return ViewDataBinding.<AdapterHistoryImageBinding>inflateInternal(inflater, R.layout.adapter_history_image, null, false, component);
  }

  public static AdapterHistoryImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHistoryImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from adapter_history_image.
    return (AdapterHistoryImageBinding)bind(component, view, R.layout.adapter_history_image);
  }
}
