/*
 * Binds the tab strip, the pager and the back image of LoginOrRegisterActivity to its fields by
 * id, and clears them in unbind. No click listeners are attached here; the activity sets the back
 * image's listener itself.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.View.CustomSlidingTablayout;

public class LoginOrRegisterActivity$$ViewBinder<T extends LoginOrRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails the bind if its id is missing from the content view.
    view = finder.findRequiredView(source, R.id.login_or_register_tb, "field 'login_or_register_tb'");
    target.login_or_register_tb = finder.castView(view, R.id.login_or_register_tb, "field 'login_or_register_tb'");
    view = finder.findRequiredView(source, R.id.login_or_register_vp, "field 'login_or_register_vp'");
    target.login_or_register_vp = finder.castView(view, R.id.login_or_register_vp, "field 'login_or_register_vp'");
    view = finder.findRequiredView(source, R.id.login_or_register_back, "field 'login_or_register_back'");
    target.login_or_register_back = finder.castView(view, R.id.login_or_register_back, "field 'login_or_register_back'");
  }

  @Override
  public void unbind(T target) {
    target.login_or_register_tb = null;
    target.login_or_register_vp = null;
    target.login_or_register_back = null;
  }
}
