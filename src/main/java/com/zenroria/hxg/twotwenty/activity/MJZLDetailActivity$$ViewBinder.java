/*
 * Binds the detail screen's layout views to the activity's fields and routes two clickable views
 * to its onClick. bind looks up each id with findRequiredView, which fails with the quoted field
 * description if the layout lacks that id, and castView then gives the view the field's declared
 * type. unbind clears the same eleven fields that bind filled. The back button and the
 * load-failure view get only a click listener and no field.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenroria.hxg.twotwenty.R;


public class MJZLDetailActivity$$ViewBinder<T extends MJZLDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Field lookups come before the listener wiring, but each lookup stands alone, so their order
   * does not change the result; every id named here must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.mjzl_img, "field 'mjzlImg'");
    target.mjzlImg = finder.castView(view, R.id.mjzl_img, "field 'mjzlImg'");
    view = finder.findRequiredView(source, R.id.mjzl_name, "field 'mjzlName'");
    target.mjzlName = finder.castView(view, R.id.mjzl_name, "field 'mjzlName'");
    view = finder.findRequiredView(source, R.id.mjzl_tj, "field 'mjzlTj'");
    target.mjzlTj = finder.castView(view, R.id.mjzl_tj, "field 'mjzlTj'");
    view = finder.findRequiredView(source, R.id.mjzl_time, "field 'mjzlTime'");
    target.mjzlTime = finder.castView(view, R.id.mjzl_time, "field 'mjzlTime'");
    view = finder.findRequiredView(source, R.id.mjzl_title, "field 'mjzlTitle'");
    target.mjzlTitle = finder.castView(view, R.id.mjzl_title, "field 'mjzlTitle'");
    view = finder.findRequiredView(source, R.id.mjzl_information, "field 'mjzlInformation'");
    target.mjzlInformation = finder.castView(view, R.id.mjzl_information, "field 'mjzlInformation'");
    view = finder.findRequiredView(source, R.id.live_recycle, "field 'liveRecycle'");
    target.liveRecycle = finder.castView(view, R.id.live_recycle, "field 'liveRecycle'");
    view = finder.findRequiredView(source, R.id.all_progress, "field 'allProgress'");
    target.allProgress = finder.castView(view, R.id.all_progress, "field 'allProgress'");
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    target.allLoadFailRl = finder.castView(view, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    view = finder.findRequiredView(source, R.id.live_refresh, "field 'liveRefresh'");
    target.liveRefresh = finder.castView(view, R.id.live_refresh, "field 'liveRefresh'");
    // The click listener is attached to the found view only, and its target is the same onClick
    // that the activity's switch dispatches on by view id.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    // DebouncingOnClickListener passes a click on to doClick and ignores further clicks until its
    // re-enable step has run, which keeps a quick double tap from finishing or reloading twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.all_load_fail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.titleName = null;
    target.mjzlImg = null;
    target.mjzlName = null;
    target.mjzlTj = null;
    target.mjzlTime = null;
    target.mjzlTitle = null;
    target.mjzlInformation = null;
    target.liveRecycle = null;
    target.allProgress = null;
    target.allLoadFailRl = null;
    target.liveRefresh = null;
  }
}
