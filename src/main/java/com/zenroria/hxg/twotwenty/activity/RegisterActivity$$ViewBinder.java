/*
 * Looks up each view of the register screen in source through finder, casts it, and stores it in
 * the matching field of target, so RegisterActivity can use those fields once bind returns. Three
 * of the views also get click listeners that pass the click to target.onClick. unbind clears the
 * same seven fields.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenroria.hxg.twotwenty.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The text given with each lookup only names the field or method in the error raised when a
   * required view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field names differ from their ids here: register_pwd is read from register_psd and
    // register_tel from register_name, so renaming either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.register_psd, "field 'register_pwd'");
    target.register_pwd = finder.<EditText>castView(view, R.id.register_psd, "field 'register_pwd'");
    view = finder.findRequiredView(source, R.id.register_name, "field 'register_tel'");
    target.register_tel = finder.<EditText>castView(view, R.id.register_name, "field 'register_tel'");
    view = finder.findRequiredView(source, R.id.register_codee, "field 'reg_code'");
    target.reg_code = finder.<EditText>castView(view, R.id.register_codee, "field 'reg_code'");
    view = finder.findRequiredView(source, R.id.register_getCode, "field 'register_getCode' and method 'onClick'");
    target.register_getCode = finder.<TextView>castView(view, R.id.register_getCode, "field 'register_getCode'");
    // All three listeners call the same target.onClick, which tells the views apart by id. The
    // debouncing listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.<TextView>castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.register_btn, "field 'register_btn' and method 'onClick'");
    target.register_btn = finder.<Button>castView(view, R.id.register_btn, "field 'register_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.<ImageView>castView(view, R.id.title_back, "field 'titleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.register_pwd = null;
    target.register_tel = null;
    target.reg_code = null;
    target.register_getCode = null;
    target.title_name = null;
    target.register_btn = null;
    target.titleBack = null;
  }
}
