/*
 * Keeps one conversation-list row in step with a RecentContact and an EventImpl. Each setter
 * stores its value, sets its dirty bit and asks for a rebind. executeBindings then reads and
 * clears the bits under the instance lock and writes the contact id, a friendly time and the
 * content into three text views. Click and long-click on the row root go through two listener
 * wrappers that call back into _internalCallbackOnClick and _internalCallbackOnLongClick, which
 * read mEventImpl and mRecentContact only when the event fires. Bit 0x4 marks a full refresh and
 * is the only bit that attaches the listeners.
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
 * Binds R.layout.adapter_nimchatlist: mboundView0 click -> eventImpl.gotoConversationActivity;
 * mboundView0 longclick -> eventImpl.onLongClick; tvAdapterConversationlistName text <-
 * recentContact.contactId; tvAdapterConversationlistTime text <- recentContact.time as a friendly
 * time; tvAdapterConversationlistContent text <- recentContact.content.
 */
public class AdapterNimchatlistBindingImpl extends AdapterNimchatlistBinding implements com.lanberen.nimuilibrary.generated.callback.OnClickListener.Listener, com.lanberen.nimuilibrary.generated.callback.OnLongClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views with no binding expression are found by id, and each id maps to its slot in the
    // bindings array, here slots 4 to 8; slots 0 to 3 hold the root and the bound text views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_adapter_conversationlist, 4);
    sViewsWithIds.put(R.id.tv_adapter_conversationlist_from, 5);
    sViewsWithIds.put(R.id.tv_adapter_conversationlist_remotestate, 6);
    sViewsWithIds.put(R.id.iv_adapter_conversationlist_avatarchange, 7);
    sViewsWithIds.put(R.id.tv_adapter_conversationlist_avatarchange, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnLongClickListener mCallback2;

  public AdapterNimchatlistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 9 slots: the five id views plus the root and three tagged views. The count
    // must stay one above the highest slot read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private AdapterNimchatlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    // Slot 0 is the layout root, and it must be a LinearLayout or this cast throws
    // ClassCastException.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tag that mapBindings used to find each view leaves setTag free for other code;
    // setRootTag then ties the root back to this binding.
    this.mboundView0.setTag(null);
    this.tvAdapterConversationlistName.setTag(null);
    this.tvAdapterConversationlistTime.setTag(null);
    this.tvAdapterConversationlistContent.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.lanberen.nimuilibrary.generated.callback.OnClickListener(this, 1);
    // Ids 1 and 2 come back as sourceId, so the case labels in the two callback methods must use
    // the same numbers.
    mCallback2 = new com.lanberen.nimuilibrary.generated.callback.OnLongClickListener(this, 2);
    // Starting at 0x4 means the first executeBindings attaches the listeners and fills the text
    // views even before any variable is set; with no RecentContact they get null text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than or-ing 0x4 drops any pending 0x1 or 0x2. Nothing is lost, because
      // 0x4 alone passes both masks in executeBindings.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including 0x2 alone, even though an eventImpl change
      // updates no view.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids change nothing and return false; a value of the wrong type for a known id throws
    // ClassCastException at the cast.
    if (BR.recentContact == variableId) {
      setRecentContact((com.netease.nimlib.sdk.msg.model.RecentContact) variable);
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
  public void setRecentContact(@Nullable com.netease.nimlib.sdk.msg.model.RecentContact RecentContact) {
    this.mRecentContact = RecentContact;
    synchronized(this) {
      // Bit 0x1 is inside mask 0x5, so the next executeBindings rewrites all three text views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.recentContact);
    super.requestRebind();
  }

  @Override
  public void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl EventImpl) {
    this.mEventImpl = EventImpl;
    synchronized(this) {
      // Bit 0x2 falls outside both masks, so this rebind changes no view. The click handlers still
      // use the new EventImpl because they read mEventImpl at event time.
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
      // Copying and then clearing the flags inside the lock means a setter running during the pass
      // sets its bit again for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.netease.nimlib.sdk.msg.model.RecentContact recentContact = mRecentContact;
    com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
    java.lang.String recentContactContactId = null;
    long recentContactTime = 0;
    java.lang.String recentContactTimeFriendly = null;
    java.lang.String recentContactContent = null;

    // Mask 0x5 matches after setRecentContact (0x1) or a full refresh (0x4). For example, flags
    // 0x2 give 0x2 & 0x5 = 0, so the texts are left alone.
    if ((dirtyFlags & 0x5L) != 0) {
      // With a null recentContact, the id and content stay null and the time stays 0, and that 0
      // still goes through getFriendlyTimeSpanByNow.
      if (recentContact != null) {
        // read recentContact.contactId
        recentContactContactId = recentContact.getContactId();
        // read recentContact.time
        recentContactTime = recentContact.getTime();
        // read recentContact.content
        recentContactContent = recentContact.getContent();
      }
      // TimeUtils.getFriendlyTimeSpanByNow(recentContact.time)
      recentContactTimeFriendly = com.blankj.utilcode.util.TimeUtils.getFriendlyTimeSpanByNow(recentContactTime);
    }
    // The callback objects are final, so attaching them once per full refresh is enough.
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView0.setOnClickListener(mCallback1);
      this.mboundView0.setOnLongClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdapterConversationlistName, recentContactContactId);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdapterConversationlistTime, recentContactTimeFriendly);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdapterConversationlistContent, recentContactContent);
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
        // recentContact
        com.netease.nimlib.sdk.msg.model.RecentContact recentContact = mRecentContact;
        // eventImpl != null
        boolean eventImplJavaLangObjectNull = false;

        // With no EventImpl set the click is dropped; recentContact may still be null and is
        // passed on as it is.
        eventImplJavaLangObjectNull = (eventImpl) != (null);
        if (eventImplJavaLangObjectNull) {
          eventImpl.gotoConversationActivity(callbackArg_0, recentContact);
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
        // recentContact
        com.netease.nimlib.sdk.msg.model.RecentContact recentContact = mRecentContact;
        // eventImpl != null
        boolean eventImplJavaLangObjectNull = false;

        // When no EventImpl is set, returning false tells the view the long press was not handled.
        eventImplJavaLangObjectNull = (eventImpl) != (null);
        if (eventImplJavaLangObjectNull) {
          return eventImpl.onLongClick(callbackArg_0, recentContact);
        }
        return false;
      }
    }
    // Any other sourceId is not this binding's long-click wrapper and is reported as unhandled.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): recentContact
      flag 1 (0x2L): eventImpl
      flag 2 (0x4L): null
    flag mapping end*/
}
