// Stand-in for the alphatabs library (not obtainable here): tab selection callback.
package com.yinglan.alphatabs;

public interface OnTabChangedListner {
    void onTabSelected(int tabNum);
}
