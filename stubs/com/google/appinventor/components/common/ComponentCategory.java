// Stand-in for App Inventor's runtime.
package com.google.appinventor.components.common;

/**
 * Only one category here; App Inventor defines many.
 */
public enum ComponentCategory {
    EXPERIMENTAL
}
