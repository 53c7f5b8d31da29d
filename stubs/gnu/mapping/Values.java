package gnu.mapping;

/** Kawa stand-in: what a Scheme procedure that gives no value returns. */
public class Values {
   public static final Values empty = new Values();

   public String toString() {
      return "";
   }
}
