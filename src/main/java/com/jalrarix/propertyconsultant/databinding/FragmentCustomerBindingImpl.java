/*
 * Connects a RecyclerView.Adapter to the list in the fragment_customer layout. setAdapter records
 * bit 0x1 and requests a rebind, while invalidateAll records 0x2. executeBindings claims and
 * clears the bits under the lock and hands the current adapter to BindingAdapters.setAdapter
 * whenever either bit is set. The views themselves are captured once in the constructor from the
 * array built by mapBindings.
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

public class FragmentCustomerBindingImpl extends FragmentCustomerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The search field carries an id rather than a binding tag, so this table places it in
        // slot 3 of the mapped array while slots 0 to 2 come from tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ed_customer_search, 3);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    private long mDirtyFlags = -1L;

    public FragmentCustomerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 covers the three tagged views plus the id-mapped search field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentCustomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to edCustomerSearch and slot 0 to layoutCustomerRoot, both stored as public
        // fields by the base class.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
        );
        this.layoutCustomerRoot.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With the 0x3 mask this bit forces the adapter to be set again even if setAdapter was
            // never called, in which case null is passed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.Adapter Adapter = mAdapter;

        // 0x3 covers both bits, so either an adapter change or a full refresh reaches the list
        // view; a null adapter is passed through as is.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setAdapter(this.mboundView2, Adapter);
        }
    }
}
