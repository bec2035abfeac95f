/*
 * Applies the two adapter variables to their RecyclerViews during a rebind pass. Each setter
 * stores its adapter, raises a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes the bits and calls BindingAdapters.setAdapter for the left list or
 * BindingAdapters.setGridAdapter for the right list. It does so only where that list's bit or the
 * full-refresh bit is set.
 */
package com.jalrarix.propertyconsultant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jalrarix.propertyconsultant.BR;

/**
 * Binds R.layout.activity_marketingposterlist: rvMarketingposterlistLeft adapter <- adapter1;
 * rvMarketingposterlistRight adapter <- adapter2.
 */
public class ActivityMarketingposterlistBindingImpl extends ActivityMarketingposterlistBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id map, mapBindings finds all three views through their binding tags: the root
    // LinearLayout and both lists.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityMarketingposterlistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the number of bound views: slot 0 is the root, and slots 1 and 2 are the left and right
    // lists, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityMarketingposterlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The tags were needed only for lookup, so they are cleared once the views are held.
    // setRootTag then ties the root to this binding.
    this.mboundView0.setTag(null);
    this.rvMarketingposterlistLeft.setTag(null);
    this.rvMarketingposterlistRight.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 alone marks a full refresh. executeBindings tests 0x5 and 0x6, so this single bit
      // re-applies both adapters, even null ones.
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
    if (BR.adapter1 == variableId) {
      setAdapter1((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
    }
    else if (BR.adapter2 == variableId) {
      setAdapter2((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
    }
    else {
      // Any other id returns false, telling the caller that this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapter1(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter1) {
    this.mAdapter1 = Adapter1;
    synchronized(this) {
      // For example, if only setAdapter1 runs, the flags are 0x1. Then 0x1 & 0x5 is nonzero and
      // 0x1 & 0x6 is zero, so only the left list is updated.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.adapter1);
    super.requestRebind();
  }

  @Override
  public void setAdapter2(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter2) {
    this.mAdapter2 = Adapter2;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.adapter2);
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
      // The flags are read and cleared under the lock before the adapters are read. A setter that
      // runs during this pass sets a new bit and schedules another pass rather than being lost.
      mDirtyFlags = 0;
    }
    androidx.recyclerview.widget.RecyclerView.Adapter adapter1 = mAdapter1;
    androidx.recyclerview.widget.RecyclerView.Adapter adapter2 = mAdapter2;
    if ((dirtyFlags & 0x5L) != 0) {

      com.jalrarix.propertyconsultant.binding.BindingAdapters.setAdapter(this.rvMarketingposterlistLeft, adapter1);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      com.jalrarix.propertyconsultant.binding.BindingAdapters.setGridAdapter(this.rvMarketingposterlistRight, adapter2);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): adapter1
      flag 1 (0x2L): adapter2
      flag 2 (0x4L): null
    flag mapping end*/
}
