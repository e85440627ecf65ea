package com.peltanor.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.peltanor.R;

/**
 * Sets the host activity's toolbar icons for a tab fragment. The fragments set their title on
 * titleViewId themselves. The menu icon's listener replaces the one MainActivity's binding put
 * there, whose handler has no case for iv_menu.
 */
public class CommonToolBar {
    FragmentActivity activity;

    public CommonToolBar(FragmentActivity activity, Fragment fragment) {
        this.activity = activity;
    }

    public void setToolBar(int menuIcon, int titleViewId, int bellIcon, int searchIcon, boolean show) {
        ImageView ivMenu = activity.findViewById(R.id.iv_menu);
        ImageView ivBell = activity.findViewById(R.id.iv_bell);
        ImageView ivSearch = activity.findViewById(R.id.iv_search);
        ivMenu.setImageResource(menuIcon);
        ivBell.setImageResource(bellIcon);
        ivSearch.setImageResource(searchIcon);
        ivBell.setVisibility(show ? View.VISIBLE : View.GONE);
        ivSearch.setVisibility(show ? View.VISIBLE : View.GONE);
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                } else {
                    drawer.openDrawer(Gravity.START);
                }
            }
        });
    }
}
