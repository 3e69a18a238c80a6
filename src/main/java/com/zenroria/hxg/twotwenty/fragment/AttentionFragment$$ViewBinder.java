package com.zenroria.hxg.twotwenty.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.utils.ChildViewPage;

public class AttentionFragment$$ViewBinder<T extends AttentionFragment> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Views that are both bound fields and click targets are looked up once and used for both.
    view = (View) finder.findRequiredView(source, R.id.find_qhbk_more, "field 'findQhbkMore' and method 'onClick'");
    target.findQhbkMore = (TextView) finder.castView(view, R.id.find_qhbk_more, "field 'findQhbkMore'");
    // DebouncingOnClickListener drops repeat taps that arrive right after one, so a retry label
    // cannot start two loads from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.findQhbkProgress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.find_qhbk_progress, "field 'findQhbkProgress'"), R.id.find_qhbk_progress, "field 'findQhbkProgress'");
    target.findQhbkRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.find_qhbk_recycler, "field 'findQhbkRecycler'"), R.id.find_qhbk_recycler, "field 'findQhbkRecycler'");
    view = (View) finder.findRequiredView(source, R.id.find_qhbk_fail, "field 'findQhbkFail' and method 'onClick'");
    target.findQhbkFail = (TextView) finder.castView(view, R.id.find_qhbk_fail, "field 'findQhbkFail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.find_qhkt_more, "field 'findQhktMore' and method 'onClick'");
    target.findQhktMore = (TextView) finder.castView(view, R.id.find_qhkt_more, "field 'findQhktMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.findQhktProgress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.find_qhkt_progress, "field 'findQhktProgress'"), R.id.find_qhkt_progress, "field 'findQhktProgress'");
    target.findQhktRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.find_qhkt_recycler, "field 'findQhktRecycler'"), R.id.find_qhkt_recycler, "field 'findQhktRecycler'");
    view = (View) finder.findRequiredView(source, R.id.find_qhkt_fail, "field 'findQhktFail' and method 'onClick'");
    target.findQhktFail = (TextView) finder.castView(view, R.id.find_qhkt_fail, "field 'findQhktFail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.findTb = (SlidingTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.find_tb, "field 'findTb'"), R.id.find_tb, "field 'findTb'");
    target.findVp = (ChildViewPage) finder.castView((View) finder.findRequiredView(source, R.id.find_vp, "field 'findVp'"), R.id.find_vp, "field 'findVp'");
    view = (View) finder.findRequiredView(source, R.id.find_mjzl_more, "field 'findMjzlMore' and method 'onClick'");
    target.findMjzlMore = (TextView) finder.castView(view, R.id.find_mjzl_more, "field 'findMjzlMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.findMjzlProgress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.find_mjzl_progress, "field 'findMjzlProgress'"), R.id.find_mjzl_progress, "field 'findMjzlProgress'");
    target.findMjzlRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.find_mjzl_recycler, "field 'findMjzlRecycler'"), R.id.find_mjzl_recycler, "field 'findMjzlRecycler'");
    view = (View) finder.findRequiredView(source, R.id.find_mjzl_fail, "field 'findMjzlFail' and method 'onClick'");
    target.findMjzlFail = (TextView) finder.castView(view, R.id.find_mjzl_fail, "field 'findMjzlFail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four ids only take clicks and have no field, so unbind has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.find_qhhq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.find_qhrl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.find_xsrm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.find_dsxy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears only the field references; listeners stay on the views, which are dropped with the view
   * tree.
   */
  public void unbind(T target) {
    target.findQhbkMore = null;
    target.findQhbkProgress = null;
    target.findQhbkRecycler = null;
    target.findQhbkFail = null;
    target.findQhktMore = null;
    target.findQhktProgress = null;
    target.findQhktRecycler = null;
    target.findQhktFail = null;
    target.findTb = null;
    target.findVp = null;
    target.findMjzlMore = null;
    target.findMjzlProgress = null;
    target.findMjzlRecycler = null;
    target.findMjzlFail = null;
  }
}
