// Stand-in for App Inventor's runtime.
package com.google.appinventor.components.annotations;

/**
 * No external element here, unlike App Inventor's.
 */
public @interface SimpleObject {
}
