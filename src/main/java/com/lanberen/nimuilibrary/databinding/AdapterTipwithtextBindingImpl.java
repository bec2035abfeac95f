/*
 * Keeps the tip-with-action row in step with its variables. desp fills the tip text, and a click
 * on the action text is forwarded with the current message to the event handler. Each setter
 * stores its value, sets its bit in mDirtyFlags and requests a rebind, and executeBindings takes
 * and clears the bits under the lock. The click listener is attached only on the full-refresh bit
 * 0x8, and it reads the handler and message fields when the click arrives.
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
 * Binds R.layout.adapter_tipwithtext: tvMsgitemTip text <- desp; tvMsgitemTipAction click ->
 * eventImpl.onMessageClick.
 */
public class AdapterTipwithtextBindingImpl extends AdapterTipwithtextBinding implements com.lanberen.nimuilibrary.generated.callback.OnClickListener.Listener {

  /**
   * Both are null because the layout has no includes and no views located by id alone.
   */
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
  private final android.widget.LinearLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public AdapterTipwithtextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 3 slots: root at 0, tip at 1 and action at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AdapterTipwithtextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tags left by inflation; setRootTag records this binding on the root.
    this.mboundView0.setTag(null);
    this.tvMsgitemTip.setTag(null);
    this.tvMsgitemTipAction.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.lanberen.nimuilibrary.generated.callback.OnClickListener(this, 1);
    // The click wrapper is created before this call, because the first pass attaches it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 alone passes both checks in executeBindings, so one pass attaches the listener and
      // writes the tip text.
      mDirtyFlags = 0x8L;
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
    // Casts to the variable's type, so a wrong type throws ClassCastException; an unknown id
    // returns false.
    if (BR.desp == variableId) {
      setDesp((java.lang.String) variable);
    }
    else if (BR.imMessage == variableId) {
      setImMessage((com.netease.nimlib.sdk.msg.model.IMMessage) variable);
    }
    else if (BR.eventImpl == variableId) {
      setEventImpl((com.lanberen.nimlibrary.binding.EventImpl) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDesp(@Nullable java.lang.String Desp) {
    this.mDesp = Desp;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.desp);
    super.requestRebind();
  }

  @Override
  public void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage) {
    this.mImMessage = ImMessage;
    synchronized(this) {
      // Bit 0x2 matches no check in executeBindings, so changing the message rewrites no view; the
      // click handler reads the new value.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.imMessage);
    super.requestRebind();
  }

  @Override
  public void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl EventImpl) {
    this.mEventImpl = EventImpl;
    synchronized(this) {
      // Likewise bit 0x4 rewrites nothing. The handler is read only on click.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.eventImpl);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since no observable field is watched.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and zeroing in one locked step keeps concurrent changes for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.String desp = mDesp;
    com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
    com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
    if ((dirtyFlags & 0x8L) != 0) {

      this.tvMsgitemTipAction.setOnClickListener(mCallback1);
    }
    // 0x9 covers desp and the full refresh. Setting only the message and the handler gives flags
    // 0x6, and 0x6 & 0x9 is 0, so the tip text is left alone.
    if ((dirtyFlags & 0x9L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsgitemTip, desp);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Only id 1, the action text, has a case; any other id does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // eventImpl
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        // imMessage
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        // eventImpl != null
        boolean eventImplJavaLangObjectNull = false;

        // The locals let the check and the call see the same handler. With no handler, the click
        // is ignored.
        eventImplJavaLangObjectNull = (eventImpl) != (null);
        if (eventImplJavaLangObjectNull) {
          eventImpl.onMessageClick(callbackArg_0, imMessage);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): desp
      flag 1 (0x2L): imMessage
      flag 2 (0x4L): eventImpl
      flag 3 (0x8L): null
    flag mapping end*/
}
