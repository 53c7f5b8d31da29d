/*
 * Robolectric tests that open the screen through an ActivityController and check the designer
 * thunks, event handlers and form environment, mostly by calling the form's ModuleMethods through
 * applyN. controller.get() gives the form before onCreate, so a test can queue things before
 * controller.setup() runs $define. Tests that only check argument matching never call setup.
 */
package com.melnevio.B_Wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.MotionEvent;
import com.google.appinventor.components.runtime.Button;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FinalTest {
   private final ActivityController<final_> controller = Robolectric.buildActivity(final_.class);
   private final final_ form = controller.get();

   @Test
   public void openingShowsTheDesignerThunksAndInitialize() {
      controller.setup();
      // No alert means $define reached its end without an exception.
      assertNull(ShadowAlertDialog.getLatestAlertDialog());
      assertEquals("final", form.getTitle());
      assertEquals("OK", form.Button1.getText().toString());
      assertEquals(0xFF3F51B5, form.Button1.getBackgroundTintList().getDefaultColor());
      // Width sets both minimum and maximum width, so 400 reads back as the maximum.
      assertEquals(400, form.Button1.getMaxWidth());
      assertEquals(0xFF303F9F, form.getWindow().getStatusBarColor());
      assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, form.getRequestedOrientation());
   }

   @Test
   public void tappingButton1ShowsTouchUpThenCloses() throws Throwable {
      controller.setup();
      // The UP event raises TouchUp at once, while the click it triggers is posted to the main
      // looper.
      form.Button1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
      form.Button1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
      assertEquals("Closing", form.Button1.getText().toString());
      // Resetting the text shows that the next check comes from the direct dispatch alone.
      form.Button1.Text("OK");
      // Here dispatchEvent is the ModuleMethod field, so the call goes through the frame with four
      // arguments.
      assertEquals(true, form.dispatchEvent.applyN(form.Button1, "Button1", "TouchUp", new Object[0]));
      assertEquals("Closing", form.Button1.getText().toString());
      // Runs the posted click, whose handler finishes the form.
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(form.isFinishing());
   }

   @Test
   public void aComponentsErrorIsShown() {
      controller.setup();
      form.dispatchErrorOccurredEvent(form.Button1, "Text", 1101, "No card");
      assertEquals("No card", ShadowToast.getTextOfLatestToast());
   }

   @Test
   public void aFailingHandlerShowsTheRuntimeErrorAlert() throws Throwable {
      controller.setup();
      // Rebinds the Click handler to send-error, which takes one argument; the zero-argument call
      // fails with a wrong-count message naming send-error.
      form.add$Mnto$Mnform$Mnenvironment.applyN(Symbol.valueOf("Button1$Click"), form.send$Mnerror);
      assertFalse(form.dispatchEvent(form.Button1, "Button1", "Click", new Object[0]));
      assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("send-error"));
      // The alert alone does not end the screen; only its button does.
      assertFalse(form.isFinishing());
      form.process$Mnexception.applyN(new RuntimeException("No card"));
      assertEquals("No card", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
   }

   @Test
   public void aComponentNotBoundUnderItsNameIsNotHandled() {
      controller.setup();
      // A fresh Button is not the object bound as Button1, so the event is refused without running
      // a handler.
      assertFalse(form.dispatchEvent(new Button(form), "Button1", "Click", new Object[0]));
      assertFalse(form.isFinishing());
   }

   @Test
   public void theFormEnvironment() throws Throwable {
      controller.setup();
      Symbol card = Symbol.valueOf("card");
      assertEquals(false, form.lookup$Mnin$Mnform$Mnenvironment.applyN(card));
      assertEquals("none", form.lookup$Mnin$Mnform$Mnenvironment.applyN(card, "none"));
      form.add$Mnto$Mnform$Mnenvironment.applyN(card, 5);
      assertEquals(5, form.lookup$Mnin$Mnform$Mnenvironment.applyN(card, "none"));
      assertEquals(true, form.is$Mnbound$Mnin$Mnform$Mnenvironment.applyN(card));
      // A string where a Symbol is expected is refused with WrongType, whose message names the
      // procedure.
      WrongType e = assertThrows(WrongType.class, () -> form.add$Mnto$Mnform$Mnenvironment.applyN("card", 5));
      assertTrue(e.getMessage().contains("add-to-form-environment"));
   }

   @Test
   public void aGlobalRegisteredBeforeOpeningIsCreated() throws Throwable {
      // A designer thunk serves as the global's thunk: the global holds what it returns.
      form.add$Mnto$Mnglobal$Mnvars.applyN(Symbol.valueOf("balance"), form.lambda$Fn[0]);
      controller.setup();
      assertEquals(Values.empty, form.globalVarEnvironment.get(Symbol.valueOf("balance")));
   }

   @Test
   public void aWrongCountCallIsRefused() {
      // No setup is needed, because the wrong count is rejected before any Android call.
      assertThrows(IllegalArgumentException.class, () -> form.send$Mnerror.applyN("a", "b"));
   }

   @Test
   public void sendErrorShowsItsError() throws Throwable {
      controller.setup();
      form.send$Mnerror.applyN("Card declined");
      assertEquals("Card declined", ShadowToast.getTextOfLatestToast());
   }
}
