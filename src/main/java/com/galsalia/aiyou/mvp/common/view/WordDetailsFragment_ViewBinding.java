/*
 * Binds the seven header, tab and pager views of WordDetailsFragment from a given root view and
 * releases them on unbind. Each lookup throws if the id is missing from the layout or the view is
 * not of the expected type, so every id must exist in the fragment's layout. unbind nulls the
 * fields so the fragment no longer holds the views, and it may run only once per binding.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;

public class WordDetailsFragment_ViewBinding implements Unbinder {
  private WordDetailsFragment target;

  @UiThread
  public WordDetailsFragment_ViewBinding(WordDetailsFragment target, View source) {
    this.target = target;

    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab_layout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", ViewPager.class);
    target.tvWords = Utils.findRequiredViewAsType(source, R.id.tv_words, "field 'tvWords'", TextView.class);
    target.tvTranslation = Utils.findRequiredViewAsType(source, R.id.tv_translation, "field 'tvTranslation'", TextView.class);
    target.tvUsa = Utils.findRequiredViewAsType(source, R.id.tv_usa, "field 'tvUsa'", TextView.class);
    target.tvUsk = Utils.findRequiredViewAsType(source, R.id.tv_usk, "field 'tvUsk'", TextView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind throw at the check above.
    this.target = null;

    target.tlTabLayout = null;
    target.vpViewPager = null;
    target.tvWords = null;
    target.tvTranslation = null;
    target.tvUsa = null;
    target.tvUsk = null;
    target.tvCollection = null;
  }
}
