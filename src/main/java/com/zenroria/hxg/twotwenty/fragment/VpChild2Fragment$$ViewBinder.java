/*
 * Binds VpChild2Fragment's tab strip from vp2_tb and its view pager from vp2_vp, and nulls both
 * fields on unbind.
 */
package com.zenroria.hxg.twotwenty.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zenroria.hxg.twotwenty.R;

public class VpChild2Fragment$$ViewBinder<T extends VpChild2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp2_tb, "field 'Vp2_tb'");
    target.Vp2_tb = finder.castView(view, R.id.vp2_tb, "field 'Vp2_tb'");
    view = finder.findRequiredView(source, R.id.vp2_vp, "field 'vp2_vp'");
    target.vp2_vp = finder.castView(view, R.id.vp2_vp, "field 'vp2_vp'");
  }

  @Override public void unbind(T target) {
    target.Vp2_tb = null;
    target.vp2_vp = null;
  }
}
