/*
 * Keeps the certification house list's RecyclerView in step with the adapter variable, using a
 * bitmask of pending changes. setAdapter and invalidateAll set bits under the object lock and
 * request a rebind. executeBindings later swaps the mask to zero under the same lock. If the
 * adapter bit or the invalidate-all bit was set, it hands the current adapter to
 * BindingAdapters.setAdapter. The constructor resolves four views from the layout, clears their
 * binding tags and ends with a full invalidation. The first pass therefore always applies the
 * adapter, even a null one.
 */
package com.jalrarix.propertyconsultant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.propertyconsultant.BR;
import com.jalrarix.propertyconsultant.R;
import com.jalrarix.propertyconsultant.binding.BindingAdapters;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class ActivityCetificationhouselistBindingImpl extends ActivityCetificationhouselistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have no binding expression are found by id and placed at slots 2 and 3. Slot
        // 0 is the root and slot 1 the RecyclerView, which are located by their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ed_certificationhouselist_search, 2);
        sViewsWithIds.put(R.id.swipy_cetificationhouselist, 3);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCetificationhouselistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array: one slot for each view indexed 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCetificationhouselistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 1 and 3 become the public search field, RecyclerView and refresh layout in the
        // base class.
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[2] /* com.jalrarix.propertyconsultant.databinding.ActivityCetificationhouselistBinding.edCertificationhouselistSearch */
            , (RecyclerView) bindings[1] /* com.jalrarix.propertyconsultant.databinding.ActivityCetificationhouselistBinding.rvCetificationhouselist */
            , (SwipyRefreshLayout) bindings[3] /* com.jalrarix.propertyconsultant.databinding.ActivityCetificationhouselistBinding.swipyCetificationhouselist */
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the bound views, once those views are
        // resolved.
        this.mboundView0.setTag(null);
        this.rvCetificationhouselist.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask rather than ORing into it. Bit 0x2 alone is enough, because
                // executeBindings tests 0x3, which covers both this bit and the adapter bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work; no other state is checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than adapter returns false and changes nothing. A value that is not a
        // RecyclerView.Adapter makes the cast throw ClassCastException.
        if (BR.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // ORing keeps any other pending bit. Example: a pending 0x2 from invalidateAll becomes
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is scheduled, so they can read the new
        // getAdapter value before the RecyclerView itself is updated.
        notifyPropertyChanged(BR.adapter);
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
            // The mask is copied and cleared under the lock. A setter that runs during this pass
            // then sets a fresh bit for the next pass instead of having it wiped.
            mDirtyFlags = 0;
        }
        RecyclerView.Adapter adapter = mAdapter;
        // Example: after setAdapter alone the mask is 0x1, and 0x1 & 0x3 is nonzero, so the
        // adapter is pushed. A zero mask skips the call.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setAdapter(this.rvCetificationhouselist, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
