package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * App Inventor stand-in: a screen. It holds its components' views in one layout, runs $define
 * when it is created and then raises Initialize. Each designer property is applied with one
 * Android call.
 */
public abstract class Form extends Activity implements Component {
   LinearLayout layout;
   private String closeAnimation;

   protected void onCreate(Bundle icicle) {
      super.onCreate(icicle);
      layout = new LinearLayout(this);
      layout.setOrientation(LinearLayout.VERTICAL);
      $define();
      setContentView(layout);
      EventDispatcher.dispatchEvent(this, "Initialize");
   }

   public abstract void $define();

   /** Answers whether this form handled the event that component raised under componentName. */
   public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

   /**
    * App Inventor shows an alert when no handler takes ErrorOccurred; this stub silently drops it.
    */
   public void dispatchErrorOccurredEvent(Component component, String functionName, int errorNumber, String message) {
      EventDispatcher.dispatchEvent(this, "ErrorOccurred", component, functionName, errorNumber, message);
   }

   public void finish() {
      super.finish();
      animate(closeAnimation);
   }

   private void animate(String animation) {
      if ("fade".equals(animation)) {
         overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
      }
   }

   public void Title(String title) {
      setTitle(title);
   }

   public void Theme(String theme) {
      setTheme("AppTheme".equals(theme) ? android.R.style.Theme_Material : android.R.style.Theme_Material_Light_DarkActionBar);
   }

   public void AppName(String appName) {
      setTaskDescription(new ActivityManager.TaskDescription(appName));
   }

   public void PrimaryColor(int color) {
      getActionBar().setBackgroundDrawable(new ColorDrawable(color));
   }

   public void PrimaryColorDark(int color) {
      getWindow().setStatusBarColor(color);
   }

   public void AccentColor(int color) {
      getWindow().setNavigationBarColor(color);
   }

   /** 1 left, 2 right, 3 center. */
   public void AlignHorizontal(int alignment) {
      layout.setHorizontalGravity(new int[] {0, Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL}[alignment]);
   }

   /** 1 top, 2 center, 3 bottom. */
   public void AlignVertical(int alignment) {
      layout.setVerticalGravity(new int[] {0, Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM}[alignment]);
   }

   public void BackgroundColor(int color) {
      layout.setBackgroundColor(color);
   }

   public void ScreenOrientation(String orientation) {
      // Only portrait is honoured; App Inventor's other orientations, such as landscape, fall back
      // to unspecified here.
      setRequestedOrientation("portrait".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
   }

   public void ShowStatusBar(boolean show) {
      getWindow().setFlags(show ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
   }

   public void TitleVisible(boolean visible) {
      getActionBar().setDisplayShowTitleEnabled(visible);
   }

   public void OpenScreenAnimation(String animation) {
      animate(animation);
   }

   public void CloseScreenAnimation(String animation) {
      closeAnimation = animation;
   }
}
