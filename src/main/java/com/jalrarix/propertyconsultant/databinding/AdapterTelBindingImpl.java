/*
 * Fills one call-record row from a TelResponse and sends two kinds of click to a Presenter.
 * Setters mark bits in mDirtyFlags and request a rebind. executeBindings claims the bits under the
 * object lock and copies four bean strings into the result icon and three text views; on a full
 * refresh it also wires the row root and the trailing image to their own listeners. Both listeners
 * lead to _internalCallbackOnClick, which tells them apart by source id and reads the current
 * presenter and bean at click time.
 */
package com.jalrarix.propertyconsultant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalrarix.propertyconsultant.BR;
import com.jalrarix.propertyconsultant.binding.BindingAdapters;
import com.jalrarix.propertyconsultant.generated.callback.OnClickListener;

public class AdapterTelBindingImpl extends AdapterTelBinding implements OnClickListener.Listener {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Bits: 0x1 presenter, 0x2 bean, 0x4 full refresh; invalidateAll in the constructor replaces
     * the starting value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public AdapterTelBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are filled from tags; with no id table and no includes, slot n ends up in
        // mboundView n.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AdapterTelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 drops any pending partial bits, but the 0x6 mask still covers it, so
            // one pass rewrites every view and attaches both listeners.
            mDirtyFlags = 0x4L;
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
        // Returns false for any id other than presenter or bean, so a caller setting variables
        // generically learns this layout does not use it.
        if (BR.presenter == variableId) {
            setPresenter((com.jalrarix.propertyconsultant.binding.Presenter) variable);
        } else if (BR.bean == variableId) {
            setBean((com.jalrarix.propertyconsultant.bean.TelResponse) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable com.jalrarix.propertyconsultant.binding.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x1 lies outside both masks in executeBindings, so a new presenter rewrites no
            // view and is seen only when a click reads mPresenter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public void setBean(@Nullable com.jalrarix.propertyconsultant.bean.TelResponse Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // 0x2 falls inside the 0x6 mask, so the next pass refreshes all four text and icon
            // values from the new bean.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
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
            // Taking and clearing the bits in one locked step keeps a concurrent setter's bit for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrarix.propertyconsultant.binding.Presenter Presenter = mPresenter;
        com.jalrarix.propertyconsultant.bean.TelResponse Bean = mBean;

        java.lang.String beanCreateTime = null;
        java.lang.String customerNameRemarks_name = null;
        java.lang.String customerPhoneCallPhone = null;
        java.lang.String beanTr_callresult = null;

        // Example: only setBean before a frame gives 0x2. Since 0x2 & 0x6 is non-zero the views
        // refresh, while 0x2 & 0x4 is zero and the listeners stay as they were.
        if ((dirtyFlags & 0x6L) != 0) {


            // A null bean leaves all four strings null, and those nulls are still handed to the
            // setters below.
            if (Bean != null) {
                beanCreateTime = Bean.getCreateTime();
                customerNameRemarks_name = Bean.getRemarks_name();
                customerPhoneCallPhone = Bean.getCallPhone();
                beanTr_callresult = Bean.getTr_callresult();

            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The call-result string goes through loadTelCallResult onto the image view rather
            // than being shown as text.
            BindingAdapters.loadTelCallResult(this.mboundView1, beanTr_callresult);
            TextViewBindingAdapter.setText(this.mboundView2, customerNameRemarks_name);
            TextViewBindingAdapter.setText(this.mboundView3, customerPhoneCallPhone);
            TextViewBindingAdapter.setText(this.mboundView4, beanCreateTime);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Ids come from the two listeners made in the constructor; an id matching neither case
        // does nothing.
        switch (sourceId) {
            case 2: {
                // mPresenter != null && mBean != null
                boolean mPresenterJavaLangObjectNullmBeanJavaLangObjectNull = false;
                com.jalrarix.propertyconsultant.binding.Presenter mPresenter = this.mPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;
                com.jalrarix.propertyconsultant.bean.TelResponse mBean = this.mBean;
                // mBean != null
                boolean mBeanJavaLangObjectNull = false;
                java.lang.String mBeanCallPhone = null;


                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                mBeanJavaLangObjectNull = (mBean) != (null);
                mPresenterJavaLangObjectNullmBeanJavaLangObjectNull = (mPresenterJavaLangObjectNull) && (mBeanJavaLangObjectNull);
                // Both presenter and bean must be non-null, otherwise the tap on the trailing
                // image is ignored; the phone number is read from the bean at click time, not from
                // the last binding pass.
                if (mPresenterJavaLangObjectNullmBeanJavaLangObjectNull) {


                    mBeanCallPhone = mBean.getCallPhone();

                    mPresenter.clickTel(callbackArg_0, mBeanCallPhone);
                }
                break;
            }
            case 1: {
                // mPresenter != null && mBean != null
                boolean mPresenterJavaLangObjectNullmBeanJavaLangObjectNull = false;
                com.jalrarix.propertyconsultant.binding.Presenter mPresenter = this.mPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;
                com.jalrarix.propertyconsultant.bean.TelResponse mBean = this.mBean;
                // mBean != null
                boolean mBeanJavaLangObjectNull = false;


                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                mBeanJavaLangObjectNull = (mBean) != (null);
                mPresenterJavaLangObjectNullmBeanJavaLangObjectNull = (mPresenterJavaLangObjectNull) && (mBeanJavaLangObjectNull);
                // Same non-null check as the other case; a tap on the row passes the customer id
                // instead of the whole record.
                if (mPresenterJavaLangObjectNullmBeanJavaLangObjectNull) {


                    mPresenter.clickCustomer(callbackArg_0, mBean.getCustomer_id());
                }
                break;
            }
        }
    }
}
