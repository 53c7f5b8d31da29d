/*
 * Runs the full activity lifecycle through setup(), so $define and Initialize have finished before
 * anything is printed.
 */
package com.melnevio.B_Wallet;

import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Opens the screen "final" as Android would and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
   @Test
   public void open() {
      final_ form = Robolectric.buildActivity(final_.class).setup().get();
      System.out.println("Screen: " + form.getTitle());
      // The content view's first child is the form's vertical LinearLayout, which holds every
      // component.
      ViewGroup layout = (ViewGroup)((ViewGroup)form.findViewById(android.R.id.content)).getChildAt(0);
      for (int i = 0; i < layout.getChildCount(); i++) {
         // Assumes each child is a TextView, which a Button is, since it extends one.
         TextView view = (TextView)layout.getChildAt(i);
         System.out.println(view.getClass().getSimpleName() + ": " + view.getText());
      }
   }
}
