/*
 * Feeds a ViewPager from a list of TabLayoutData: the page count is the list size, each page is
 * the entry's fragment, and each title is the entry's title.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.order.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ecom.balancika.com.android_pos.screen.home.entity.TabLayoutData;

import java.util.ArrayList;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private ArrayList<TabLayoutData> tabLayoutData;

    public ViewPagerAdapter(FragmentManager fm, Context context, ArrayList<TabLayoutData> tabLayoutData) {
        super(fm);
        this.context = context;
        this.tabLayoutData = tabLayoutData;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, so
        // the entry's stored instance becomes the page.
        return tabLayoutData.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return tabLayoutData.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position indexes the list directly, so the order of the list is the order of the
        // tabs.
        return tabLayoutData.get(position).getTitle();
    }
}
