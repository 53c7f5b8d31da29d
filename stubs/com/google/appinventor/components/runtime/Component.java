package com.google.appinventor.components.runtime;

/** App Inventor stand-in: what a form, or a component in it, is to the events it raises. */
public interface Component {
}
