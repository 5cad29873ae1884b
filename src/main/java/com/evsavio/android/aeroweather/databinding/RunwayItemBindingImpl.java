/*
 * Fills one runway row from a Runway and an index into its wind list: texts for the identifiers,
 * size, surface and condition, colors for the two identifiers, and which wind component views
 * receive true. Each setter stores its value, sets a dirty bit (0x1 runway, 0x2 index, 0x4 full
 * refresh) and asks for a rebind. executeBindings later takes and clears those bits under the lock
 * and writes only the affected values to the views. The index feeds only the wind part, so
 * changing it alone leaves the identifier, size, surface and condition texts as they were.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsavio.android.aeroweather.R;

public class RunwayItemBindingImpl extends RunwayItemBinding  {

    /**
     * No included layouts, so mapBindings has nothing to resolve through includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no bound value get fixed slots 13 to 15 of the 16-slot bindings
        // array; the other views occupy slots 0 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.windComponents, 13);
        sViewsWithIds.put(R.id.windGustsIconRunway, 14);
        sViewsWithIds.put(R.id.info, 15);
    }
    /**
     * Root layout, held only so its tag can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Container shown or hidden depending on whether the runway condition is an empty string.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;

    public RunwayItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the highest slot used (15) plus one; a smaller count would leave no room for the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RunwayItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed local fields, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            );
        // Clears the tags of the bound views once they are stored from the array, then setRootTag
        // links the root view to this binding.
        this.aIdent.setTag(null);
        this.bIdent.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.middle.setTag(null);
        this.runwayConditions.setTag(null);
        this.size.setTag(null);
        this.surface.setTag(null);
        this.windComponentsGusts.setTag(null);
        this.windComponentsNoGusts.setTag(null);
        this.windDirections.setTag(null);
        this.windDirectionsLeft.setTag(null);
        this.windDirectionsRight.setTag(null);
        setRootTag(root);
        // Starts with every binding pending, so the first executeBindings fills all views even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it passes both the 0x5 and 0x7 masks in
                // executeBindings, so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a setter after the last pass, means a rebind is
            // still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes variable id 14 (runway) and id 11 (wind index) to their setters, and returns false
     * for any other id so the caller can tell the layout has no such variable. A null passed for
     * id 11 fails when the Integer is unboxed for setNumWindComponent.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setRunway((com.evsavio.android.aeroweather.model.runway.Runway) variable);
        }
        else if (11 == variableId) {
            setNumWindComponent((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRunway(@Nullable com.evsavio.android.aeroweather.model.runway.Runway Runway) {
        this.mRunway = Runway;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with property id 14, the same id setVariable accepts for the runway.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * The index is stored as given; it is checked against the wind list only when executeBindings
     * calls get, where a value outside the list's range throws.
     */
    public void setNumWindComponent(int NumWindComponent) {
        this.mNumWindComponent = NumWindComponent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are registered, so a field change never triggers
     * a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step; a setter running during the pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // runway
        com.evsavio.android.aeroweather.model.runway.Runway Runway = mRunway;
        // numWindComponent
        int NumWindComponent = mNumWindComponent;
        // runway != null
        boolean runwayJavaLangObjectNull = false;
        // java.lang.String surface.toString()
        java.lang.String SurfaceToString = null;
        // runway.condition.equalsIgnoreCase("")
        boolean RunwayConditionEqualsIgnoreCase = false;
        // surface.toString().equalsIgnoreCase("")
        boolean WindCond = false;
        // windCord.windDirections
        android.text.Spanned WindCordWindDirections = null;
        // runway.condition
        java.lang.String RunwayCondition = null;
        // windCord.hasGusts()
        boolean WindCordHasGusts = false;
        // runway.size
        java.lang.String RunwaySize = null;
        // runway.wind
        java.util.List<com.evsavio.android.aeroweather.model.runway.WindComponent> RunwayWind = null;
        // runway != null ? runway.surface
        java.lang.String RunwaySurface = null;
        // runway.wind != null ? runway.wind.get(numWindComponent)
        com.evsavio.android.aeroweather.model.runway.WindComponent RunwayWindGet = null;
        // windCord.windDirectionsX
        android.text.Spanned WindCordWindDirectionsX = null;
        // runway.aIdent
        java.lang.String RunwayAIdent = null;
        // windCord.aColor
        int WindCordAColor = 0;
        // windCord.bColor
        int WindCordBColor = 0;
        // runway.bIdent
        java.lang.String RunwayBIdent = null;
        // windCord.windDirectionsY
        android.text.Spanned WindCordWindDirectionsY = null;

        // 0x7 covers all three bits; with none set, all locals keep their defaults and neither
        // update block below runs.
        if ((dirtyFlags & 0x7L) != 0) {



                // progress runway != null
                runwayJavaLangObjectNull = (Runway) != (null);
            // Runway text fields are read only when the runway bit or the full-refresh bit is set
            // (0x5); an index-only change skips them.
            if((dirtyFlags & 0x5L) != 0) {
                if(runwayJavaLangObjectNull) {
                        // read runway.surface
                        RunwaySurface = Runway.getSurface();
                        // read runway.aIdent
                        RunwayAIdent = Runway.getaIdent();
                        // read runway.condition
                        RunwayCondition = Runway.getCondition();
                        // read runway.size
                        RunwaySize = Runway.getSize();
                        // read runway.bIdent
                        RunwayBIdent = Runway.getbIdent();
                }
            }
                // The wind list is read for any dirty bit because the chosen component depends on
                // both the runway and the index.
                if(runwayJavaLangObjectNull) {
                        // read runway.wind
                        RunwayWind = Runway.getWind();
                }

                // toString on a String returns the same text; it feeds the empty-surface test
                // below.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (RunwaySurface != null) {
                        // read runway.surface.toString()
                        SurfaceToString = RunwaySurface.toString();
                    }
                }
                // Only an empty condition counts; a null condition leaves the flag false, so the
                // condition container still gets true. Example: condition "" gives true here and
                // showHide receives false below.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (RunwayCondition != null) {
                        // read runway.condition.equalsIgnoreCase("")
                        RunwayConditionEqualsIgnoreCase = RunwayCondition.equalsIgnoreCase("");
                    }
                }
                // Example: with index 1 and a list of two components, the second one drives the
                // wind views; with no runway or a null list, RunwayWindGet stays null.
                if(RunwayWind != null) {
                        // read runway.wind.get(numWindComponent)
                        RunwayWindGet = RunwayWind.get(NumWindComponent);
                }

                // WindCond is true only for an empty surface string; a null surface leaves it
                // false.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (SurfaceToString != null) {
                        // read surface.toString().equalsIgnoreCase("")
                        WindCond = SurfaceToString.equalsIgnoreCase("");
                    }
                }
                // When no component is found, the colors stay 0, the direction texts null and
                // hasGusts false, and those defaults are still written to the views below.
                if(RunwayWindGet != null) {
                        // read runway.wind.get(numWindComponent).windDirections
                        WindCordWindDirections = RunwayWindGet.getWindDirections();
                        // read runway.wind.get(numWindComponent).windDirectionsX
                        WindCordWindDirectionsX = RunwayWindGet.getWindDirectionsX();
                        // read runway.wind.get(numWindComponent).hasGusts()
                        WindCordHasGusts = RunwayWindGet.hasGusts();
                        // read runway.wind.get(numWindComponent).aColor
                        WindCordAColor = RunwayWindGet.getaColor();
                        // read runway.wind.get(numWindComponent).bColor
                        WindCordBColor = RunwayWindGet.getbColor();
                        // read runway.wind.get(numWindComponent).windDirectionsY
                        WindCordWindDirectionsY = RunwayWindGet.getWindDirectionsY();
                }
        }
        // Runway-only writes: the condition container gets false for an empty condition, and both
        // the middle and surface views get false for an empty surface.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aIdent, RunwayAIdent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bIdent, RunwayBIdent);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.mboundView11, !RunwayConditionEqualsIgnoreCase);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.middle, !WindCond);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.runwayConditions, RunwayCondition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.size, RunwaySize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.surface, RunwaySurface);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.surface, !WindCond);
        }
        // Runs on any dirty bit; the gusts and no-gusts views get opposite values, so exactly one
        // receives true. Example: a component without gusts gives windComponentsGusts false and
        // windComponentsNoGusts true.
        if ((dirtyFlags & 0x7L) != 0) {

            this.aIdent.setTextColor(WindCordAColor);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.windComponentsGusts, WindCordHasGusts);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.windComponentsNoGusts, !WindCordHasGusts);
            this.bIdent.setTextColor(WindCordBColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.windDirections, WindCordWindDirections);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.windDirectionsLeft, WindCordWindDirectionsX);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.windDirectionsRight, WindCordWindDirectionsY);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
