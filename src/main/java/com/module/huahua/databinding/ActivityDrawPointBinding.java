/*
 * Holds typed references to the views of the activity_draw_point layout: a ScaleSketchView, a
 * StickerView, eight ImageViews, a RecyclerView, an AppCompatSeekBar with two TextViews,
 * SuperTextViews and several containers. Both inflate methods build the layout and hand its root
 * to bind. bind resolves twenty-four child ids one after another and either builds the binding or
 * throws, naming the first id it cannot find. The constructor is private and every field is final,
 * so an instance exists only after all twenty-four views were found, and those references never
 * change afterwards.
 */
package com.module.huahua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.lansadex.lib_base.widget.sticker.StickerView;
import com.lansadex.lib_base.widget.zoom.ScaleSketchView;
import com.module.huahua.R;

public final class ActivityDrawPointBinding implements ViewBinding {
  /**
   * The inflated root stays private and is handed out only through getRoot. bind casts it to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id canvas_layout. It is the only field in this class whose name is not
   * spelled exactly like its id.
   */
  @NonNull
  public final ShapeConstraintLayout canvasLayout;

  @NonNull
  public final ConstraintLayout clSize;

  @NonNull
  public final ScaleSketchView huaban;

  @NonNull
  public final ImageView ivCheHui;

  @NonNull
  public final ImageView ivChongHua;

  @NonNull
  public final ImageView ivHuaBi;

  @NonNull
  public final ImageView ivLinMo;

  @NonNull
  public final ImageView ivQingKong;

  @NonNull
  public final ImageView ivWenZi;

  @NonNull
  public final ImageView ivXiangPi;

  @NonNull
  public final ImageView ivYanSe;

  /**
   * line, line1 and line2 are typed as plain View, so only View members are reachable through them
   * without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView rvColors;

  @NonNull
  public final ShapeConstraintLayout sclAppBar;

  @NonNull
  public final ShapeConstraintLayout sclTool;

  @NonNull
  public final ShapeLinearLayout sclToolContentContainer;

  @NonNull
  public final AppCompatSeekBar seekBarPenSize;

  @NonNull
  public final SuperTextView stInputText;

  @NonNull
  public final StickerView sticker;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSizeTitle;

  @NonNull
  public final SuperTextView tvTitle;

  private ActivityDrawPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout canvasLayout, @NonNull ConstraintLayout clSize,
      @NonNull ScaleSketchView huaban, @NonNull ImageView ivCheHui, @NonNull ImageView ivChongHua,
      @NonNull ImageView ivHuaBi, @NonNull ImageView ivLinMo, @NonNull ImageView ivQingKong,
      @NonNull ImageView ivWenZi, @NonNull ImageView ivXiangPi, @NonNull ImageView ivYanSe,
      @NonNull View line, @NonNull View line1, @NonNull View line2, @NonNull RecyclerView rvColors,
      @NonNull ShapeConstraintLayout sclAppBar, @NonNull ShapeConstraintLayout sclTool,
      @NonNull ShapeLinearLayout sclToolContentContainer,
      @NonNull AppCompatSeekBar seekBarPenSize, @NonNull SuperTextView stInputText,
      @NonNull StickerView sticker, @NonNull TextView tvSize, @NonNull TextView tvSizeTitle,
      @NonNull SuperTextView tvTitle) {
    this.rootView = rootView;
    this.canvasLayout = canvasLayout;
    this.clSize = clSize;
    this.huaban = huaban;
    this.ivCheHui = ivCheHui;
    this.ivChongHua = ivChongHua;
    this.ivHuaBi = ivHuaBi;
    this.ivLinMo = ivLinMo;
    this.ivQingKong = ivQingKong;
    this.ivWenZi = ivWenZi;
    this.ivXiangPi = ivXiangPi;
    this.ivYanSe = ivYanSe;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.rvColors = rvColors;
    this.sclAppBar = sclAppBar;
    this.sclTool = sclTool;
    this.sclToolContentContainer = sclToolContentContainer;
    this.seekBarPenSize = seekBarPenSize;
    this.stInputText = stInputText;
    this.sticker = sticker;
    this.tvSize = tvSize;
    this.tvSizeTitle = tvSizeTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Meets the ViewBinding contract with a narrower return type, so callers get a ConstraintLayout
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. With
    // attachToRoot false the call returns the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_draw_point, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawPointBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in a fixed order from canvas_layout to tvTitle. If, say, ivLinMo is absent,
    // the seventeen lookups after it are skipped and the exception names ivLinMo.
    missingId: {
      id = R.id.canvas_layout;
      // findChildViewById returns null instead of throwing when the id is not found below
      // rootView; each null check relies on that. If a view under the id has a different type, the
      // assignment throws ClassCastException instead.
      ShapeConstraintLayout canvasLayout = ViewBindings.findChildViewById(rootView, id);
      if (canvasLayout == null) {
        break missingId;
      }

      id = R.id.clSize;
      ConstraintLayout clSize = ViewBindings.findChildViewById(rootView, id);
      if (clSize == null) {
        break missingId;
      }

      id = R.id.huaban;
      ScaleSketchView huaban = ViewBindings.findChildViewById(rootView, id);
      if (huaban == null) {
        break missingId;
      }

      id = R.id.ivCheHui;
      ImageView ivCheHui = ViewBindings.findChildViewById(rootView, id);
      if (ivCheHui == null) {
        break missingId;
      }

      id = R.id.ivChongHua;
      ImageView ivChongHua = ViewBindings.findChildViewById(rootView, id);
      if (ivChongHua == null) {
        break missingId;
      }

      id = R.id.ivHuaBi;
      ImageView ivHuaBi = ViewBindings.findChildViewById(rootView, id);
      if (ivHuaBi == null) {
        break missingId;
      }

      id = R.id.ivLinMo;
      ImageView ivLinMo = ViewBindings.findChildViewById(rootView, id);
      if (ivLinMo == null) {
        break missingId;
      }

      id = R.id.ivQingKong;
      ImageView ivQingKong = ViewBindings.findChildViewById(rootView, id);
      if (ivQingKong == null) {
        break missingId;
      }

      id = R.id.ivWenZi;
      ImageView ivWenZi = ViewBindings.findChildViewById(rootView, id);
      if (ivWenZi == null) {
        break missingId;
      }

      id = R.id.ivXiangPi;
      ImageView ivXiangPi = ViewBindings.findChildViewById(rootView, id);
      if (ivXiangPi == null) {
        break missingId;
      }

      id = R.id.ivYanSe;
      ImageView ivYanSe = ViewBindings.findChildViewById(rootView, id);
      if (ivYanSe == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rvColors;
      RecyclerView rvColors = ViewBindings.findChildViewById(rootView, id);
      if (rvColors == null) {
        break missingId;
      }

      id = R.id.sclAppBar;
      ShapeConstraintLayout sclAppBar = ViewBindings.findChildViewById(rootView, id);
      if (sclAppBar == null) {
        break missingId;
      }

      id = R.id.sclTool;
      ShapeConstraintLayout sclTool = ViewBindings.findChildViewById(rootView, id);
      if (sclTool == null) {
        break missingId;
      }

      id = R.id.sclToolContentContainer;
      ShapeLinearLayout sclToolContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (sclToolContentContainer == null) {
        break missingId;
      }

      id = R.id.seekBarPenSize;
      AppCompatSeekBar seekBarPenSize = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPenSize == null) {
        break missingId;
      }

      id = R.id.stInputText;
      SuperTextView stInputText = ViewBindings.findChildViewById(rootView, id);
      if (stInputText == null) {
        break missingId;
      }

      id = R.id.sticker;
      StickerView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvSizeTitle;
      TextView tvSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SuperTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed. rootView must itself be a
      // ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActivityDrawPointBinding((ConstraintLayout) rootView, canvasLayout, clSize,
          huaban, ivCheHui, ivChongHua, ivHuaBi, ivLinMo, ivQingKong, ivWenZi, ivXiangPi, ivYanSe,
          line, line1, line2, rvColors, sclAppBar, sclTool, sclToolContentContainer,
          seekBarPenSize, stInputText, sticker, tvSize, tvSizeTitle, tvTitle);
    }
    // getResourceName turns the int id back into its full package:type/entry name. The message
    // therefore ends in something like id/ivLinMo instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code that wants to catch a binding
    // failure has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
