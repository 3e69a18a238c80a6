/*
 * Hosts four bottom tabs. Each tab shows a fragment in fragment_container, keyed by a tag read
 * from string resources. A tap runs onClick, which clears every tab's selected state, marks the
 * tapped tab and calls selectTab; switchFragment then detaches the shown fragment and attaches or
 * adds the new one in a single committed transaction. currentTag records the tag on screen, and
 * the fragmentTransaction field holds the pending transaction that getTransaction creates lazily
 * and commitTransaction commits and clears. The selected tab's id is saved across recreation, and
 * the back key only exits on a second press within two seconds.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.base.BaseFragment;
import com.zenroria.hxg.twotwenty.fragment.AttentionFragment;
import com.zenroria.hxg.twotwenty.fragment.Home2Fragment;
import com.zenroria.hxg.twotwenty.fragment.HomeFragment;
import com.zenroria.hxg.twotwenty.fragment.ProfileFragment;

public class MainActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Static, so the value outlives any single activity instance; switchFragment compares against
     * it to skip a switch to the tab already shown.
     */
    public static String currentTag;
    public HomeFragment homeFragment;
    private AttentionFragment attentionFragment;    // 第三个（行情）
    private ProfileFragment profileFragment;    //第五个
    private Home2Fragment home2Fragment;    //第二个
    private FragmentManager fragmentManager;
    /**
     * The transaction being built. It is null after each commit, which is how getTransaction knows
     * to begin a new one.
     */
    private FragmentTransaction fragmentTransaction;
    @Bind(R.id.re_index)
    RelativeLayout re_index;
    @Bind(R.id.re_hq)
    RelativeLayout re_hq;
    @Bind(R.id.re_find)
    RelativeLayout re_find;
    @Bind(R.id.re_mine)
    RelativeLayout re_mine;
    /**
     * Static flag that is true for two seconds after a first back press; while it is true, a
     * second press exits.
     */
    private static boolean exitPressed = false;

    /**
     * 延时重置返回键按下标记
     */
    Handler exitHandler = new Handler() {
        // Runs when the delayed message posted by exitApp arrives, 2000 ms after the first back
        // press, and re-arms the two-press exit.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            exitPressed = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        initFragments();
        if (savedInstanceState != null) {
            // Recreated: the manager has restored the tabs' fragments, so the saved tab is selected
            // again over them.
            onClick(findViewById(savedInstanceState.getInt("tab", R.id.re_index)));
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a selected tab's id is saved. If no tab is selected, the key is absent and onCreate
        // falls back to re_index.
        for (View tab : new View[]{re_index, re_hq, re_find, re_mine}) {
            if (tab.isSelected()) {
                outState.putInt("tab", tab.getId());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    /**
     * On a fresh start the home fragment is added and its tab selected. After recreation every tab
     * is left unselected here until onCreate clicks the saved one.
     */
    private void initFragments() {
        resetSelectedTabs();
        fragmentTransaction = fragmentManager.beginTransaction();
        // After a recreation the manager has already restored the home fragment; it is reused, not
        // added a second time.
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(getString(R.string.first_fragment));
        if (homeFragment == null) {
            re_index.setSelected(true);
            homeFragment = new HomeFragment();
            fragmentTransaction.add(R.id.fragment_container, homeFragment, getString(R.string.first_fragment));
            commitTransaction();
        }
        // Set even when homeFragment was restored, so switchFragment treats the first tab as
        // already shown until onCreate selects the saved tab.
        currentTag = getString(R.string.first_fragment);
    }


    private void commitTransaction() {
        // An empty transaction is not committed. Clearing the field after a commit makes the next
        // getTransaction begin a fresh one.
        if (fragmentTransaction == null || fragmentTransaction.isEmpty()) {
            return;
        }
        fragmentTransaction.commit();
        fragmentTransaction = null;
    }


    /**
     * Detaching keeps the fragment in the manager under its tag, so getFragment can find it later
     * and showFragment can attach it again. A fragment that is already detached is skipped.
     */
    private void detachFragment(Fragment fragment) {
        if (fragment != null && !fragment.isDetached()) {
            Log.d("detachFragment-->", fragment.getTag() + "message!");
            getTransaction();
            fragmentTransaction.detach(fragment);
        }
    }


    /**
     * The fade transition applies only to transactions begun here. selectTab begins its own
     * transaction first, so a tab switch reuses that one without the fade.
     */
    private FragmentTransaction getTransaction() {
        if (fragmentTransaction == null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }
        return fragmentTransaction;
    }


    /**
     * A detached fragment is attached again, and one that was never added is added under its tag.
     * One already added and attached is left alone, and only currentTag changes.
     */
    private void showFragment(int container, Fragment fragment, String tagString) {
        if (fragment == null) {
            return;
        } else if (fragment.isDetached()) {
            getTransaction();
            fragmentTransaction.attach(fragment);
        } else if (!fragment.isAdded()) {
            getTransaction();
            fragmentTransaction.add(container, fragment, tagString);
        }
        currentTag = tagString;
    }

    /**
     * 设置所有还没被选则的tab为未选则状态
     */
    private void resetSelectedTabs() {
        re_index.setSelected(false);
        re_hq.setSelected(false);
        re_find.setSelected(false);
        re_mine.setSelected(false);
    }

    /**
     * Looking up the manager first reuses a fragment that was detached earlier or restored after
     * recreation, instead of creating a second one under the same tag.
     */
    public Fragment getFragment(String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // 如果FragmentManager中已经存在，则直接取出来用，否则需要重新new

        if (fragment == null) {
            fragment = BaseFragment.createFragment(getApplicationContext(), tag);
        }
        return fragment;
    }

    /**
     * Back never reaches super.onKeyDown; exitApp decides whether to warn or to exit. Every other
     * key keeps the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitApp();
            result = false;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }


    /**
     * Example: a press at 0 ms sets the flag, shows the toast and posts a reset for 2000 ms. A
     * second press at 1500 ms finishes the activity and ends the process, while a press at 2500 ms
     * only shows the toast again.
     */
    private void exitApp() {
        if (exitPressed == false) {
            exitPressed = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            this.finish();
            System.exit(0);
        }
    }


    @OnClick({R.id.re_index, R.id.re_hq, R.id.re_find, R.id.re_mine})
    @Override
    public void onClick(View v) {
        // Clearing all four first means exactly one tab is marked selected after a known id. Note
        // that re_find maps to second_fragment and re_hq to third_fragment.
        resetSelectedTabs();    //重置底部标签
        switch (v.getId()) {
            case R.id.re_index://第一个
                re_index.setSelected(true);     //选中当前标签
                selectTab(this.getString(R.string.first_fragment));
                break;
            case R.id.re_find: //第二个-----中间标签
                re_find.setSelected(true);
                selectTab(this.getString(R.string.second_fragment));
                break;
            case R.id.re_hq://第三个
                re_hq.setSelected(true);
                selectTab(this.getString(R.string.third_fragment));
                break;

            case R.id.re_mine: //第五个
                re_mine.setSelected(true);
                selectTab(this.getString(R.string.fivet_fragment));
                break;

            default:
                break;
        }
    }

    /**
     * 设置-选择标签
     */
    public void selectTab(String tag) {
        // A new transaction is begun on every call and replaces whatever the field held before.
        fragmentTransaction = fragmentManager.beginTransaction();
        Log.e("setTagSele", "currentTag" + currentTag + "-----tag----" + tag);
        if (TextUtils.equals(tag, getString(R.string.first_fragment))) {   //第一个
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
            }
        } else if (TextUtils.equals(tag, getString(R.string.second_fragment))) {
            if (home2Fragment == null) {    //第二个
                home2Fragment = new Home2Fragment();
            }
        } else if (TextUtils.equals(tag, getString(R.string.third_fragment))) {  //第三个
            if (attentionFragment == null) {
                attentionFragment = new AttentionFragment();
            }
        } else if (TextUtils.equals(tag, getString(R.string.fivet_fragment))) {   //第五个
            if (profileFragment == null) {
                profileFragment = new ProfileFragment();
            }
        }
        //交易跳转至对应页面
        switchFragment(tag);
    }

    /**
     * 交易切换至对应的标签
     */
    public void switchFragment(String tag) {
        // Selecting the tab already on screen changes no fragments.
        if (TextUtils.equals(tag, currentTag)) {
            // 如果与当前显示相同的，不处理
            Log.e("switchFragment", "curTag == tag");
        } else {
            if (currentTag != null) {
                // The outgoing fragment is found by its tag through getFragment and detached in
                // the same transaction that will show the new one.
                detachFragment(getFragment(currentTag));
            }
            currentTag = tag;
            Log.e(" after switchFrag", "currenttag--->");
            //去找找FragmentManager中有没有进行了缓存的Fragment，如果存在则直接取出来使用，否则需要重新new出来使用
            //将取出来的Fragment添加到FragmentTransaction中
            showFragment(R.id.fragment_container, getFragment(tag), tag);
            //提交事交易
            commitTransaction();
        }
    }

}
