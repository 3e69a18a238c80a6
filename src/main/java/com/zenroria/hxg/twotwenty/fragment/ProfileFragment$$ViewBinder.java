/*
 * Connects ProfileFragment's three view fields to the inflated layout and sends taps on eight
 * views to its single onClick. me_name and me_touxiang are both stored and made clickable, and
 * me_adv is only stored. The other five views are looked up just to attach a listener and are not
 * kept. unbind clears the three stored fields, and the listeners remain on the views.
 */
package com.zenroria.hxg.twotwenty.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenroria.hxg.twotwenty.R;

public class ProfileFragment$$ViewBinder<T extends ProfileFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same required-view lookup serves both field and click binding; a missing ID throws, with
    // the quoted text naming what needed it.
    view = finder.findRequiredView(source, R.id.me_name, "field 'me_name' and method 'onClick'");
    target.me_name = finder.castView(view, R.id.me_name, "field 'me_name'");
    // Each listener is a separate DebouncingOnClickListener that forwards the view, so onClick
    // tells the sources apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_touxiang, "field 'me_touxiang' and method 'onClick'");
    target.me_touxiang = finder.castView(view, R.id.me_touxiang, "field 'me_touxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_adv, "field 'me_adv'");
    target.me_adv = finder.castView(view, R.id.me_adv, "field 'me_adv'");
    // No field exists for this view, so the local reference is dropped once its listener is set.
    view = finder.findRequiredView(source, R.id.me_message, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_loginout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_feedback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_check, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_clearcache, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_fenxiang, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields can be cleared; the five listener-only views hold no reference on the fragment.
   */
  @Override public void unbind(T target) {
    target.me_name = null;
    target.me_touxiang = null;
    target.me_adv = null;
  }
}
