/*
 * Holds one tab's icon resource value, title and fragment. ViewPagerAdapter shows the fragment as
 * the page and uses the title as the page title.
 */
package ecom.balancika.com.android_pos.screen.home.entity;

import androidx.fragment.app.Fragment;

public class TabLayoutData {
    private int icon;
    private String title;
    private Fragment fragment;

    public TabLayoutData(int icon, String title, Fragment fragment) {
        this.icon = icon;
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the same fragment instance on every call.
     */
    public Fragment getFragment() {
        return fragment;
    }
}
