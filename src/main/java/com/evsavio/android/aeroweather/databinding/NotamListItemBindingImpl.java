/*
 * Binds one Notam and a NotamListClickCallback onto the views of a NOTAM list row. setNotam,
 * setCallback and invalidateAll each set a bit in mDirtyFlags under the object's lock and then
 * request a rebind. executeBindings later takes and clears those bits and pushes the Notam's
 * texts, backgrounds and visibilities into the views. Clicks on the root and on detailWrap go
 * through two listeners that call _internalCallbackOnClick with source ids 1 and 2. That method
 * reads the current Notam and callback at click time, so the callback never needs a rebind of its
 * own, and the listeners are attached only on a full invalidation.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.model.Notam;

/**
 * Implements the click listener interface so the two listener objects built in the constructor can
 * route clicks back into _internalCallbackOnClick.
 */
public class NotamListItemBindingImpl extends NotamListItemBinding implements com.evsavio.android.aeroweather.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are found by id and placed in fixed
        // slots 21 to 23 of the bindings array; every other slot is filled from the layout's
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.boxes, 21);
        sViewsWithIds.put(R.id.button_detail, 22);
        sViewsWithIds.put(R.id.lineView, 23);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @Nullable
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public NotamListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated hierarchy into an array of 24 slots, indices 0 to 23, which the
        // private constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private NotamListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here is the count of observable fields watched, which is why onFieldChange
        // has nothing to handle; each slot is cast to the view type the parent constructor
        // expects, in the order of its parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            );
        // The tags used to find bound views during mapping are cleared once the views are held in
        // fields.
        this.box4.setTag(null);
        this.code.setTag(null);
        this.codeName.setTag(null);
        this.codeName2.setTag(null);
        this.daily.setTag(null);
        this.detailWrap.setTag(null);
        this.from.setTag(null);
        this.ifr.setTag(null);
        this.limitLower.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.message.setTag(null);
        this.message2.setTag(null);
        this.notamId.setTag(null);
        this.notamId2.setTag(null);
        this.scope.setTag(null);
        this.to.setTag(null);
        this.vfr.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.evsavio.android.aeroweather.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.evsavio.android.aeroweather.generated.callback.OnClickListener(this, 1);
        // Marks the bindings dirty so the first pass fills all views and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 on its own matches both the Notam mask 0x5 and the
                // listener mask 0x4 in executeBindings, so everything is redone.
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

    /**
     * Ids 10 and 3 are the same ids the setters pass to notifyPropertyChanged; any other id leaves
     * state untouched and returns false, so the caller can tell that the variable does not belong
     * to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setNotam((Notam) variable);
        }
        else if (3 == variableId) {
            setCallback((com.evsavio.android.aeroweather.ui.callback.NotamListClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotam(@Nullable Notam Notam) {
        // The field is written before the flag is set, so the pass requested below reads the new
        // Notam.
        this.mNotam = Notam;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setCallback(@Nullable com.evsavio.android.aeroweather.ui.callback.NotamListClickCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so setting only the callback
            // updates no view: dirtyFlags 0x2 gives 0x2 & 0x5 = 0 and 0x2 & 0x4 = 0. Clicks still
            // use the new value because _internalCallbackOnClick reads mCallback when it runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter called during this pass sets
        // fresh bits and schedules another pass instead of having its change lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsavio.android.aeroweather.model.Notam notam = mNotam;
        java.lang.String notamNotamIdValue = null;
        java.lang.String notamScopeValue = null;
        java.lang.String notamDailyValue = null;
        java.lang.String notamLimitValue = null;
        java.lang.String notamPurposeValue = null;
        java.lang.String notamStartTimeValue = null;
        java.lang.String notamEndTimeValue = null;
        java.lang.String notamIcaoCodeValue = null;
        java.lang.String notamQCodeNameValue = null;
        java.lang.String notamQTextValue = null;
        // Kept as a Spanned so message can show the styled text, while message2 gets only the
        // plain string form.
        android.text.Spanned notamQText = null;
        boolean notamIsIFR = false;
        boolean notamIsVFR = false;
        boolean notamHide = false;
        boolean notamShowPurpose = false;
        android.graphics.drawable.Drawable notamPeriodBackground = null;
        android.graphics.drawable.Drawable notamNotamIdBackground = null;
        android.graphics.drawable.Drawable notamScopeBackground = null;
        // a field is shown unless its text is an empty string
        boolean notamShowEndTime = false;
        boolean notamShowLimit = false;
        boolean notamShowDaily = false;
        boolean notamShowPurposeText = false;
        boolean notamShowStartTime = false;
        boolean notamShowScope = false;

        if ((dirtyFlags & 0x5L) != 0) {
            java.lang.String notamEndTime = null;
            java.lang.String notamIcaoCode = null;
            java.lang.String notamLimit = null;
            java.lang.String notamDaily = null;
            java.lang.String notamPurpose = null;
            java.lang.String notamStartTime = null;
            java.lang.String notamScope = null;
            java.lang.String notamNotamId = null;
            java.lang.String notamQCodeName = null;

            // With a null Notam every getter is skipped: strings stay null and booleans stay
            // false, so ifr and vfr get false, mboundView2 gets false and mboundView6 gets true.
            if (notam != null) {
                notamEndTime = notam.getEndTime();
                notamIsVFR = notam.isVFR();
                notamIsIFR = notam.isIFR();
                notamIcaoCode = notam.getIcaoCode();
                notamLimit = notam.getLimit();
                notamDaily = notam.getDaily();
                notamPurpose = notam.getPurpose();
                notamHide = notam.isHide();
                notamNotamIdBackground = notam.getNotamIdBackground();
                notamPeriodBackground = notam.getPeriodBackground();
                notamStartTime = notam.getStartTime();
                notamScopeBackground = notam.getScopeBackground();
                notamScope = notam.getScope();
                notamNotamId = notam.getNotamId();
                notamQCodeName = notam.getqCodeName();
                notamQText = notam.getqText();
            }

            notamEndTimeValue = java.lang.String.valueOf(notamEndTime);
            notamIcaoCodeValue = java.lang.String.valueOf(notamIcaoCode);
            notamLimitValue = java.lang.String.valueOf(notamLimit);
            notamDailyValue = java.lang.String.valueOf(notamDaily);
            notamPurposeValue = java.lang.String.valueOf(notamPurpose);
            // mboundView2 receives isHide and mboundView6 its negation, so the two containers
            // always get opposite flags.
            notamShowPurpose = !notamHide;
            notamStartTimeValue = java.lang.String.valueOf(notamStartTime);
            notamScopeValue = java.lang.String.valueOf(notamScope);
            notamNotamIdValue = java.lang.String.valueOf(notamNotamId);
            notamQCodeNameValue = java.lang.String.valueOf(notamQCodeName);
            // String.valueOf uses the Spanned's toString, which drops any styling from the text.
            notamQTextValue = java.lang.String.valueOf(notamQText);

            // equalsIgnoreCase("") is true only for an empty string, so a null value keeps its
            // view shown. For example, an end time of "" hides the to view, while any non-empty
            // text or null leaves it shown.
            notamShowEndTime = !(notamEndTime != null && notamEndTime.equalsIgnoreCase(""));
            notamShowLimit = !(notamLimit != null && notamLimit.equalsIgnoreCase(""));
            notamShowDaily = !(notamDaily != null && notamDaily.equalsIgnoreCase(""));
            notamShowPurposeText = !(notamPurpose != null && notamPurpose.equalsIgnoreCase(""));
            notamShowStartTime = !(notamStartTime != null && notamStartTime.equalsIgnoreCase(""));
            notamShowScope = !(notamScope != null && notamScope.equalsIgnoreCase(""));
        }

        // Uses the same mask as the block above, so the values read there are pushed only when the
        // Notam changed or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.box4, notamPurposeValue);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.box4, notamShowPurposeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.code, notamIcaoCodeValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeName, notamQCodeNameValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeName2, notamQCodeNameValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.daily, notamDailyValue);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.daily, notamShowDaily);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.from, notamStartTimeValue);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.from, notamShowStartTime);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.ifr, notamIsIFR);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitLower, notamLimitValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, notamPeriodBackground);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.mboundView16, notamShowLimit);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.mboundView2, notamHide);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.mboundView6, notamShowPurpose);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, notamQText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message2, notamQTextValue);
            // notamId and notamId2 receive the same background and text, just as codeName and
            // codeName2 both receive the result of getqCodeName.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.notamId, notamNotamIdBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notamId, notamNotamIdValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.notamId2, notamNotamIdBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notamId2, notamNotamIdValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.scope, notamScopeBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scope, notamScopeValue);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.scope, notamShowScope);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.to, notamEndTimeValue);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.to, notamShowEndTime);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.vfr, notamIsVFR);
        }
        // Listeners are set only when bit 0x4 is present, which happens through invalidateAll;
        // they can stay attached afterwards because they look up the Notam and callback on each
        // click.
        if ((dirtyFlags & 0x4L) != 0) {
            this.detailWrap.setOnClickListener(mCallback6);
            this.mboundView0.setOnClickListener(mCallback5);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean callback_1 = false;
        com.evsavio.android.aeroweather.ui.callback.NotamListClickCallback callback = null;
        // Reading both fields once means the null check and the call below use the same callback
        // object even if a setter runs in between.
        com.evsavio.android.aeroweather.model.Notam notam = mNotam;
        com.evsavio.android.aeroweather.ui.callback.NotamListClickCallback callback2 = mCallback;

        switch(sourceId) {
            // Source 2 is detailWrap and calls onClick; with a null callback the click does
            // nothing, and the Notam is passed as it is, possibly null.
            case 2: {
                callback = callback2;
                callback_1 = (callback) != (null);
                if (callback_1) {
                    callback.onClick(notam);
                }
                break;
            }
            // Source 1 is the root row and calls onToggleItem instead.
            case 1: {
                callback = callback2;
                callback_1 = (callback) != (null);
                if (callback_1) {
                    callback.onToggleItem(notam);
                }
                break;
            }
        }
    }
    /**
     * All bits are set when the object is built; the constructor's invalidateAll then replaces
     * this value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notam
        flag 1 (0x2L): callback
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
