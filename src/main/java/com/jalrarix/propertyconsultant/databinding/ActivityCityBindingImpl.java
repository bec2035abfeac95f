/*
 * Pushes the four city-screen variables into their views through a bitmask of pending changes.
 * Each setter ORs in its own bit under the object lock, notifies observers and requests a rebind:
 * choice flag 0x1, open-city text 0x2, adapter 0x4, current city 0x8. invalidateAll sets 0x10,
 * which every test in executeBindings includes. executeBindings swaps the mask out and then
 * updates only the views whose variable bit or 0x10 is set. The choice flag drives an ImageView's
 * visibility, the two strings fill two TextViews and the adapter goes to the RecyclerView.
 */
package com.jalrarix.propertyconsultant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.propertyconsultant.BR;
import com.jalrarix.propertyconsultant.R;
import com.jalrarix.propertyconsultant.binding.BindingAdapters;
import com.jalrarix.propertyconsultant.ui.adapter.CityAdapter;
import com.jalrarix.propertyconsultant.ui.view.LetterView;

public class ActivityCityBindingImpl extends ActivityCityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 5 and 6; slots 0 to 4 are found by their binding tags.
        sViewsWithIds.put(R.id.layout_city_location, 5);
        sViewsWithIds.put(R.id.view_city_letter, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    /**
     * The all-ones start value is replaced by 0x10 in the constructor's invalidateAll, so the
     * first pass rebinds every view.
     */
    private long mDirtyFlags = -1L;
    public ActivityCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one for each view indexed 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 4 and 6 become the public layoutCityLocation, rvCity and viewCityLetter; slots
        // 0 to 3 are kept privately below.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (RecyclerView) bindings[4]
                , (LetterView) bindings[6]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.rvCity.setTag(null);
        setRootTag(root);
        // Runs last, after all view fields are assigned, so the first executeBindings finds every
        // view in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x10 clears any single-variable bits, which is harmless because every test
            // below also matches 0x10.
            mDirtyFlags = 0x10L;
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
        // An unknown id returns false and changes nothing. A value of the wrong type makes the
        // matching cast throw ClassCastException.
        if (BR.choiceCity == variableId) {
            setChoiceCity((Boolean) variable);
        }
        else if (BR.currentCityOpen == variableId) {
            setCurrentCityOpen((String) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((CityAdapter) variable);
        }
        else if (BR.currentCity == variableId) {
            setCurrentCity((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChoiceCity(@Nullable Boolean ChoiceCity) {
        this.mChoiceCity = ChoiceCity;
        synchronized(this) {
            // Bit 0x1 meets only the 0x11 test in executeBindings, so only the ImageView
            // visibility is recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.choiceCity);
        super.requestRebind();
    }
    @Override
    public void setCurrentCityOpen(@Nullable String CurrentCityOpen) {
        this.mCurrentCityOpen = CurrentCityOpen;
        synchronized(this) {
            // Bit 0x2 meets only the 0x12 test, which rewrites the mboundView2 text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.currentCityOpen);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable CityAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 meets only the 0x14 test, which hands the adapter to rvCity.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setCurrentCity(@Nullable String CurrentCity) {
        this.mCurrentCity = CurrentCity;
        synchronized(this) {
            // Bit 0x8 meets only the 0x18 test, which rewrites the mboundView1 text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.currentCity);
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
            // Taking and clearing the mask under the lock lets a setter that runs during this pass
            // leave a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean ChoiceCity = mChoiceCity;
        String currentCityOpen = mCurrentCityOpen;
        CityAdapter adapter = mAdapter;
        String currentCity = mCurrentCity;
        // Defaults apply when the choice bit is not set. They are not used then, because the
        // visibility call below has the same guard.
        int choiceCityVisibility = 0;
        boolean choiceCityUnboxed = false;

        if ((dirtyFlags & 0x11L) != 0) {
                // safeUnbox turns a null Boolean into false, so a null choice flag behaves like
                // false.
                choiceCityUnboxed = ViewDataBinding.safeUnbox(ChoiceCity);
            if((dirtyFlags & 0x11L) != 0) {
                if(choiceCityUnboxed) {
                        // Bits 0x40 and 0x20 mark which branch was taken. They are set only in the
                        // local copy, and no later test in this method reads them.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // Example: setChoiceCity(true) gives mask 0x1; 0x1 & 0x11 is nonzero, so the view
                // becomes VISIBLE. Boolean.FALSE or null gives GONE, which also removes the view
                // from layout.
                choiceCityVisibility = choiceCityUnboxed ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView3.setVisibility(choiceCityVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Example: setCurrentCity alone gives 0x8. That passes 0x18 but fails 0x11, 0x12 and
            // 0x14, so only this TextView is rewritten.
            TextViewBindingAdapter.setText(this.mboundView1, currentCity);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, currentCityOpen);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The adapter may be null here; it is passed on unchanged.
            BindingAdapters.setAdapter(this.rvCity, adapter);
        }

    }

}
