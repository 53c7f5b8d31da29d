package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App Inventor stand-in: carries an event that a component raises to each form that registered
 * that event for a component name.
 */
public class EventDispatcher {
   private static final Map<String, List<Map.Entry<Form, String>>> registrations = new HashMap<>();

   public static void registerEventForDelegation(Form form, String componentName, String eventName) {
      registrations.computeIfAbsent(eventName, name -> new ArrayList<>()).add(Map.entry(form, componentName));
   }

   /** Answers whether any form handled the event. */
   public static boolean dispatchEvent(Component component, String eventName, Object... args) {
      boolean handled = false;
      for (Map.Entry<Form, String> registration : registrations.getOrDefault(eventName, List.of())) {
         handled |= registration.getKey().dispatchEvent(component, registration.getValue(), eventName, args);
      }

      return handled;
   }

   public static String makeFullEventName(String componentName, String eventName) {
      return componentName + '$' + eventName;
   }
}
