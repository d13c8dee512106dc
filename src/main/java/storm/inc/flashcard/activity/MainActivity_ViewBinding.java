/*
 * Binds the views of MainActivity's layout to the activity's fields and clears them again, under
 * Butter Knife's Unbinder contract. The one-argument constructor searches the window's decor view,
 * and the two-argument one searches any given root view. Each lookup must find a view of the
 * stated type. unbind() may run once per binding, and a second call throws.
 */
package storm.inc.flashcard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import storm.inc.flashcard.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here marks the bindings as already cleared.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // is reachable from it once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class.
    // The quoted field name appears only in that error message.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.lnlCard = Utils.findRequiredViewAsType(source, R.id.lnlCard, "field 'lnlCard'", LinearLayout.class);
    target.lnlGame = Utils.findRequiredViewAsType(source, R.id.lnlGame, "field 'lnlGame'", LinearLayout.class);
    target.lnlSetting = Utils.findRequiredViewAsType(source, R.id.lnlSetting, "field 'lnlSetting'", LinearLayout.class);
    target.tvTabCard = Utils.findRequiredViewAsType(source, R.id.tvTabCard, "field 'tvTabCard'", TextView.class);
    target.tvTabGame = Utils.findRequiredViewAsType(source, R.id.tvTabGame, "field 'tvTabGame'", TextView.class);
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);
    target.adViewContainerAdmob = Utils.findRequiredViewAsType(source, R.id.adViewContainerAdmob, "field 'adViewContainerAdmob'", RelativeLayout.class);
    target.imgTabCard = Utils.findRequiredViewAsType(source, R.id.imgTabCard, "field 'imgTabCard'", ImageView.class);
    target.imgTabGame = Utils.findRequiredViewAsType(source, R.id.imgTabGame, "field 'imgTabGame'", ImageView.class);
    target.imgTabSetting = Utils.findRequiredViewAsType(source, R.id.imgTabSetting, "field 'imgTabSetting'", ImageView.class);
    target.tvTabSetting = Utils.findRequiredViewAsType(source, R.id.tvTabSetting, "field 'tvTabSetting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above instead of
    // running twice.
    this.target = null;

    // Nulling each field drops the activity's references to the view tree.
    target.pager = null;
    target.lnlCard = null;
    target.lnlGame = null;
    target.lnlSetting = null;
    target.tvTabCard = null;
    target.tvTabGame = null;
    target.adViewContainer = null;
    target.adViewContainerAdmob = null;
    target.imgTabCard = null;
    target.imgTabGame = null;
    target.imgTabSetting = null;
    target.tvTabSetting = null;
  }
}
