/*
 * Fills two TextViews and routes the button's click to EventImpl.click, passing the current token
 * request. One TextView shows the access token of a token response and the other shows a Demo's
 * observable access token. Each setter stores its variable, ORs in its dirty bit, notifies and
 * requests a rebind. executeBindings takes a snapshot of the bits, clears them and refreshes only
 * the views whose masks match. Demo's access_token ObservableField is registered as local field 0,
 * so a change inside it raises bit 0x1 through onFieldChange without replacing the Demo.
 */
package com.jalrarix.propertyconsultant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.propertyconsultant.BR;
import com.jalrarix.propertyconsultant.bean.AccessTokenRequest;
import com.jalrarix.propertyconsultant.bean.AccessTokenResponse;
import com.jalrarix.propertyconsultant.bean.Demo;
import com.jalrarix.propertyconsultant.impl.EventImpl;

public class ActivityArchitectureBindingImpl extends ActivityArchitectureBinding implements com.jalrarix.propertyconsultant.generated.callback.OnClickListener.Listener {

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
  @NonNull
  private final android.widget.Button mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  // listeners
  private final android.view.View.OnClickListener mCallback6;

  public ActivityArchitectureBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four views are mapped at indices 0 to 3, with the root at 0. None is looked up by id, so
    // sViewsWithIds stays null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityArchitectureBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves the slot that updateRegistration(0, ...) uses for
    // demo.access_token.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.Button) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback6 = new com.jalrarix.propertyconsultant.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-rebind bit, and every mask in executeBindings includes it, so a full
        // rebind refreshes all three views and reattaches the listener.
        mDirtyFlags = 0x20L;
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
    // An unknown id returns false, and a value of the wrong type for a known id throws
    // ClassCastException in the cast.
    if (BR.tokenRequest == variableId) {
      setTokenRequest((com.jalrarix.propertyconsultant.bean.AccessTokenRequest) variable);
    }
    else if (BR.eventImpl == variableId) {
      setEventImpl((com.jalrarix.propertyconsultant.impl.EventImpl) variable);
    }
    else if (BR.demo == variableId) {
      setDemo((com.jalrarix.propertyconsultant.bean.Demo) variable);
    }
    else if (BR.tokenResponse == variableId) {
      setTokenResponse((com.jalrarix.propertyconsultant.bean.AccessTokenResponse) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setTokenRequest(@Nullable AccessTokenRequest TokenRequest) {
    this.mTokenRequest = TokenRequest;
    synchronized(this) {
      // No view shows the request; _internalCallbackOnClick reads mTokenRequest at click time, so
      // a new value applies from the next click.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.tokenRequest);
    super.requestRebind();
  }
  @Override
  public void setEventImpl(@Nullable EventImpl EventImpl) {
    this.mEventImpl = EventImpl;
    synchronized(this) {
      // The handler is also read at click time rather than bound to a view; while it is null,
      // clicks do nothing.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.eventImpl);
    super.requestRebind();
  }
  @Override
  public void setDemo(@Nullable Demo Demo) {
    this.mDemo = Demo;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.demo);
    super.requestRebind();
  }
  @Override
  public void setTokenResponse(@Nullable AccessTokenResponse TokenResponse) {
    this.mTokenResponse = TokenResponse;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.tokenResponse);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDemoAccessToken((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDemoAccessToken(androidx.databinding.ObservableField<java.lang.String> Demo, int fieldId) {
    // fieldId 0 is the id an ObservableField reports when its value changes; it sets bit 0x1, and
    // any other id returns false so no rebind is requested.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Swapping the flags out under the lock means a setter called during the pass sets fresh bits
    // and schedules another pass, so its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String javaLangStringDemoAccessTokenGet = null;
    com.jalrarix.propertyconsultant.bean.AccessTokenRequest tokenRequest = mTokenRequest;
    com.jalrarix.propertyconsultant.impl.EventImpl eventImpl = mEventImpl;
    com.jalrarix.propertyconsultant.bean.Demo demo = mDemo;
    com.jalrarix.propertyconsultant.bean.AccessTokenResponse tokenResponse = mTokenResponse;
    java.lang.String tokenResponseGetAccess_token = null;
    java.lang.String demoAccessTokenGet = null;
    androidx.databinding.ObservableField<java.lang.String> demoAccessToken = null;

    // 0x29 combines demo.access_token (0x1), demo (0x8) and full rebind (0x20). Example: setDemo
    // alone leaves 0x8, and 0x8 & 0x29 = 0x8, so the field is read again and registered again.
    if ((dirtyFlags & 0x29L) != 0) {



            if (demo != null) {
              // read demo.access_token
              demoAccessToken = demo.getAccess_token();
            }
        // Called even when demoAccessToken is null, so a previous Demo's field is unregistered and
        // stops triggering rebinds.
        updateRegistration(0, demoAccessToken);


            if (demoAccessToken != null) {
              // read demo.access_token.get()
              demoAccessTokenGet = demoAccessToken.get();
            }
    }
    // 0x30 combines tokenResponse (0x10) and full rebind (0x20); a null response leaves the text
    // null.
    if ((dirtyFlags & 0x30L) != 0) {



                if (tokenResponse != null) {
                  // read tokenResponse.access_token
                  tokenResponseGetAccess_token = tokenResponse.getAccess_token();
                }
    }
    if ((dirtyFlags & 0x20L) != 0) {

      this.mboundView1.setOnClickListener(mCallback6);
    }
    if ((dirtyFlags & 0x30L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tokenResponseGetAccess_token);
    }
    if ((dirtyFlags & 0x29L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, demoAccessTokenGet);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // eventImpl
    com.jalrarix.propertyconsultant.impl.EventImpl eventImpl = mEventImpl;
    // tokenRequest
    com.jalrarix.propertyconsultant.bean.AccessTokenRequest tokenRequest = mTokenRequest;
    // eventImpl != null
    boolean eventImplJavaLangObjectNull = false;



    eventImplJavaLangObjectNull = (eventImpl) != (null);
    // sourceId is not checked because this binding creates only one click callback; tokenRequest
    // is passed even when it is null.
    if (eventImplJavaLangObjectNull) {




      eventImpl.click(callbackArg_0, tokenRequest);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): demo.access_token
      flag 1 (0x2L): tokenRequest
      flag 2 (0x4L): eventImpl
      flag 3 (0x8L): demo
      flag 4 (0x10L): tokenResponse
      flag 5 (0x20L): null
    flag mapping end*/
}
