/*
 * Puts the user's name into the root TextView. setNimUserInfo sets bit 0x1 and invalidateAll sets
 * bit 0x2. executeBindings copies and clears the flags under the lock and, when either bit is set
 * under mask 0x3, reads the name and sets the text. A null user info leads to null text being
 * passed to the view.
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
 * Binds R.layout.view_msgitem_display_name: mboundView0 text <- nimUserInfo.name.
 */
public class ViewMsgitemDisplayNameBindingImpl extends ViewMsgitemDisplayNameBinding {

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
  private final android.widget.TextView mboundView0;

  public ViewMsgitemDisplayNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot: the root TextView, which receives the name.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ViewMsgitemDisplayNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 alone; it falls in mask 0x3, so a full refresh sets the text again.
      mDirtyFlags = 0x2L;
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
    // Returns false for ids other than nimUserInfo; a value of the wrong type fails the cast.
    if (BR.nimUserInfo == variableId) {
      setNimUserInfo((com.netease.nimlib.sdk.uinfo.model.NimUserInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNimUserInfo(@Nullable com.netease.nimlib.sdk.uinfo.model.NimUserInfo NimUserInfo) {
    this.mNimUserInfo = NimUserInfo;
    synchronized(this) {
      // Example: dirty becomes 0x1, and 0x1 & 0x3 is non-zero, so the next pass re-reads the name.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.nimUserInfo);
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
      dirtyFlags = mDirtyFlags;
      // A setter's bit that arrives during this pass is kept for the next pass, because copying
      // and zeroing happen under the same lock.
      mDirtyFlags = 0;
    }
    com.netease.nimlib.sdk.uinfo.model.NimUserInfo nimUserInfo = mNimUserInfo;
    // Remains null when nimUserInfo is null, so the text is set from null in that case.
    java.lang.String nimUserInfoName = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if (nimUserInfo != null) {
        // read nimUserInfo.name
        nimUserInfoName = nimUserInfo.getName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Uses the setText adapter to write the text on the root view.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, nimUserInfoName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): nimUserInfo
      flag 1 (0x2L): null
    flag mapping end*/
}
