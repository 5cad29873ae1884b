/*
 * Concrete binding for one webcam list item. It maps the item's views into six slots, keeps the
 * webcam, position, callback and handler, and writes the webcam's text, color and icon onto the
 * views in executeBindings. The webcam, position and callback setters set a bit in mDirtyFlags,
 * notify the property and request a rebind; setHandler only stores its value. executeBindings
 * takes and clears the flags under a lock, then updates only the views whose inputs are dirty.
 * Clicks on itemWrapper reach _internalCallbackOnClick through mCallback7, and that method
 * forwards the current webcam and position to the callback.
 */
package com.evsavio.android.aeroweather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsavio.android.aeroweather.R;

/**
 * Implements the Listener interface so that mCallback7 can route clicks back into this instance.
 */
public class WebcamItemBindingImpl extends WebcamItemBinding implements com.evsavio.android.aeroweather.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only image is found by id, at slot 5; mapBindings fills slots 0 to 4 without an entry in
        // this table.
        sViewsWithIds.put(R.id.image, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public WebcamItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, four views at 1 to 4, and image at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WebcamItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.age.setTag(null);
        this.distance.setTag(null);
        this.itemWrapper.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.evsavio.android.aeroweather.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4 in the mapping below. It is set only here, so the click listener
                // is attached on a full refresh and not when a single variable changes.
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
        // For webcam, position and callback, each id routes to the setter whose
        // notifyPropertyChanged uses the same number; for example, 16 goes to setWebcam, which
        // notifies 16. Any other id returns false. The Integer is unboxed when passed to setPos,
        // so a null position throws a NullPointerException.
        if (5 == variableId) {
            setHandler((com.evsavio.android.aeroweather.handlers.DetailHandlers) variable);
        }
        else if (16 == variableId) {
            setWebcam((com.evsavio.android.aeroweather.model.Webcam) variable);
        }
        else if (12 == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setCallback((com.evsavio.android.aeroweather.ui.callback.WebcamListClickCallback) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.evsavio.android.aeroweather.handlers.DetailHandlers Handler) {
        // Stores the handler without setting a dirty bit or requesting a rebind; executeBindings
        // never reads it.
        this.mHandler = Handler;
    }
    @Override
    public void setWebcam(@Nullable com.evsavio.android.aeroweather.model.Webcam Webcam) {
        this.mWebcam = Webcam;
        synchronized(this) {
            // 0x2 is the webcam bit. executeBindings tests it through the 0x12 mask, so a new
            // webcam refreshes the texts, color and icon.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setPos(int Pos) {
        this.mPos = Pos;
        synchronized(this) {
            // Sets the position bit, but executeBindings writes nothing for it; the click handler
            // reads mPos directly when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.evsavio.android.aeroweather.ui.callback.WebcamListClickCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Like the position, the callback is read at click time, so a later setCallback takes
            // effect on the next click.
            mDirtyFlags |= 0x8L;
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
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during the
            // rebind sets a fresh bit, which survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields into locals once, so every view in this pass uses the same values even
        // if a setter replaces a field meanwhile.
        com.evsavio.android.aeroweather.model.Webcam webcam = mWebcam;
        int pos = mPos;
        com.evsavio.android.aeroweather.ui.callback.WebcamListClickCallback callback = mCallback;

        int webcamValidViewTextViewColorAndroidColorGreenViewTextViewColorAndroidColorRed = 0;
        java.lang.String webcamAgeShort = null;
        android.graphics.drawable.Drawable webcamIcon = null;
        boolean webcamValid = false;
        java.lang.String webcamDistanceShort = null;

        // 0x12 combines the webcam bit 0x2 and the full-refresh bit 0x10. A dirty word of 0x2
        // after setWebcam, or 0x10 after invalidateAll, enters this block, while 0x4 from setPos
        // alone does not, because 0x4 & 0x12 is 0.
        if ((dirtyFlags & 0x12L) != 0) {



                // With a null webcam the defaults stay: null texts, a null icon and valid false,
                // which colors the age text red.
                if (webcam != null) {
                    // read webcam.ageShort
                    webcamAgeShort = webcam.getAgeShort();
                    // read webcam.distanceShort
                    webcamDistanceShort = webcam.getDistanceShort();
                    // read webcam.valid
                    webcamValid = webcam.isValid();
                    // read webcam.icon
                    webcamIcon = webcam.getIcon();
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(webcamValid) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read webcam.valid ? @color/green : @color/red
                webcamValidViewTextViewColorAndroidColorGreenViewTextViewColorAndroidColorRed = ((webcamValid) ? (getColorFromResource(age, R.color.green)) : (getColorFromResource(age, R.color.red)));
        }
        // Only invalidateAll sets 0x10, so the listener is attached on the first pass after
        // construction and again after each full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.itemWrapper.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The color is resolved through age's context, green when the webcam is valid and red
            // otherwise, and is applied in the same pass as the text from the same webcam.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.age, webcamAgeShort);
            this.age.setTextColor(webcamValidViewTextViewColorAndroidColorGreenViewTextViewColorAndroidColorRed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distance, webcamDistanceShort);
            // The project's BindingAdapters helper puts the icon on the ImageView held in slot 2.
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.setImageDrawable(this.mboundView2, webcamIcon);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the fields at click time rather than values captured during binding, so the
        // callback receives the latest webcam and position. sourceId is not checked, and this
        // binding creates only the one listener, with id 1.
        com.evsavio.android.aeroweather.model.Webcam webcam = mWebcam;
        int pos = mPos;
        com.evsavio.android.aeroweather.ui.callback.WebcamListClickCallback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        callbackJavaLangObjectNull = (callback) != (null);
        // A click before setCallback, or after the callback is set to null, does nothing.
        if (callbackJavaLangObjectNull) {




            callback.onClick(webcam, pos);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): webcam
        flag 2 (0x4L): pos
        flag 3 (0x8L): callback
        flag 4 (0x10L): null
        flag 5 (0x20L): webcam.valid ? @color/green : @color/red
        flag 6 (0x40L): webcam.valid ? @color/green : @color/red
    flag mapping end*/
}
