/*
 * Shows a page with a fixed title and two images, a header and a content image, each loaded by
 * Glide from a URL kept in AppConstants. The back view closes the page.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.View.ResizableImageView;
import com.zenroria.hxg.twotwenty.base.AppConstants;
import com.zenroria.hxg.twotwenty.base.BaseActivity;

public class WxtsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.title_name)
    TextView title_name;
    /**
     * The layout must declare fx_content as this view type, or the binder's cast fails.
     */
    @Bind(R.id.fx_content)
    ResizableImageView fx_content;
    @Bind(R.id.fx_head)
    ImageView fx_head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wxts);
        ButterKnife.bind(this);
        title_name.setText("风险提示");


        // Glide.with(this) ties both loads to this activity's lifecycle, so they stop when it is
        // destroyed.
        Glide.with(this).load(AppConstants.riskImageUrl).into(fx_head);
        Glide.with(this).load(AppConstants.riskTextImageUrl).into(fx_content);

        fx_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fx_content.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    @OnClick(R.id.title_back)
    public void onClick(View v) {
        finish();
    }
}
