// Stand-in for XBanner 1.x (not served on Maven Central): pages of ImageViews filled by its XBannerAdapter, with the current page's title.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends RelativeLayout {

    private final ViewPager pager;
    private final TextView tip;
    private List<String> tips;
    private XBannerAdapter adapter;
    private OnItemClickListener listener;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        tip = new TextView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(tip, params);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tip.setText(tips.get(position));
            }
        });
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(final List<?> models, List<String> tips) {
        this.tips = tips;
        final List<View> pages = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            final int position = i;
            ImageView page = new ImageView(getContext());
            adapter.loadBanner(this, models.get(i), page, i);
            page.setOnClickListener(v -> listener.onItemClick(this, models.get(position), v, position));
            pages.add(page);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        tip.setText(tips.isEmpty() ? null : tips.get(0));
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
