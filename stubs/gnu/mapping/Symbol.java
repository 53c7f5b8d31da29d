package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

/** Kawa stand-in: a Scheme symbol, one for each name. */
public class Symbol {
   private static final ConcurrentHashMap<String, Symbol> symbols = new ConcurrentHashMap<>();
   private final String name;

   private Symbol(String name) {
      this.name = name;
   }

   public static Symbol valueOf(String name) {
      return symbols.computeIfAbsent(name, Symbol::new);
   }

   public String toString() {
      return name;
   }
}
