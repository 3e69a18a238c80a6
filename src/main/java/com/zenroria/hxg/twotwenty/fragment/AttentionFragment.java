/*
 * Shows three horizontally scrolling content sections and a two-tab ranking pager, loading each
 * section from the network. createView inflates the layout, binds views and runs setupViews to
 * attach adapters. loadData fires three requests that share this fragment as callback, each tagged
 * with its own action code (10046, 10047, 10048). onSuccess and onFailure route each result back
 * to its section by that code, either filling the list and hiding the spinner or revealing the
 * failure text. onClick handles navigation and retry: tapping a failure text hides it, shows the
 * spinner and reissues that section's request.
 */
package com.zenroria.hxg.twotwenty.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.adapter.FragmentTabAdapter;
import com.zenroria.hxg.twotwenty.adapter.MjztAdapter;
import com.zenroria.hxg.twotwenty.adapter.QhbkAdapter;
import com.zenroria.hxg.twotwenty.adapter.QhktAdapter;
import com.zenroria.hxg.twotwenty.activity.AdvOpenActivity;
import com.zenroria.hxg.twotwenty.activity.MoreFindActivity;
import com.zenroria.hxg.twotwenty.base.AppConstants;
import com.zenroria.hxg.twotwenty.base.BaseFragment;
import com.zenroria.hxg.twotwenty.bean.MJZLBean;
import com.zenroria.hxg.twotwenty.bean.QHBKBean;
import com.zenroria.hxg.twotwenty.bean.QHKTBean;
import com.zenroria.hxg.twotwenty.callback.ResultCallback;
import com.zenroria.hxg.twotwenty.http.ApiRequest;
import com.zenroria.hxg.twotwenty.http.CallBackResult;
import com.zenroria.hxg.twotwenty.http.HttpUtil;
import com.zenroria.hxg.twotwenty.utils.ChildViewPage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 发现
 * <p/>
 */
public class AttentionFragment extends BaseFragment implements View.OnClickListener,ResultCallback {
    @Bind(R.id.find_mjzl_recycler)
    RecyclerView findMjzlRecycler;
    @Bind(R.id.find_mjzl_progress)
    ProgressBar findMjzlProgress;
    @Bind(R.id.find_mjzl_fail)
    TextView findMjzlFail;
    @Bind(R.id.find_mjzl_more)
    TextView findMjzlMore;
    @Bind(R.id.find_qhkt_recycler)
    RecyclerView findQhktRecycler;
    @Bind(R.id.find_qhkt_progress)
    ProgressBar findQhktProgress;
    @Bind(R.id.find_qhkt_fail)
    TextView findQhktFail;
    @Bind(R.id.find_qhkt_more)
    TextView findQhktMore;
    @Bind(R.id.find_tb)
    SlidingTabLayout findTb;
    @Bind(R.id.find_vp)
    ChildViewPage findVp;
    @Bind(R.id.find_qhbk_recycler)
    RecyclerView findQhbkRecycler;
    @Bind(R.id.find_qhbk_progress)
    ProgressBar findQhbkProgress;
    @Bind(R.id.find_qhbk_fail)
    TextView findQhbkFail;
    @Bind(R.id.find_qhbk_more)
    TextView findQhbkMore;
    /**
     * tabTitles and rankingTypes are paired by index: setupViews loops over tabTitles and reads
     * rankingTypes[i], so both arrays must keep the same length.
     */
    private String[] tabTitles = new String[]{"24小时热文点击排行", "48小时热文点击排行"};
    private String[] rankingTypes = new String[]{"1", "2"};
    /**
     * Section lists are refilled in place by onSuccess. mjzlList is handed to MjztAdapter at
     * construction, so that adapter sees changes after notifyDataSetChanged; the other two
     * adapters receive their list through setData.
     */
    List<QHBKBean> qhbkList = new ArrayList<>();
    QhbkAdapter qhbkAdapter;
    LinearLayoutManager qhbkLayoutManager;
    List<MJZLBean> mjzlList = new ArrayList<>();
    MjztAdapter mjzlAdapter;
    LinearLayoutManager mjzlLayoutManager;
    List<QHKTBean> qhktList = new ArrayList<>();
    QhktAdapter qhktAdapter;
    LinearLayoutManager qhktLayoutManager;
    /**
     * Activity captured in createView and used for adapters and intents; it stays null until the
     * view has been created.
     */
    Context context;


    /**
     * Requests all three sections with refresh 0. Results arrive through onSuccess and onFailure,
     * which use the adapters and views set up in createView, so the view must exist before any
     * result is delivered.
     */
    @Override
    protected void loadData() {
        loadQhbk(0);
        loadMjzl(0);
        loadQhkt(0);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.find, null);
        // Binding must come before setupViews because setupViews dereferences the bound fields.
        ButterKnife.bind(this, view);
        context = getActivity();
        setupViews();
        return view;
    }

    private void loadQhbk(int refresh) {
        // Each loader builds its parameter map from a service name, a second string argument and
        // page 1, then passes this fragment as callback with a section-specific action code. That
        // code is the only thing onSuccess and onFailure use to tell the three responses apart.
        Map<String, String> map = HttpUtil.servicePageParams("App.Mixed_Cnfol.Bk", "9", 1);
        ApiRequest.getInstance().request(getActivity(), map, this, 10046, 1, refresh);
    }

    private void loadMjzl(int refresh) {
        Map<String, String> map = HttpUtil.servicePageParams("App.Mixed_Cnfol.Zl", "2", 1);
        ApiRequest.getInstance().request(getActivity(), map, this, 10047, 1, refresh);
    }

    private void loadQhkt(int refresh) {
        Map<String, String> map = HttpUtil.servicePageParams("App.Mixed_Cnfol.Zx", "1902", 1);
        ApiRequest.getInstance().request(getActivity(), map, this, 10048, 1, refresh);
    }

    /**
     * 初始化所有控件数据
     */
    private void setupViews() {
        findQhbkMore.setText("查看更多 >");
        findQhktMore.setText("查看更多 >");
        findMjzlMore.setText("查看更多 >");
        /************************ 期货博客 ***************************/
        qhbkAdapter = new QhbkAdapter(findQhbkRecycler, context);
        // Horizontal, non-reversed layout managers make each section a single row that scrolls
        // sideways.
        qhbkLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        findQhbkRecycler.setLayoutManager(qhbkLayoutManager);
        findQhbkRecycler.setAdapter(qhbkAdapter);

        /************************ 名家专栏 ***************************/
        mjzlAdapter = new MjztAdapter(context, mjzlList);
        mjzlLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        findMjzlRecycler.setLayoutManager(mjzlLayoutManager);
        findMjzlRecycler.setAdapter(mjzlAdapter);

        /************************ 期货课堂 ***************************/
        qhktAdapter = new QhktAdapter(findQhktRecycler, context);
        qhktLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        findQhktRecycler.setLayoutManager(qhktLayoutManager);
        findQhktRecycler.setAdapter(qhktAdapter);

        /************************ 热文排行 ***************************/

        List<Fragment> fragments = new ArrayList<>();
        // One RankingFragment per tab: i=0 gets type "1" for the first title, and i=1 gets type
        // "2" for the second.
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(new RankingFragment(rankingTypes[i]));
        }
        // The child fragment manager ties the tab fragments to this fragment rather than to the
        // activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(fragmentManager, fragments, tabTitles, "1");
        // The adapter is set before setViewPager because the tab strip builds its tabs from the
        // pager's adapter.
        if (findVp != null) {
            findVp.setAdapter(fragmentTabAdapter);
            findVp.setOffscreenPageLimit(0);
            findTb.setViewPager(findVp);
        }
    }

    @Override
    public void onSuccess(CallBackResult cbr) {
        // Dispatches by action code, and any other code is ignored. A null payload leaves the
        // section unchanged with its spinner still showing.
        if (cbr.requestAction == 10046) {
            if (cbr.payload != null) {
                List<QHBKBean> list = (List<QHBKBean>) cbr.payload;
                // The list is cleared before the payload is copied in, so a retry replaces the
                // items instead of appending to them.
                qhbkList.clear();
                qhbkList.addAll(list);
                qhbkAdapter.setData(qhbkList);
                qhbkAdapter.notifyDataSetChanged();
                findQhbkProgress.setVisibility(View.GONE);
            }
        } else if (cbr.requestAction == 10047) {
            if (cbr.payload != null) {
                List<MJZLBean> list = (List<MJZLBean>) cbr.payload;
                mjzlList.clear();
                mjzlList.addAll(list);
                // No setData here: mjzlAdapter already holds mjzlList, so refilling the list and
                // notifying is enough.
                mjzlAdapter.notifyDataSetChanged();
                findMjzlProgress.setVisibility(View.GONE);
            }
        } else if (cbr.requestAction == 10048) {
            if (cbr.payload != null) {
                List<QHKTBean> list = (List<QHKTBean>) cbr.payload;
                qhktList.clear();
                qhktList.addAll(list);
                qhktAdapter.setData(qhktList);
                qhktAdapter.notifyDataSetChanged();
                findQhktProgress.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onFailure(CallBackResult cbr) {
        // A failure hides the section's spinner and shows its failure text, which is itself a
        // click target that retries. Items already in the list are left as they were.
        if (cbr.requestAction == 10046) {
            findQhbkFail.setVisibility(View.VISIBLE);
            findQhbkProgress.setVisibility(View.GONE);
        } else if (cbr.requestAction == 10047) {
            findMjzlProgress.setVisibility(View.GONE);
            findMjzlFail.setVisibility(View.VISIBLE);
        } else if (cbr.requestAction == 10048) {
            findQhktProgress.setVisibility(View.GONE);
            findQhktFail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These ids are the ten views whose clicks the binder forwards to this method.
     */
    @OnClick({R.id.find_qhbk_more, R.id.find_mjzl_more, R.id.find_qhkt_more, R.id.find_qhbk_fail, R.id
            .find_mjzl_fail, R.id.find_qhkt_fail, R.id.find_qhhq, R.id.find_xsrm, R.id.find_qhrl, R.id.find_dsxy})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The four entry links all open AdvOpenActivity with type "4", differing only in the
            // Content title and the adv_url constant passed.
            case R.id.find_qhhq:
                startActivity(new Intent(context, AdvOpenActivity.class).putExtra("type", "4").putExtra("Content", "期货行情").putExtra
                        ("adv_url", AppConstants.futuresQuoteUrl));
                break;
            case R.id.find_qhrl:
                startActivity(new Intent(context, AdvOpenActivity.class).putExtra("type", "4").putExtra("Content", "期货日历").putExtra
                        ("adv_url", AppConstants.calendarUrl));
                break;
            case R.id.find_xsrm:
                startActivity(new Intent(context, AdvOpenActivity.class).putExtra("type", "4").putExtra("Content", "新手入门").putExtra
                        ("adv_url", AppConstants.lessonListUrl));
                break;
            case R.id.find_dsxy:
                startActivity(new Intent(context, AdvOpenActivity.class).putExtra("type", "4").putExtra("Content", "大师学堂").putExtra
                        ("adv_url", AppConstants.collegeUrl));
                break;
            //期货博客
            case R.id.find_qhbk_more:
                // Each "more" link opens MoreFindActivity with type "1", "2" or "3", one per
                // section, plus that section's title.
                startActivity(new Intent(context, MoreFindActivity.class).putExtra("type", "1").putExtra("title", "期货博客"));
                break;
            case R.id.find_qhbk_fail:
                // Retry order: the failure text is hidden and the spinner shown before reloading,
                // so the next onSuccess or onFailure can hide the spinner again when the response
                // lands.
                findQhbkFail.setVisibility(View.GONE);
                findQhbkProgress.setVisibility(View.VISIBLE);
                loadQhbk(0);
                break;
            //名家专栏
            case R.id.find_mjzl_more:
                startActivity(new Intent(context, MoreFindActivity.class).putExtra("type", "2").putExtra("title", "名家专栏"));
                break;
            case R.id.find_mjzl_fail:
                findMjzlFail.setVisibility(View.GONE);
                findMjzlProgress.setVisibility(View.VISIBLE);
                loadMjzl(0);
                break;
            //期货课堂
            case R.id.find_qhkt_more:
                startActivity(new Intent(context, MoreFindActivity.class).putExtra("type", "3").putExtra("title", "期货课堂"));
                break;
            case R.id.find_qhkt_fail:
                findQhktFail.setVisibility(View.GONE);
                findQhktProgress.setVisibility(View.VISIBLE);
                loadQhkt(0);
                break;
            default:
                break;
        }
    }
}
