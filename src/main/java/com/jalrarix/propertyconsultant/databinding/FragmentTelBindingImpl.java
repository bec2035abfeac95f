/*
 * Binds one RecyclerView adapter into a layout whose root is a RelativeLayout holding a
 * RecyclerView and a SwipyRefreshLayout. The constructor maps the view tree into a three-slot
 * array, keeps the root and the list, passes the refresh view to the parent class, and marks
 * everything dirty so the first binding pass runs. setAdapter, or setVariable with the adapter id,
 * stores the adapter, raises dirty bit 0x1 and asks for a rebind. executeBindings then takes and
 * clears the flags under the object lock and pushes the adapter into the list through
 * BindingAdapters.setAdapter.
 */
package com.jalrarix.propertyconsultant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.propertyconsultant.BR;
import com.jalrarix.propertyconsultant.R;

public class FragmentTelBindingImpl extends FragmentTelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the refresh layout is looked up by id and goes to slot 2; slots 0 and 1 are filled
        // from the tagged root and list.
        sViewsWithIds.put(R.id.swipy_tel, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public FragmentTelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the array that mapBindings fills, which is the highest slot index 2
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the 0x2 flag so the first executeBindings applies the current adapter, even while
        // it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR because 0x2 alone passes the 0x3
                // mask in executeBindings, so any earlier bits are covered.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit, the adapter bit or the full-invalidate bit, means a binding pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: adapter variable id
        if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            // Any other variable id is rejected, and the caller learns this from the false return.
            variableSet = false;
        }
            return variableSet;
    }

        @Override
        public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
            this.mAdapter = Adapter;
        // Only the flag update is locked; the adapter field above is written outside it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes zero local fields, so no observable is watched and no change is
        // ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared in one locked step, so a setAdapter that arrives
            // during binding sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;

        // The 0x3 mask covers both the adapter bit and the invalidate bit. For example, after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so the adapter is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            com.jalrarix.propertyconsultant.binding.BindingAdapters.setAdapter(this.mboundView1, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
