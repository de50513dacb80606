/*
 * Supplies ViewPager pages. Each page inflates view_pager_items, loads the item's image into a
 * zoomable PhotoView with Glide and tints it with the stored "color" preference, or black when
 * that is zero. instantiateItem adds the page view to the container and returns that same view as
 * the page key. isViewFromObject compares the key by identity, and destroyItem removes it.
 */
package com.melrifen.pakplatform_apps.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.melrifen.pakplatform_apps.R;
import com.melrifen.pakplatform_apps.model.Constants;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    Context context;
    List<Constants> constants;
    SharedPreferences sharedPreferences;
    int color;


    public ViewPagerAdapter(Context context, List<Constants> constants) {
        this.context = context;
        this.constants = constants;
    }

    @Override
    public int getCount() {
        return constants.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_pager_items, container, false);
        PhotoView imagePager = view.findViewById(R.id.imagePager);

        Glide.with(context)
                .load(constants.get(position).getImages())
                .into(imagePager);

        sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // This uses the same fallback as the grid: a missing key reuses this adapter's last read
        // value, initially 0.
        color = sharedPreferences.getInt("color", color);

        if (color != 0){
            imagePager.setColorFilter(color, PorterDuff.Mode.LIGHTEN);
        }else {
            imagePager.setColorFilter(Color.BLACK, PorterDuff.Mode.LIGHTEN);
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);

    }

   @Override
    public CharSequence getPageTitle(int position) {
        // Titles are 1-based, matching the grid labels: position 2 gives "Page 3".
        return "Page "+(position+1);
    }
}
