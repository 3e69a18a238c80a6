/*
 * Loads one article and shows it as HTML in a TextView. The "type" intent extra selects the action
 * code and parameter builder in loadData, and "news_detail" supplies the value passed to that
 * builder. onSuccess parses the payload as JSON, takes its "data" string and renders it with
 * Html.fromHtml, using HtmlImageGetter for inline images. The callbacks toggle the loading
 * indicator and the failure panel, and the retry button repeats the same request.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.http.ApiRequest;
import com.zenroria.hxg.twotwenty.http.CallBackResult;
import com.zenroria.hxg.twotwenty.http.HttpUtil;
import com.zenroria.hxg.twotwenty.base.BaseActivity;
import com.zenroria.hxg.twotwenty.callback.ResultCallback;
import com.zenroria.hxg.twotwenty.utils.HtmlImageGetter;

import java.util.Map;

/**
 * 资讯详情
 */
public class NewsDetailsActivity extends BaseActivity implements View.OnClickListener, ResultCallback {

    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.news_details_tv)
    TextView news_details_tv;
    @Bind(R.id.load_fail_ll)
    LinearLayout load_fail_ll;

    /**
     * Both are read from the intent in initView, which must run before loadData.
     */
    String newsId;
    String type;
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_details);
        ButterKnife.bind(this);
        context=this;
        showLoading(this);
        initView();
        loadData();

    }

    private void initView() {
        title_name.setText("资讯详情");
        newsId = getIntent().getStringExtra("news_detail");
        type=getIntent().getStringExtra("type");
    }

    private void loadData() {
        // type must not be null, because this first branch calls equals on it; the later branches
        // compare from the literal side. A type outside "1" to "10" sends no request, so no
        // callback comes to hide the loading indicator. Types "9" and "10" share action 10043,
        // differ only in the service name given to serviceUrlParams, and pass 1 instead of 2 as
        // the fifth argument.
        if(type.equals("1")){
            Map<String, String> paramsMap_item = HttpUtil.urlParams(newsId);
            ApiRequest.getInstance().request(this, paramsMap_item, this, 10016, 2, 0);
        }else  if("2".equals(type)){
            Map<String, String> paramsMap_item = HttpUtil.urlParams(newsId);
            ApiRequest.getInstance().request(this, paramsMap_item, this, 10018, 2, 0);
        }else  if("3".equals(type)){
            Map<String, String> paramsMap_item = HttpUtil.itemIdParams(newsId);
            ApiRequest.getInstance().request(this, paramsMap_item, this, 10020, 2, 0);
        }else  if("4".equals(type)){
            Map<String, String> paramsMap_item = HttpUtil.urlParams(newsId);
            ApiRequest.getInstance().request(this, paramsMap_item, this, 10021, 2, 0);
        }else  if("5".equals(type)){
            Map<String, String> paramsMap_item = HttpUtil.newsParams(newsId);
            ApiRequest.getInstance().request(this, paramsMap_item, this, 10024, 2, 0);

        }else  if("6".equals(type)){
            Map<String, String> paramsMap_item = HttpUtil.urlParams(newsId);
            ApiRequest.getInstance().request(this, paramsMap_item, this, 10033, 2, 0);
        }else  if("7".equals(type)){
            Map<String, String> paramsMap_item = HttpUtil.urlParams(newsId);
            ApiRequest.getInstance().request(this, paramsMap_item, this, 10035, 2, 0);
        }else  if("8".equals(type)){
            Map<String, String> paramsMap_item = HttpUtil.itemIdParams(newsId);
            ApiRequest.getInstance().request(this, paramsMap_item, this, 10039, 2, 0);
        }else  if("9".equals(type)){
            Map<String, String> paramsMap_item = HttpUtil.serviceUrlParams("App.Mixed_Cnfol.Article", newsId);
            ApiRequest.getInstance().request(this, paramsMap_item, this, 10043, 1, 0);

        }else  if("10".equals(type)){
            Map<String, String> paramsMap_item = HttpUtil.serviceUrlParams("App.Mixed_Cnfol.Bk", newsId);
            ApiRequest.getInstance().request(this, paramsMap_item, this, 10043, 1, 0);

        }
    }

    @Override
    @OnClick({R.id.title_back,R.id.load_fail_btn})
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }else if(v.getId()==R.id.load_fail_btn){
            // Retry shows the loader, sends again the request chosen by type, and hides the
            // failure panel.
            showLoading(this);
            loadData();
            load_fail_ll.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(CallBackResult result) {
        // Every success hides the loader and the failure panel before the payload check, so a null
        // payload leaves the text unchanged and shows no error.
        hideLoading();
        load_fail_ll.setVisibility(View.GONE);
        // onDestroy nulls context, so a response that arrives after the activity is destroyed is
        // skipped here.
        if(result.payload!=null&&context!=null){
            // The payload is turned into a string and parsed with fastjson, and only its "data"
            // field is rendered as HTML.
            JSONObject jsonObject = JSON.parseObject(result.payload.toString());
            // Html.fromHtml calls this getter for each img tag; it is given the target text view
            // and this activity.
            HtmlImageGetter imageGetter = new HtmlImageGetter(news_details_tv, this);
            news_details_tv.setText(Html.fromHtml(jsonObject.getString("data"), imageGetter, null));
        }

    }

    @Override
    public void onFailure(CallBackResult result) {
        hideLoading();
        load_fail_ll.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing context is what the guard in onSuccess checks for.
        context=null;
    }
}
