/*
 * Binds the activity_bussinesscard layout by finding twenty-two views through mapBindings and
 * passing a single RecyclerView.Adapter variable to rvBussinesscard. Twenty views are found
 * through their ids in sViewsWithIds. The root at index 0 and the RecyclerView at index 1 are
 * found by their binding tags, which the constructor then clears. setAdapter, or setVariable with
 * BR.adapter, sets bit 0x1 and requests a rebind. executeBindings then calls
 * BindingAdapters.setAdapter whenever the adapter bit or the full-rebind bit is set.
 */
package com.jalrarix.propertyconsultant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.propertyconsultant.BR;
import com.jalrarix.propertyconsultant.R;
import com.jalrarix.propertyconsultant.binding.BindingAdapters;

public class ActivityBussinesscardBindingImpl extends ActivityBussinesscardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each entry maps a view id to its slot in the bindings array; slots 2 to 21 are listed here,
    // and slots 0 and 1 are found by tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_bussinesscard_share, 2);
    sViewsWithIds.put(R.id.iv_card_avatar, 3);
    sViewsWithIds.put(R.id.iv_card_logo, 4);
    sViewsWithIds.put(R.id.iv_card_tmp, 5);
    sViewsWithIds.put(R.id.tv_card_name, 6);
    sViewsWithIds.put(R.id.tv_card_phone, 7);
    sViewsWithIds.put(R.id.tv_card_wechat, 8);
    sViewsWithIds.put(R.id.tv_card_house, 9);
    sViewsWithIds.put(R.id.layout_bussinesscard_open, 10);
    sViewsWithIds.put(R.id.tv_bussinesscard_open, 11);
    sViewsWithIds.put(R.id.iv_bussinesscard_open, 12);
    sViewsWithIds.put(R.id.layout_bussinesscard_info, 13);
    sViewsWithIds.put(R.id.tv_bussinesscard_phone, 14);
    sViewsWithIds.put(R.id.tv_bussinesscard_phone_copy, 15);
    sViewsWithIds.put(R.id.tv_bussinesscard_wechat, 16);
    sViewsWithIds.put(R.id.tv_bussinesscard_wechat_copy, 17);
    sViewsWithIds.put(R.id.tv_bussinesscard_address, 18);
    sViewsWithIds.put(R.id.tv_bussinesscard_address_copy, 19);
    sViewsWithIds.put(R.id.tv_bussinesscard_share, 20);
    sViewsWithIds.put(R.id.tv_bussinesscard_call, 21);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityBussinesscardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 22 slots cover indices 0 through 21: the root, the RecyclerView and the twenty views looked
    // up by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private ActivityBussinesscardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means nothing observable is registered. The entries are reordered into
    // the parent's parameter order; for example, bindings[12], iv_bussinesscard_open, comes first
    // and bindings[1] is the RecyclerView.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[12]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the two views found by tag are cleared; the views found by id keep whatever tags they
    // had.
    this.rvBussinesscard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit. executeBindings tests 0x3, so this bit and the adapter bit
        // 0x1 both push the adapter.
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
    // Any other id returns false; a value for BR.adapter that is not a RecyclerView.Adapter throws
    // ClassCastException in the cast.
    if (BR.adapter == variableId) {
      setAdapter((RecyclerView.Adapter) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      // Bit 0x1 marks the adapter as changed; notifyPropertyChanged then tells any observers of
      // this binding before the rebind is scheduled.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RecyclerView.Adapter adapter = mAdapter;
    // Example: after setAdapter the flags are 0x1, and 0x1 & 0x3 is non-zero, so the adapter is
    // passed on, even when it is null.
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapters.setAdapter(this.rvBussinesscard, adapter);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable field was registered, so no field change can request a
    // rebind.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): adapter
      flag 1 (0x2L): null
    flag mapping end*/
}
