// Stand-in for FlycoTabLayout 2.x (not served on Maven Central): told of taps on a SegmentTabLayout.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
