/*
 * Keeps a contact row in step with a NimUserInfo and routes clicks on the inner layout to an
 * EventImpl. setNimUserInfo and setEventImpl store the value, set a dirty bit and request a
 * rebind. executeBindings reads and clears the bits under the lock. When bit 0x1 or 0x4 is set, it
 * loads the avatar URI into the SimpleDraweeView and the name into its text view. Bit 0x4, set by
 * invalidateAll, also attaches the single click wrapper, whose handler reads mEventImpl and
 * mNimUserInfo at click time.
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
 * Binds R.layout.adapter_nimcontact: mboundView1 click -> eventImpl.onContactClick;
 * ivContactAvatar uri <- nimUserInfo.avatar; tvContactName text <- nimUserInfo.name.
 */
public class AdapterNimcontactBindingImpl extends AdapterNimcontactBinding implements com.lanberen.nimuilibrary.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the index view is found by id, in slot 4. Slots 0 to 3 are the outer layout, the
    // clickable inner layout, the avatar and the name.
    sViewsWithIds.put(R.id.tvIndex, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public AdapterNimcontactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are five slots: the id view plus the four tagged ones. The count must stay one above
    // the highest slot read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AdapterNimcontactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // mboundView1, not the root, receives the click listener, and the root gets no listener at
    // all.
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.ivContactAvatar.setTag(null);
    this.tvContactName.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.lanberen.nimuilibrary.generated.callback.OnClickListener(this, 1);
    // Starting at 0x4 binds the avatar, the name and the listener on the first pass even with no
    // variables set; the avatar and name then get null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x4 replaces any other pending bits. Nothing is skipped, because 0x4 alone
      // passes both masks.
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
    // Other ids return false; a value of the wrong type throws ClassCastException at the cast.
    if (BR.nimUserInfo == variableId) {
      setNimUserInfo((com.netease.nimlib.sdk.uinfo.model.NimUserInfo) variable);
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
  public void setNimUserInfo(@Nullable com.netease.nimlib.sdk.uinfo.model.NimUserInfo NimUserInfo) {
    this.mNimUserInfo = NimUserInfo;
    synchronized(this) {
      // Bit 0x1 is inside mask 0x5, so the avatar and name are rebound on the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.nimUserInfo);
    super.requestRebind();
  }

  @Override
  public void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl EventImpl) {
    this.mEventImpl = EventImpl;
    synchronized(this) {
      // Bit 0x2 is outside both masks, so no view changes; the click handler reads the new
      // EventImpl when a click arrives.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.netease.nimlib.sdk.uinfo.model.NimUserInfo nimUserInfo = mNimUserInfo;
    com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
    java.lang.String nimUserInfoAvatar = null;
    java.lang.String nimUserInfoName = null;

    if ((dirtyFlags & 0x5L) != 0) {
      // A null NimUserInfo leaves both values null, which clears the name text and passes null to
      // setImageURI.
      if (nimUserInfo != null) {
        // read nimUserInfo.avatar
        nimUserInfoAvatar = nimUserInfo.getAvatar();
        // read nimUserInfo.name
        nimUserInfoName = nimUserInfo.getName();
      }
    }
    // The wrapper is final, so it is attached only on a full refresh.
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView1.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // The avatar string goes directly to SimpleDraweeView.setImageURI, which takes it as a URI
      // string.
      this.ivContactAvatar.setImageURI(nimUserInfoAvatar);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactName, nimUserInfoName);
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
        // nimUserInfo
        com.netease.nimlib.sdk.uinfo.model.NimUserInfo nimUserInfo = mNimUserInfo;
        // eventImpl != null
        boolean eventImplJavaLangObjectNull = false;

        eventImplJavaLangObjectNull = (eventImpl) != (null);
        if (eventImplJavaLangObjectNull) {
          // A click with no EventImpl set does nothing; nimUserInfo may be null and is passed on
          // as it is.
          eventImpl.onContactClick(callbackArg_0, nimUserInfo);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): nimUserInfo
      flag 1 (0x2L): eventImpl
      flag 2 (0x4L): null
    flag mapping end*/
}
