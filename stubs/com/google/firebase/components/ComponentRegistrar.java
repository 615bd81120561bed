// Stand-in for Firebase's component registrar (app framework, not rebuilt here).
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<?> getComponents();
}
