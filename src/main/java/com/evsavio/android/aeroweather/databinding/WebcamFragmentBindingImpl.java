/*
 * Concrete binding for the webcam detail layout. It finds its views through an id-to-index table,
 * stores the two bindable variables and tracks pending work in a dirty-flag word. The public
 * constructor maps the view tree into an array of twelve slots and hands the slots to the parent's
 * fields. invalidateAll then marks the binding dirty and requests a rebind. The setters store
 * their values without marking anything dirty, and executeBindings only clears the flags.
 */
package com.evsavio.android.aeroweather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.viewmodel.DetailViewModel;

public class WebcamFragmentBindingImpl extends WebcamFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root,
        // which has no entry here, so the listed slots run from 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar_top, 2);
        sViewsWithIds.put(R.id.toolbar_bottom, 3);
        sViewsWithIds.put(R.id.image_wrapper, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.info_wrapper, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.age, 8);
        sViewsWithIds.put(R.id.space, 9);
        sViewsWithIds.put(R.id.distance, 10);
        sViewsWithIds.put(R.id.providedBy, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public WebcamFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root at index 0 plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WebcamFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks its slot from the table above; for example, age comes from slot 8
        // because R.id.age maps to 8. Changing the table without changing the matching index here
        // binds the wrong view or makes the cast fail.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single known bit so hasPendingBindings returns true until executeBindings
                // runs. During construction this replaces the all-ones initial value.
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
        // Returns false for any id this binding does not handle, so a caller can tell the layout
        // has no such variable. The boolean cast unboxes, so a null value for the loading id
        // throws a NullPointerException.
        if (15 == variableId) {
            setViewModel((DetailViewModel) variable);
        }
        else if (6 == variableId) {
            setIsLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the same lock the other writers of mDirtyFlags use, so
            // hasPendingBindings reports false afterwards. No view property is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
