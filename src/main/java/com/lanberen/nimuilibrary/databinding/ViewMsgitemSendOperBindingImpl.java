/*
 * Keeps a message row's send-state views in step with an IM message: the progress bar shows while
 * the status is sending and the resend image shows when it is fail, both hidden otherwise. Setters
 * store a variable, set a dirty bit and request a rebind; executeBindings later takes and clears
 * those bits and updates only the views they concern. A resend click arrives through a shared
 * OnClickListener with source id 1, which reads the current handler and message at click time.
 */
package com.lanberen.nimuilibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;
import androidx.databinding.ViewDataBinding;

/**
 * Binds R.layout.view_msgitem_send_oper: pbMsgitemSending visible <- visible when imMessage.status
 * is sending; ivMsgitemResend visible <- visible when imMessage.status is fail; ivMsgitemResend
 * click -> eventImpl.onResendClick.
 */
public class ViewMsgitemSendOperBindingImpl extends ViewMsgitemSendOperBinding implements com.lanberen.nimuilibrary.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public ViewMsgitemSendOperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 3 bound views from the root: index 0 is the FrameLayout root, 1 the
    // progress bar and 2 the resend image, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewMsgitemSendOperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A field count of 0 means no observable fields are tracked, which is why onFieldChange
    // returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ProgressBar) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.pbMsgitemSending.setTag(null);
    this.ivMsgitemResend.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.lanberen.nimuilibrary.generated.callback.OnClickListener(this, 1);
    // Runs after mCallback1 exists, since the first pass hands it to the resend image.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone drives the first pass: it attaches the click listener, and since 0x5 includes
      // it, visibility is set too, so with no message yet both views start GONE.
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
    if (BR.imMessage == variableId) {
      setImMessage((com.netease.nimlib.sdk.msg.model.IMMessage) variable);
    }
    else if (BR.eventImpl == variableId) {
      setEventImpl((com.lanberen.nimlibrary.binding.EventImpl) variable);
    }
    else {
      // Unknown ids return false so the caller knows the variable is not part of this layout; a
      // value of the wrong type for a known id fails with ClassCastException.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage) {
    this.mImMessage = ImMessage;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.imMessage);
    super.requestRebind();
  }

  @Override
  public void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl EventImpl) {
    this.mEventImpl = EventImpl;
    synchronized(this) {
      // Bit 0x2 is not tested in executeBindings, so a new handler changes no view; the click path
      // reads mEventImpl when it fires.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.eventImpl);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags in one locked step means a setter running during this pass
    // sets fresh bits for the next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
    com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
    com.netease.nimlib.sdk.msg.constant.MsgStatusEnum imMessageStatus = null;
    int imMessageStatusSendingViewVISIBLEViewGONE = 0;
    int imMessageStatusFailViewVISIBLEViewGONE = 0;

    // Worked cases: status sending gives the progress bar VISIBLE and the resend image GONE; fail
    // gives the reverse; any other status, or a null message whose status stays null, gives GONE
    // for both.
    if ((dirtyFlags & 0x5L) != 0) {
      if (imMessage != null) {
        // read imMessage.status
        imMessageStatus = imMessage.getStatus();
      }
      // imMessage.status == MsgStatusEnum.sending ? View.VISIBLE : View.GONE
      imMessageStatusSendingViewVISIBLEViewGONE = ((imMessageStatus) == (com.netease.nimlib.sdk.msg.constant.MsgStatusEnum.sending)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
      // imMessage.status == MsgStatusEnum.fail ? View.VISIBLE : View.GONE
      imMessageStatusFailViewVISIBLEViewGONE = ((imMessageStatus) == (com.netease.nimlib.sdk.msg.constant.MsgStatusEnum.fail)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      this.ivMsgitemResend.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      this.pbMsgitemSending.setVisibility(imMessageStatusSendingViewVISIBLEViewGONE);
      this.ivMsgitemResend.setVisibility(imMessageStatusFailViewVISIBLEViewGONE);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // eventImpl
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        // imMessage
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        // eventImpl != null
        boolean eventImplJavaLangObjectNull = false;

        eventImplJavaLangObjectNull = (eventImpl) != (null);
        // With no handler set the click is dropped; the message is passed as read, so it may be
        // null.
        if (eventImplJavaLangObjectNull) {
          eventImpl.onResendClick(callbackArg_0, imMessage);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): imMessage
      flag 1 (0x2L): eventImpl
      flag 2 (0x4L): null
    flag mapping end*/
}
