/*
 * Shows an Atis object in its list item: the age, info, type and raw texts. The age is colored
 * green or red by validity, and the info line is shown or hidden. setAtis sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets 0x4. executeBindings copies and clears the flags under
 * the lock, reads the Atis getters once and then updates the four views.
 */
package com.evsavio.android.aeroweather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.model.Atis;

public class AtisItemBindingImpl extends AtisItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // itemWrapper is found by its id into slot 5, while the other slots hold views found by
    // binding tag.
    sViewsWithIds.put(R.id.itemWrapper, 5);
  }
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  @NonNull
  private final android.widget.TextView mboundView4;

  public AtisItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, 0 to 5, match the indexes that the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AtisItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go to the base constructor in this order: 3 for age, 2 for info, 5 for itemWrapper and
    // 1 for type. Slot 0 is the root and slot 4 is the raw text view.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the lookup tags on the bound views now that they are held in fields.
    this.age.setTag(null);
    this.info.setTag(null);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.type.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first pass writes the views even when no Atis has been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone passes the 0x5 test, so overwriting a pending 0x1 loses nothing.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false; id 12 is unboxed to int and throws on a null value.
    if (2 == variableId) {
      setAtis((com.evsavio.android.aeroweather.model.Atis) variable);
    }
    else if (12 == variableId) {
      setPos((int) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setAtis(@Nullable Atis Atis) {
    this.mAtis = Atis;
    synchronized(this) {
      // Uses the lock shared with executeBindings, which copies and clears these flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setPos(int Pos) {
    // Only stores the value; no dirty bit follows and no rebind is requested.
    this.mPos = Pos;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags in one locked step, so a setter that runs later starts a fresh
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    com.evsavio.android.aeroweather.model.Atis atis = mAtis;
    // atis.info
    java.lang.String atisInfo = null;
    // atis.age
    java.lang.String atisAge = null;
    // atis.raw
    java.lang.String atisRaw = null;
    // atis.isValid() ? @color/green : @color/red
    int atisIsValidColor = 0;
    // atis.type
    java.lang.String atisType = null;
    // atis.isValid()
    boolean atisIsValid = false;
    // String.valueOf(atis.type)
    java.lang.String stringValueOfAtisType = null;
    // String.valueOf(atis.raw)
    java.lang.String stringValueOfAtisRaw = null;
    // the info line is hidden only when it is empty
    boolean showInfo = false;
    // String.valueOf(atis.age)
    java.lang.String stringValueOfAtisAge = null;
    // String.valueOf(atis.info)
    java.lang.String stringValueOfAtisInfo = null;


    // Mask 0x5 covers a new Atis (0x1) or a full invalidate (0x4).
    if ((dirtyFlags & 0x5L) != 0) {



                // A null Atis leaves the strings null and atisIsValid false, so the age is colored
                // red.
                if (atis != null) {
                    // read atis.info
                    atisInfo = atis.getInfo();
                    // read atis.age
                    atisAge = atis.getAge();
                    // read atis.raw
                    atisRaw = atis.getRaw();
                    // read atis.type
                    atisType = atis.getType();
                    // read atis.isValid()
                    atisIsValid = atis.isValid();
                }
                // Records the chosen color branch on the local copy only, 0x10 for valid and 0x8
                // otherwise; the view updates below test just 0x5.
                if((dirtyFlags & 0x5L) != 0) {
                    if(atisIsValid) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read String.valueOf(atis.info)
                stringValueOfAtisInfo = String.valueOf(atisInfo);
                // read String.valueOf(atis.type)
                stringValueOfAtisType = String.valueOf(atisType);
                // read atis.isValid() ? @color/green : @color/red
                atisIsValidColor = ((atisIsValid) ? (getColorFromResource(age, R.color.green)) : (getColorFromResource(age, R.color.red)));
                // read String.valueOf(atis.age)
                stringValueOfAtisAge = String.valueOf(atisAge);
                // read String.valueOf(atis.raw)
                stringValueOfAtisRaw = String.valueOf(atisRaw);
                // read !String.valueOf(atis.info).equalsIgnoreCase("")
                showInfo = !stringValueOfAtisInfo.equalsIgnoreCase("");
    }
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.age, stringValueOfAtisAge);
        // The color was resolved through the age view's context, so a valid Atis gives green age
        // text and an invalid one gives red.
        this.age.setTextColor(atisIsValidColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info, stringValueOfAtisInfo);
        com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.info, showInfo);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfAtisRaw);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, stringValueOfAtisType);
    }
  }
  // dirty flag: 0x1L atis changed, 0x4L rebind everything
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
