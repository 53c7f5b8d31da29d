package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

/**
 * Kawa stand-in: a Scheme procedure of a compiled module. Applying it asks the module's matchN
 * to accept the arguments and, on 0, finishes the call through the module's applyN.
 */
public class ModuleMethod {
   public final ModuleBody module;
   public final int selector;
   public final String name;

   public ModuleMethod(ModuleBody module, int selector, String name) {
      this.module = module;
      this.selector = selector;
      this.name = name;
   }

   public Object applyN(Object... args) throws Throwable {
      CallContext context = new CallContext();
      int code;
      switch (args.length) {
         case 0:
            code = module.match0(this, context);
            break;
         case 1:
            code = module.match1(this, args[0], context);
            break;
         case 2:
            code = module.match2(this, args[0], args[1], context);
            break;
         case 4:
            code = module.match4(this, args[0], args[1], args[2], args[3], context);
            break;
         // Three or five-plus arguments are always refused here; Kawa also tries match3 and
         // matchN.
         default:
            code = ModuleBody.NO_MATCH_WRONG_COUNT;
      }

      if (code == 0) {
         return module.apply(context);
      }

      if (code == ModuleBody.NO_MATCH_WRONG_COUNT) {
         throw new IllegalArgumentException("wrong number of arguments (" + args.length + ") to " + name);
      }

      int n = code - ModuleBody.NO_MATCH_BAD_TYPE;
      throw new WrongType(null, name, n, args[n - 1]);
   }
}
