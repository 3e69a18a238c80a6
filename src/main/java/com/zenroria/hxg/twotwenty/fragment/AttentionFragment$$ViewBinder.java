/*
 * Wires AttentionFragment's layout to its fields and click handler. bind looks up each view by
 * resource id, casts it into the matching target field, and attaches a debouncing listener that
 * forwards clicks to target.onClick, which tells them apart by view id. unbind clears the same
 * fields so the fragment no longer references the views. The finder abstracts over the source
 * object, so the same bind code works for any source the finder accepts.
 */
package com.zenroria.hxg.twotwenty.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenroria.hxg.twotwenty.R;

/**
 * Generic over T so subclasses of AttentionFragment reuse this binder; fields are assigned
 * directly, so they must be non-private and visible from this package.
 */
public class AttentionFragment$$ViewBinder<T extends AttentionFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails when its id is absent from source and puts the description
   * string in the error, so every id listed here must exist in the bound layout.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // For a view that is both a field and a click target, the looked-up view is kept in view so
    // the listener goes on the same instance stored in the field.
    view = finder.findRequiredView(source, R.id.find_qhbk_more, "field 'findQhbkMore' and method 'onClick'");
    target.findQhbkMore = finder.castView(view, R.id.find_qhbk_more, "field 'findQhbkMore'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread runs the reset it
    // posts after a click, so rapid repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Progress and recycler views get no listener; they are stored only so onSuccess and onFailure
    // can update them.
    target.findQhbkProgress = finder.castView(finder.findRequiredView(source, R.id.find_qhbk_progress, "field 'findQhbkProgress'"), R.id.find_qhbk_progress, "field 'findQhbkProgress'");
    target.findQhbkRecycler = finder.castView(finder.findRequiredView(source, R.id.find_qhbk_recycler, "field 'findQhbkRecycler'"), R.id.find_qhbk_recycler, "field 'findQhbkRecycler'");
    view = finder.findRequiredView(source, R.id.find_qhbk_fail, "field 'findQhbkFail' and method 'onClick'");
    target.findQhbkFail = finder.castView(view, R.id.find_qhbk_fail, "field 'findQhbkFail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.find_qhkt_more, "field 'findQhktMore' and method 'onClick'");
    target.findQhktMore = finder.castView(view, R.id.find_qhkt_more, "field 'findQhktMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.findQhktProgress = finder.castView(finder.findRequiredView(source, R.id.find_qhkt_progress, "field 'findQhktProgress'"), R.id.find_qhkt_progress, "field 'findQhktProgress'");
    target.findQhktRecycler = finder.castView(finder.findRequiredView(source, R.id.find_qhkt_recycler, "field 'findQhktRecycler'"), R.id.find_qhkt_recycler, "field 'findQhktRecycler'");
    view = finder.findRequiredView(source, R.id.find_qhkt_fail, "field 'findQhktFail' and method 'onClick'");
    target.findQhktFail = finder.castView(view, R.id.find_qhkt_fail, "field 'findQhktFail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The tab strip and pager are stored without listeners; setupViews links the two later.
    target.findTb = finder.castView(finder.findRequiredView(source, R.id.find_tb, "field 'findTb'"), R.id.find_tb, "field 'findTb'");
    target.findVp = finder.castView(finder.findRequiredView(source, R.id.find_vp, "field 'findVp'"), R.id.find_vp, "field 'findVp'");
    view = finder.findRequiredView(source, R.id.find_mjzl_more, "field 'findMjzlMore' and method 'onClick'");
    target.findMjzlMore = finder.castView(view, R.id.find_mjzl_more, "field 'findMjzlMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.findMjzlProgress = finder.castView(finder.findRequiredView(source, R.id.find_mjzl_progress, "field 'findMjzlProgress'"), R.id.find_mjzl_progress, "field 'findMjzlProgress'");
    target.findMjzlRecycler = finder.castView(finder.findRequiredView(source, R.id.find_mjzl_recycler, "field 'findMjzlRecycler'"), R.id.find_mjzl_recycler, "field 'findMjzlRecycler'");
    view = finder.findRequiredView(source, R.id.find_mjzl_fail, "field 'findMjzlFail' and method 'onClick'");
    target.findMjzlFail = finder.castView(view, R.id.find_mjzl_fail, "field 'findMjzlFail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four entry views get no field; only their clicks are routed, and onClick tells them
    // apart by id.
    view = finder.findRequiredView(source, R.id.find_qhhq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.find_qhrl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.find_xsrm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.find_dsxy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls exactly the fourteen fields bind assigned; the click listeners set in bind are not
   * removed here.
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
