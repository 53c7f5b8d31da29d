/*
 * Routes calls on the procedures of one Kawa module to their Java bodies, keyed by each
 * ModuleMethod's selector number. Each arity has a matchN method and an applyN method. The matchN
 * method checks the selector and, for some selectors, the argument types, stores the arguments in
 * the CallContext and sets context.pc to the argument count. The applyN method then performs the
 * call. Instance methods run on the form object held in $main, while most zero-argument selectors
 * call static lambdas on final_, and selectors a method does not list are passed to the ModuleBody
 * superclass.
 */
package com.melnevio.B_Wallet;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * The form reference in $main is this class's only state, and the one instance serves every
 * selector below.
 */
public class final$frame extends ModuleBody {
   /**
    * Every instance-method selector calls through this field without a null check, so it must be
    * set before any such procedure is applied.
    */
   final_ $main;

   /**
    * Selector 16 runs $define and 22 runs final$Initialize on the form, 33 and 34 run the Button1
    * handlers, and the rest call static lambdas that need no form reference. Procedures with no
    * result return Values.empty rather than null.
    */
   public Object apply0(ModuleMethod method) throws Throwable {
      switch (method.selector) {
         case 15:
            return final_.lambda2();
         case 16:
            this.$main.$define();
            return Values.empty;
         case 17:
            return final_.lambda3();
         case 18:
            return final_.lambda5();
         case 19:
            return final_.lambda4();
         case 20:
            return final_.lambda6();
         case 22:
            return this.$main.final$Initialize();
         case 23:
            return final_.lambda7();
         case 24:
            return final_.lambda8();
         case 25:
            return final_.lambda9();
         case 26:
            return final_.lambda10();
         case 27:
            return final_.lambda11();
         case 28:
            return final_.lambda12();
         case 29:
            return final_.lambda13();
         case 30:
            return final_.lambda14();
         case 31:
            return final_.lambda15();
         case 32:
            return final_.lambda16();
         case 33:
            return this.$main.Button1$Click();
         case 34:
            return this.$main.Button1$TouchUp();
         case 35:
            return final_.lambda17();
         case 36:
            return final_.lambda18();
         case 37:
            return final_.lambda19();
         case 38:
            return final_.lambda20();
         case 39:
            return final_.lambda21();
         case 40:
            return final_.lambda22();
         case 41:
            return final_.lambda23();
         case 42:
            return final_.lambda24();
         case 43:
            return final_.lambda25();
         case 44:
            return final_.lambda26();
         case 45:
            return final_.lambda27();
         case 46:
            return final_.lambda28();
         // Selectors not in this table, including every one-argument and two-argument selector,
         // are left to ModuleBody.
         default:
            return super.apply0(method);
      }
   }

   /**
    * Accepts each listed zero-argument selector with no checks, only recording the procedure and
    * setting pc to 0, the argument count. Keep these cases in step with apply0 so that each
    * accepted selector has a body there.
    */
   public int match0(ModuleMethod proc, CallContext context) {
      switch (proc.selector) {
         case 15:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 16:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 17:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 18:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 19:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 20:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 22:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 23:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 24:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 25:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 26:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 27:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 28:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 29:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 30:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 31:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 32:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 33:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 34:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 35:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 36:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 37:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 38:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 39:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 40:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 41:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 42:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 43:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 44:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 45:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 46:
            context.proc = proc;
            context.pc = 0;
            return 0;
         // Unknown selectors are deferred to ModuleBody.
         default:
            return super.match0(proc, context);
      }
   }

   /**
    * One-argument matching. Only selectors whose argument is cast, in apply1 or by the form, check
    * the type here, so a bad argument is rejected before apply1 runs.
    */
   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      // Selectors 1, 10 and 11 take any Object. The others are filtered by type, and they store
      // value1 and set pc to 1 only after the check passes.
      switch (proc.selector) {
         case 1:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 3:
            if (!(value1 instanceof Symbol)) {
               // A negative code reports a wrong argument type. -786431 names the first argument,
               // and match4 shows the code rising by one for each later position.
               return -786431;
            }

            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 5:
            if (!(value1 instanceof Symbol)) {
               return -786431;
            }

            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 10:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 11:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 12:
            // processException takes a Throwable, so selector 12 is filtered here the same way the
            // Symbol cases are.
            if (!(value1 instanceof Throwable)) {
               return -786431;
            }

            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         default:
            return super.match1(proc, value1, context);
      }
   }

   /**
    * Runs a one-argument procedure. Selectors 3 and 5 cast to Symbol and turn a ClassCastException
    * into a WrongType that carries the procedure name and argument position 1, which also covers
    * calls that reach here without match1.
    */
   public Object apply1(ModuleMethod method, Object arg) throws Throwable {
      switch (method.selector) {
         case 1:
            this.$main.androidLogForm(arg);
            return Values.empty;
         case 3: {
            Symbol symbol;
            try {
               symbol = (Symbol)arg;
            } catch (ClassCastException e) {
               throw new WrongType(e, "lookup-in-form-environment", 1, arg);
            }

            // Selector 3 also appears in apply2. This one-argument form calls the single-parameter
            // lookupInFormEnvironment, while the two-argument form passes arg2 to the overload
            // that takes it.
            return this.$main.lookupInFormEnvironment(symbol);
         }
         case 5: {
            Symbol symbol;
            try {
               symbol = (Symbol)arg;
            } catch (ClassCastException e) {
               throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
            }

            // Boxes the Java boolean into Boolean.TRUE or Boolean.FALSE, since the procedure must
            // return an Object.
            return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
         }
         case 10:
            this.$main.addToFormDoAfterCreation(arg);
            return Values.empty;
         case 11:
            this.$main.sendError(arg);
            return Values.empty;
         case 12:
            this.$main.processException(arg);
            return Values.empty;
         default:
            return super.apply1(method, arg);
      }
   }

   /**
    * Runs two-argument procedures. Only the first argument is ever cast, to Symbol for selectors
    * 2, 3 and 6, while arg2 is always passed on untyped.
    */
   public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
      switch (method.selector) {
         case 2: {
            Symbol symbol;
            try {
               symbol = (Symbol)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "add-to-form-environment", 1, arg1);
            }

            this.$main.addToFormEnvironment(symbol, arg2);
            return Values.empty;
         }
         case 3: {
            Symbol symbol;
            try {
               symbol = (Symbol)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
            }

            return this.$main.lookupInFormEnvironment(symbol, arg2);
         }
         case 6: {
            Symbol symbol;
            try {
               symbol = (Symbol)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
            }

            this.$main.addToGlobalVarEnvironment(symbol, arg2);
            return Values.empty;
         }
         // Selectors 7, 9 and 14 take both arguments as plain Objects, so match2 accepts them
         // without checks.
         case 7:
            this.$main.addToEvents(arg1, arg2);
            return Values.empty;
         case 9:
            this.$main.addToGlobalVars(arg1, arg2);
            return Values.empty;
         case 14:
            return this.$main.lookupHandler(arg1, arg2);
         default:
            return super.apply2(method, arg1, arg2);
      }
   }

   /**
    * Mirrors apply2. For selectors 2, 3 and 6, a first argument that is not a Symbol is rejected
    * before either value is stored in the context.
    */
   public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
      switch (proc.selector) {
         case 2:
            if (!(value1 instanceof Symbol)) {
               return -786431;
            }

            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         case 3:
            if (!(value1 instanceof Symbol)) {
               return -786431;
            }

            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         case 6:
            if (!(value1 instanceof Symbol)) {
               return -786431;
            }

            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         case 7:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         case 9:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         case 14:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         default:
            return super.match2(proc, value1, value2, context);
      }
   }

   /**
    * Runs four-argument procedures. Selectors 8 and 21 forward their arguments untouched. Selector
    * 13 casts each argument in order, so the WrongType raised names the first wrong argument,
    * counting from 1. For example, four wrongly typed values fail at position 1.
    */
   public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
      switch (method.selector) {
         case 8:
            this.$main.addToComponents(arg1, arg2, arg3, arg4);
            return Values.empty;
         case 13: {
            Component component;
            try {
               component = (Component)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 1, arg1);
            }

            String componentName;
            try {
               componentName = (String)arg2;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 2, arg2);
            }

            String eventName;
            try {
               eventName = (String)arg3;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 3, arg3);
            }

            Object[] args;
            try {
               args = (Object[])arg4;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 4, arg4);
            }

            // dispatchEvent's boolean result is boxed into one of the two Boolean constants.
            return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
         }
         // The error handler gets its four values as plain Objects, with no type checks in either
         // match4 or apply4.
         case 21:
            return this.$main.final$ErrorOccurred(arg1, arg2, arg3, arg4);
         default:
            return super.apply4(method, arg1, arg2, arg3, arg4);
      }
   }

   /**
    * Only selector 13 is type-checked. It checks its arguments one at a time and stops at the
    * first failure.
    */
   public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
      switch (proc.selector) {
         case 8:
            context.value1 = value1;
            context.value2 = value2;
            context.value3 = value3;
            context.value4 = value4;
            context.proc = proc;
            context.pc = 4;
            return 0;
         case 13:
            // Earlier values are written into the context before later checks run. A failed match
            // can therefore leave value1 to value3 set while proc and pc stay unchanged.
            if (!(value1 instanceof Component)) {
               return -786431;
            }

            context.value1 = value1;
            if (!(value2 instanceof String)) {
               // The codes for the second, third and fourth arguments are each one above the code
               // for the position before. For example, -786431 + 3 gives -786428 for the fourth
               // argument.
               return -786430;
            }

            context.value2 = value2;
            if (!(value3 instanceof String)) {
               return -786429;
            }

            context.value3 = value3;
            // The fourth argument must be an actual Object[]; a List or other collection fails
            // this check.
            if (!(value4 instanceof Object[])) {
               return -786428;
            }

            context.value4 = value4;
            context.proc = proc;
            context.pc = 4;
            return 0;
         // Selector 21 stores all four values with no checks and sets pc to 4, matching the
         // untyped call in apply4.
         case 21:
            context.value1 = value1;
            context.value2 = value2;
            context.value3 = value3;
            context.value4 = value4;
            context.proc = proc;
            context.pc = 4;
            return 0;
         // Selectors not listed for four arguments go to ModuleBody.
         default:
            return super.match4(proc, value1, value2, value3, value4, context);
      }
   }
}
