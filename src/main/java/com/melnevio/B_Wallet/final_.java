/*
 * Builds the screen "final" as an App Inventor form. The constructor only queues, through the
 * frame's ModuleMethods, which handlers exist, which component to build and which designer thunks
 * to run. $define later carries those queues out in a fixed order that each step relies on. The
 * form environment binds symbols to the form, its components and handlers, and dispatchEvent looks
 * handlers up there under component$event keys. Static thunks reach the form only through
 * $instance, and Button1's thunks also need $define to have created Button1.
 */
package com.melnevio.B_Wallet;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

/**
 * The form of the screen "final". Its Scheme procedures are ModuleMethods that final$frame
 * routes by selector back to this instance or to the static designer thunks below.
 */
public class final_ extends Form {
   /** The open screen, which the static designer thunks set. */
   static final_ $instance;

   /**
    * Filled by reflection in $define through getField with the component's name, so it has to stay
    * public and be named exactly Button1.
    */
   public Button Button1;

   /**
    * Routes each ModuleMethod below by its selector; the constructor hands it this form.
    */
   final$frame $frame = new final$frame();
   /**
    * Holds the form under final, each component under its name and each handler under a key such
    * as Button1$Click.
    */
   final Map<Symbol, Object> formEnvironment = new HashMap<>();
   final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
   /**
    * Pairs of component and event symbols, registered with EventDispatcher only when $define runs.
    */
   final List<Object[]> events = new ArrayList<>();
   /**
    * Entries of container symbol, component class, component symbol and init thunk, created in
    * list order.
    */
   final List<Object[]> components = new ArrayList<>();
   /**
    * Pairs of variable symbol and value thunk; each thunk runs once in $define.
    */
   final List<Object[]> globalVars = new ArrayList<>();
   /**
    * Thunks applied in list order by $define, after every component exists.
    */
   final List<Object> formDoAfterCreation = new ArrayList<>();

   /**
    * Calling applyN with an argument count the frame does not accept throws
    * IllegalArgumentException before any body runs.
    */
   public final ModuleMethod android$Mnlog$Mnform = new ModuleMethod($frame, 1, "android-log-form");
   public final ModuleMethod add$Mnto$Mnform$Mnenvironment = new ModuleMethod($frame, 2, "add-to-form-environment");
   public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod($frame, 3, "lookup-in-form-environment");
   public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod($frame, 5, "is-bound-in-form-environment");
   public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod($frame, 6, "add-to-global-var-environment");
   public final ModuleMethod add$Mnto$Mnevents = new ModuleMethod($frame, 7, "add-to-events");
   public final ModuleMethod add$Mnto$Mncomponents = new ModuleMethod($frame, 8, "add-to-components");
   public final ModuleMethod add$Mnto$Mnglobal$Mnvars = new ModuleMethod($frame, 9, "add-to-global-vars");
   public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod($frame, 10, "add-to-form-do-after-creation");
   public final ModuleMethod send$Mnerror = new ModuleMethod($frame, 11, "send-error");
   public final ModuleMethod process$Mnexception = new ModuleMethod($frame, 12, "process-exception");
   public final ModuleMethod dispatchEvent = new ModuleMethod($frame, 13, "dispatchEvent");
   public final ModuleMethod lookup$Mnhandler = new ModuleMethod($frame, 14, "lookup-handler");
   public final ModuleMethod $define = new ModuleMethod($frame, 16, "$define");
   public final ModuleMethod final$ErrorOccurred = new ModuleMethod($frame, 21, "final$ErrorOccurred");
   public final ModuleMethod final$Initialize = new ModuleMethod($frame, 22, "final$Initialize");
   public final ModuleMethod Button1$Click = new ModuleMethod($frame, 33, "Button1$Click");
   public final ModuleMethod Button1$TouchUp = new ModuleMethod($frame, 34, "Button1$TouchUp");

   /** The designer thunks lambda2 to lambda28, by selector; the last is Button1's init thunk. */
   public final ModuleMethod[] lambda$Fn = IntStream.of(15, 17, 18, 19, 20, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32,
         35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46).mapToObj(selector -> new ModuleMethod($frame, selector, "lambda")).toArray(ModuleMethod[]::new);

   /** The form's body: registers Button1, the events and their handlers, and the designer thunks. */
   public final_() throws Throwable {
      // Set first, because the static thunks queued below read the form only through $instance.
      $instance = this;
      // Every defineEvent and add-to call below goes through the frame, so the frame gets this
      // form before them.
      $frame.$main = this;
      // Binds the handler and queues the event; nothing reaches EventDispatcher until $define.
      defineEvent("final", "Initialize", final$Initialize);
      defineEvent("final", "ErrorOccurred", final$ErrorOccurred);
      defineEvent("Button1", "Click", Button1$Click);
      defineEvent("Button1", "TouchUp", Button1$TouchUp);
      // Button1's container is the form, found in $define under the symbol final; lambda$Fn[26] is
      // held back as its init thunk and runs after every designer thunk.
      add$Mnto$Mncomponents.applyN(Symbol.valueOf("final"), Button.class, Symbol.valueOf("Button1"), lambda$Fn[26]);
      // Queues lambda$Fn[0] to [25] in array order, which is the order $define applies the
      // properties.
      for (int i = 0; i < 26; i++) {
         add$Mnto$Mnform$Mndo$Mnafter$Mncreation.applyN(lambda$Fn[i]);
      }
   }

   /**
    * For Button1 and Click the handler is bound under Button1$Click, the same key lookupHandler
    * rebuilds when the event arrives.
    */
   private void defineEvent(String componentName, String eventName, ModuleMethod handler) throws Throwable {
      add$Mnto$Mnform$Mnenvironment.applyN(Symbol.valueOf(EventDispatcher.makeFullEventName(componentName, eventName)), handler);
      add$Mnto$Mnevents.applyN(Symbol.valueOf(componentName), Symbol.valueOf(eventName));
   }

   public void $define() {
      // Comes before component creation, which looks up the container final here; if it were
      // unbound the lookup would give Boolean.FALSE and newInstance would fail.
      addToFormEnvironment(Symbol.valueOf("final"), this);
      for (Object[] event : events) {
         // Registration is by form and component name; an event delivered for it comes back
         // through dispatchEvent.
         EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
      }

      try {
         for (Object[] component : components) {
            // The class needs a public constructor taking a Form; the container bound under
            // component[0] is passed to it.
            Object created = ((Class<?>)component[1]).getConstructor(Form.class).newInstance(lookupInFormEnvironment((Symbol)component[0]));
            getClass().getField(component[2].toString()).set(this, created);
            // dispatchEvent accepts events only from the object bound here under the component's
            // name.
            addToFormEnvironment((Symbol)component[2], created);
         }

         for (Object[] var : globalVars) {
            // Each global holds what its thunk returns, evaluated before any designer thunk runs.
            addToGlobalVarEnvironment((Symbol)var[0], ((ModuleMethod)var[1]).applyN());
         }

         // Runs only after all components exist, since Button1's thunks dereference
         // $instance.Button1.
         for (Object thunk : formDoAfterCreation) {
            ((ModuleMethod)thunk).applyN();
         }

         // Component init thunks run last, after all designer properties.
         for (Object[] component : components) {
            ((ModuleMethod)component[3]).applyN();
         }
      } catch (Throwable e) {
         // A failure skips every later step of $define and shows the runtime error alert instead.
         processException(e);
      }
   }

   public void androidLogForm(Object message) {
      // Logs at info level under the tag final; String.valueOf turns a null message into the text
      // null.
      Log.i("final", String.valueOf(message));
   }

   public void addToFormEnvironment(Symbol name, Object object) {
      // A second add under one symbol replaces the earlier binding.
      formEnvironment.put(name, object);
   }

   /** A name that isn't bound gives false (#f). */
   public Object lookupInFormEnvironment(Symbol name) {
      return lookupInFormEnvironment(name, Boolean.FALSE);
   }

   public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
      // A symbol bound to null returns null rather than the default, because getOrDefault falls
      // back only when the key is missing.
      return formEnvironment.getOrDefault(name, defaultValue);
   }

   public boolean isBoundInFormEnvironment(Symbol name) {
      // True even when the bound value is false or null, unlike testing a lookup against #f.
      return formEnvironment.containsKey(name);
   }

   public void addToGlobalVarEnvironment(Symbol name, Object object) {
      globalVarEnvironment.put(name, object);
   }

   public void addToEvents(Object componentName, Object eventName) {
      // Duplicates are kept, so an event added twice is registered twice in $define.
      events.add(new Object[] {componentName, eventName});
   }

   public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
      // A container must come before the components inside it, since creation looks it up when its
      // turn comes.
      components.add(new Object[] {containerName, componentType, componentName, initThunk});
   }

   public void addToGlobalVars(Object varName, Object valueThunk) {
      globalVars.add(new Object[] {varName, valueThunk});
   }

   public void addToFormDoAfterCreation(Object thunk) {
      formDoAfterCreation.add(thunk);
   }

   public void sendError(Object error) {
      Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
   }

   /** Shows a runtime error alert whose button ends the screen. */
   public void processException(Object exception) {
      new AlertDialog.Builder(this).setTitle("Runtime Error").setMessage(((Throwable)exception).getMessage())
            .setNeutralButton("End Application", (dialog, which) -> finish()).show();
   }

   public Object lookupHandler(Object componentName, Object eventName) {
      // Rebuilds the key defineEvent bound: Button1 and TouchUp give Button1$TouchUp; with no
      // handler bound the result is Boolean.FALSE.
      return lookupInFormEnvironment(Symbol.valueOf(EventDispatcher.makeFullEventName(componentName.toString(), eventName.toString())));
   }

   /**
    * Handled only where componentName is bound to this very component. A handler that fails is
    * logged and shown, and the event counts as unhandled.
    */
   public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
      // Identity, not equality: another Button raising events under the name Button1 is refused,
      // as is any event before $define binds the name.
      if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component) {
         return false;
      }

      try {
         ((ModuleMethod)lookupHandler(componentName, eventName)).applyN(args);
         return true;
      } catch (Throwable e) {
         androidLogForm(e);
         processException(e);
         return false;
      }
   }

   public Object final$Initialize() {
      Title("final");
      return Values.empty;
   }

   public Object final$ErrorOccurred(Object component, Object functionName, Object errorNumber, Object message) {
      // Only the message is shown; the component, function name and error number are not used.
      sendError(message);
      return Values.empty;
   }

   /** Closes the screen. */
   public Object Button1$Click() {
      finish();
      return Values.empty;
   }

   public Object Button1$TouchUp() {
      // Runs on the release of a touch, before the posted Click, so the label changes just before
      // the screen closes.
      Button1.Text("Closing");
      return Values.empty;
   }

   /**
    * Each thunk sets one designer property on the open form and returns Values.empty, as a Scheme
    * procedure with no result does.
    */
   static Object lambda2() {
      $instance.Theme("AppTheme.Light.DarkActionBar");
      return Values.empty;
   }

   static Object lambda3() {
      $instance.AppName("B_Wallet");
      return Values.empty;
   }

   static Object lambda4() {
      $instance.PrimaryColorDark(0xFF303F9F);
      return Values.empty;
   }

   static Object lambda5() {
      $instance.PrimaryColor(0xFF3F51B5);
      return Values.empty;
   }

   static Object lambda6() {
      $instance.AccentColor(0xFFFF4081);
      return Values.empty;
   }

   static Object lambda7() {
      // 3 means center in Form's AlignHorizontal mapping.
      $instance.AlignHorizontal(3);
      return Values.empty;
   }

   static Object lambda8() {
      // 2 means center in Form's AlignVertical mapping.
      $instance.AlignVertical(2);
      return Values.empty;
   }

   static Object lambda9() {
      $instance.BackgroundColor(0xFFEEEEEE);
      return Values.empty;
   }

   static Object lambda10() {
      $instance.ScreenOrientation("portrait");
      return Values.empty;
   }

   static Object lambda11() {
      $instance.ShowStatusBar(true);
      return Values.empty;
   }

   static Object lambda12() {
      $instance.TitleVisible(true);
      return Values.empty;
   }

   static Object lambda13() {
      $instance.OpenScreenAnimation("fade");
      return Values.empty;
   }

   static Object lambda14() {
      $instance.CloseScreenAnimation("fade");
      return Values.empty;
   }

   /**
    * Button1 thunks depend on $define having created Button1; run earlier, $instance.Button1 would
    * be null.
    */
   static Object lambda15() {
      $instance.Button1.Text("OK");
      return Values.empty;
   }

   static Object lambda16() {
      $instance.Button1.TextColor(0xFFFFFFFF);
      return Values.empty;
   }

   static Object lambda17() {
      $instance.Button1.BackgroundColor(0xFF3F51B5);
      return Values.empty;
   }

   static Object lambda18() {
      $instance.Button1.FontSize(18);
      return Values.empty;
   }

   static Object lambda19() {
      $instance.Button1.FontBold(true);
      return Values.empty;
   }

   static Object lambda20() {
      $instance.Button1.FontItalic(true);
      return Values.empty;
   }

   static Object lambda21() {
      // 2 selects the serif typeface.
      $instance.Button1.FontTypeface(2);
      return Values.empty;
   }

   static Object lambda22() {
      $instance.Button1.Width(400);
      return Values.empty;
   }

   static Object lambda23() {
      $instance.Button1.Height(150);
      return Values.empty;
   }

   static Object lambda24() {
      // 0 aligns the text left.
      $instance.Button1.TextAlignment(0);
      return Values.empty;
   }

   static Object lambda25() {
      // 2 selects the rectangular shape.
      $instance.Button1.Shape(2);
      return Values.empty;
   }

   static Object lambda26() {
      $instance.Button1.ShowFeedback(false);
      return Values.empty;
   }

   static Object lambda27() {
      $instance.Button1.Enabled(true);
      return Values.empty;
   }

   static Object lambda28() {
      $instance.Button1.Visible(true);
      return Values.empty;
   }
}
