package com.google.appinventor.components.runtime;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

/**
 * App Inventor stand-in: a button in its form. It raises TouchUp when a touch on it ends and
 * Click when it is clicked. Each designer property is applied with one Android call.
 */
public class Button extends android.widget.Button implements Component {
   public Button(Form container) {
      super(container);
      container.layout.addView(this);
      setOnClickListener(view -> Click());
   }

   public boolean onTouchEvent(MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_UP) {
         TouchUp();
      }

      return super.onTouchEvent(event);
   }

   public void Click() {
      EventDispatcher.dispatchEvent(this, "Click");
   }

   public void TouchUp() {
      EventDispatcher.dispatchEvent(this, "TouchUp");
   }

   public void Text(String text) {
      setText(text);
   }

   public void TextColor(int color) {
      setTextColor(color);
   }

   public void BackgroundColor(int color) {
      setBackgroundTintList(ColorStateList.valueOf(color));
   }

   public void FontSize(float size) {
      setTextSize(size);
   }

   public void FontBold(boolean bold) {
      getPaint().setFakeBoldText(bold);
   }

   public void FontItalic(boolean italic) {
      getPaint().setTextSkewX(italic ? -0.25f : 0);
   }

   /** 0 default, 1 sans serif, 2 serif, 3 monospace. */
   public void FontTypeface(int typeface) {
      setTypeface(new Typeface[] {Typeface.DEFAULT, Typeface.SANS_SERIF, Typeface.SERIF, Typeface.MONOSPACE}[typeface]);
   }

   public void Width(int width) {
      setWidth(width);
   }

   public void Height(int height) {
      setHeight(height);
   }

   /** 0 left, 1 center, 2 right. */
   public void TextAlignment(int alignment) {
      setGravity(Gravity.CENTER_VERTICAL | new int[] {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT}[alignment]);
   }

   /** 2 rectangular, 3 oval. */
   public void Shape(int shape) {
      // Any value but 3 gives a plain rectangle, so App Inventor's default (0) and rounded (1)
      // shapes are not drawn as such here.
      setBackground(new ShapeDrawable(shape == 3 ? new OvalShape() : new RectShape()));
   }

   public void ShowFeedback(boolean show) {
      // App Inventor's ShowFeedback controls visual press feedback; this stub toggles click sounds
      // instead.
      setSoundEffectsEnabled(show);
   }

   public void Enabled(boolean enabled) {
      setEnabled(enabled);
   }

   public void Visible(boolean visible) {
      setVisibility(visible ? View.VISIBLE : View.GONE);
   }
}
