package gnu.mapping;

import gnu.expr.ModuleMethod;

/**
 * Kawa stand-in: one call between matchN, which stores the procedure, its arguments and their
 * count here, and the applyN that finishes it.
 */
public class CallContext {
   public ModuleMethod proc;
   public int pc;
   public Object value1, value2, value3, value4;
}
