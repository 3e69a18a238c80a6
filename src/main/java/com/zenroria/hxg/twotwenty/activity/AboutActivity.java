/*
 * Shows a title and the installed app's version name on a screen whose only action is the back
 * area, which closes it.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.base.BaseActivity;

public class AboutActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.version)
    TextView version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set. setupViews then relies on the bound fields.
        ButterKnife.bind(this);

        setupViews();
    }

    private void setupViews() {
        title_name.setText("关于应用");
        version.setText("Version: " + getAppVersion(AboutActivity.this));
    }

    /**
     * Reads versionName from the package manager for the caller's own package. If the lookup
     * fails, the stack trace is printed and the empty string is returned, so the label reads just
     * "Version: ".
     */
    public static String getAppVersion(Context context){
        String version = "";
        try {
            version = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    @OnClick(R.id.title_back)
    @Override
    public void onClick(View v) {
        finish();
    }
}
