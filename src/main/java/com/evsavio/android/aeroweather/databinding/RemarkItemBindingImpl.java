/*
 * Fills the two TextViews of remark_item from a Remark. setRemark and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits, writing the
 * name followed by ": " into name and the Remark's value into value. No observable fields are
 * watched, so only those two calls cause an update.
 */
package com.evsavio.android.aeroweather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsavio.android.aeroweather.model.Remark;

public class RemarkItemBindingImpl extends RemarkItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because every bound view here is found through its binding tag, in slots 0
        // to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public RemarkItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root goes in 0, name in 1 and value in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RemarkItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tags once the views are held in fields.
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still matches the 0x3 mask in executeBindings, so a full pass runs
                // even before any Remark is set.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the same id that setRemark passes to notifyPropertyChanged; any other id returns
        // false.
        if (13 == variableId) {
            setRemark((Remark) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRemark(@Nullable Remark Remark) {
        this.mRemark = Remark;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setRemark called during the pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Remark remark = mRemark;
        java.lang.String nameValue = null;
        java.lang.String remarkValue = null;
        java.lang.String remarkName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (remark != null) {
                    remarkValue = remark.getValue();
                    remarkName = remark.getName();
                }

                // For a name of "Wind" the label becomes "Wind: ".
                nameValue = (remarkName) + (": ");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, nameValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, remarkValue);
        }
    }
    /**
     * All bits are set when the object is built; the constructor's invalidateAll then narrows the
     * value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): remark
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
