/*
 * Shows the sender and a friendly time for an unknown-type history message; tvUnknownmessage is
 * located but not written by this class. Both setters store the value, set a dirty bit and request
 * a rebind. executeBindings rewrites the two texts when the message bit or the full-invalidate bit
 * is set. No listeners are attached here.
 */
package com.lanberen.nimuilibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;
import androidx.databinding.ViewDataBinding;

import com.lanberen.nimuilibrary.R;

/**
 * Binds R.layout.adapter_history_unknown: tvMsgitemName text <- imMessage.fromAccount;
 * tvMsgitemDate text <- imMessage.time as a friendly time.
 */
public class AdapterHistoryUnknownBindingImpl extends AdapterHistoryUnknownBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // tv_unknownmessage is found by id into slot 3, the slot passed as tvUnknownmessage to the
    // superclass.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_unknownmessage, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AdapterHistoryUnknownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 4 slots: 0 is the root LinearLayout, 1 the name, 2 the date and 3 the
    // id-mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AdapterHistoryUnknownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the binding tags mapBindings used; tvUnknownmessage was matched by id and is left
    // alone.
    this.mboundView0.setTag(null);
    this.tvMsgitemName.setTag(null);
    this.tvMsgitemDate.setTag(null);
    setRootTag(root);
    // The first pass runs with only bit 0x4, which passes the 0x5 test and writes both texts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage) {
    this.mImMessage = ImMessage;
    synchronized(this) {
      // 0x1 & 0x5 is nonzero, so the next pass rereads sender and time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.imMessage);
    super.requestRebind();
  }

  @Override
  public void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl EventImpl) {
    this.mEventImpl = EventImpl;
    synchronized(this) {
      // 0x2 & 0x5 is 0, so storing an EventImpl leaves both texts as they are.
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
    synchronized(this) {
      // Copying and clearing under the setters' lock keeps a bit set mid-pass for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
    com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
    java.lang.String imMessageFromAccount = null;
    long imMessageTime = 0;
    java.lang.String imMessageTimeFriendly = null;

    if ((dirtyFlags & 0x5L) != 0) {
      // A null message leaves the name null and the time 0, and that 0 still goes to
      // getFriendlyTimeSpanByNow.
      if (imMessage != null) {
        // read imMessage.fromAccount
        imMessageFromAccount = imMessage.getFromAccount();
        // read imMessage.time
        imMessageTime = imMessage.getTime();
      }
      // TimeUtils.getFriendlyTimeSpanByNow(imMessage.time)
      imMessageTimeFriendly = com.blankj.utilcode.util.TimeUtils.getFriendlyTimeSpanByNow(imMessageTime);
    }
    // Uses the same mask as the reads, so only values computed in this pass reach the views.
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsgitemName, imMessageFromAccount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsgitemDate, imMessageTimeFriendly);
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
