/*
 * Data binding adapters: an android:src value goes straight to ImageView.setImageDrawable, and
 * app:isVisible shows a view when true and sets it GONE when false.
 */
package com.evsavio.android.aeroweather.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

public class BindingAdapters {
    @BindingAdapter("android:src")
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
    @BindingAdapter({"app:isVisible"})
    public static void showHide(View view, boolean show) {
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
