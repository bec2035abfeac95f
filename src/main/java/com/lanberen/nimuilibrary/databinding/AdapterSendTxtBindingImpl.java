/*
 * Binds one sent text-message row to an IMMessage and an EventImpl handler. Setters store the
 * value, OR in bit 0x1 (message) or 0x2 (handler) and request a rebind, and invalidateAll sets 0x4
 * for a full pass. executeBindings swaps the bits out under the lock. When the message changed or
 * a full pass is pending, it rewrites the friendly time, the resend-icon visibility and the
 * message text. It attaches the resend click, content long click and avatar click listeners only
 * on a full pass. Those listeners report back by numeric id, and each callback forwards the
 * clicked view and the current message to the handler.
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
 * Binds R.layout.adapter_send_txt: tvMsgitemDate text <- imMessage.time as a friendly time;
 * ivMsgitemResend visible <- visible when imMessage.status is fail; ivMsgitemResend click ->
 * eventImpl.onResendClick; tvMsgitemContent text <- imMessage.content; tvMsgitemContent longclick
 * -> eventImpl.onMessageLongClick; ivMsgitemAvatar click -> eventImpl.onAvatarClick.
 */
public class AdapterSendTxtBindingImpl extends AdapterSendTxtBinding implements com.lanberen.nimuilibrary.generated.callback.OnClickListener.Listener, com.lanberen.nimuilibrary.generated.callback.OnLongClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Both tables are null, so every one of the five bound views is located through its layout
    // tag.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnLongClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  public AdapterSendTxtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root LinearLayout and slots 1 to 4 are the tagged children.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AdapterSendTxtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are cast in the order the superclass constructor expects: the content text comes
    // from slot 3 and the date text from slot 1, so those two must not be swapped.
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvMsgitemDate.setTag(null);
    this.ivMsgitemResend.setTag(null);
    this.tvMsgitemContent.setTag(null);
    this.ivMsgitemAvatar.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.lanberen.nimuilibrary.generated.callback.OnClickListener(this, 1);
    // The long-click listener uses id 2 and is dispatched through _internalCallbackOnLongClick.
    // Ids 1 and 3 go to _internalCallbackOnClick.
    mCallback2 = new com.lanberen.nimuilibrary.generated.callback.OnLongClickListener(this, 2);
    mCallback3 = new com.lanberen.nimuilibrary.generated.callback.OnClickListener(this, 3);
    // Overwrites the all-ones starting flags with 0x4, so the first pass sets listeners, time,
    // visibility and content.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x4 can drop a pending 0x1 without harm, because the 0x5 mask also matches 0x4
      // and rereads every message value.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit counts as pending, even 0x2 alone, which leads to no view changes.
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
      // Unknown variable ids are ignored and false is returned.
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
      // Nothing in executeBindings tests 0x2. The callbacks pick up a new handler by reading
      // mEventImpl when a click arrives.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.eventImpl);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so no change notification
    // ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and zeroing the flags inside one lock keeps bits set by a concurrent setter for
      // the next pass.
      mDirtyFlags = 0;
    }
    com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
    com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
    long imMessageTime = 0;
    java.lang.String imMessageTimeFriendly = null;
    com.netease.nimlib.sdk.msg.constant.MsgStatusEnum imMessageStatus = null;
    int imMessageStatusFailViewVISIBLEViewGONE = 0;
    java.lang.String imMessageContent = null;

    // Example: after setImMessage alone the flags are 0x1, and 0x1 & 0x5 is nonzero, so time,
    // status and content are reread. After setEventImpl alone the flags are 0x2, which gives 0 and
    // skips this block.
    if ((dirtyFlags & 0x5L) != 0) {
      // A null message leaves the time at 0 and the status and content at null, so the content
      // text is set from null and the resend icon becomes GONE.
      if (imMessage != null) {
        // read imMessage.time
        imMessageTime = imMessage.getTime();
        // read imMessage.status
        imMessageStatus = imMessage.getStatus();
        // read imMessage.content
        imMessageContent = imMessage.getContent();
      }
      // TimeUtils.getFriendlyTimeSpanByNow(imMessage.time)
      imMessageTimeFriendly = com.blankj.utilcode.util.TimeUtils.getFriendlyTimeSpanByNow(imMessageTime);
      // imMessage.status == MsgStatusEnum.fail ? View.VISIBLE : View.GONE
      imMessageStatusFailViewVISIBLEViewGONE = ((imMessageStatus) == (com.netease.nimlib.sdk.msg.constant.MsgStatusEnum.fail)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
    }
    // Listener objects are created once in the constructor and need attaching only on a full pass.
    if ((dirtyFlags & 0x4L) != 0) {

      this.ivMsgitemResend.setOnClickListener(mCallback1);
      this.tvMsgitemContent.setOnLongClickListener(mCallback2);
      this.ivMsgitemAvatar.setOnClickListener(mCallback3);
    }
    // Same mask as the computation, so these writes never apply the unset defaults.
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsgitemDate, imMessageTimeFriendly);
      this.ivMsgitemResend.setVisibility(imMessageStatusFailViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsgitemContent, imMessageContent);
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

        // A click arriving while no handler is set does nothing.
        eventImplJavaLangObjectNull = (eventImpl) != (null);
        if (eventImplJavaLangObjectNull) {
          eventImpl.onResendClick(callbackArg_0, imMessage);
        }
        break;
      }
      // Avatar click; the message is read at click time and may be null.
      case 3: {
        // localize variables for thread safety
        // eventImpl
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        // imMessage
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        // eventImpl != null
        boolean eventImplJavaLangObjectNull = false;

        eventImplJavaLangObjectNull = (eventImpl) != (null);
        if (eventImplJavaLangObjectNull) {
          eventImpl.onAvatarClick(callbackArg_0, imMessage);
        }
        break;
      }
    }
  }
  @Override
  public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // eventImpl
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        // imMessage
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        // eventImpl != null
        boolean eventImplJavaLangObjectNull = false;

        eventImplJavaLangObjectNull = (eventImpl) != (null);
        if (eventImplJavaLangObjectNull) {
          return eventImpl.onMessageLongClick(callbackArg_0, imMessage);
        }
        // With no handler the long click is not consumed and returns false.
        return false;
      }
    }
    // Ids other than 2 never reach here from this binding's listeners; they return false.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): imMessage
      flag 1 (0x2L): eventImpl
      flag 2 (0x4L): null
    flag mapping end*/
}
