package gnu.mapping;

/** Kawa stand-in: a Scheme procedure was given an argument of the wrong type. */
public class WrongType extends RuntimeException {
   public WrongType(ClassCastException cause, String procname, int n, Object argValue) {
      super("argument " + n + " to " + procname + " has the wrong type: " + argValue, cause);
   }
}
