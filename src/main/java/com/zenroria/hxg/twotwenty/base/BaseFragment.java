/*
 * Fragment base that builds the view and then starts loading data on every view creation. It also
 * holds a lazily made loading dialog and a factory that maps bottom-tab tags to fragments.
 * Subclasses supply createView and loadData, and onLoadFinished hides the dialog.
 */
package com.zenroria.hxg.twotwenty.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.fragment.AttentionFragment;
import com.zenroria.hxg.twotwenty.fragment.Home2Fragment;
import com.zenroria.hxg.twotwenty.fragment.HomeFragment;
import com.zenroria.hxg.twotwenty.fragment.ProfileFragment;

public abstract class BaseFragment extends Fragment {
    /**
     * Made on the first showLoading and reused by later calls; it is null until then.
     */
    private ProgressDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createView runs before loadData, so loadData can use the views that createView has
        // built.
        View view = createView(inflater, container, savedInstanceState);
        // Runs each time the view is made, e.g. again after a detach and attach.
        loadData();
        return view;
    }

    /**
     * Must return the fragment's root view; it is returned from onCreateView unchanged.
     */
    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Called once per onCreateView, right after createView.
     */
    protected abstract void loadData();

    public void showLoading(Context context) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(context);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Subclasses call this when loading ends; it only hides the dialog, and nothing happens if no
     * dialog was made.
     */
    protected void onLoadFinished() {
        hideLoading();
    }

    /**
     * Makes the fragment of a bottom tab from its tag.
     */
    public static Fragment createFragment(Context context, String tag) {
        // Stays null when the tag matches none of the four tab string resources. A null tag throws
        // on equals.
        Fragment fragment = null;
        // Tags are compared against the context's string resources, so the tag must equal the
        // resource text exactly.
        if (tag.equals(context.getString(R.string.first_fragment))) {
            fragment = new HomeFragment();
        } else if (tag.equals(context.getString(R.string.second_fragment))) {
            fragment = new Home2Fragment();
        } else if (tag.equals(context.getString(R.string.third_fragment))) {
            fragment = new AttentionFragment();
        } else if (tag.equals(context.getString(R.string.fivet_fragment))) {
            fragment = new ProfileFragment();
        }
        return fragment;
    }
}
