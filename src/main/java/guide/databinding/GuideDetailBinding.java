/*
 * Declares the data-binding type for a guide detail screen, which holds final references to the
 * views it shows. These include a PDF viewer, a list, a seek bar, text labels, icons, a drawer and
 * two Groups. It also holds three variables: a presenter of type GuideDetailViewModel, a callback
 * handler from GuideDetailActivity and a GuideDetailBean. The class is abstract, so a subclass
 * must implement the three setters that fill those variables. The views are fixed once the
 * constructor runs.
 */
package guide.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.lib_ui.view.MyDrawerLayout;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_guide.detail.GuideDetailActivity;
import cn.org.dalrifen.module_guide.introduction.GuideDetailBean;

import com.github.barteksc.pdfviewer.PDFView;

import guide.detail.GuideDetailViewModel;

public abstract class GuideDetailBinding extends ViewDataBinding {
  public final MyDrawerLayout myDrawerLayout;

  public final DrawerLayout drawerLayout;

  public final Group emptyGroup;

  public final Group contentGroup;

  public final ImageView backIcon;

  public final ImageView closeIcon;

  public final ImageView shareIcon;

  public final ImageView menuIcon;

  public final PDFView pdfView;

  public final RecyclerView recyclerView;

  public final SeekBar seekBar;

  public final TextView titleText;

  public final TextView pageText;

  public final TextView pageCountText;

  public final TextView authorText;

  public final TextView descText;

  public final RoundTextView actionButton;

  public final TextView nameText;

  public final TextView timeText;

  public final TextView tipText;

  public final TextView sizeText;

  public final TextView statusText;

  public final View divider;

  /**
   * These three variables are public and not final, and nothing in this class assigns them, so
   * they stay null until a subclass's setter stores a value.
   */
  public GuideDetailViewModel mPresenter;

  public GuideDetailActivity.BindingCallbacks mHandler;

  public GuideDetailBean mGuideDetail;

  // Views passed as unused* are part of the layout but not kept as fields.
  public GuideDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyDrawerLayout myDrawerLayout, DrawerLayout drawerLayout, Group emptyGroup,
      Group contentGroup, ImageView backIcon, ImageView unusedIcon, ImageView closeIcon,
      ImageView shareIcon, ImageView menuIcon, ConstraintLayout unusedLayout,
      ConstraintLayout unusedLayout2, PDFView pdfView, RecyclerView recyclerView, SeekBar seekBar,
      TextView titleText, TextView unusedText, TextView pageText, TextView pageCountText,
      TextView authorText, TextView unusedText2, TextView descText, RoundTextView actionButton,
      TextView nameText, TextView unusedText3, TextView timeText, TextView tipText,
      TextView sizeText, TextView statusText, View divider, View unusedView, View unusedView2) {
    // The binding component, root view and local field count go unchanged to ViewDataBinding,
    // which uses the count to size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Every view field is final, so each one must be assigned here and keeps the same view for the
    // life of the binding.
    this.myDrawerLayout = myDrawerLayout;
    this.drawerLayout = drawerLayout;
    this.emptyGroup = emptyGroup;
    this.contentGroup = contentGroup;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.shareIcon = shareIcon;
    this.menuIcon = menuIcon;
    this.pdfView = pdfView;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
    this.titleText = titleText;
    this.pageText = pageText;
    this.pageCountText = pageCountText;
    this.authorText = authorText;
    this.descText = descText;
    this.actionButton = actionButton;
    this.nameText = nameText;
    this.timeText = timeText;
    this.tipText = tipText;
    this.sizeText = sizeText;
    this.statusText = statusText;
    this.divider = divider;
  }

  /**
   * Subclasses decide how a new presenter is stored and whether it triggers a rebind.
   */
  public abstract void setPresenter(GuideDetailViewModel presenter);

  public abstract void setHandler(GuideDetailActivity.BindingCallbacks handler);

  /**
   * Takes the guide data the layout displays; the class declares no null rule, so the subclass's
   * handling of null applies.
   */
  public abstract void setGuideDetail(GuideDetailBean guideDetail);
}
