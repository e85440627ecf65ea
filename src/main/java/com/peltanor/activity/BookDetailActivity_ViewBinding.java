/*
 * Binds BookDetailActivity's toolbar, text, image, layout and rating views by id. Five of them,
 * share, back, download, add-to-cart and buy-now, also forward clicks to the single
 * onViewClicked(View), so that method must tell them apart by view id. Every lookup is required: a
 * missing id or a view of the wrong type throws IllegalStateException at bind time, with a message
 * naming the field. unbind nulls all fields, removes the five listeners and throws if called
 * twice.
 */
package com.peltanor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanor.R;
import com.peltanor.ui.BoldTextView;
import com.peltanor.ui.RegularTextView;
import com.peltanor.utils.ProperRatingBar;

public class BookDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; a null value there means the bindings were
   * already cleared.
   */
  private BookDetailActivity target;

  /**
   * The five clickable views are held here as well as in the target's fields, so their listeners
   * can still be removed in unbind after those fields are nulled.
   */
  private View viewIvShare;
  private View viewIvBack;
  private View viewLlDownload;
  private View viewLlAddtocart;
  private View viewLlBuynow;

  @UiThread
  public BookDetailActivity_ViewBinding(BookDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must have called
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookDetailActivity_ViewBinding(final BookDetailActivity target, View source) {
    this.target = target;

    View view;
    // Views that take no clicks are found and cast in one step by findRequiredViewAsType.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarLayoutActivity = Utils.findRequiredViewAsType(source, R.id.appbar_layout_activity, "field 'appbarLayoutActivity'", RelativeLayout.class);
    target.tvBookname = Utils.findRequiredViewAsType(source, R.id.tv_bookname, "field 'tvBookname'", BoldTextView.class);
    // A clickable view is found untyped first and then cast, so the same instance gets the field,
    // the saved reference and the listener.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The author, description, ratings, size and language texts get no listeners; the activity
    // only fills them.
    target.tvAuthorname = Utils.findRequiredViewAsType(source, R.id.tv_authorname, "field 'tvAuthorname'", RegularTextView.class);
    target.tvBookdesc = Utils.findRequiredViewAsType(source, R.id.tv_bookdesc, "field 'tvBookdesc'", RegularTextView.class);
    target.tvRatings = Utils.findRequiredViewAsType(source, R.id.tv_ratings, "field 'tvRatings'", RegularTextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", RegularTextView.class);
    target.tvLang = Utils.findRequiredViewAsType(source, R.id.tv_lang, "field 'tvLang'", RegularTextView.class);
    target.pageNme = Utils.findRequiredViewAsType(source, R.id.page_nme, "field 'pageNme'", ImageView.class);
    target.tvOldprice = Utils.findRequiredViewAsType(source, R.id.tv_oldprice, "field 'tvOldprice'", RegularTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", BoldTextView.class);
    target.tvOff = Utils.findRequiredViewAsType(source, R.id.tv_off, "field 'tvOff'", RegularTextView.class);
    // The download row forwards its clicks, while btnDownload, bound last, gets no listener from
    // this class.
    view = Utils.findRequiredView(source, R.id.ll_download, "field 'llDownload' and method 'onViewClicked'");
    target.llDownload = Utils.castView(view, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
    viewLlDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBuueroption is bound for the activity's use only and gets no click listener.
    target.llBuueroption = Utils.findRequiredViewAsType(source, R.id.ll_buueroption, "field 'llBuueroption'", LinearLayout.class);
    // Add-to-cart and buy-now follow the same find, cast, save and listen steps as the share and
    // back views.
    view = Utils.findRequiredView(source, R.id.ll_addtocart, "field 'llAddtocart' and method 'onViewClicked'");
    target.llAddtocart = Utils.castView(view, R.id.ll_addtocart, "field 'llAddtocart'", LinearLayout.class);
    viewLlAddtocart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buynow, "field 'llBuynow' and method 'onViewClicked'");
    target.llBuynow = Utils.castView(view, R.id.ll_buynow, "field 'llBuynow'", LinearLayout.class);
    viewLlBuynow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two prize layouts, the two ProperRatingBar views and btnDownload complete the fields;
    // none of them gets a listener.
    target.llFreeprize = Utils.findRequiredViewAsType(source, R.id.ll_freeprize, "field 'llFreeprize'", LinearLayout.class);
    target.llPrize = Utils.findRequiredViewAsType(source, R.id.ll_prize, "field 'llPrize'", LinearLayout.class);
    target.customRatingbar = Utils.findRequiredViewAsType(source, R.id.custom_ratingbar, "field 'customRatingbar'", ProperRatingBar.class);
    target.smallRatingbar = Utils.findRequiredViewAsType(source, R.id.small_ratingbar, "field 'smallRatingbar'", ProperRatingBar.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btnDownload'", BoldTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so this.target can be nulled before its fields are
    // cleared.
    BookDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to the views of its layout.
    target.toolbar = null;
    target.appbarLayoutActivity = null;
    target.tvBookname = null;
    target.ivShare = null;
    target.ivBack = null;
    target.tvAuthorname = null;
    target.tvBookdesc = null;
    target.tvRatings = null;
    target.tvSize = null;
    target.tvLang = null;
    target.pageNme = null;
    target.tvOldprice = null;
    target.tvPrice = null;
    target.tvOff = null;
    target.llDownload = null;
    target.llBuueroption = null;
    target.llAddtocart = null;
    target.llBuynow = null;
    target.llFreeprize = null;
    target.llPrize = null;
    target.customRatingbar = null;
    target.smallRatingbar = null;
    target.btnDownload = null;

    // Listeners are removed through the saved views, because the target's fields are already null
    // at this point.
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlDownload.setOnClickListener(null);
    viewLlDownload = null;
    viewLlAddtocart.setOnClickListener(null);
    viewLlAddtocart = null;
    viewLlBuynow.setOnClickListener(null);
    viewLlBuynow = null;
  }
}
