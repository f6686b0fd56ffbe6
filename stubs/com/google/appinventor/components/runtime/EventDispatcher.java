// Stand-in for App Inventor's runtime.
package com.google.appinventor.components.runtime;

public final class EventDispatcher {

    /**
     * This stub passes every event straight to the form and returns nothing, unlike App
     * Inventor's, which returns whether a registered handler took it.
     */
    public static void dispatchEvent(AndroidNonvisibleComponent component, String eventName, Object... args) {
        component.form.dispatchEvent(component, eventName, args);
    }
}
