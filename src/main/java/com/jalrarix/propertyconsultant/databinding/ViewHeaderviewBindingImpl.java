/*
 * Shows a HeaderBean's text in a single TextView inside a LinearLayout root. The constructor maps
 * the two views, clears their tags and invalidates everything so the first pass runs.
 * setHeaderBean, or setVariable with the headerBean id, stores the bean, raises dirty bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags under the object lock, reads
 * getText() from the bean, and writes the result through TextViewBindingAdapter. Only the bean
 * reference is tracked, so changing text inside the same bean does not refresh the view until the
 * bean is set again.
 */
package com.jalrarix.propertyconsultant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.propertyconsultant.BR;
import com.jalrarix.propertyconsultant.bean.HeaderBean;

public class ViewHeaderviewBindingImpl extends ViewHeaderviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id: the root comes from slot 0 and the text view from slot 1, both
        // through layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewHeaderviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 2 matches slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewHeaderviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvViewHeaderview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough because executeBindings tests the 0x3 mask.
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
        // 12: headerBean variable id
        if (BR.headerBean == variableId) {
            setHeaderBean((HeaderBean) variable);
        }
        else {
            // Any id other than headerBean is rejected with a false return.
            variableSet = false;
        }
            return variableSet;
    }

        @Override
        public void setHeaderBean(@Nullable HeaderBean HeaderBean) {
            this.mHeaderBean = HeaderBean;
        synchronized(this) {
            // The bean field above is written outside the lock; only the dirty bit is
            // synchronised.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headerBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are zero local fields, so changes inside the bean are never seen here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderBean headerBean = mHeaderBean;
        // This stays null when the bean is null, and that null is still passed to setText, which
        // empties the view.
        java.lang.String headerBeanText = null;

        // For example, setHeaderBean leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so the
        // text is read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (headerBean != null) {
                    // read headerBean.text
                    headerBeanText = headerBean.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The data binding TextView adapter skips the write when the new text equals the
            // current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvViewHeaderview, headerBeanText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerBean
        flag 1 (0x2L): null
    flag mapping end*/
}
