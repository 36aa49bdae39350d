/*
 * Holds typed references to the views of an article-group layout. A subclass locates them under
 * the root view and passes them to the constructor in a fixed parameter order.
 */
package home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class ArticleGroupBinding extends ViewDataBinding {
  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final TextView tvArticleNameOne;

  @NonNull
  public final TextView tvArticleNameTwo;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvTitle;

  /**
   * Eleven views arrive after the root and only six are stored as fields: the two groups and the
   * four text views. The image views and vTop have no field.
   */
  public ArticleGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupOne, Group groupTwo, ImageView ivBack, ImageView ivIcTopic, ImageView ivOne,
      ImageView ivTwo, TextView tvArticleNameOne, TextView tvArticleNameTwo, TextView tvScan,
      TextView tvTitle, View vTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.tvArticleNameOne = tvArticleNameOne;
    this.tvArticleNameTwo = tvArticleNameTwo;
    this.tvScan = tvScan;
    this.tvTitle = tvTitle;
  }
}
