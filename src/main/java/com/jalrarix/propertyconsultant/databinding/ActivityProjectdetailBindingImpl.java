/*
 * Binds a ProjectDetailResponse to thirteen TextViews under a LinearLayout root. Each view shows
 * one string field of the response or, when that field is null or empty, the R.string.daiding
 * text. setResponse (or setVariable with BR.response) stores the object, sets bit 0x1 in
 * mDirtyFlags and requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings
 * then takes and clears those bits under the object lock, reads every field once, chooses each
 * text and writes all thirteen views together. lp_yznums is the one special case: "0" is treated
 * like empty, and any other value gets R.string.hu appended.
 */
package com.jalrarix.propertyconsultant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.propertyconsultant.BR;
import com.jalrarix.propertyconsultant.R;

/**
 * mResponse, written in setResponse and read in executeBindings, is inherited from
 * ActivityProjectdetailBinding.
 */
public class ActivityProjectdetailBindingImpl extends ActivityProjectdetailBinding {

    /**
     * Neither table is needed because this layout has no included layouts and no views looked up
     * by id, so both are null when passed to mapBindings.
     */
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
    /**
     * Views 1 to 13 each show one response field: 1 lp_kptime, 2 lp_jiaofu, 3 lp_channel, 4
     * build_type, 5 lp_decorate, 6 lp_cubagerate, 7 lp_yznums, 8 lp_property, 9 lp_dfl, 10
     * lp_viresrate, 11 lp_chwinfo, 12 lp_kfs, 13 lp_wygs.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityProjectdetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 14 slots from the root's tagged views, and slot k is cast
        // to mboundViewk in the private constructor, so the count of 14 covers indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityProjectdetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once it has been taken from the array, and the same is done
        // for every bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag records this binding on the root view.
        setRootTag(root);
        // Bit 0x2 makes the first pass fill every view before any setResponse call; with mResponse
        // still null, all thirteen show R.string.daiding.
        invalidateAll();
    }

    /**
     * Forces a full refresh, because 0x2 passes every 0x3 check, so the next pass rewrites all
     * views from the current mResponse.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced; that does not matter
                // because 0x2 alone passes the same 0x3 checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change from setResponse or invalidateAll that
            // executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.response. Any other id leaves the binding unchanged and returns
     * false, and a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.response == variableId) {
            setResponse((com.jalrarix.propertyconsultant.bean.ProjectDetailResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResponse(@Nullable com.jalrarix.propertyconsultant.bean.ProjectDetailResponse Response) {
        // Only the dirty bit is guarded by the lock. The response is not read until
        // executeBindings runs, so if several calls land before that pass, it uses the last value.
        this.mResponse = Response;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners on this binding about BR.response, and
        // requestRebind schedules executeBindings instead of updating the views inside this call.
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }

    /**
     * Always false: with zero observable fields, no field change can require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing mDirtyFlags in one locked step means a setResponse that arrives
        // during the pass sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lpViresrate = null;
        boolean isLpViresrateAndroidStringEmptyLpViresrate = false;
        java.lang.String lpKfs = null;
        boolean isLpKfsAndroidStringEmptyLpKfs = false;
        java.lang.String buildType = null;
        // Read once into a local, so every field in this pass comes from the same response object.
        com.jalrarix.propertyconsultant.bean.ProjectDetailResponse Response = mResponse;
        java.lang.String lpDecorate = null;
        boolean isBuildTypeAndroidStringEmptyBuildType = false;
        boolean isLpDecorateAndroidStringEmptyLpDecorate = false;
        java.lang.String lpJiaofu = null;
        boolean isLpJiaofuAndroidStringEmptyLpJiaofu = false;
        java.lang.String lpChannel = null;
        java.lang.String lpDfl = null;
        boolean isLpChannelAndroidStringEmptyLpChannel = false;
        java.lang.String lpYznums = null;
        boolean isLpYznumsAndroidStringEmptyLpYznums = false;
        java.lang.String lpWygs = null;
        boolean isLpDflAndroidStringEmptyLpDfl = false;
        java.lang.String lpProperty = null;
        java.lang.String lpChwinfo = null;
        boolean isLpYznumslpYznumsEqualsS0 = false;
        boolean isLpYznumsEmptyOrZero = false;
        java.lang.String lpCubagerate = null;
        boolean isLpWygsAndroidStringEmptyLpWygs = false;
        boolean isLpPropertyAndroidStringEmptyLpProperty = false;
        boolean isLpChwinfoAndroidStringEmptyLpChwinfo = false;
        boolean isLpCubagerateAndroidStringEmptyLpCubagerate = false;
        java.lang.String lpKptime = null;
        boolean isLpKptimeAndroidStringEmptyLpKptime = false;

        // Bit 0x3 covers both triggers, a new response (0x1) or a full invalidation (0x2); with
        // neither set, no field is read and no view is written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null response leaves all thirteen strings null, and TextUtils.isEmpty treats
                // null as empty, so every view falls back to R.string.daiding.
                if (Response != null) {
                    // read Response.lp_viresrate
                    lpViresrate = Response.getLp_viresrate();
                    // read Response.lp_kfs
                    lpKfs = Response.getLp_kfs();
                    // read Response.build_type
                    buildType = Response.getBuild_type();
                    // read Response.lp_decorate
                    lpDecorate = Response.getLp_decorate();
                    // read Response.lp_jiaofu
                    lpJiaofu = Response.getLp_jiaofu();
                    // read Response.lp_channel
                    lpChannel = Response.getLp_channel();
                    // read Response.lp_dfl
                    lpDfl = Response.getLp_dfl();
                    // read Response.lp_yznums
                    lpYznums = Response.getLp_yznums();
                    // read Response.lp_wygs
                    lpWygs = Response.getLp_wygs();
                    // read Response.lp_property
                    lpProperty = Response.getLp_property();
                    // read Response.lp_chwinfo
                    lpChwinfo = Response.getLp_chwinfo();
                    // read Response.lp_cubagerate
                    lpCubagerate = Response.getLp_cubagerate();
                    // read Response.lp_kptime
                    lpKptime = Response.getLp_kptime();
                }


                // read android.text.TextUtils.isEmpty(Response.lp_viresrate)
                isLpViresrateAndroidStringEmptyLpViresrate = android.text.TextUtils.isEmpty(lpViresrate);
                // read android.text.TextUtils.isEmpty(Response.lp_kfs)
                isLpKfsAndroidStringEmptyLpKfs = android.text.TextUtils.isEmpty(lpKfs);
                // read android.text.TextUtils.isEmpty(Response.build_type)
                isBuildTypeAndroidStringEmptyBuildType = android.text.TextUtils.isEmpty(buildType);
                // read android.text.TextUtils.isEmpty(Response.lp_decorate)
                isLpDecorateAndroidStringEmptyLpDecorate = android.text.TextUtils.isEmpty(lpDecorate);
                // read android.text.TextUtils.isEmpty(Response.lp_jiaofu)
                isLpJiaofuAndroidStringEmptyLpJiaofu = android.text.TextUtils.isEmpty(lpJiaofu);
                // read android.text.TextUtils.isEmpty(Response.lp_channel)
                isLpChannelAndroidStringEmptyLpChannel = android.text.TextUtils.isEmpty(lpChannel);
                // read android.text.TextUtils.isEmpty(Response.lp_dfl)
                isLpDflAndroidStringEmptyLpDfl = android.text.TextUtils.isEmpty(lpDfl);
                // read android.text.TextUtils.isEmpty(Response.lp_yznums)
                isLpYznumsAndroidStringEmptyLpYznums = android.text.TextUtils.isEmpty(lpYznums);
                // read android.text.TextUtils.isEmpty(Response.lp_wygs)
                isLpWygsAndroidStringEmptyLpWygs = android.text.TextUtils.isEmpty(lpWygs);
                // read android.text.TextUtils.isEmpty(Response.lp_property)
                isLpPropertyAndroidStringEmptyLpProperty = android.text.TextUtils.isEmpty(lpProperty);
                // read android.text.TextUtils.isEmpty(Response.lp_chwinfo)
                isLpChwinfoAndroidStringEmptyLpChwinfo = android.text.TextUtils.isEmpty(lpChwinfo);
                // read android.text.TextUtils.isEmpty(Response.lp_cubagerate)
                isLpCubagerateAndroidStringEmptyLpCubagerate = android.text.TextUtils.isEmpty(lpCubagerate);
                // read android.text.TextUtils.isEmpty(Response.lp_kptime)
                isLpKptimeAndroidStringEmptyLpKptime = android.text.TextUtils.isEmpty(lpKptime);
            // Each of these blocks records in the local dirtyFlags which branch its field takes,
            // one bit for empty and another for non-empty. Because dirtyFlags is a local copy, the
            // bits last only for this pass.
            if((dirtyFlags & 0x3L) != 0) {
                if(isLpViresrateAndroidStringEmptyLpViresrate) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isLpKfsAndroidStringEmptyLpKfs) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isBuildTypeAndroidStringEmptyBuildType) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isLpDecorateAndroidStringEmptyLpDecorate) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isLpJiaofuAndroidStringEmptyLpJiaofu) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isLpChannelAndroidStringEmptyLpChannel) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isLpDflAndroidStringEmptyLpDfl) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // The 0x4000 bit set here for a non-empty lp_yznums is what lets the equals("0") check
            // run further down.
            if((dirtyFlags & 0x3L) != 0) {
                if(isLpYznumsAndroidStringEmptyLpYznums) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isLpWygsAndroidStringEmptyLpWygs) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isLpPropertyAndroidStringEmptyLpProperty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isLpChwinfoAndroidStringEmptyLpChwinfo) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isLpCubagerateAndroidStringEmptyLpCubagerate) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isLpKptimeAndroidStringEmptyLpKptime) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }

        // These texts stay null unless a 0x3 bit is set, and in that case the setText calls are
        // skipped as well.
        java.lang.String lpViresrateMboundView10AndroidStringDaiding = null;
        java.lang.String lpPropertyMboundView8AndroidStringDaiding = null;
        java.lang.String lpDflMboundView9AndroidStringDaiding = null;
        java.lang.String lpCubagerateMboundView6AndroidStringDaiding = null;
        java.lang.String lpChannelMboundView3AndroidStringDaiding = null;
        java.lang.String lpWygsMboundView13AndroidStringDaiding = null;
        java.lang.String lpChwinfoMboundView11AndroidStringDaiding = null;
        java.lang.String lpJiaofuMboundView2AndroidStringDaiding = null;
        java.lang.String lpKfsMboundView12AndroidStringDaiding = null;
        java.lang.String lpDecorateMboundView5AndroidStringDaiding = null;
        java.lang.String lpKptimeMboundView1AndroidStringDaiding = null;
        java.lang.String buildTypeMboundView4AndroidStringDaiding = null;
        java.lang.String lpYznumslpYznumsStrHulpYznumsMboundView7AndroidStringHu = null;

        // Each text comes from its own view's resources when the field is null or empty, and is
        // otherwise the raw field value. For example, lp_kptime "" gives R.string.daiding, and
        // lp_channel "A" gives "A".
        if ((dirtyFlags & 0x3L) != 0) {



                // read android.text.TextUtils.isEmpty(Response.lp_viresrate) ? @string/daiding : Response.lp_viresrate
                lpViresrateMboundView10AndroidStringDaiding = ((isLpViresrateAndroidStringEmptyLpViresrate) ? (mboundView10.getResources().getString(R.string.daiding)) : (lpViresrate));
                // read android.text.TextUtils.isEmpty(Response.lp_property) ? @string/daiding : Response.lp_property
                lpPropertyMboundView8AndroidStringDaiding = ((isLpPropertyAndroidStringEmptyLpProperty) ? (mboundView8.getResources().getString(R.string.daiding)) : (lpProperty));
                // read android.text.TextUtils.isEmpty(Response.lp_dfl) ? @string/daiding : Response.lp_dfl
                lpDflMboundView9AndroidStringDaiding = ((isLpDflAndroidStringEmptyLpDfl) ? (mboundView9.getResources().getString(R.string.daiding)) : (lpDfl));
                // read android.text.TextUtils.isEmpty(Response.lp_cubagerate) ? @string/daiding : Response.lp_cubagerate
                lpCubagerateMboundView6AndroidStringDaiding = ((isLpCubagerateAndroidStringEmptyLpCubagerate) ? (mboundView6.getResources().getString(R.string.daiding)) : (lpCubagerate));
                // read android.text.TextUtils.isEmpty(Response.lp_channel) ? @string/daiding : Response.lp_channel
                lpChannelMboundView3AndroidStringDaiding = ((isLpChannelAndroidStringEmptyLpChannel) ? (mboundView3.getResources().getString(R.string.daiding)) : (lpChannel));
                // read android.text.TextUtils.isEmpty(Response.lp_wygs) ? @string/daiding : Response.lp_wygs
                lpWygsMboundView13AndroidStringDaiding = ((isLpWygsAndroidStringEmptyLpWygs) ? (mboundView13.getResources().getString(R.string.daiding)) : (lpWygs));
                // read android.text.TextUtils.isEmpty(Response.lp_chwinfo) ? @string/daiding : Response.lp_chwinfo
                lpChwinfoMboundView11AndroidStringDaiding = ((isLpChwinfoAndroidStringEmptyLpChwinfo) ? (mboundView11.getResources().getString(R.string.daiding)) : (lpChwinfo));
                // read android.text.TextUtils.isEmpty(Response.lp_jiaofu) ? @string/daiding : Response.lp_jiaofu
                lpJiaofuMboundView2AndroidStringDaiding = ((isLpJiaofuAndroidStringEmptyLpJiaofu) ? (mboundView2.getResources().getString(R.string.daiding)) : (lpJiaofu));
                // read android.text.TextUtils.isEmpty(Response.lp_kfs) ? @string/daiding : Response.lp_kfs
                lpKfsMboundView12AndroidStringDaiding = ((isLpKfsAndroidStringEmptyLpKfs) ? (mboundView12.getResources().getString(R.string.daiding)) : (lpKfs));
                // read android.text.TextUtils.isEmpty(Response.lp_decorate) ? @string/daiding : Response.lp_decorate
                lpDecorateMboundView5AndroidStringDaiding = ((isLpDecorateAndroidStringEmptyLpDecorate) ? (mboundView5.getResources().getString(R.string.daiding)) : (lpDecorate));
                // read android.text.TextUtils.isEmpty(Response.lp_kptime) ? @string/daiding : Response.lp_kptime
                lpKptimeMboundView1AndroidStringDaiding = ((isLpKptimeAndroidStringEmptyLpKptime) ? (mboundView1.getResources().getString(R.string.daiding)) : (lpKptime));
                // read android.text.TextUtils.isEmpty(Response.build_type) ? @string/daiding : Response.build_type
                buildTypeMboundView4AndroidStringDaiding = ((isBuildTypeAndroidStringEmptyBuildType) ? (mboundView4.getResources().getString(R.string.daiding)) : (buildType));
        }

        // This runs only when lp_yznums was non-empty, so equals("0") is never called on null or
        // "".
        if ((dirtyFlags & 0x4000L) != 0) {
                if (lpYznums != null) {
                    // read Response.lp_yznums.equals("0")
                    isLpYznumslpYznumsEqualsS0 = lpYznums.equals("0");
                }
        }

        // Empty and "0" are handled alike. For "0", isEmpty is false, bit 0x4000 is set and equals
        // gives true, so the flag is true. For "25", the flag is false.
        if ((dirtyFlags & 0x3L) != 0) {
                // read android.text.TextUtils.isEmpty(Response.lp_yznums) ? true : Response.lp_yznums.equals("0")
                isLpYznumsEmptyOrZero = ((isLpYznumsAndroidStringEmptyLpYznums) ? (true) : (isLpYznumslpYznumsEqualsS0));

            // Exactly one of 0x8000000 (fallback text) or 0x4000000 (count text) is set whenever
            // 0x3 is. That makes the 0xc000000 check below pass on exactly the passes that update
            // views.
            if ((dirtyFlags & 0x3L) != 0) {
                if(isLpYznumsEmptyOrZero) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        // Worked cases: "25" gives "25" followed by R.string.hu, while null, "" and "0" give
        // R.string.daiding. "00" is not equal to "0", so it shows "00" with R.string.hu.
        if ((dirtyFlags & 0xc000000L) != 0) {

                // empty or "0" shows @string/daiding, otherwise Response.lp_yznums + @string/hu
                lpYznumslpYznumsStrHulpYznumsMboundView7AndroidStringHu = ((isLpYznumsEmptyOrZero) ? (mboundView7.getResources().getString(R.string.daiding)) : (lpYznums + mboundView7.getResources().getString(R.string.hu)));
        }
        // All thirteen views are written in the same pass, even those whose field is unchanged,
        // because the response has a single dirty bit.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, lpKptimeMboundView1AndroidStringDaiding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, lpViresrateMboundView10AndroidStringDaiding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, lpChwinfoMboundView11AndroidStringDaiding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, lpKfsMboundView12AndroidStringDaiding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, lpWygsMboundView13AndroidStringDaiding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, lpJiaofuMboundView2AndroidStringDaiding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, lpChannelMboundView3AndroidStringDaiding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, buildTypeMboundView4AndroidStringDaiding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, lpDecorateMboundView5AndroidStringDaiding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, lpCubagerateMboundView6AndroidStringDaiding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, lpYznumslpYznumsStrHulpYznumsMboundView7AndroidStringHu);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, lpPropertyMboundView8AndroidStringDaiding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, lpDflMboundView9AndroidStringDaiding);
        }
    }
    /**
     * The field initializer starts this at -1 (all bits set), but the constructor's invalidateAll
     * replaces it with 0x2 before any pass can run.
     */
    private  long mDirtyFlags = -1L;
}
