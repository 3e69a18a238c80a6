/*
 * Connects RankingFragment's four view fields to the inflated layout. Taps on all_load_fail, the
 * only clickable one, go to the fragment's onClick through a debouncing listener. unbind clears
 * the same four fields.
 */
package com.zenroria.hxg.twotwenty.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenroria.hxg.twotwenty.R;

public class RankingFragment$$ViewBinder<T extends RankingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ranking_recycler, "field 'ranking_recycler'");
    target.ranking_recycler = finder.castView(view, R.id.ranking_recycler, "field 'ranking_recycler'");
    // The field name differs from the ID; the quoted text uses the field name in the error a
    // missing view raises.
    view = finder.findRequiredView(source, R.id.all_progress_ll, "field 'allProgressLl'");
    target.allProgressLl = finder.castView(view, R.id.all_progress_ll, "field 'allProgressLl'");
    view = finder.findRequiredView(source, R.id.all_load_fail, "field 'allLoadFail' and method 'onClick'");
    target.allLoadFail = finder.castView(view, R.id.all_load_fail, "field 'allLoadFail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    target.allLoadFailRl = finder.castView(view, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
  }

  /**
   * The listener stays attached to the view after the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.ranking_recycler = null;
    target.allProgressLl = null;
    target.allLoadFail = null;
    target.allLoadFailRl = null;
  }
}
