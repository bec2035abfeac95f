/*
 * Fills the customer detail screen from a DetailBean and routes taps on two rows to the Presenter.
 * Setting the presenter or the bean ORs bit 0x1 or 0x2 into a lock-guarded mask and requests a
 * rebind; invalidateAll sets 0x4. executeBindings swaps the mask out. When the bean bit or 0x4 is
 * set, it reads every bean field once and passes each value to a text setter or a BindingAdapters
 * helper. It attaches the two click callbacks only on a full invalidation. A tap comes back
 * through _internalCallbackOnClick with source id 1 or 2, which reads the current presenter and
 * bean and calls clickTel with the phone or clickIM with the accid.
 */
package com.jalrarix.propertyconsultant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.propertyconsultant.BR;
import com.jalrarix.propertyconsultant.bean.CustomerDetailResponse;
import com.jalrarix.propertyconsultant.binding.BindingAdapters;
import com.jalrarix.propertyconsultant.binding.Presenter;
import com.jalrarix.propertyconsultant.generated.callback.OnClickListener;

public class ActivityCustomerdetailBindingImpl extends ActivityCustomerdetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are registered, so every one of the twelve slots is filled by a tagged, bound view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback5;
    /**
     * Each listener wraps this binding with a fixed source id, and _internalCallbackOnClick
     * switches on that id.
     */
    @Nullable
    private final View.OnClickListener mCallback4;

    public ActivityCustomerdetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 is the root, 1 the avatar, and 2 to 11 the other bound TextViews and
        // LinearLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerdetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1] /* com.jalrarix.propertyconsultant.databinding.ActivityCustomerdetailBinding.ivCustomerdetailAvatar */
            );
        // Clears the tags that mapBindings used to find each bound view, once the view is
        // resolved.
        this.ivCustomerdetailAvatar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 2);
        // Id 1 marks the listener for mboundView4 (clickTel), and id 2 on mCallback5 marks the one
        // for mboundView5 (clickIM). Both exist before invalidateAll, so the first pass can attach
        // them.
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the click listeners, and it also passes the
                // 0x6 test, so a full invalidation refreshes everything.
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
        // An unknown id returns false. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((Presenter) variable);
        }
        else if (BR.bean == variableId) {
            setBean((CustomerDetailResponse.DetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 passes neither the 0x6 nor the 0x4 test, so a presenter change redraws no
            // view. The callbacks pick up the new mPresenter when a tap arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setBean(@Nullable CustomerDetailResponse.DetailBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 passes the 0x6 test, so all bean-driven views refresh together. Fields are
            // not tracked one by one.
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
        synchronized(this) {
            // Swapping the mask under the lock keeps a bit set by a concurrent setter for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Presenter presenter = mPresenter;
        // These locals start as null. A null bean therefore sends null to every view below rather
        // than leaving the old values on screen.
        String beanIntentionalArea = null;
        String beanAccid = null;
        String beanBudget = null;
        String beanPhone = null;
        CustomerDetailResponse.DetailBean bean = mBean;
        String beanAvatar = null;
        String beanHouseLayout = null;
        String beanRemarksName = null;
        String beanSourceType = null;
        String beanPurpose = null;
        String beanUsername = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // Each getter is called once per pass; with a null bean the reads are skipped and
                // the null defaults are used.
                if (bean != null) {
                    // read bean.intentional_area
                    beanIntentionalArea = bean.getIntentional_area();
                    // read bean.accid
                    beanAccid = bean.getAccid();
                    // read bean.budget
                    beanBudget = bean.getBudget();
                    // read bean.phone
                    beanPhone = bean.getPhone();
                    // read bean.remarks_name
                    beanRemarksName = bean.getRemarks_name();
                    // read bean.source_type
                    beanSourceType = bean.getSource_type();
                    // read bean.username
                    beanUsername = bean.getUsername();
                    // read bean.purpose
                    beanPurpose = bean.getPurpose();
                    // read bean.house_layout
                    beanHouseLayout = bean.getHouse_layout();
                    // read bean.avatar
                    beanAvatar = bean.getAvatar();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The avatar, house layout, area, source, purpose and budget strings go through
            // BindingAdapters helpers, possibly as null. The username, phone and remarks name are
            // written as given.
            BindingAdapters.loadAvatarImage(this.ivCustomerdetailAvatar, beanAvatar);
            BindingAdapters.loadCustomerHouseLayout(this.mboundView10, beanHouseLayout);
            BindingAdapters.loadCustomerArea(this.mboundView11, beanIntentionalArea);
            TextViewBindingAdapter.setText(this.mboundView2, beanUsername);
            TextViewBindingAdapter.setText(this.mboundView3, beanPhone);
            // The phone feeds both this row helper and the clickTel call, just as accid feeds both
            // loadHasIM and clickIM. Each row's state and its action come from the same bean
            // field.
            BindingAdapters.loadHasCall(this.mboundView4, beanPhone);
            BindingAdapters.loadHasIM(this.mboundView5, beanAccid);
            BindingAdapters.loadCustomerFrom2(this.mboundView6, beanSourceType);
            TextViewBindingAdapter.setText(this.mboundView7, beanRemarksName);
            BindingAdapters.loadCustomerPurpose(this.mboundView8, beanPurpose);
            BindingAdapters.loadCustomerPrice(this.mboundView9, beanBudget);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full invalidation, in practice the constructor's. Later setPresenter
            // or setBean calls do not reattach the listeners, and they do not need to.
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
        }
    }

    /**
     * Called by the OnClickListener wrappers with their source id and the clicked view; an id
     * other than 1 or 2 does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                Presenter presenter = mPresenter;
                // bean
                CustomerDetailResponse.DetailBean bean = mBean;
                // bean != null
                boolean beanJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                beanJavaLangObjectNull = (bean) != (null);
                // Nothing happens when either the presenter or the bean is null at tap time, so a
                // tap before setBean is ignored.
                if (presenterJavaLangObjectNull) {
                    if(beanJavaLangObjectNull) {
                        // Example: with both variables set, tapping mboundView4 calls clickTel
                        // with that view and the bean's phone as it is now, even if it changed
                        // after the last rebind.
                        presenter.clickTel(callbackArg_0, bean.getPhone());
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // bean
                CustomerDetailResponse.DetailBean bean = mBean;
                // bean != null
                boolean beanJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                beanJavaLangObjectNull = (bean) != (null);
                if (presenterJavaLangObjectNull) {
                    if(beanJavaLangObjectNull) {
                        // Same guards as case 1; the bean's accid goes to clickIM.
                        presenter.clickIM(callbackArg_0, bean.getAccid());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
