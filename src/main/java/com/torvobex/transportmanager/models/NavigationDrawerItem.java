package com.torvobex.transportmanager.models;

/**
 * One row of the navigation drawer: its title and icon drawable id.
 */
public class NavigationDrawerItem {
    private final String title;
    /**
     * A drawable resource id, not an image; fixed at construction like the title.
     */
    private final int icon;

    public NavigationDrawerItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
