/*
 * Shows the bound city letter as the text of the single root TextView. setCityLetter (or
 * setVariable with BR.cityLetter) stores the string, sets bit 0x1 in mDirtyFlags and schedules a
 * rebind, while invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock
 * and, when either bit is set, writes the current mCityLetter to the view.
 */
package com.jalrarix.propertyconsultant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.jalrarix.propertyconsultant.BR;

public class AdapterCityLetterBindingImpl extends AdapterCityLetterBinding  {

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

  public AdapterCityLetterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // There is one slot, because index 0 is the root TextView itself.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private AdapterCityLetterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The first pass writes mCityLetter even if no setter has been called, so a null letter is
    // passed to setText then.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs; 0x2 alone passes the 0x3 check, so a pending 0x1 is not
        // needed.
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
    // Returns false for every id except BR.cityLetter and leaves the binding unchanged.
    if (BR.cityLetter == variableId) {
      setCityLetter((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setCityLetter(@Nullable String CityLetter) {
    this.mCityLetter = CityLetter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.cityLetter);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing in one locked step keeps a concurrent setCityLetter from being lost;
    // its bit triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String cityLetter = mCityLetter;


    // Either a new letter (0x1) or a full invalidation (0x2) rewrites the text.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, cityLetter);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private  long mDirtyFlags = -1L;
}
