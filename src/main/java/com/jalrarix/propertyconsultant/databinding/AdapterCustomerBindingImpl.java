/*
 * Fills one customer row from a CustomerListResponse.ListBean and routes row clicks to a
 * Presenter. Setters record what changed as bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads the bean's fields
 * into the five child views, and attaches the click listener only on a full refresh. Clicks on the
 * root layout arrive at _internalCallbackOnClick, which reads the presenter and bean at click time
 * rather than when bindings ran.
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

public class AdapterCustomerBindingImpl extends AdapterCustomerBinding implements OnClickListener.Listener {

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
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * Bit 0x1 marks a presenter change, 0x2 a bean change and 0x4 a full refresh; invalidateAll in
     * the constructor overwrites the starting value.
     */
    private long mDirtyFlags = -1L;

    public AdapterCustomerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the six tagged views of the row into an array whose slot numbers
        // match the casts below; with no id table, nothing is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AdapterCustomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than or-ing leaves only the full-refresh bit, which both the 0x6
            // and 0x4 masks in executeBindings catch, so every view and the listener are written
            // on the next pass.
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
        if (BR.presenter == variableId) {
            setPresenter((com.jalrarix.propertyconsultant.binding.Presenter) variable);
        } else if (BR.bean == variableId) {
            setBean((com.jalrarix.propertyconsultant.bean.CustomerListResponse.ListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable com.jalrarix.propertyconsultant.binding.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x1 is tested by no mask in executeBindings, so a new presenter alone rewrites
            // no view; clicks still see it because the callback reads mPresenter when fired.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public void setBean(@Nullable com.jalrarix.propertyconsultant.bean.CustomerListResponse.ListBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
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
            // Copying and zeroing inside the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrarix.propertyconsultant.binding.Presenter Presenter = mPresenter;
        com.jalrarix.propertyconsultant.bean.CustomerListResponse.ListBean Bean = mBean;

        java.lang.String customerNameBeanRemarksName = null;
        java.lang.String customerPhoneBeanPhone = null;
        java.lang.String customerFrom = null;
        java.lang.String beanCreateTime = null;
        java.lang.String beanAvatar = null;

        // Mask 0x6 covers a bean change or a full refresh. For example, setPresenter then setBean
        // before a frame gives 0x3, and 0x3 & 0x6 = 0x2, so the views are rewritten while the 0x4
        // test below is skipped.
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null bean every string stays null, and those nulls are still passed to the
            // view setters below.
            if (Bean != null) {
                customerNameBeanRemarksName = Bean.getRemarks_name();
                customerPhoneBeanPhone = Bean.getPhone();
                customerFrom = Bean.getSource_type();
                beanCreateTime = Bean.getCreate_time();
                beanAvatar = Bean.getAvatar();

            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh because mCallback7 never changes, so replacing the
            // presenter needs no reattachment.
            this.mboundView0.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.loadAvatarImage(this.mboundView1, beanAvatar);
            TextViewBindingAdapter.setText(this.mboundView2, customerNameBeanRemarksName);
            BindingAdapters.loadCustomerFrom(this.mboundView3, customerFrom);
            TextViewBindingAdapter.setText(this.mboundView4, customerPhoneBeanPhone);

            TextViewBindingAdapter.setText(this.mboundView5, beanCreateTime);

        }
    }

    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;
        com.jalrarix.propertyconsultant.binding.Presenter Presenter = mPresenter;
        com.jalrarix.propertyconsultant.bean.CustomerListResponse.ListBean bean = mBean;


        PresenterJavaLangObjectNull = (Presenter) != (null);
        // The bean is passed even when null; only a missing presenter suppresses the call.
        if (PresenterJavaLangObjectNull) {



            Presenter.clickCustomer(callbackArg_0, bean);
        }
    }
}
