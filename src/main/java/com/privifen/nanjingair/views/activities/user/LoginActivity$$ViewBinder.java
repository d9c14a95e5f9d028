/*
 * Connects a LoginActivity to its layout: it finds the phone field, the password field and the
 * remember checkbox by id, and stores them in the activity's fields. It also attaches click
 * handling to the login button and the cancel text, and both route to the same target.onClick,
 * which tells them apart by view id. bind must run before the activity touches those fields.
 * unbind clears them again.
 */
package com.privifen.nanjingair.views.activities.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privifen.nanjingair.R;

public class LoginActivity$$ViewBinder<T extends com.privifen.nanjingair.views.activities.user.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, using the quoted description, if the id is absent from the source
    // view, so each of these ids must exist in the login layout.
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'editPassword'");
    target.editPassword = finder.castView(view, R.id.edit_password, "field 'editPassword'");
    view = finder.findRequiredView(source, R.id.checkbox_remember_psd, "field 'checkboxRememberPsd'");
    target.checkboxRememberPsd = finder.castView(view, R.id.checkbox_remember_psd, "field 'checkboxRememberPsd'");
    view = finder.findRequiredView(source, R.id.btn_login_now, "method 'onClick'");
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a quick double tap on login starts one request, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_cancel_login, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay on the
    // views.
    target.editPhone = null;
    target.editPassword = null;
    target.checkboxRememberPsd = null;
  }
}
