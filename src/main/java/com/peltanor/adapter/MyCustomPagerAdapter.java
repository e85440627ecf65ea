/*
 * Supplies the pages of an image slider, one page per SliderBean. instantiateItem inflates
 * item_viewpager, loads the bean's image URL with Picasso when it is non-empty, adds the page to
 * the container and returns the page itself as its key. isViewFromObject and destroyItem cast that
 * key to RelativeLayout, so the layout's root must be a RelativeLayout.
 */
package com.peltanor.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.peltanor.R;
import com.peltanor.apimodel.HomeSliderModal;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MyCustomPagerAdapter extends PagerAdapter {
    Activity context;
    ArrayList<HomeSliderModal.SliderBean> sliderList;

    LayoutInflater layoutInflater;

    public MyCustomPagerAdapter(Activity context, ArrayList<HomeSliderModal.SliderBean> sliderList) {
        this.context = context;
        this.sliderList = sliderList;
        // The inflater is fetched once from the activity and reused for every page.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return sliderList.size();

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((RelativeLayout) object);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching so the page is added to the container exactly once, below.
        View itemView = layoutInflater.inflate(R.layout.item_viewpager, container, false);
        ImageView imageView = itemView.findViewById(R.id.viewpageritem_image);

        if (this.sliderList.get(position).getImage() != null && !this.sliderList.get(position).getImage().isEmpty()) {
            Picasso.get().load(this.sliderList.get(position).getImage()).into(imageView);

        }

        container.addView(itemView);

        // The returned view is the key that isViewFromObject and destroyItem later receive.
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((RelativeLayout) object);
    }
}
