/*
 * Runs the news home screen: a banner carousel at the top, a sliding tab strip over a ViewPager
 * with one child fragment per category, and a dialog listing the same categories for jumping to a
 * tab. createView binds the views and builds the pages; loadData requests banner data through
 * ApiRequest and builds the dialog's items. The banner response comes back through onSuccess,
 * which refills the banner lists and ends pull-to-refresh, while onFailure only ends it.
 * currentTab, updated by swipes and by dialog picks, lets the dialog open with the visible
 * category selected.
 */
package com.zenroria.hxg.twotwenty.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.View.OutsideDismissPopup;
import com.zenroria.hxg.twotwenty.activity.NewsDetailsActivity;
import com.zenroria.hxg.twotwenty.adapter.FragmentTabAdapter;
import com.zenroria.hxg.twotwenty.base.BaseFragment;
import com.zenroria.hxg.twotwenty.bean.Find2MiddleBean;
import com.zenroria.hxg.twotwenty.bean.HomeBean;
import com.zenroria.hxg.twotwenty.callback.ResultCallback;
import com.zenroria.hxg.twotwenty.http.ApiRequest;
import com.zenroria.hxg.twotwenty.http.CallBackResult;
import com.zenroria.hxg.twotwenty.utils.Find2MiddleDialog;
import com.zenroria.hxg.twotwenty.utils.image.ImageLoader;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener, ResultCallback {

    @Bind(R.id.find2_banner)
    XBanner find2_banner;
    @Bind(R.id.find2_tb)
    SlidingTabLayout find2_tb;
    @Bind(R.id.find2_vp)
    ViewPager find2_vp;
    @Bind(R.id.find2_refresh)
    SmartRefreshLayout find2_refresh;
    @Bind(R.id.find2_zd)
    LinearLayout find2_zd;

    Context context;
    Find2MiddleDialog menuPopup;
    OutsideDismissPopup loadingPopup;

    private List<String> bannerImages = new ArrayList<>();
    private List<String> bannerTitles = new ArrayList<>();
    private List<HomeBean.Banner> banners = new ArrayList<>();
    /**
     * tabTitles and tabIds pair by index and both hold 16 entries; the pager pages, the menu items
     * and the dialog's picked position all use the same index.
     */
    private String[] tabTitles = {"热点推荐", "期货快讯", "名家论市", "机构论市", "期市动态", "金融期货", "原油期货", "期权分析", "商品期货", "期货滚动", "期货评论", "机构报告", "金属资讯", "能源化工", "农产品", "精品原创"};
    private String[] tabIds = {"6666", "8888", "1615", "1921", "4108", "4131", "4372", "4376", "66667", "qhgd", "npbb", "jgbg", "jszx", "nyhgzx", "ncpzx", "4389"};
    private int currentTab = 0;

    List<Find2MiddleBean> menuItems = new ArrayList<>();

    /**
     * buildMenuItems creates the dialog with context, which createView sets.
     */
    @Override
    protected void loadData() {
        loadBanners();
        buildMenuItems();
    }

    private void buildMenuItems() {
        // The list is cleared first so a repeated loadData rebuilds it instead of doubling it.
        menuItems.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            menuItems.add(new Find2MiddleBean(tabTitles[i], tabIds[i]));
        }
        menuPopup = new Find2MiddleDialog(context, menuItems);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.find2, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        setupViews();
        return view;
    }

    private void loadBanners() {
        HashMap<String, String> map = new HashMap<>();
        // Action 10005 is the id onSuccess checks to recognise this response.
        ApiRequest.getInstance().request(getActivity(), map, this, 10005, 2, 0);
    }

    private void setupViews() {
        loadingPopup = new OutsideDismissPopup(getActivity());
        // Only pull-down refresh is used, and it reloads just the banner.
        find2_refresh.setEnableLoadMore(false);
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            // Page kinds by index: 1 gets Kxfragment, 0 and 2 to 8 get VpChildFragment, and 9 to
            // 15 get VpChild1Fragment with "3". For example, "qhgd" at index 9 takes the last
            // kind.
            if (i == 1) { // 快讯
                fragments.add(new Kxfragment());
            } else {
                if (i < 9) {
                    fragments.add(new VpChildFragment(tabIds[i]));
                } else {
                    fragments.add(new VpChild1Fragment(tabIds[i], "3"));
                }
            }
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(fragmentManager, fragments, tabTitles, "1");
        if (find2_vp != null) {
            find2_vp.setAdapter(tabAdapter);
            // ViewPager raises a limit below 1 to 1.
            find2_vp.setOffscreenPageLimit(0);
            find2_tb.setViewPager(find2_vp);
            find2_banner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner xBanner, Object model, View view, int position) {
                    // Each model is one entry of bannerImages, so the cast to String holds.
                    ImageLoader.loadImage(getActivity(), (String) model, (ImageView) view);
                }
            });
            find2_banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner xBanner, Object model, View view, int position) {
                    Intent it = new Intent(getActivity(), NewsDetailsActivity.class);
                    // position indexes banners, which onSuccess fills from the same list as
                    // bannerImages, so the two stay aligned.
                    it.putExtra("news_detail", banners.get(position).getUrl());
                    it.putExtra("type", "7");
                    HomeFragment.this.startActivity(it);
                }
            });
            find2_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Recorded so showMenu can preselect the visible category.
                    currentTab = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            find2_refresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                    // Pull-to-refresh only reloads the banner; onSuccess or onFailure then ends the refresh.
                    loadBanners();
                }
            });
        }
    }

    /**
     * Reached through the listener the binder puts on find2_zd; any click on it opens the category
     * dialog.
     */
    @OnClick(R.id.find2_zd)
    @Override
    public void onClick(View view) {
        showMenu();
    }

    @Override
    public void onSuccess(CallBackResult result) { // 成功
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
        if (result.requestAction == 10005) {
            // A new list is applied only when refresh is 0; otherwise the current banner stays,
            // but the refresh spinner below still stops.
            if (result.payload != null && result.refresh == 0) {
                // payload must be a List of HomeBean.Banner for this cast to hold.
                List<HomeBean.Banner> tempLists = (List<HomeBean.Banner>) result.payload;
                banners.clear();
                banners.addAll(tempLists);
                bannerImages.clear();
                bannerTitles.clear();
                // Images and titles are split into parallel lists, one pair per banner, which is
                // the form setData takes.
                for (int i = 0; i < tempLists.size(); i++) {
                    bannerImages.add(tempLists.get(i).getImg());
                    bannerTitles.add(tempLists.get(i).getTitle());
                }
                find2_banner.setData(bannerImages, bannerTitles);
            }
            find2_refresh.finishRefresh();
        }
    }

    @Override
    public void onFailure(CallBackResult result) {
        // Any failed request dismisses the loading popup and stops the refresh spinner.
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
        find2_refresh.finishRefresh();
    }

    private void showMenu() {
        // When loadData has built the dialog, it is preselected and shown; otherwise this call
        // only creates it.
        if (menuPopup != null) {
            menuPopup.selectPosition(currentTab); // 先显示上次选中
            menuPopup.show();
        }else {
            menuPopup = new Find2MiddleDialog(context,menuItems);
        }
        menuPopup.setCloseListener(new Find2MiddleDialog.OnCloseListener() {
            @Override
            public void onClose() {
                menuPopup.dismiss();
            }
        });
        // A pick closes the dialog, records the index and moves the pager, and the strip follows
        // the pager to the matching tab.
        menuPopup.setSelectListener(new Find2MiddleDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {

                menuPopup.dismiss();
                currentTab = position;
                find2_vp.setCurrentItem(position);
            }
        });
    }
}
