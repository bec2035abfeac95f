/*
 * Implements the conversation binding: it maps the root LinearLayout, the RecyclerView and an
 * included input layout, and links the included binding as a child. Invalidation, pending-binding
 * checks, lifecycle owner and executeBindings are all forwarded to that child, so the two rebind
 * together. The adapter variable sets bit 0x2, changes reported by the child set bit 0x1, and bit
 * 0x4 marks full invalidation.
 */
package com.lanberen.nimuilibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lanberen.nimuilibrary.R;

/**
 * Binds R.layout.fragment_nimconversation: rvConversation adapter <- adapter.
 */
public class FragmentNimconversationBindingImpl extends FragmentNimconversationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The included layout is declared on root slot 0 and its binding is stored in slot 2 of the
    // three-slot array.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"nim_message_activity_text_layout"},
        new int[] {2},
        new int[] {R.layout.nim_message_activity_text_layout});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentNimconversationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentNimconversationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 lets the included binding be tracked as local field 0, whose changes
    // arrive in onFieldChange.
    super(bindingComponent, root, 1
        , (com.lanberen.nimuilibrary.databinding.NimMessageActivityTextLayoutBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    // Registers the included binding as a child of this one so the two are tied together.
    setContainedBinding(this.layoutConversationInput);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rvConversation.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // Invalidating the child as well makes the input bar rebind fully when this screen does.
    layoutConversationInput.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending rebind in the child counts as pending here too.
    if (layoutConversationInput.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the adapter variable is handled here; other ids return false.
    if (BR.adapter == variableId) {
      setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      // Bit 0x2 here, because bit 0x1 belongs to the included layout.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the child the same lifecycle owner, so any lifecycle-aware data in the input bar
    // follows this screen.
    layoutConversationInput.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the included binding; any other id reports no change.
        return onChangeLayoutConversationInput((com.lanberen.nimuilibrary.databinding.NimMessageActivityTextLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutConversationInput(com.lanberen.nimuilibrary.databinding.NimMessageActivityTextLayoutBinding LayoutConversationInput, int fieldId) {
    // Only field id 0 is acted on: it sets bit 0x1 and returns true to request a rebind, while any
    // other field id is ignored.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
    // Mask 0x6 is adapter or full invalidation; a change reported by the child alone (0x1) leaves
    // the adapter as it is.
    if ((dirtyFlags & 0x6L) != 0) {

      this.rvConversation.setAdapter(adapter);
    }
    // Runs the child's pending bindings on every pass, after the list adapter is updated.
    executeBindingsOn(layoutConversationInput);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutConversationInput
      flag 1 (0x2L): adapter
      flag 2 (0x4L): null
    flag mapping end*/
}
