package gnu.expr;

import gnu.mapping.CallContext;

/**
 * Kawa stand-in: the body of a compiled module, which its frame extends to route each
 * ModuleMethod by selector. A selector that the frame doesn't list for an arity ends here.
 */
public abstract class ModuleBody {
   /** The call has a number of arguments that the procedure doesn't take. */
   public static final int NO_MATCH_WRONG_COUNT = 0xfff10000;
   /** Argument k has the wrong type: this plus k. */
   public static final int NO_MATCH_BAD_TYPE = 0xfff40000;

   /** Finishes a call that matchN accepted, through the applyN of the count it put in pc. */
   public Object apply(CallContext context) throws Throwable {
      switch (context.pc) {
         case 0:
            return apply0(context.proc);
         case 1:
            return apply1(context.proc, context.value1);
         case 2:
            return apply2(context.proc, context.value1, context.value2);
         // Every count above 2 goes to apply4; Kawa also has apply3 and applyN.
         default:
            return apply4(context.proc, context.value1, context.value2, context.value3, context.value4);
      }
   }

   public Object apply0(ModuleMethod method) throws Throwable {
      throw unknown(method);
   }

   public Object apply1(ModuleMethod method, Object arg) throws Throwable {
      throw unknown(method);
   }

   public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
      throw unknown(method);
   }

   public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
      throw unknown(method);
   }

   public int match0(ModuleMethod proc, CallContext context) {
      return NO_MATCH_WRONG_COUNT;
   }

   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      return NO_MATCH_WRONG_COUNT;
   }

   public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
      return NO_MATCH_WRONG_COUNT;
   }

   public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
      return NO_MATCH_WRONG_COUNT;
   }

   private static IllegalStateException unknown(ModuleMethod method) {
      return new IllegalStateException("no applyN for selector " + method.selector);
   }
}
