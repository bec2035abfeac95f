/*
 * Exposes the activity_city layout to code as three typed view handles (a LinearLayout, the
 * RecyclerView and a LetterView). It also holds four bindable variables: the CityAdapter, two city
 * strings and a Boolean choice flag. Each variable has a public getter that reads its protected
 * field. Each also has an abstract setter, which the implementation overrides to mark the value
 * dirty and request a rebind. Static inflate and bind methods create the binding for activity_city
 * or attach it to an existing view. The short overloads forward the default binding component to
 * the deprecated ones.
 */
package com.jalrarix.propertyconsultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.propertyconsultant.R;
import com.jalrarix.propertyconsultant.ui.adapter.CityAdapter;
import com.jalrarix.propertyconsultant.ui.view.LetterView;

public abstract class ActivityCityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutCityLocation;

    @NonNull
    public final RecyclerView rvCity;

    @NonNull
    public final LetterView viewCityLetter;

    /**
     * These four fields are written only by the overridden setters. A direct write would skip the
     * dirty flag and would not reach the views until some other rebind runs.
     */
    @Bindable
    protected String mCurrentCityOpen;
    @Bindable
    protected String mCurrentCity;
    /**
     * Handed to BindingAdapters.setAdapter for rvCity whenever the adapter bit or the
     * full-invalidation bit is set.
     */
    @Bindable
    protected CityAdapter mAdapter;
    /**
     * Boxed, so it may be null; the implementation unboxes null as false, which hides the view it
     * controls.
     */
    @Bindable
    protected Boolean mChoiceCity;

    protected ActivityCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout layoutCityLocation, RecyclerView rvCity, LetterView viewCityLetter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCityLocation = layoutCityLocation;
        this.rvCity = rvCity;
        this.viewCityLetter = viewCityLetter;
    }

    /**
     * Each abstract setter below is overridden to set its own dirty bit, notify observers and
     * request a rebind.
     */
    public abstract void setAdapter(@Nullable CityAdapter adapter);

    @Nullable
    public CityAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setCurrentCity(@Nullable String CurrentCity);

    @Nullable
    public String getCurrentCity() {
        return mCurrentCity;
    }

    public abstract void setCurrentCityOpen(@Nullable String CurrentCityOpen);

    @Nullable
    public String getCurrentCityOpen() {
        return mCurrentCityOpen;
    }

    public abstract void setChoiceCity(@Nullable Boolean ChoiceCity);

    @Nullable
    public Boolean getChoiceCity() {
        return mChoiceCity;
    }

    @NonNull
    public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters and, when attachToRoot is true, becomes the parent of
        // the inflated views.
        return ViewDataBinding.<ActivityCityBinding>inflateInternal(inflater, R.layout.activity_city, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        // No parent is given, so the caller must place getRoot() into the view tree itself.
        return ViewDataBinding.<ActivityCityBinding>inflateInternal(inflater, R.layout.activity_city, null, false, component);
    }

    public static ActivityCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCityBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for a view already inflated from activity_city and casts it to this
        // type.
        return (ActivityCityBinding) bind(component, view, R.layout.activity_city);
    }
}
