/*
 * Butter Knife binding for ReplyKeyboardActivity. The constructor looks up the keyboard view and
 * the text field by id and assigns them to the activity. It also makes a tap on the outer
 * container call onReturn. unbind releases all of these, and it must be called only once.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.widget.KeyboardView;

public class ReplyKeyboardActivity_ViewBinding implements Unbinder {
  private ReplyKeyboardActivity target;

  /**
   * Holds the container view so unbind can remove its click listener.
   */
  private View view7f070564;

  @UiThread
  public ReplyKeyboardActivity_ViewBinding(ReplyKeyboardActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyKeyboardActivity_ViewBinding(final ReplyKeyboardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type.
    target.kvKeyBoardView = Utils.findRequiredViewAsType(source, R.id.kv_keyboard, "field 'kvKeyBoardView'", KeyboardView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_container, "method 'onReturn'");
    view7f070564 = view;
    // Butter Knife's debouncing listener drops repeated clicks that arrive before the first one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyKeyboardActivity target = this.target;
    // A second call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kvKeyBoardView = null;
    target.etContent = null;

    view7f070564.setOnClickListener(null);
    view7f070564 = null;
  }
}
