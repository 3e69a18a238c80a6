/*
 * Shows one person's profile header, built from Intent extras, above a paged list fetched from the
 * server under request action 10047. onCreate binds the views, initView fills the header and
 * registers the refresh and load-more listeners, and then the first page is requested. Replies
 * arrive through onSuccess and onFailure, which read the echoed refresh flag: 0 replaces the list
 * and 1 appends to it. The page field is shared by all of these. A refresh resets it to 1, a
 * load-more raises it before the request, and an empty or failed load-more lowers it again.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.adapter.MjzlDetailAdapter;
import com.zenroria.hxg.twotwenty.base.BaseActivity;
import com.zenroria.hxg.twotwenty.bean.MJZLBean;
import com.zenroria.hxg.twotwenty.callback.ResultCallback;
import com.zenroria.hxg.twotwenty.http.ApiRequest;
import com.zenroria.hxg.twotwenty.http.CallBackResult;
import com.zenroria.hxg.twotwenty.http.HttpUtil;
import com.zenroria.hxg.twotwenty.utils.image.CircleCropTransform;
import com.zenroria.hxg.twotwenty.utils.image.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 名家资料详情页
 */

public class MJZLDetailActivity extends BaseActivity implements View.OnClickListener,ResultCallback{

    /**
     * Holds this activity; it is set in onCreate before initView, which passes it to the image
     * loader, the layout manager, the adapter and the new star views.
     */
    Context context;

    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.mjzl_img)
    CircleImageView mjzlImg;
    @Bind(R.id.mjzl_name)
    TextView mjzlName;
    @Bind(R.id.mjzl_time)
    TextView mjzlTime;
    @Bind(R.id.mjzl_title)
    TextView mjzlTitle;
    @Bind(R.id.live_recycle)
    RecyclerView liveRecycle;
    @Bind(R.id.all_progress)
    ProgressBar allProgress;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;
    @Bind(R.id.live_refresh)
    SmartRefreshLayout liveRefresh;
    LinearLayoutManager layoutManager;
    MjzlDetailAdapter adapter;
    @Bind(R.id.mjzl_tj)
    LinearLayout mjzlTj;
    private String mjId;
    private String name;
    private String imgUrl;
    private String originalArticle;
    private String introduction;
    private String starCount;
    /**
     * The page number for the next request; loadData reads it when it builds the parameters, so
     * any change must happen before that call.
     */
    private int page=1;

    /**
     * The list of rows collected so far; the adapter is handed this same list after each replace
     * or append.
     */
    List<MJZLBean> beanList=new ArrayList<>();
    @Bind(R.id.mjzl_information)
    RelativeLayout mjzlInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mjzl_detail);
        // Binding has to run before initView, because initView writes to the bound views at once.
        ButterKnife.bind(this);
        context=this;
        initView();
        // The first load takes the refresh == 0 path, so a good reply replaces the list and hides
        // allProgress.
        loadData(0);
    }

    private void initView() {
        titleName.setText("名家详情");
        // Each missing extra leaves its field null; a null name or introduction simply shows as
        // empty text.
        if (this.getIntent()!=null){
            Intent intent=getIntent();
            mjId = intent.getStringExtra("mj_id");
            name=intent.getStringExtra("mj_name");
            imgUrl=intent.getStringExtra("mj_img");
            originalArticle=intent.getStringExtra("mj_wzs");
            introduction=intent.getStringExtra("mj_jj");
            starCount=intent.getStringExtra("mj_tj");

        }
        ImageLoader.loadTransformed(this,new CircleCropTransform(context),imgUrl,mjzlImg,R.mipmap.touxiang);
        mjzlName.setText(name);
        mjzlTime.setText("原创文章："+originalArticle);
        mjzlTitle.setText(introduction);
        // mj_tj must hold a decimal integer. For example, "3" adds three star images at positions
        // 0, 1 and 2, while "0" or a negative value adds none.
        int num=Integer.parseInt(starCount);
        for (int i=0;i<num;i++){
            ImageView imageView=new ImageView(context);
            imageView.setBackgroundResource(R.mipmap.tj_xx);
            mjzlTj.addView(imageView,i);
        }
        layoutManager=new LinearLayoutManager(context);
        adapter=new MjzlDetailAdapter(liveRecycle,context);
        liveRecycle.setLayoutManager(layoutManager);
        liveRecycle.setAdapter(adapter);
        liveRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The page goes back to 1 before the request, so a pull-down always fetches the
                // first page again.
                page=1;
                loadData(0);
            }
        });
        liveRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request. If the reply is empty or the request
                // fails, onSuccess or onFailure lowers it again, so the same page is asked for
                // next time.
                page++;
                loadData(1);
            }
        });
    }

    // refresh: 0 首次加载/下拉刷新, 1 加载更多
    private void loadData(int refresh) {
        // The parameters carry the service id, mjId and the current page number.
        Map<String, String> params = HttpUtil.serviceIdPageParams("App.Mixed_Cnfol.Mjzl",mjId , page);
        // 10047 is the action number that onSuccess checks. The refresh argument is handed back as
        // result.refresh and decides between replacing and appending.
        ApiRequest.getInstance().request(context, params, this, 10047, 1, refresh);
    }

    /**
     * The retry view shows the progress bar and hides the failure layout before it reloads. The
     * reload uses refresh 0, so a good reply replaces the list.
     */
    @OnClick({R.id.title_back, R.id.all_load_fail})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;
            case R.id.all_load_fail:
                allProgress.setVisibility(View.VISIBLE);
                allLoadFailRl.setVisibility(View.GONE);
                loadData(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(CallBackResult result) {
        // Replies for any other action number are ignored here. onFailure, however, does not check
        // the action.
        if (result.requestAction==10047){
            if (result.payload!=null){
                // A first load or refresh swaps in the whole list and closes both the pull-down
                // indicator and the progress bar.
                if (result.refresh==0){
                    List<MJZLBean> list=(List<MJZLBean>)result.payload;
                    beanList.clear();
                    beanList.addAll(list);
                    adapter.setData(beanList);
                    adapter.notifyDataSetChanged();
                    liveRefresh.finishRefresh();
                    allProgress.setVisibility(View.GONE);
                }else if (result.refresh==1){
                    List<MJZLBean> list=(List<MJZLBean>)result.payload;
                    // An empty page means there is nothing more. For example, if page 3 comes back
                    // empty, page returns to 2 and the next load-more asks for page 3 again.
                    if (list.size()!=0){
                        beanList.addAll(list);
                        adapter.setData(beanList);
                        adapter.notifyDataSetChanged();
                    }else {
                        page--;
                        showToast("暂无更多数据！");
                    }
                    // The load-more indicator is closed whether rows came back or not.
                    liveRefresh.finishLoadMore();
                }
            }else {
                // A null payload on a successful call is shown as the server's error text; the
                // progress bar and indicator are closed, and a load-more undoes its page increment.
                showToast(result.errInfo);
                allProgress.setVisibility(View.GONE);
                if (result.refresh==0){
                    liveRefresh.finishRefresh();
                }else {
                    page--;
                    liveRefresh.finishLoadMore();
                }
            }
        }
    }

    /**
     * A failed first load or refresh shows the full failure layout, whose retry view calls
     * loadData(0) from onClick. A failed load-more keeps the list as it is, undoes the page
     * increment and shows a toast.
     */
    @Override
    public void onFailure(CallBackResult result) {
        if (result.refresh==0){
            allProgress.setVisibility(View.GONE);
            allLoadFailRl.setVisibility(View.VISIBLE);
            liveRefresh.finishRefresh();
        }else {
            page--;
            liveRefresh.finishLoadMore();
            showToast("网络加载失败，请稍后重试！");
        }
    }
}
