/*
 * Connects an OrderFragment to the views in its inflated layout and later undoes that connection.
 * The constructor finds each required view by id in source and stores it in the matching target
 * field. For the six tab containers it also keeps the view in a field of its own and installs a
 * click listener that forwards to target.onViewClicked. unbind clears the target's fields and
 * removes those six listeners; it works once per binding, after which the stored target is null.
 */
package com.melletix.android.chenssh.view.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * This and the five view fields below keep the six tab containers, so unbind can still remove
   * their click listeners after the target's own fields are cleared.
   */
  private View view2131624197;

  private View view2131625236;

  private View view2131625238;

  private View view2131625240;

  private View view2131625242;

  private View view2131625244;

  @UiThread
  public OrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    view2131624197 = view;
    // The listener calls the constructor's target parameter, not this.target, so clearing
    // this.target in unbind does not stop it; removing the listener does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaitpay = Utils.findRequiredViewAsType(source, R.id.tv_waitpay, "field 'tvWaitpay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_waitpay, "field 'llWaitpay' and method 'onViewClicked'");
    target.llWaitpay = Utils.castView(view, R.id.ll_waitpay, "field 'llWaitpay'", LinearLayout.class);
    view2131625236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSpellTogether = Utils.findRequiredViewAsType(source, R.id.tv_spell_together, "field 'tvSpellTogether'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_spell_together, "field 'llSpellTogether' and method 'onViewClicked'");
    target.llSpellTogether = Utils.castView(view, R.id.ll_spell_together, "field 'llSpellTogether'", LinearLayout.class);
    view2131625238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaitsend = Utils.findRequiredViewAsType(source, R.id.tv_waitsend, "field 'tvWaitsend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_waitsend, "field 'llWaitsend' and method 'onViewClicked'");
    target.llWaitsend = Utils.castView(view, R.id.ll_waitsend, "field 'llWaitsend'", LinearLayout.class);
    view2131625240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaitReceipt = Utils.findRequiredViewAsType(source, R.id.tv_wait_receipt, "field 'tvWaitReceipt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wait_receipt, "field 'llWaitReceipt' and method 'onViewClicked'");
    target.llWaitReceipt = Utils.castView(view, R.id.ll_wait_receipt, "field 'llWaitReceipt'", LinearLayout.class);
    view2131625242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaitEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_wait_evaluate, "field 'tvWaitEvaluate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wait_evaluate, "field 'llWaitEvaluate' and method 'onViewClicked'");
    target.llWaitEvaluate = Utils.castView(view, R.id.ll_wait_evaluate, "field 'llWaitEvaluate'", LinearLayout.class);
    view2131625244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The underline, pager and title views are only stored in fields and get no listener, so
    // unbind has nothing to remove for them.
    target.ivTabline = Utils.findRequiredViewAsType(source, R.id.iv_tabline, "field 'ivTabline'", ImageView.class);
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'myViewPager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text_goods_title_return, "field 'title'", TextView.class);
    target.goodsReturn = Utils.findRequiredViewAsType(source, R.id.text_goods_return_dj, "field 'goodsReturn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment's own code sees null fields until a new binding is made.
    target.tvAll = null;
    target.llAll = null;
    target.tvWaitpay = null;
    target.llWaitpay = null;
    target.tvSpellTogether = null;
    target.llSpellTogether = null;
    target.tvWaitsend = null;
    target.llWaitsend = null;
    target.tvWaitReceipt = null;
    target.llWaitReceipt = null;
    target.tvWaitEvaluate = null;
    target.llWaitEvaluate = null;
    target.ivTabline = null;
    target.myViewPager = null;
    target.title = null;
    target.goodsReturn = null;

    // Each stored view loses its listener before the reference is dropped, so a view still on
    // screen no longer calls into the fragment.
    view2131624197.setOnClickListener(null);
    view2131624197 = null;
    view2131625236.setOnClickListener(null);
    view2131625236 = null;
    view2131625238.setOnClickListener(null);
    view2131625238 = null;
    view2131625240.setOnClickListener(null);
    view2131625240 = null;
    view2131625242.setOnClickListener(null);
    view2131625242 = null;
    view2131625244.setOnClickListener(null);
    view2131625244 = null;

    // Cleared last, after the field and listener cleanup above, so this binding cannot be unbound
    // again.
    this.target = null;
  }
}
