/*
 * Fills a grid with one card per list item: getView inflates grid_items, loads the item's image
 * with Glide, labels the card by position and tints image and text with the "color" value from the
 * app's private preferences, or black when that value is zero. Tapping a card opens FullView with
 * the position and the whole list. getItem and getItemId return the position and a fixed 0, not
 * list data.
 */
package com.melrifen.pakplatform_apps.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.melrifen.pakplatform_apps.R;
import com.melrifen.pakplatform_apps.activities.FullView;
import com.melrifen.pakplatform_apps.model.Constants;

import java.io.Serializable;
import java.util.List;

public class CustomAdapter extends BaseAdapter {
    Context context;
    List<Constants> constants;
    SharedPreferences sharedPreferences;
    int color;

    public CustomAdapter(Context context, List<Constants> constants) {
        this.context = context;
        this.constants = constants;
    }

    @Override
    public int getCount() {
        return constants.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.grid_items, parent, false);

        sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // When no "color" key is stored, the default is the value read on the previous call,
        // starting at 0, so an unset preference takes the black branch below.
        color = sharedPreferences.getInt("color", color);

        ImageView gridImage = convertView.findViewById(R.id.gridImage);
        TextView gridText = convertView.findViewById(R.id.gridTitle);
        CardView cardView = convertView.findViewById(R.id.cardView);

        Glide.with(context)
                .load(constants.get(position).getImages())
                .into(gridImage);

        // Labels are 1-based: position 0 shows "Page 1".
        gridText.setText("Page " + (position + 1));

        if (color != 0) {
            gridImage.setColorFilter(color, PorterDuff.Mode.LIGHTEN);
            gridText.setTextColor(color);
        } else {
            gridImage.setColorFilter(Color.BLACK, PorterDuff.Mode.LIGHTEN);
            gridText.setTextColor(Color.BLACK);
        }


        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FullView.class);
                // FullView receives the tapped position under "pos" and the entire list under
                // "images".
                intent.putExtra("pos", position);
                intent.putExtra("images", (Serializable) constants);
                context.startActivity(intent);
            }
        });


        return convertView;
    }
}
