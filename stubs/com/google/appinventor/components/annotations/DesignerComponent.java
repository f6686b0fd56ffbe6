// Stand-in for App Inventor's runtime.
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;

public @interface DesignerComponent {
    String description();
    ComponentCategory category();
    String iconName();
    boolean nonVisible();
    int version();
}
